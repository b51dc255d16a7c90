package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;

/**
 * Toast shown once the order is rated.
 */
public abstract class LayoutToastOrderRatedBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvRatedMessage;

    protected LayoutToastOrderRatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvRatedMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRatedMessage = tvRatedMessage;
    }

    @NonNull
    public static LayoutToastOrderRatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutToastOrderRatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutToastOrderRatedBinding>inflateInternal(inflater, R.layout.layout_toast_order_rated, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutToastOrderRatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutToastOrderRatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutToastOrderRatedBinding>inflateInternal(inflater, R.layout.layout_toast_order_rated, null, false, component);
    }

    public static LayoutToastOrderRatedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutToastOrderRatedBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutToastOrderRatedBinding) bind(component, view, R.layout.layout_toast_order_rated);
    }
}
