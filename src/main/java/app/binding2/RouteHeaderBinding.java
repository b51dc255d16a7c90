/*
 * Exposes four text views of a route header item (an order label, id, time and edit action) and
 * inflates that item layout. The short inflate overload adds the default binding component. The
 * deprecated overload passes that component, with the layout id, to inflateInternal, which builds
 * the concrete binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public abstract class RouteHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvEditOrder;

    @NonNull
    public final AppCompatTextView tvOrderId;

    @NonNull
    public final AppCompatTextView tvOrderLabel;

    /**
     * Unlike the other three, this field is declared as a plain TextView, so only TextView methods
     * are available on it without a cast.
     */
    @NonNull
    public final TextView tvOrderTime;

    /**
     * Three AppCompatTextView parameters come first, so passing them out of order still compiles
     * but swaps which view each field points to.
     */
    protected RouteHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvEditOrder, AppCompatTextView tvOrderId,
            AppCompatTextView tvOrderLabel, TextView tvOrderTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEditOrder = tvEditOrder;
        this.tvOrderId = tvOrderId;
        this.tvOrderLabel = tvOrderLabel;
        this.tvOrderTime = tvOrderTime;
    }

    @NonNull
    public static RouteHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return RouteHeaderBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RouteHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RouteHeaderBinding>inflateInternal(inflater, R.layout.item_route_header_v2, root, attachToRoot, component);
    }
}
