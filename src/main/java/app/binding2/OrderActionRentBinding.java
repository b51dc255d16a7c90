/*
 * Binding holder for item_order_action_rent, exposing its two LinearLayoutCompat containers,
 * actionLayout and secondaryLayout. Both inflate overloads reach inflateInternal with that layout
 * id, and the concrete subclass supplies the views to the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public abstract class OrderActionRentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat actionLayout;
    @NonNull
    public final LinearLayoutCompat secondaryLayout;

    /**
     * Views are matched by position, so the subclass must pass actionLayout before
     * secondaryLayout. Both have the same type, so swapping them would not fail a cast and would
     * store each view in the other field.
     */
    protected OrderActionRentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat actionLayout
        , LinearLayoutCompat secondaryLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.secondaryLayout = secondaryLayout;
    }
    @NonNull
    public static OrderActionRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderActionRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Takes an explicit binding component; the three-argument overload calls this with the
        // default one.
        return ((OrderActionRentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_action_rent, root, attachToRoot, component));
    }
}
