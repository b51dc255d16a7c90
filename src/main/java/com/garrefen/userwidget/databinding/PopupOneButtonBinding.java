/*
 * Declares the binding for the one-button popup: four view references, four bindable values with
 * getters, and abstract setters that a subclass implements to store each value and schedule a
 * rebind. The static factories inflate the popup layout or bind an existing view. The forms that
 * take no component use the default component from DataBindingUtil.
 */
package com.garrefen.userwidget.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.R;

public abstract class PopupOneButtonBinding extends ViewDataBinding {

    public final AppCompatTextView btnAction;

    public final AppCompatImageView btnClose;

    public final AppCompatTextView tvBody;

    public final AppCompatTextView tvTitle;

    /**
     * Both body values feed tvBody; the implementation passes mBody and mBodySpan together to a
     * single content setter.
     */
    protected String mBody;

    protected SpannableString mBodySpan;

    protected String mButtonLabel;

    protected String mTitle;

    /**
     * _localFieldCount is the number of observable fields the binding may watch; the
     * implementation passes 0.
     */
    protected PopupOneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatTextView btnAction, AppCompatImageView btnClose,
                                    AppCompatTextView tvBody, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.btnClose = btnClose;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    /**
     * The getters return the stored field directly, and each is null until its setter runs.
     * Setters are abstract so the subclass can mark its dirty bit and request a rebind.
     */
    public abstract void setBody(String body);

    public String getBody() {
        return mBody;
    }

    public abstract void setBodySpan(SpannableString bodySpan);

    public SpannableString getBodySpan() {
        return mBodySpan;
    }

    public abstract void setButtonLabel(String buttonLabel);

    public String getButtonLabel() {
        return mButtonLabel;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public static PopupOneButtonBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        // root may be null only when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupOneButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupOneButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupOneButtonBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.popup_one_button and returns the binding created for
        // it, typed through the generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_one_button, root,
                attachToRoot, component);
    }

    @Deprecated
    public static PopupOneButtonBinding inflate(LayoutInflater inflater,
                                                Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_one_button, null, false,
                component);
    }

    @Deprecated
    public static PopupOneButtonBinding bind(View view,
                                             Object component) {
        // The cast fails if the view was inflated from a different bound layout.
        return (PopupOneButtonBinding) ViewDataBinding.bind(component, view,
                R.layout.popup_one_button);
    }
}
