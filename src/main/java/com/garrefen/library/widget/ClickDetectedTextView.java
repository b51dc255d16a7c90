/*
 * Lets a listener observe programmatic clicks: the listener is told first, then the normal click
 * handling runs and its result is returned unchanged.
 */
package com.garrefen.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ClickDetectedTextView extends AppCompatTextView {
    public interface ClickCallListener {
        void onClickCall(View view);
    }

    private ClickCallListener clickListener;

    public ClickDetectedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean callOnClick() {
        // Touch clicks go through performClick, not callOnClick, so only programmatic calls reach
        // the listener.
        if (clickListener != null) clickListener.onClickCall(this);
        return super.callOnClick();
    }

    public void setOnViewClickCallListener(ClickCallListener listener) {
        this.clickListener = listener;
    }
}
