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
 * Tip sent.
 */
public abstract class TipSuccessDialogBinding extends ViewDataBinding {

    protected TipSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TipSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TipSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<TipSuccessDialogBinding>inflateInternal(inflater, R.layout.tip_success_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static TipSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TipSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TipSuccessDialogBinding>inflateInternal(inflater, R.layout.tip_success_dialog, null, false, component);
    }

    public static TipSuccessDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TipSuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (TipSuccessDialogBinding) bind(component, view, R.layout.tip_success_dialog);
    }
}
