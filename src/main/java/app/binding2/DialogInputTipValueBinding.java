package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import com.garrefen.library.widget.AhaEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;
import com.google.android.material.button.MaterialButton;

/**
 * Dialog to type a tip amount.
 */
public abstract class DialogInputTipValueBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imvClose;

    @NonNull
    public final AhaEditText edtTipValue;

    @NonNull
    public final MaterialButton btnConfirm;

    protected DialogInputTipValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imvClose,
            AhaEditText edtTipValue,
            MaterialButton btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvClose = imvClose;
        this.edtTipValue = edtTipValue;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static DialogInputTipValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInputTipValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogInputTipValueBinding>inflateInternal(inflater, R.layout.dialog_input_tip_value, root, attachToRoot, component);
    }

    @NonNull
    public static DialogInputTipValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInputTipValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogInputTipValueBinding>inflateInternal(inflater, R.layout.dialog_input_tip_value, null, false, component);
    }

    public static DialogInputTipValueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInputTipValueBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogInputTipValueBinding) bind(component, view, R.layout.dialog_input_tip_value);
    }
}
