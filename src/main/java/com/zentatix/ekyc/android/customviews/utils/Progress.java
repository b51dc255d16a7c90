/*
 * Callback surface for an object that can show and hide a progress indicator.
 */
package com.zentatix.ekyc.android.customviews.utils;

import android.content.Context;

public interface Progress
{
    void hideProgress();

    boolean isProgressVisible();

    Context getContext();

    void showProgress();
}
