/*
 * Declares the header operations that screens call; each setter returns the header so calls can be
 * chained, and findAction looks up an action view by id.
 */
package com.zentatix.ekyc.android.customviews;

import android.view.View;

public interface CommonScreenHeader {

    public View findAction(int resId);

    public CommonScreenHeader setDrawableLeftTitle(int icon);

    public CommonScreenHeader setHeaderBackground(int color);

    public CommonScreenHeader setTitle(int textRes);

    public CommonScreenHeader setTitleColor(int color);

    public CommonScreenHeader setTitle(CharSequence title);

}
