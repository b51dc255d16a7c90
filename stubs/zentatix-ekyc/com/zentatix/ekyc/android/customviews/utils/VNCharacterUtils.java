// Stand-in for the bank eKYC SDK's Vietnamese text helper (not in the tree): strips accents ("Khác" -> "Khac").
package com.zentatix.ekyc.android.customviews.utils;

import java.text.Normalizer;

public class VNCharacterUtils {
    public static String removeAccent(String s) {
        if (s == null) return null;
        String decomposed = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return decomposed.replace('đ', 'd').replace('Đ', 'D');
    }
}
