// Stand-in for the bank eKYC SDK's general helpers (not in the tree): the settings EKycActivity stores, text,
// stream and hash helpers.
package com.zentatix.ekyc.android.customviews.utils;

import android.content.Context;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {
    private static final String PREFS = "com.zentatix.ekyc.android";

    /** The main colour EKycActivity stored, or -1 when none or unreadable. */
    public static int getMainColorHex(Context context) {
        String hex = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("MAIN_COLOR_HEX", null);
        if (hex == null) return -1;
        try {
            return Color.parseColor(hex);
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }

    public static String getFinishButtonText(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("FINISH_BUTTON_TEXT", "");
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Hex digest of data with the given algorithm (e.g. "SHA-1"). */
    public static String hash(byte[] data, String algorithm) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String streamToString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = is.read(buf)) != -1) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
