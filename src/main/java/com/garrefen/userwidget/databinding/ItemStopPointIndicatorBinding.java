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
 * The data binding of item_stop_point_indicator: the views its code reads, found by id.
 */
public abstract class ItemStopPointIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView indicatorText;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final android.widget.TextView nameText;

    protected ItemStopPointIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView indicatorText,
            android.widget.TextView addressText,
            android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorText = indicatorText;
        this.addressText = addressText;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemStopPointIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStopPointIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ItemStopPointIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_stop_point_indicator, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStopPointIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemStopPointIndicatorBinding bind(@NonNull View view) {
        return (ItemStopPointIndicatorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_stop_point_indicator);
    }
}
