package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.R;

/**
 * Base class for the vertical two-button popup. It exposes four text views and four String
 * variables, and PopupTwoButtonVerticalBindingImpl implements the setters.
 */
public abstract class PopupTwoButtonVerticalBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnNegative;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnPositive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBody;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    // variables
    protected String mBody;
    /**
     * Variables stay null until set. Getters return the last value set, which the views show only
     * after the next binding pass.
     */
    protected String mNegativeLabel;
    protected String mPositiveLabel;
    protected String mTitle;

    public abstract void setBody(@Nullable String Body);
    @Nullable
    public String getBody(){
        return mBody;
    }
    public abstract void setNegativeLabel(@Nullable String NegativeLabel);
    @Nullable
    public String getNegativeLabel(){
        return mNegativeLabel;
    }
    public abstract void setPositiveLabel(@Nullable String PositiveLabel);
    @Nullable
    public String getPositiveLabel(){
        return mPositiveLabel;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle(){
        return mTitle;
    }


    /**
     * Inflates the view hierarchy represented by this Binding object
     * @param inflater LayoutInflater used to inflate the views.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static PopupTwoButtonVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the layout_ parameters on the layout
        // root have no parent to apply them.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this Binding object
     * @param inflater LayoutInflater used to inflate the views.
     * @param bindingComponent The bindingComponent to pass to data binding.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    @Deprecated
    public static PopupTwoButtonVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast assumes inflateInternal returns the binding made for popup_two_button_vertical.
        return ((PopupTwoButtonVerticalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_two_button_vertical, null, false, bindingComponent));
    }

    /**
     * Inflates the view hierarchy represented by this Binding object
     * @param inflater LayoutInflater used to inflate the views.
     * @param root Optional view to be the parent of the generated hierarchy or null.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static PopupTwoButtonVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. If attachToRoot is true, root must be
        // non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this Binding object
     * @param inflater LayoutInflater used to inflate the views.
     * @param root Optional view to be the parent of the generated hierarchy or null.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
     * @param bindingComponent The bindingComponent to pass to data binding.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    @Deprecated
    public static PopupTwoButtonVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((PopupTwoButtonVerticalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_two_button_vertical, root, attachToRoot, bindingComponent));
    }

    /**
     * Binds an already inflated view of this layout.
     * @param view The root View of the layout.
     * @return The binding for the view.
     */
    @NonNull
    public static PopupTwoButtonVerticalBinding bind(@NonNull android.view.View view) {
        // view must be the root of a popup_two_button_vertical hierarchy, or the cast on the
        // result fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view of this layout.
     * @param view The root View of the layout.
     * @param bindingComponent The bindingComponent to pass to data binding.
     * @return The binding for the view.
     */
    @NonNull
    @Deprecated
    public static PopupTwoButtonVerticalBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (PopupTwoButtonVerticalBinding)bind(bindingComponent, view, R.layout.popup_two_button_vertical);
    }

    /**
     * localFieldCount is the number of observed fields. The Impl passes 0 because none of its
     * variables is observable.
     */
    protected PopupTwoButtonVerticalBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnNegative
        , androidx.appcompat.widget.AppCompatTextView btnPositive
        , androidx.appcompat.widget.AppCompatTextView tvBody
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        ) {
        // The super call must come first. The views are then stored once in final fields.
        super(bindingComponent, root, localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }
}
