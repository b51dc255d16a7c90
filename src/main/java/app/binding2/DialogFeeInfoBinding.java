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
 * Fee details dialog.
 */
public abstract class DialogFeeInfoBinding extends ViewDataBinding {

    protected DialogFeeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogFeeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFeeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogFeeInfoBinding>inflateInternal(inflater, R.layout.dialog_fee_info, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFeeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFeeInfoBinding>inflateInternal(inflater, R.layout.dialog_fee_info, null, false, component);
    }

    public static DialogFeeInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFeeInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFeeInfoBinding) bind(component, view, R.layout.dialog_fee_info);
    }
}
