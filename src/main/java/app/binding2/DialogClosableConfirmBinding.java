package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;
import com.google.android.material.button.MaterialButton;

/**
 * Confirmation dialog with a close button.
 */
public abstract class DialogClosableConfirmBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeBtn;

    @NonNull
    public final AppCompatImageView iconImg;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final MaterialButton confirmBtn;

    protected DialogClosableConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView closeBtn,
            AppCompatImageView iconImg,
            AppCompatTextView tvTitle,
            AppCompatTextView tvMessage,
            MaterialButton confirmBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.iconImg = iconImg;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.confirmBtn = confirmBtn;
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
