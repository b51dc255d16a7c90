/*
 * Abstract data binding for one vehicle row. It exposes its images, texts and a layout barrier,
 * plus five bindable variables held in protected fields. The setters are abstract: a subclass
 * stores the values and decides how they reach the views. Creation goes through inflate, which
 * leaves the choice of concrete object for the item_vehicle layout to the data binding library.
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

public abstract class ItemVehicleBinding extends ViewDataBinding {

    /**
     * A Barrier has no visible content; it only constrains neighbouring views inside a
     * ConstraintLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgVehicle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCheck;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBadge;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBrand;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgArrow;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView capacityTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descTxt;

    /**
     * The three flags are boxed Boolean, so each can hold null as well as true or false until its
     * setter assigns it.
     */
    protected java.lang.Boolean mRecommended;

    protected java.lang.Boolean mSelected;

    protected java.lang.Boolean mEnabled;

    /**
     * A data object from the API response package, stored whole so that bound expressions can read
     * several of its properties.
     */
    protected com.garrefen.usercore.api.response.RecommendVehicle mVehicle;

    protected java.lang.String mVehicleName;

    /**
     * Receives views the subclass has already found, in this parameter order, and passes the local
     * field count to ViewDataBinding.
     */
    protected ItemVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.appcompat.widget.AppCompatImageView imgVehicle
        , androidx.appcompat.widget.AppCompatImageView imgCheck
        , androidx.appcompat.widget.AppCompatImageView imgBadge
        , androidx.appcompat.widget.AppCompatImageView imgBrand
        , androidx.appcompat.widget.AppCompatImageView imgArrow
        , androidx.appcompat.widget.AppCompatTextView nameTxt
        , androidx.appcompat.widget.AppCompatTextView priceTxt
        , androidx.appcompat.widget.AppCompatTextView capacityTxt
        , androidx.appcompat.widget.AppCompatTextView descTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.imgVehicle = imgVehicle;
        this.imgCheck = imgCheck;
        this.imgBadge = imgBadge;
        this.imgBrand = imgBrand;
        this.imgArrow = imgArrow;
        this.nameTxt = nameTxt;
        this.priceTxt = priceTxt;
        this.capacityTxt = capacityTxt;
        this.descTxt = descTxt;
    }

    /**
     * All five setters accept null, matching their annotations. The subclass decides whether a
     * change marks the binding dirty.
     */
    public abstract void setRecommended(@Nullable java.lang.Boolean recommended);

    public abstract void setSelected(@Nullable java.lang.Boolean selected);

    public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

    public abstract void setVehicle(@Nullable com.garrefen.usercore.api.response.RecommendVehicle vehicle);

    public abstract void setVehicleName(@Nullable java.lang.String vehicleName);

    @NonNull
    public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers that set no component need only
        // three arguments.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library creates the concrete binding for item_vehicle; the type argument only sets
        // the static result type.
        return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, root, attachToRoot, component);
    }
}
