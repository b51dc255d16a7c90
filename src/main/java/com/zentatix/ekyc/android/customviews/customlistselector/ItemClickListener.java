/*
 * Callback for a tapped list row, given its view and position.
 */
package com.zentatix.ekyc.android.customviews.customlistselector;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
