/*
 * Shows one service provider's icon, name, descriptions and fee text, along with a cancel button
 * and a select button. Two variables drive it: a view-only flag and the provider object. Setting
 * either one marks bit 0x1 or 0x2 in mDirtyFlags and requests a rebind; executeBindings snapshots
 * the bits and recomputes only the value groups whose bits are set. The view-only group decides
 * the cancel button's text and whether the select button is visible. The provider group reads the
 * provider's locale-based strings and icon address and sets text and visibility on the detail
 * views. invalidateAll sets 0x4, which both groups include.
 */
package com.garrefen.userwidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userwidget.BR;
import com.garrefen.userwidget.R;

public class ServiceInfoLayoutBindingImpl extends ServiceInfoLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ServiceInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots, all found by tag since sViewsWithIds is null, and slot 0 is the
        // root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ServiceInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order: btnCancel 7, btnSelect 8, dividerV 4,
        // ivServiceIcon 1, tvFeeDescription 6, tvServiceDescription 3, tvServiceFee 5,
        // tvServiceName 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnCancel.setTag(null);
        this.btnSelect.setTag(null);
        this.dividerV.setTag(null);
        this.ivServiceIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFeeDescription.setTag(null);
        this.tvServiceDescription.setTag(null);
        this.tvServiceFee.setTag(null);
        this.tvServiceName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only isViewOnly and provider are accepted. Any other id returns false, and a wrong-typed
        // value for either id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.isViewOnly == variableId) {
            setIsViewOnly((java.lang.Boolean) variable);
        }
        else if (BR.provider == variableId) {
            setProvider((com.garrefen.library.model.ServiceProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsViewOnly(@Nullable java.lang.Boolean IsViewOnly) {
        this.mIsViewOnly = IsViewOnly;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isViewOnly);
        super.requestRebind();
    }
    public void setProvider(@Nullable com.garrefen.library.model.ServiceProvider Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.provider);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass gets a count of 0, so every
        // field-change callback reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps a concurrent setter's bit for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each derived value starts at null or false and is applied only under the same mask that
        // computed it. Views outside the dirty group are therefore neither recomputed nor written.
        boolean descriptionVisible = false;
        // isViewOnly
        java.lang.Boolean isViewOnly = mIsViewOnly;
        boolean isViewOnlyBoolean = false;
        // provider
        com.garrefen.library.model.ServiceProvider provider = mProvider;
        java.lang.String cancelLabel = null;
        java.lang.String providerIconUrl = null;
        boolean selectVisible = false;
        android.content.res.Resources btnCancelResources = null;
        boolean isViewOnlyBooleanFalse = false;
        java.lang.String providerFeeDescriptionBaseOnLocale = null;
        java.lang.String providerServiceDescription = null;
        java.lang.String providerNameBaseOnLocale = null;
        boolean feeDescriptionVisible = false;

        // Mask 0x5 is isViewOnly plus invalidateAll. safeUnbox turns a null flag into false, so a
        // null isViewOnly behaves like false.
        long dirtyFlagsForView3 = (dirtyFlags & 0x5L);
        if (dirtyFlagsForView3 != 0) {

                        // read isViewOnly
                        isViewOnlyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isViewOnly);
            if((dirtyFlagsForView3 & 0x5L) != 0) {
                if(isViewOnlyBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read !isViewOnly
            isViewOnlyBooleanFalse = !isViewOnlyBoolean;
            // Example: isViewOnly true gives cancelLabel from R.string.close_label and
            // selectVisible false. False or null gives R.string.cancel and selectVisible true.
            if(isViewOnlyBoolean) {
                    btnCancelResources = btnCancel.getResources();
                    cancelLabel = btnCancelResources.getString(R.string.close_label);
            }
            else {
                    btnCancelResources = btnCancel.getResources();
                    cancelLabel = btnCancelResources.getString(R.string.cancel);
            }
                        // btnSelect is shown only when not view-only
                        selectVisible = androidx.databinding.ViewDataBinding.safeUnbox(isViewOnlyBooleanFalse);
        }
        // Mask 0x6 is provider plus invalidateAll. With a null provider every string stays null,
        // and both visibility values come from isNonEmpty applied to null.
        long dirtyFlagsForViewProvider0 = (dirtyFlags & 0x6L);
        if (dirtyFlagsForViewProvider0 != 0) {

                providerIconUrl = null;

                        if (provider != null) {
                            // read provider.iconUrl
                            providerIconUrl = provider.getIconUrl();
                        }

                        if (provider != null) {
                            // read provider.feeDescriptionBaseOnLocale()
                            providerFeeDescriptionBaseOnLocale = provider.getFeeDescriptionBaseOnLocale();
                        }

                        // read provider.feeDescriptionBaseOnLocale().isNonEmpty()
                        feeDescriptionVisible = app.util2.DataUtilsKt.isNonEmpty(providerFeeDescriptionBaseOnLocale);

                        if (provider != null) {
                            // read provider.nameBaseOnLocale()
                            providerNameBaseOnLocale = provider.getNameBaseOnLocale();
                        }

                        if (provider != null) {
                            // read provider.getDescriptionBaseOnLocale()
                            providerServiceDescription = provider.getDescriptionBaseOnLocale();
                        }

                        // read provider.getDescriptionBaseOnLocale().isNonEmpty()
                        descriptionVisible = app.util2.DataUtilsKt.isNonEmpty(providerServiceDescription);
        }
        // Both views of the view-only group are written in the same block, so they reflect the
        // same snapshot.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCancel, cancelLabel);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.btnSelect, selectVisible);
        }
        if (dirtyFlagsForViewProvider0 != 0) {
            // dividerV, tvFeeDescription and tvServiceFee all take feeDescriptionVisible, so the
            // three show or hide together.
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.dividerV, feeDescriptionVisible);
            // The icon address goes to loadImageUrl with the other two arguments null, and a null
            // provider passes a null address.
            com.garrefen.userwidget.BindingAdapterKt.loadImageUrl(this.ivServiceIcon, providerIconUrl, null, null);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.tvFeeDescription, feeDescriptionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeDescription, providerFeeDescriptionBaseOnLocale);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.tvServiceDescription, descriptionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceDescription, providerServiceDescription);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.tvServiceFee, feeDescriptionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceName, providerNameBaseOnLocale);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isViewOnly
        flag 1 (0x2L): provider
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): isViewOnly is false
        flag 4 (0x10L): isViewOnly is true
    flag mapping end*/
}
