/*
 * Wraps the loading-footer layout, whose root LinearLayout is the only view it exposes. inflate
 * creates that root and bind wraps an existing one after a null check.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garrefen.userwidget.R;

import androidx.viewbinding.ViewBinding;

public final class LoadingFooterBinding implements ViewBinding {

    private final LinearLayout rootView;

    private LoadingFooterBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoadingFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingFooterBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // Attaching is done afterwards with addView, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.loading_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingFooterBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new LoadingFooterBinding((LinearLayout) rootView);
    }
}
