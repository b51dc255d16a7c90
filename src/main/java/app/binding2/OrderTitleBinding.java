/*
 * Exposes the order id and tracking number text views of an order title item and inflates that
 * layout. The concrete subclass fills both fields once through the protected constructor, and they
 * are final, so they are never reassigned.
 */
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

public abstract class OrderTitleBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvOrderId;

    @NonNull
    public final AppCompatTextView tvTrackingNumber;

    /**
     * Both parameters are AppCompatTextView, so swapping them still compiles but puts the id and
     * the tracking number in each other's view.
     */
    protected OrderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvOrderId, AppCompatTextView tvTrackingNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOrderId = tvOrderId;
        this.tvTrackingNumber = tvTrackingNumber;
    }

    @NonNull
    public static OrderTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the deprecated overload.
        return OrderTitleBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderTitleBinding>inflateInternal(inflater, R.layout.nw_item_order_title, root, attachToRoot, component);
    }
}
