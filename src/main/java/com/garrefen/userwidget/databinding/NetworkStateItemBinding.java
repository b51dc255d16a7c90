/*
 * Wraps the network-state item layout, whose root is itself a ProgressBar. inflate loads the
 * layout, and bind exposes that single view both through getRoot and through the progressBar
 * field.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.garrefen.userwidget.R;

import androidx.viewbinding.ViewBinding;

public final class NetworkStateItemBinding implements ViewBinding {

    private final ProgressBar rootView;

    /**
     * This is the same object as rootView, because the layout consists of the ProgressBar alone.
     */
    public final ProgressBar progressBar;

    private NetworkStateItemBinding(ProgressBar rootView,
                                    ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public ProgressBar getRoot() {
        return rootView;
    }

    public static NetworkStateItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NetworkStateItemBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.network_state_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NetworkStateItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is cast rather than searched for, so a root that is not a ProgressBar throws
        // ClassCastException.
        ProgressBar progressBar = (ProgressBar) rootView;
        return new NetworkStateItemBinding((ProgressBar) rootView, progressBar);
    }
}
