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
 * Time header of an hourly rental order.
 */
public abstract class RouteHeaderRentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvOrderTime;

    protected RouteHeaderRentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvTitle,
            AppCompatTextView tvOrderTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvOrderTime = tvOrderTime;
    }

    @NonNull
    public static RouteHeaderRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteHeaderRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<RouteHeaderRentBinding>inflateInternal(inflater, R.layout.item_route_header_rent, root, attachToRoot, component);
    }

    @NonNull
    public static RouteHeaderRentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteHeaderRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RouteHeaderRentBinding>inflateInternal(inflater, R.layout.item_route_header_rent, null, false, component);
    }

    public static RouteHeaderRentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteHeaderRentBinding bind(@NonNull View view, @Nullable Object component) {
        return (RouteHeaderRentBinding) bind(component, view, R.layout.item_route_header_rent);
    }
}
