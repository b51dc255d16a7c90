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
 * The data binding of item_more_dropoff: the views its code reads, found by id.
 */
public abstract class ItemMoreDropoffBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView routeText;

    protected ItemMoreDropoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView routeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.routeText = routeText;
    }

    @NonNull
    public static ItemMoreDropoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMoreDropoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ItemMoreDropoffBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more_dropoff, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMoreDropoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMoreDropoffBinding bind(@NonNull View view) {
        return (ItemMoreDropoffBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_more_dropoff);
    }
}
