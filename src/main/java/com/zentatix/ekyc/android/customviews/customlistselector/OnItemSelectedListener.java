/*
 * Callback receiving a chosen item's custom id and display text.
 */
package com.zentatix.ekyc.android.customviews.customlistselector;

public interface OnItemSelectedListener {
    public void onItemSelected(String id, String value);
}
