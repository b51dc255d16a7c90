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

/**
 * Service of a nationwide order.
 */
public abstract class OrderInfoItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imvService;

    @NonNull
    public final AppCompatTextView tvService;

    protected OrderInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imvService,
            AppCompatTextView tvService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvService = imvService;
        this.tvService = tvService;
    }

    @NonNull
    public static OrderInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<OrderInfoItemBinding>inflateInternal(inflater, R.layout.nw_item_order_info, root, attachToRoot, component);
    }

    @NonNull
    public static OrderInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderInfoItemBinding>inflateInternal(inflater, R.layout.nw_item_order_info, null, false, component);
    }

    public static OrderInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderInfoItemBinding) bind(component, view, R.layout.nw_item_order_info);
    }
}
