package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;
import java.lang.Boolean;
import java.lang.Integer;
import java.lang.String;

/**
 * Footer of the route: number of stops.
 */
public abstract class ItemTripRentalRouteFooterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout layoutFooter;

    @Nullable
    protected Integer mNumber;

    @Nullable
    protected Boolean mIsRental;

    @Nullable
    protected String mStatus;

    protected ItemTripRentalRouteFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout,
            LinearLayout layoutFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.layoutFooter = layoutFooter;
    }

    public abstract void setNumber(@Nullable Integer number);

    @Nullable
    public Integer getNumber() {
        return mNumber;
    }

    public abstract void setIsRental(@Nullable Boolean isRental);

    @Nullable
    public Boolean getIsRental() {
        return mIsRental;
    }

    public abstract void setStatus(@Nullable String status);

    @Nullable
    public String getStatus() {
        return mStatus;
    }

    @NonNull
    public static ItemTripRentalRouteFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTripRentalRouteFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemTripRentalRouteFooterBinding>inflateInternal(inflater, R.layout.item_trip_rental_route_footer, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTripRentalRouteFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTripRentalRouteFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTripRentalRouteFooterBinding>inflateInternal(inflater, R.layout.item_trip_rental_route_footer, null, false, component);
    }

    public static ItemTripRentalRouteFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTripRentalRouteFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTripRentalRouteFooterBinding) bind(component, view, R.layout.item_trip_rental_route_footer);
    }
}
