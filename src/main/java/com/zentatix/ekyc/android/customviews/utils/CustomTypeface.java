/*
 * Maps each extra font style to an integer id from 4 through 11, read with getFontId.
 */
package com.zentatix.ekyc.android.customviews.utils;

public enum CustomTypeface {
    EXTRA_BOLD(4),
    EXTRA_BOLD_ITALIC(5),
    LIGHT(6),
    LIGHT_ITALIC(7),
    SEMIBOLD(8),
    SEMIBOLD_ITALIC(9),
    THIN(10),
    THIN_ITALIC(11);

    private final int fontId;

    CustomTypeface(int fontId) {
        this.fontId = fontId;
    }

    public int getFontId() {
        return fontId;
    }
}
