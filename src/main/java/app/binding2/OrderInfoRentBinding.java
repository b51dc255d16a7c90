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
 * Service provider of an hourly rental order and the step of its timeline.
 */
public abstract class OrderInfoRentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imvProviderIcon;

    @NonNull
    public final AppCompatTextView tvProviderName;

    @NonNull
    public final AppCompatTextView btnSupport;

    @NonNull
    public final AppCompatTextView tvTimeline;

    protected OrderInfoRentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imvProviderIcon,
            AppCompatTextView tvProviderName,
            AppCompatTextView btnSupport,
            AppCompatTextView tvTimeline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvProviderIcon = imvProviderIcon;
        this.tvProviderName = tvProviderName;
        this.btnSupport = btnSupport;
        this.tvTimeline = tvTimeline;
    }

    @NonNull
    public static OrderInfoRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderInfoRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<OrderInfoRentBinding>inflateInternal(inflater, R.layout.item_order_info_rent, root, attachToRoot, component);
    }

    @NonNull
    public static OrderInfoRentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderInfoRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderInfoRentBinding>inflateInternal(inflater, R.layout.item_order_info_rent, null, false, component);
    }

    public static OrderInfoRentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderInfoRentBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderInfoRentBinding) bind(component, view, R.layout.item_order_info_rent);
    }
}
