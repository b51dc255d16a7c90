package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;

/**
 * Warning shown before cancelling an order: cancel anyway, stay, or change the address.
 */
public abstract class DialogCancelOrderWarningBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView firstActionText;

    @NonNull
    public final AppCompatTextView secondActionText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView firstText;

    protected DialogCancelOrderWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentLayout,
            AppCompatTextView firstActionText,
            AppCompatTextView secondActionText,
            AppCompatTextView thirdText,
            AppCompatTextView secondText,
            AppCompatTextView firstText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.firstActionText = firstActionText;
        this.secondActionText = secondActionText;
        this.thirdText = thirdText;
        this.secondText = secondText;
        this.firstText = firstText;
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
