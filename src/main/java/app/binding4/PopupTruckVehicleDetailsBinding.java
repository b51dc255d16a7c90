/*
 * Declares the data binding for the truck vehicle details popup: it holds final references to the
 * popup's views and five bound values. Instances come from the static inflate methods, which
 * inflate R.layout.popup_truck_vehicle_details and cast the result, so the concrete subclass must
 * be the binding made for that layout. Storing each value is left to that subclass through the
 * abstract setters, and the getters here only read back the protected fields it writes.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.model.service.VehicleInfo;
import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.infiniteviewpager.InfiniteBannerIndicator;

/**
 * Every view field is final and assigned once in the constructor, so the references cannot change
 * for the binding's lifetime; the m-prefixed fields are protected so the subclass's setters can
 * write them.
 */
public abstract class PopupTruckVehicleDetailsBinding extends ViewDataBinding {
    @NonNull
    public final InfiniteBannerIndicator bannerIndicator;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final LinearLayoutCompat lnBanHourDetail;
    @NonNull
    public final LinearLayoutCompat lnBanHourLabel;
    @NonNull
    public final LinearLayoutCompat lnCodDetail;
    @NonNull
    public final LinearLayoutCompat lnCodLabel;
    @NonNull
    public final LinearLayoutCompat lnDimension;
    @NonNull
    public final LinearLayoutCompat lnPricingDetail;
    @NonNull
    public final LinearLayoutCompat lnPricingLabel;
    @NonNull
    public final LinearLayoutCompat lnWeight;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final View vBanHour;
    @NonNull
    public final View vDivider;
    @NonNull
    public final View vPricing;
    @NonNull
    public final View vToolbarDivider;
    @NonNull
    public final AppCompatTextView txtDescription;
    @NonNull
    public final AppCompatTextView txtPrice;
    @NonNull
    public final AppCompatTextView tvToolbarTitle;
    protected String mTitle;
    /**
     * These are boxed Booleans, so each flag can be null as well as true or false, and by Java
     * field defaults all five values start as null.
     */
    protected Boolean mExpandable;
    protected Boolean mPromoVisible;
    protected Boolean mFareVisible;
    protected VehicleInfo mVehicleInfo;

    /**
     * The argument order is not the field order: photoList comes before the three text views, and
     * vBanHour, vDivider, vPricing and vToolbarDivider come last. A subclass must pass the views in exactly this
     * order.
     */
    protected PopupTruckVehicleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              InfiniteBannerIndicator bannerIndicator, AppCompatImageView ivClose,
                                              LinearLayoutCompat lnBanHourDetail, LinearLayoutCompat lnBanHourLabel,
                                              LinearLayoutCompat lnCodDetail, LinearLayoutCompat lnCodLabel,
                                              LinearLayoutCompat lnDimension, LinearLayoutCompat lnPricingDetail,
                                              LinearLayoutCompat lnPricingLabel, LinearLayoutCompat lnWeight,
                                              RecyclerView photoList, AppCompatTextView txtDescription,
                                              AppCompatTextView txtPrice, AppCompatTextView tvToolbarTitle,
                                              View vBanHour, View vDivider, View vPricing, View vToolbarDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument goes into the field of the same name, whatever its place in the parameter
        // list.
        this.bannerIndicator = bannerIndicator;
        this.ivClose = ivClose;
        this.lnBanHourDetail = lnBanHourDetail;
        this.lnBanHourLabel = lnBanHourLabel;
        this.lnCodDetail = lnCodDetail;
        this.lnCodLabel = lnCodLabel;
        this.lnDimension = lnDimension;
        this.lnPricingDetail = lnPricingDetail;
        this.lnPricingLabel = lnPricingLabel;
        this.lnWeight = lnWeight;
        this.photoList = photoList;
        this.vBanHour = vBanHour;
        this.vDivider = vDivider;
        this.vPricing = vPricing;
        this.vToolbarDivider = vToolbarDivider;
        this.txtDescription = txtDescription;
        this.txtPrice = txtPrice;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @NonNull
    public static PopupTruckVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupTruckVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast needs the binding created for popup_truck_vehicle_details to be a subclass of
        // this type; any other class would fail with ClassCastException.
        return (PopupTruckVehicleDetailsBinding) inflateInternal(inflater, R.layout.popup_truck_vehicle_details
                , root, attachToRoot, component);
    }

    /**
     * Title has a setter but no getter in this class, so outside code cannot read it back through
     * this type.
     */
    public abstract void setTitle(@Nullable String Title);

    public abstract void setExpandable(@Nullable Boolean Expandable);

    @Nullable
    public Boolean getExpandable() {
        // Returns whatever the subclass's setter last stored, which may be null.
        return mExpandable;
    }

    public abstract void setPromoVisible(@Nullable Boolean PromoVisible);

    @Nullable
    public Boolean getPromoVisible() {
        return mPromoVisible;
    }

    public abstract void setFareVisible(@Nullable Boolean FareVisible);

    @Nullable
    public Boolean getFareVisible() {
        return mFareVisible;
    }

    public abstract void setVehicleInfo(@Nullable VehicleInfo VehicleInfo);

    @Nullable
    public VehicleInfo getVehicleInfo() {
        // Returns the stored VehicleInfo object itself, not a copy, so changes made to it are seen
        // by later getVehicleInfo calls.
        return mVehicleInfo;
    }
}
