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
 * Confirmation dialog with a close button.
 */
public abstract class DialogClosableConfirmBinding extends ViewDataBinding {

    protected DialogClosableConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogClosableConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogClosableConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogClosableConfirmBinding>inflateInternal(inflater, R.layout.dialog_closable_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static DialogClosableConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogClosableConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogClosableConfirmBinding>inflateInternal(inflater, R.layout.dialog_closable_confirm, null, false, component);
    }

    public static DialogClosableConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogClosableConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogClosableConfirmBinding) bind(component, view, R.layout.dialog_closable_confirm);
    }
}
