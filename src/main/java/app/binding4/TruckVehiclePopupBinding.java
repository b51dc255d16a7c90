/*
 * Declares the binding type for the popup_truck_vehicle layout, holding the three views it
 * exposes. Instances come from the static inflate overloads; the short one passes the default
 * DataBindingComponent to the long one, which lets ViewDataBinding.inflateInternal create the
 * concrete subclass that fills these fields.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public abstract class TruckVehiclePopupBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView routeList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final android.view.View view2;

    /**
     * The subclass passes views it has already located in the inflated hierarchy, and
     * localFieldCount sizes the base class's observed-field slots.
     */
    protected TruckVehiclePopupBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView routeList
        , androidx.appcompat.widget.AppCompatTextView titleView
        , android.view.View view2
        ) {
        super( bindingComponent,  root,  localFieldCount );
        this.routeList = routeList;
        this.titleView = titleView;
        this.view2 = view2;
    }



    @NonNull
    public static TruckVehiclePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root ,boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to
        // root.
        return inflate(inflater, root , attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
    */
    @Deprecated @NonNull
    public static TruckVehiclePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TruckVehiclePopupBinding>inflateInternal(inflater, R.layout.popup_truck_vehicle, root, attachToRoot, component);
    }
}
