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
 * Route header of a nationwide order.
 */
public abstract class RouteHeaderNwBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvHeaderTitle;

    @NonNull
    public final AppCompatTextView tvHeaderValue;

    protected RouteHeaderNwBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvHeaderTitle,
            AppCompatTextView tvHeaderValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvHeaderValue = tvHeaderValue;
    }

    @NonNull
    public static RouteHeaderNwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteHeaderNwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<RouteHeaderNwBinding>inflateInternal(inflater, R.layout.item_route_header_nw_v2, root, attachToRoot, component);
    }

    @NonNull
    public static RouteHeaderNwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteHeaderNwBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RouteHeaderNwBinding>inflateInternal(inflater, R.layout.item_route_header_nw_v2, null, false, component);
    }

    public static RouteHeaderNwBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteHeaderNwBinding bind(@NonNull View view, @Nullable Object component) {
        return (RouteHeaderNwBinding) bind(component, view, R.layout.item_route_header_nw_v2);
    }
}
