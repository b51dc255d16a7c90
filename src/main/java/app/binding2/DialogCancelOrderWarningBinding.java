package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;

/**
 * Warning shown before cancelling an order.
 */
public abstract class DialogCancelOrderWarningBinding extends ViewDataBinding {

    protected DialogCancelOrderWarningBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogCancelOrderWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCancelOrderWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogCancelOrderWarningBinding>inflateInternal(inflater, R.layout.dialog_cancel_order_warning, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCancelOrderWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCancelOrderWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCancelOrderWarningBinding>inflateInternal(inflater, R.layout.dialog_cancel_order_warning, null, false, component);
    }

    public static DialogCancelOrderWarningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCancelOrderWarningBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCancelOrderWarningBinding) bind(component, view, R.layout.dialog_cancel_order_warning);
    }
}
