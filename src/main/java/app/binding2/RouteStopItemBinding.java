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
 * One stop of the route: its icon, address or short address, contact line and distance.
 */
public abstract class RouteStopItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView distanceText;

    @NonNull
    public final View divider;

    protected RouteStopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconImage,
            AppCompatTextView addressText,
            AppCompatTextView noteText,
            AppCompatTextView distanceText,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.addressText = addressText;
        this.noteText = noteText;
        this.distanceText = distanceText;
        this.divider = divider;
    }

    @NonNull
    public static RouteStopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteStopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<RouteStopItemBinding>inflateInternal(inflater, R.layout.route_stop_item, root, attachToRoot, component);
    }

    @NonNull
    public static RouteStopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteStopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RouteStopItemBinding>inflateInternal(inflater, R.layout.route_stop_item, null, false, component);
    }

    public static RouteStopItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteStopItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RouteStopItemBinding) bind(component, view, R.layout.route_stop_item);
    }
}
