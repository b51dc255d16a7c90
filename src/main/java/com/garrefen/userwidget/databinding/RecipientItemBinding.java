package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userwidget.R;

import androidx.viewbinding.ViewBinding;

/**
 * This binding has no variables. The layout root is the only view, so rootView and mNameTxt are
 * the same TextView.
 */
public final class RecipientItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView mNameTxt;

    private RecipientItemBinding(@NonNull TextView rootView, @NonNull TextView mNameTxt) {
            this.rootView = rootView;
            this.mNameTxt = mNameTxt;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates the view hierarchy represented by this Binding object
     * @param inflater LayoutInflater used to inflate the views.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static RecipientItemBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
    }

    /**
     * Inflates the view hierarchy represented by this Binding object
     * @param inflater LayoutInflater used to inflate the views.
     * @param root Optional view to be the parent of the generated hierarchy or null.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static RecipientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
            // Inflates with attach false and then adds the view by hand. The parent still supplies
            // layout params when root is given, and attachToRoot true needs a non-null root.
            View view = inflater.inflate(R.layout.recipient_item, root, false);
            if (attachToRoot) {
                root.addView(view);
            }
            return bind(view);
    }

    /**
     * Binds an already inflated view of this layout.
     * @param view The root View of the layout.
     * @return The binding for the view.
     */
    @NonNull
    public static RecipientItemBinding bind(@NonNull View view) {
            // An explicit check, since Java callers can pass null despite @NonNull.
            if (view == null) {
                throw new NullPointerException("rootView");
            }

        // A layout root that is not a TextView throws ClassCastException here.
        TextView NameTxt = (TextView) view;

        return new RecipientItemBinding((TextView) view, NameTxt);
    }

}
