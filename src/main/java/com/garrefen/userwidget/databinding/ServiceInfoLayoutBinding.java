package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.ServiceProvider;
import com.garrefen.userwidget.R;

/**
 * Base class for service_info_layout. It holds eight views and two variables, isViewOnly and
 * provider, and ServiceInfoLayoutBindingImpl implements the setters.
 */
public abstract class ServiceInfoLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSelect;
    @NonNull
    public final android.view.View dividerV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivServiceIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFeeDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvServiceDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvServiceFee;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvServiceName;
    // variables
    protected Boolean mIsViewOnly;
    /**
     * Stays null until set. The Impl then binds null text and a null icon url.
     */
    protected ServiceProvider mProvider;

    /**
     * Boxed Boolean. The Impl unboxes null as false, which gives the cancel label and a visible
     * select button.
     */
    public abstract void setIsViewOnly(@Nullable Boolean IsViewOnly);
    @Nullable
    public Boolean getIsViewOnly(){
        return mIsViewOnly;
    }
    public abstract void setProvider(@Nullable ServiceProvider Provider);
    @Nullable
    public ServiceProvider getProvider(){
        return mProvider;
    }


    /**
     * Inflates the view hierarchy represented by this Binding object
     * @param inflater LayoutInflater used to inflate the views.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static ServiceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ServiceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root's layout_ parameters are not applied here.
        return ((ServiceInfoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_info_layout, null, false, bindingComponent));
    }

    /**
     * Inflates the view hierarchy represented by this Binding object
     * @param inflater LayoutInflater used to inflate the views.
     * @param root Optional view to be the parent of the generated hierarchy or null.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static ServiceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. If attachToRoot is true, root must be non-null.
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
    public static ServiceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ServiceInfoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_info_layout, root, attachToRoot, bindingComponent));
    }

    /**
     * Binds an already inflated view of this layout.
     * @param view The root View of the layout.
     * @return The binding for the view.
     */
    @NonNull
    public static ServiceInfoLayoutBinding bind(@NonNull android.view.View view) {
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
    public static ServiceInfoLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of a service_info_layout hierarchy.
        return (ServiceInfoLayoutBinding)bind(bindingComponent, view, R.layout.service_info_layout);
    }

    /**
     * The Impl passes the views from its slots and passes 0 observed fields.
     */
    protected ServiceInfoLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton btnCancel
        , com.google.android.material.button.MaterialButton btnSelect
        , android.view.View dividerV
        , androidx.appcompat.widget.AppCompatImageView ivServiceIcon
        , androidx.appcompat.widget.AppCompatTextView tvFeeDescription
        , androidx.appcompat.widget.AppCompatTextView tvServiceDescription
        , androidx.appcompat.widget.AppCompatTextView tvServiceFee
        , androidx.appcompat.widget.AppCompatTextView tvServiceName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSelect = btnSelect;
        this.dividerV = dividerV;
        this.ivServiceIcon = ivServiceIcon;
        this.tvFeeDescription = tvFeeDescription;
        this.tvServiceDescription = tvServiceDescription;
        this.tvServiceFee = tvServiceFee;
        this.tvServiceName = tvServiceName;
    }
}
