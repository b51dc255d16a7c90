/*
 * Declares the binding for the horizontal two-button popup: six view references, including a
 * ConstraintLayout and a banner image, and six bindable values read through getters. Abstract
 * setters let a subclass store each value and schedule a rebind. The static factories inflate
 * R.layout.popup_two_button_horizontal or bind an existing view, and they use DataBindingUtil's
 * default component when none is given.
 */
package com.garrefen.userwidget.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.R;

public abstract class PopupTwoButtonHorizontalBinding extends ViewDataBinding {

    public final AppCompatTextView btnNegative;

    public final AppCompatTextView btnPositive;

    /**
     * Exposed as a ConstraintLayout from the layout and passed in like the other views.
     */
    public final ConstraintLayout clRoot;

    public final AppCompatImageView ivBanner;

    public final AppCompatTextView tvBody;

    public final AppCompatTextView tvTitle;

    protected String mBody;

    /**
     * Typed as Spanned rather than the SpannableString used by the one-button popup, so any
     * Spanned text can be supplied.
     */
    protected Spanned mBodySpan;

    /**
     * A boxed Boolean, so it can hold null as well as true and false.
     */
    protected Boolean mHasBanner;

    protected String mNegativeLabel;

    protected String mPositiveLabel;

    protected String mTitle;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields it may watch.
     */
    protected PopupTwoButtonHorizontalBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, AppCompatTextView btnNegative, AppCompatTextView btnPositive,
                                              ConstraintLayout clRoot, AppCompatImageView ivBanner, AppCompatTextView tvBody,
                                              AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.clRoot = clRoot;
        this.ivBanner = ivBanner;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    /**
     * Each getter returns the value last stored by its setter and is null before the setter runs.
     */
    public abstract void setBody(String body);

    public String getBody() {
        return mBody;
    }

    public abstract void setBodySpan(Spanned bodySpan);

    public Spanned getBodySpan() {
        return mBodySpan;
    }

    public abstract void setHasBanner(Boolean hasBanner);

    public Boolean getHasBanner() {
        return mHasBanner;
    }

    public abstract void setNegativeLabel(String negativeLabel);

    public String getNegativeLabel() {
        return mNegativeLabel;
    }

    public abstract void setPositiveLabel(String positiveLabel);

    public String getPositiveLabel() {
        return mPositiveLabel;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public static PopupTwoButtonHorizontalBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot) {
        // root may be null only when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupTwoButtonHorizontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupTwoButtonHorizontalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupTwoButtonHorizontalBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, typed
        // through the generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_two_button_horizontal, root,
                attachToRoot, component);
    }

    @Deprecated
    public static PopupTwoButtonHorizontalBinding inflate(LayoutInflater inflater,
                                                          Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_two_button_horizontal,
                null, false, component);
    }

    @Deprecated
    public static PopupTwoButtonHorizontalBinding bind(View view,
                                                       Object component) {
        // The cast fails if the view was inflated from a different bound layout.
        return (PopupTwoButtonHorizontalBinding) ViewDataBinding.bind(component, view,
                R.layout.popup_two_button_horizontal);
    }
}
