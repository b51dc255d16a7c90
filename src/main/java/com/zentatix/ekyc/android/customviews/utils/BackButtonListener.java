/*
 * A handler for back presses that answers with a boolean.
 */
package com.zentatix.ekyc.android.customviews.utils;

public interface BackButtonListener {
    boolean onBackPressed();
}
