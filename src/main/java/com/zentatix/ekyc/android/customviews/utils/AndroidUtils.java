/*
 * Static Android helpers: hashing the app's signing certificate, reading ANDROID_ID, downloading a
 * bitmap, starting an activity, wrapping an object in a UI-thread proxy and reading an asset as
 * text. The certificate helpers read the package's signatures from PackageManager, parse them as
 * X.509 and hash the first one through Utils.hash. Failures in the certificate and asset helpers
 * surface as unchecked exceptions, while loadBitmap passes IOException to its caller.
 */
package com.zentatix.ekyc.android.customviews.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Useful android utilities.
 */
public class AndroidUtils {
    private static final int DEFAULT_BUFFER_SIZE = 8192;

    public static final int BUFFER_SIZE = 4096;

    public static String getMainCertificateHash(Context context) {
        return getMainCertificateHash(context, "SHA-1");
    }

    /**
     * Returns null when the package reports no signatures; otherwise it hashes the encoded form of
     * the first certificate in the list, handing the algorithm name to Utils.hash as given.
     */
    public static String getMainCertificateHash(Context context, String algorithm) {
        List<Certificate> certificateChain = getApplicationSignCertificateChain(context);
        if (certificateChain.isEmpty()) {
            return null;
        }
        Certificate mainCert = certificateChain.get(0);
        byte[] encoded;
        try {
            encoded = mainCert.getEncoded();
        } catch (CertificateEncodingException e) {
            throw new IllegalStateException(e);
        }
        return Utils.hash(encoded, algorithm);
    }

    /**
     * Returns one certificate per entry of PackageInfo.signatures, in the same order; a missing
     * package, an unavailable X509 factory or an unparseable signature each becomes an
     * IllegalStateException.
     */
    public static List<Certificate> getApplicationSignCertificateChain(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(String.format(
                    "Current application package '%s' not found from package manager.",
                    packageName),
                    e);
        }

        Signature[] rawCertificates = packageInfo.signatures;
        CertificateFactory cf;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            throw new IllegalStateException("Unable to create CertificateFactory instance", e);
        }

        List<Certificate> certificateChain = new ArrayList<>();
        try {
            for (Signature signature : rawCertificates) {
                byte[] cert = signature.toByteArray();
                Certificate certificate = cf.generateCertificate(new ByteArrayInputStream(cert));
                certificateChain.add(certificate);
            }
        } catch (CertificateException e) {
            throw new IllegalStateException(
                    String.format("Invalid sign certificate chain '%s' ?", Arrays.toString(rawCertificates)),
                    e);
        }
        return certificateChain;
    }

    /**
     * Get a unique-value character string mapped to the current device.
     *
     * @param context application context.
     * @return uniquely string value mapped to current device.
     */
    public static String getDeviceId(Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Load bitmap from the given url.
     *
     * @param url url to download bitmap from.
     * @return downloaded bitmap.
     * @throws IOException if download, decode failed.
     */
    public static Bitmap loadBitmap(String url) throws IOException {
        BufferedInputStream inputStream = null;

        try {
            // A malformed url throws MalformedURLException, which is an IOException, before any
            // connection is opened.
            final URL aURL = new URL(url);
            final URLConnection conn = aURL.openConnection();
            inputStream = new BufferedInputStream(conn.getInputStream(), DEFAULT_BUFFER_SIZE);
            // This is blocking network I/O, so Android rejects it on the main thread with
            // NetworkOnMainThreadException; BitmapFactory.decodeStream returns null when the bytes
            // cannot be decoded as an image.
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            Utils.closeQuietly(inputStream);
        }
    }

    /**
     * Create a new activity with the given activity class.
     *
     * @param context current invoke context.
     * @param clazz   activity class.
     */
    public static void startActivity(Context context, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    /**
     * Wrap 'target' using {@link RunInUiThreadInvocationHandler} but only listen to method specify by 'methodNames'.
     */
    @SuppressWarnings("unchecked")
    public static <I, T extends I> I uiProxy(T object, Class<I> interfaceClass, String... methodNames) {
        // Every call on the returned proxy goes to the handler, which is given the target and the
        // method names to watch; the proxy implements only interfaceClass, so it cannot be cast to
        // other interfaces the target implements.
        InvocationHandler handler = new RunInUiThreadInvocationHandler(object, methodNames);
        return (I) Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class[]{interfaceClass}, handler);
    }

    /**
     * Read asset file content to string.
     */
    public static String assetToString(Context context, String assetFile) {
        InputStream is = null;
        try {
            is = context.getAssets().open(assetFile);
            // Any IOException from opening or reading is rethrown unchecked, and the finally block
            // closes the stream on both paths.
            return Utils.streamToString(is);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            Utils.closeQuietly(is);
        }
    }
}
