/*
 * Gives typed access to the eight child views of the widget layout. inflate loads the layout and
 * passes its root to bind, which looks up each required ID in turn and builds the immutable holder
 * only if every lookup succeeds. If a view is absent, bind throws an exception that names the
 * first missing ID, so the layout must contain all eight and have a LinearLayout root.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrefen.userwidget.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWidgetBinding implements ViewBinding {

    /**
     * Returned by getRoot; the other fields are children found beneath it.
     */
    private final LinearLayout rootView;

    public final ImageView imvRefresh;

    public final RelativeLayout layoutEmptyOrder;

    public final LinearLayout layoutHeader;

    public final ListView lvOrderStatus;

    public final TextView tvAppName;

    public final TextView tvBookNow;

    public final TextView tvDescription;

    public final TextView tvTitle;

    private LayoutWidgetBinding(LinearLayout rootView, ImageView imvRefresh,
                                RelativeLayout layoutEmptyOrder,
                                LinearLayout layoutHeader, ListView lvOrderStatus,
                                TextView tvAppName, TextView tvBookNow,
                                TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.imvRefresh = imvRefresh;
        this.layoutEmptyOrder = layoutEmptyOrder;
        this.layoutHeader = layoutHeader;
        this.lvOrderStatus = lvOrderStatus;
        this.tvAppName = tvAppName;
        this.tvBookNow = tvBookNow;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutWidgetBinding inflate(LayoutInflater inflater) {
        // A null parent with false inflates the view without parent-generated layout params and
        // leaves it detached.
        return inflate(inflater, null, false);
    }

    public static LayoutWidgetBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build layout params, and the view is then attached with
        // addView. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutWidgetBinding bind(View rootView) {
        // Holds the ID being searched, so that after a break the failure path can name it.
        int id;
        // Any null lookup breaks out of this labeled block and skips the return, so control
        // reaches the throw only when a view is missing.
        missingId: {
            id = R.id.imvRefresh;
            // findChildViewById searches beneath rootView for the ID and returns null when no view
            // has it.
            ImageView imvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (imvRefresh == null) {
                break missingId;
            }

            id = R.id.layoutEmptyOrder;
            RelativeLayout layoutEmptyOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyOrder == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.lvOrderStatus;
            ListView lvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (lvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvBookNow;
            TextView tvBookNow = ViewBindings.findChildViewById(rootView, id);
            if (tvBookNow == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new LayoutWidgetBinding((LinearLayout) rootView, imvRefresh, layoutEmptyOrder,
                    layoutHeader, lvOrderStatus, tvAppName, tvBookNow, tvDescription, tvTitle);
        }
        // id still holds the ID that failed. For example, if tvBookNow is absent, the exception
        // names tvBookNow's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
