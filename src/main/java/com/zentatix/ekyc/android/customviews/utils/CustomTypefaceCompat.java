/*
 * Contract for anything that takes a CustomTypeface style through setTypeface.
 */
package com.zentatix.ekyc.android.customviews.utils;

public interface CustomTypefaceCompat<T extends CustomTypeface> {
    void setTypeface(T type);
}
