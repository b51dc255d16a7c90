package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userpostbooking.R;

/**
 * One cancel reason with its radio button.
 */
public abstract class ItemOrderCancelReasonBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatRadioButton rbReason;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AhaEditText edtDescription;

    @NonNull
    public final View vDivider;

    protected ItemOrderCancelReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatRadioButton rbReason,
            AppCompatImageView ivArrow,
            AhaEditText edtDescription,
            View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbReason = rbReason;
        this.ivArrow = ivArrow;
        this.edtDescription = edtDescription;
        this.vDivider = vDivider;
    }

    @NonNull
    public static ItemOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemOrderCancelReasonBinding>inflateInternal(inflater, R.layout.item_order_cancel_reason, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderCancelReasonBinding>inflateInternal(inflater, R.layout.item_order_cancel_reason, null, false, component);
    }

    public static ItemOrderCancelReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderCancelReasonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrderCancelReasonBinding) bind(component, view, R.layout.item_order_cancel_reason);
    }
}
