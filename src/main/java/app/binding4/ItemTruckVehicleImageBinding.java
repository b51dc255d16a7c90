/*
 * Abstract data binding for a truck-vehicle image item layout, exposing its single image view and
 * a nullable imageUrl variable. Inflation follows the same pattern as the other bindings here: the
 * three-argument inflate supplies the default binding component to the deprecated form, and the
 * result is cast to this type. Callers push the URL in through the abstract setImageUrl, which the
 * concrete binding implements.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public abstract class ItemTruckVehicleImageBinding extends ViewDataBinding {

    /**
     * Bound variable readable by subclasses; it starts as null, and null is an allowed value.
     */
    @Nullable
    protected String imageUrl;

    @NonNull
    public final AppCompatImageView image;

    protected ItemTruckVehicleImageBinding(final Object o, final View view, final int n, final AppCompatImageView image) {
        super(o, view, n);
        this.image = image;
    }

    @NonNull
    @Deprecated
    public static ItemTruckVehicleImageBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // viewGroup and b control the parent and whether the inflated root is attached; the
        // generic result is cast to this binding type.
        return ((ItemTruckVehicleImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_truck_vehicle_image, viewGroup, b, o));
    }

    @NonNull
    public static ItemTruckVehicleImageBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract here; the concrete binding decides how the URL reaches the image view.
     */
    public abstract void setImageUrl(@Nullable final String p0);
}
