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

public abstract class PopupTruckVehicleDetailsBinding extends ViewDataBinding {
    @NonNull
    public final InfiniteBannerIndicator bannerIndicator;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final LinearLayoutCompat containerDetail;
    @NonNull
    public final LinearLayoutCompat containerDriver;
    @NonNull
    public final LinearLayoutCompat containerFeatures;
    @NonNull
    public final LinearLayoutCompat containerFooter;
    @NonNull
    public final LinearLayoutCompat containerPartner;
    @NonNull
    public final LinearLayoutCompat containerPrice;
    @NonNull
    public final LinearLayoutCompat containerSeat;
    @NonNull
    public final LinearLayoutCompat containerTime;
    @NonNull
    public final RecyclerView listPhotos;
    @NonNull
    public final View overlay;
    @NonNull
    public final View shadow;
    @NonNull
    public final View space;
    @NonNull
    public final View spacing;
    @NonNull
    public final AppCompatTextView txtDescription;
    @NonNull
    public final AppCompatTextView txtPrice;
    @NonNull
    public final AppCompatTextView txtTitle;
    protected String mTitle;
    protected Boolean mExpandable;
    protected Boolean mPromoVisible;
    protected Boolean mFareVisible;
    protected VehicleInfo mVehicleInfo;

    /**
     * The argument order is not the field order: listPhotos comes before the three text views, and
     * overlay, shadow, space and spacing come last. A subclass must pass the views in exactly this
     * order.
     */
    protected PopupTruckVehicleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              InfiniteBannerIndicator bannerIndicator, AppCompatImageView closeImage,
                                              LinearLayoutCompat containerDetail, LinearLayoutCompat containerDriver,
                                              LinearLayoutCompat containerFeatures, LinearLayoutCompat containerFooter,
                                              LinearLayoutCompat containerPartner, LinearLayoutCompat containerPrice,
                                              LinearLayoutCompat containerSeat, LinearLayoutCompat containerTime,
                                              RecyclerView listPhotos, AppCompatTextView txtDescription,
                                              AppCompatTextView txtPrice, AppCompatTextView txtTitle,
                                              View overlay, View shadow, View space, View spacing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerIndicator = bannerIndicator;
        this.closeImage = closeImage;
        this.containerDetail = containerDetail;
        this.containerDriver = containerDriver;
        this.containerFeatures = containerFeatures;
        this.containerFooter = containerFooter;
        this.containerPartner = containerPartner;
        this.containerPrice = containerPrice;
        this.containerSeat = containerSeat;
        this.containerTime = containerTime;
        this.listPhotos = listPhotos;
        this.overlay = overlay;
        this.shadow = shadow;
        this.space = space;
        this.spacing = spacing;
        this.txtDescription = txtDescription;
        this.txtPrice = txtPrice;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static PopupTruckVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupTruckVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while inflateInternal returns this binding type for this layout. If
        // root is null, attachToRoot has no parent to attach to.
        return (PopupTruckVehicleDetailsBinding) inflateInternal(inflater, R.layout.popup_truck_vehicle_details
                , root, attachToRoot, component);
    }

    public abstract void setTitle(@Nullable String Title);

    public abstract void setExpandable(@Nullable Boolean Expandable);

    /**
     * Returns the last value stored in mExpandable, which is null until one is set. The promo,
     * fare and vehicle getters below work the same way.
     */
    @Nullable
    public Boolean getExpandable() {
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
        return mVehicleInfo;
    }
}
