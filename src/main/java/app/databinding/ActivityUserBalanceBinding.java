/*
 * Wraps the views of the user balance activity layout so callers reach them as typed fields
 * instead of repeated lookups. A caller either inflates through one of the two inflate methods or
 * passes an existing root to bind. Both paths end in bind, which finds each required child by ID
 * and throws at the first one it cannot find, naming it. The resulting object only holds
 * references and does no further work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that works through that interface can get the root view from
 * getRoot without knowing the concrete layout.
 */
public final class ActivityUserBalanceBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    @NonNull
    public final android.widget.FrameLayout layoutFragment;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCenterToolbarTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPaymentHistory;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvToolbarTitle;

    /**
     * Private, so instances only come from bind, which has already confirmed that every argument
     * is a found, non-null view.
     */
    private ActivityUserBalanceBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull androidx.appcompat.widget.AppCompatImageView ivBack,
            @NonNull android.widget.FrameLayout layoutFragment,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout toolbar,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvCenterToolbarTitle,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvPaymentHistory,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvToolbarTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutFragment = layoutFragment;
        this.toolbar = toolbar;
        this.tvCenterToolbarTitle = tvCenterToolbarTitle;
        this.tvPaymentHistory = tvPaymentHistory;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout parameters from a
        // container; use the three-argument form when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while keeping attachment false lets the parent supply layout
        // parameters. bind then receives the inflated root itself, not the parent that inflate
        // would return if attaching. When attachToParent is true the parent must not be null,
        // because addView is called on it.
        View root = inflater.inflate(com.garrefen.user.R.layout.activity_user_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserBalanceBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step. When a lookup fails the block is left with
        // this value intact, so the error below names exactly the missing view.
        int id;
        missingId: {
            id = com.garrefen.user.R.id.ivBack;
            // Searches rootView's descendants for the ID and returns null if it is absent. Each
            // later step runs only if all earlier ones succeeded, so lookups stop at the first
            // gap.
            androidx.appcompat.widget.AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = com.garrefen.user.R.id.layoutFragment;
            android.widget.FrameLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
            if (layoutFragment == null) {
                break missingId;
            }

            id = com.garrefen.user.R.id.toolbar;
            androidx.constraintlayout.widget.ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = com.garrefen.user.R.id.tvCenterToolbarTitle;
            androidx.appcompat.widget.AppCompatTextView tvCenterToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterToolbarTitle == null) {
                break missingId;
            }

            id = com.garrefen.user.R.id.tvPaymentHistory;
            androidx.appcompat.widget.AppCompatTextView tvPaymentHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentHistory == null) {
                break missingId;
            }

            id = com.garrefen.user.R.id.tvToolbarTitle;
            androidx.appcompat.widget.AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException even when all six children were found.
            return new ActivityUserBalanceBinding((android.widget.LinearLayout) rootView, ivBack, layoutFragment, toolbar,
                    tvCenterToolbarTitle, tvPaymentHistory, tvToolbarTitle);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a readable
        // package:type/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
