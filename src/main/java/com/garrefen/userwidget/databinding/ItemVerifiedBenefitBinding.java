package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.R;

/**
 * The data binding of item_verified_benefit: the views its code reads, found by id.
 */
public abstract class ItemVerifiedBenefitBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvBenefit;

    protected ItemVerifiedBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvBenefit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBenefit = tvBenefit;
    }

    @NonNull
    public static ItemVerifiedBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVerifiedBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ItemVerifiedBenefitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_verified_benefit, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVerifiedBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemVerifiedBenefitBinding bind(@NonNull View view) {
        return (ItemVerifiedBenefitBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_verified_benefit);
    }
}
