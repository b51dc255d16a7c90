/*
 * Connects a popup layout about a vehicle to five variables, a title, vehicle info and three
 * Boolean toggles, and keeps its views in step with them. Each setter stores its value, sets its
 * own bit in a shared dirty-flag word, notifies listeners and asks for a rebind. executeBindings
 * later takes and clears that word under lock and recomputes only the view values whose bits are
 * set. The constructor gathers the layout's views into a 27-slot array, fills the base-class and
 * local fields from it, and then marks everything dirty so the first pass writes every bound view.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

import com.garrefen.userprebooking.BR;

public class PopupTruckVehicleDetailsBindingImpl extends PopupTruckVehicleDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 16 to 26 of the
     * bindings array. Slots 0 to 15 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 16);
        sViewsWithIds.put(R.id.tvToolbarTitle, 17);
        sViewsWithIds.put(R.id.vToolbarDivider, 18);
        sViewsWithIds.put(R.id.lnWeight, 19);
        sViewsWithIds.put(R.id.lnDimension, 20);
        sViewsWithIds.put(R.id.vDivider, 21);
        sViewsWithIds.put(R.id.lnPricingLabel, 22);
        sViewsWithIds.put(R.id.vPricing, 23);
        sViewsWithIds.put(R.id.lnBanHourLabel, 24);
        sViewsWithIds.put(R.id.vBanHour, 25);
        sViewsWithIds.put(R.id.lnCodLabel, 26);
    }
    /**
     * These views are written only by this class's bindings, so they are kept as private fields
     * instead of being exposed through the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatImageView imvFeeArrow;
    @NonNull
    private final AppCompatTextView tvTruckBanDescription;
    @NonNull
    private final AppCompatImageView imvDimensionArrow;
    @NonNull
    private final AppCompatTextView tvCodDescription;
    @NonNull
    private final AppCompatTextView tvVehicleWeight;
    @NonNull
    private final AppCompatTextView tvDimension;
    @NonNull
    private final AppCompatImageView imvBanHourArrow;
    @NonNull
    private final AppCompatTextView tvFeeDescription;

    /**
     * The bits are 0x1 promoVisible, 0x2 title, 0x4 vehicleInfo, 0x8 fareVisible and 0x10
     * expandable, and 0x20 means rebind everything. Every block in executeBindings tests its own
     * bit together with 0x20. The start value of -1 sets all bits until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public PopupTruckVehicleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the length of the bindings array, one more than the highest slot used, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PopupTruckVehicleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 tracked local fields, since no observable objects are watched here. The casts
        // fix which array slot becomes which view in the base class, so a slot change in
        // sViewsWithIds must be matched in these casts.
        super(bindingComponent, root, 0
            , (com.garrefen.userwidget.infiniteviewpager.InfiniteBannerIndicator) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[18]
            );
        // The tags used to find these views during mapping are cleared now that the views are held
        // in fields.
        this.bannerIndicator.setTag(null);
        this.lnPricingDetail.setTag(null);
        this.lnBanHourDetail.setTag(null);
        this.lnCodDetail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imvFeeArrow = (AppCompatImageView) bindings[10];
        this.imvFeeArrow.setTag(null);
        this.tvTruckBanDescription = (AppCompatTextView) bindings[12];
        this.tvTruckBanDescription.setTag(null);
        this.imvDimensionArrow = (AppCompatImageView) bindings[13];
        this.imvDimensionArrow.setTag(null);
        this.tvCodDescription = (AppCompatTextView) bindings[15];
        this.tvCodDescription.setTag(null);
        this.tvVehicleWeight = (AppCompatTextView) bindings[5];
        this.tvVehicleWeight.setTag(null);
        this.tvDimension = (AppCompatTextView) bindings[6];
        this.tvDimension.setTag(null);
        this.imvBanHourArrow = (AppCompatImageView) bindings[7];
        this.imvBanHourArrow.setTag(null);
        this.tvFeeDescription = (AppCompatTextView) bindings[9];
        this.tvFeeDescription.setTag(null);
        this.photoList.setTag(null);
        this.txtDescription.setTag(null);
        this.txtPrice.setTag(null);
        // Ties this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // Sets the rebind-everything bit, so the first executeBindings runs every block, even for
        // variables that were never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // In every method of this class, the flag word is read and written only under this
        // object's lock.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, including right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id. A value of the wrong type throws ClassCastException in
        // the cast. An unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.promoVisible == variableId) {
            setPromoVisible((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.vehicleInfo == variableId) {
            setVehicleInfo((com.garrefen.library.model.service.VehicleInfo) variable);
        }
        else if (BR.fareVisible == variableId) {
            setFareVisible((java.lang.Boolean) variable);
        }
        else if (BR.expandable == variableId) {
            setExpandable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, set its bit under the lock, notify
     * property listeners, then request a rebind. The views themselves change later, in
     * executeBindings. This setter sets bit 0x4.
     */
    @Override
    public void setVehicleInfo(@Nullable com.garrefen.library.model.service.VehicleInfo VehicleInfo) {
        this.mVehicleInfo = VehicleInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vehicleInfo);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. A null title is allowed and later reaches txtDescription as null text.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10. A null value is bound as false.
     */
    @Override
    public void setExpandable(@Nullable java.lang.Boolean Expandable) {
        this.mExpandable = Expandable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.expandable);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1. A null value is bound as false.
     */
    @Override
    public void setPromoVisible(@Nullable java.lang.Boolean PromoVisible) {
        this.mPromoVisible = PromoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.promoVisible);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8. A null value is bound as false.
     */
    @Override
    public void setFareVisible(@Nullable java.lang.Boolean FareVisible) {
        this.mFareVisible = FareVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fareVisible);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind through this
     * path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a setter called during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so all views in this pass see the same values.
        java.lang.Boolean promoVisible = this.mPromoVisible;
        java.lang.String title = this.mTitle;
        com.garrefen.library.model.service.VehicleInfo vehicleInfo = this.mVehicleInfo;
        java.lang.Boolean fareVisible = this.mFareVisible;
        java.lang.Boolean expandable = this.mExpandable;
        java.lang.String feeDescriptionVehicleInfo = null;
        boolean promoVisibleGetBoolean0 = false;
        java.util.List<java.lang.String> vehicleInfoImages = null;
        int vehicleInfoImagesSizeInt26 = 0;
        boolean imvFeeArrowZero = false;
        float imvFeeArrowZeroRotation0 = 0;
        boolean electronicPhotoContainerVisibleInverseToElectronicPhotoContainerVisibleImagesIsEmptyGetBoolean = false;
        float promoArrowRotationPromoVisibleGetBooleanBoolean0180270 = 0;
        boolean fareVisibleGetBoolean = false;
        boolean expandableGetBoolean = false;
        float expandableExpandablePromoContainerAlphaExpandablePromoArrowRotation02701800 = 0;
        java.lang.String codDescriptionVehicleInfo = null;
        java.lang.String dimensionVehicleInfo = null;
        java.lang.String vehicleWeightVehicleInfo = null;
        java.lang.String truckBanDescriptionVehicleInfo = null;
        java.lang.String vehicleInfoShortIntro = null;

        // For example, setPromoVisible(true) sets bit 0x1, so this block runs, safeUnbox gives
        // true and the rotation is 180. A null or false value unboxes to false and gives 270.
        if ((dirtyFlags & 0x21L) != 0) {
                // read promoVisible.getBoolean()
                promoVisibleGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(promoVisible);
            if((dirtyFlags & 0x21L) != 0) {
                    dirtyFlags |= promoVisibleGetBoolean0 ? 0x80L : 0x40L;
            }
            // read promoVisible.getBoolean() ? 180.0f : 270.0f
            promoArrowRotationPromoVisibleGetBooleanBoolean0180270 = ((promoVisibleGetBoolean0) ? (180.0f) : (270.0f));
        }
        // A null vehicleInfo leaves all six strings null and the image count at 0. For example, 3
        // images give true for both image flags, 1 image gives true only for the list flag, and 0
        // images gives false for both.
        if ((dirtyFlags & 0x24L) != 0) {



                if (vehicleInfo != null) {
                    // read vehicleInfo.getFeeDescription()
                    feeDescriptionVehicleInfo = vehicleInfo.getFeeDescription();
                    // read vehicleInfo.getImages()
                    vehicleInfoImages = vehicleInfo.getImages();
                    // read vehicleInfo.getVehicleWeight()
                    vehicleWeightVehicleInfo = vehicleInfo.getVehicleWeight();
                    // read vehicleInfo.getDimension()
                    dimensionVehicleInfo = vehicleInfo.getDimension();
                    // read vehicleInfo.getCodDescription()
                    codDescriptionVehicleInfo = vehicleInfo.getCodDescription();
                    // read vehicleInfo.getTruckBanDescription()
                    truckBanDescriptionVehicleInfo = vehicleInfo.getTruckBanDescription();
                    // read vehicleInfo.getShortIntro()
                    vehicleInfoShortIntro = vehicleInfo.getShortIntro();
                }


                // read vehicleInfo.getImages().size()
                vehicleInfoImagesSizeInt26 = (vehicleInfoImages != null) ? vehicleInfoImages.size() : 0;
                // read vehicleInfo.getImages().size() > 0
                imvFeeArrowZero = vehicleInfoImagesSizeInt26 > 0;
                // read vehicleInfo.getImages().size() > 1
                electronicPhotoContainerVisibleInverseToElectronicPhotoContainerVisibleImagesIsEmptyGetBoolean = vehicleInfoImagesSizeInt26 > 1;
        }
        // Works like the promo block, but for fareVisible: true rotates to 180, and false or null
        // rotates to 270.
        if ((dirtyFlags & 0x28L) != 0) {
                // read fareVisible.getBoolean()
                fareVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(fareVisible);
            if((dirtyFlags & 0x28L) != 0) {
                    dirtyFlags |= fareVisibleGetBoolean ? 0x200L : 0x100L;
            }
            // read fareVisible.getBoolean() ? 180.0f : 270.0f
            imvFeeArrowZeroRotation0 = ((fareVisibleGetBoolean) ? (180.0f) : (270.0f));
        }
        // Works the same way for expandable: true gives 180, and false or null gives 270.
        if ((dirtyFlags & 0x30L) != 0) {
                // read expandable.getBoolean()
                expandableGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(expandable);
            if((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= expandableGetBoolean ? 0x800L : 0x400L;
            }
            // read expandable.getBoolean() ? 180.0f : 270.0f
            expandableExpandablePromoContainerAlphaExpandablePromoArrowRotation02701800 = ((expandableGetBoolean) ? (180.0f) : (270.0f));
        }

        // Writes every value taken from vehicleInfo. The photo list is shown for one or more
        // images, and the banner indicator only for two or more.
        if ((dirtyFlags & 0x24L) != 0) {

            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.bannerIndicator, electronicPhotoContainerVisibleInverseToElectronicPhotoContainerVisibleImagesIsEmptyGetBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTruckBanDescription, truckBanDescriptionVehicleInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodDescription, codDescriptionVehicleInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleWeight, vehicleWeightVehicleInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDimension, dimensionVehicleInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeDescription, feeDescriptionVehicleInfo);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.photoList, imvFeeArrowZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, vehicleInfoShortIntro);
        }
        // fareVisible drives the visibility of lnCodDetail and the rotation of imvFeeArrow.
        if ((dirtyFlags & 0x28L) != 0) {

            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.lnCodDetail, fareVisibleGetBoolean);
            com.garrefen.userwidget.BindingAdapterKt.setViewRotate(this.imvFeeArrow, imvFeeArrowZeroRotation0);
        }
        // promoVisible drives the visibility of lnPricingDetail and the rotation of
        // imvDimensionArrow.
        if ((dirtyFlags & 0x21L) != 0) {

            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.lnPricingDetail, promoVisibleGetBoolean0);
            com.garrefen.userwidget.BindingAdapterKt.setViewRotate(this.imvDimensionArrow, promoArrowRotationPromoVisibleGetBooleanBoolean0180270);
        }
        // expandable drives the visibility of lnBanHourDetail and the rotation of imvBanHourArrow.
        if ((dirtyFlags & 0x30L) != 0) {

            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.lnBanHourDetail, expandableGetBoolean);
            com.garrefen.userwidget.BindingAdapterKt.setViewRotate(this.imvBanHourArrow, expandableExpandablePromoContainerAlphaExpandablePromoArrowRotation02701800);
        }
        // Runs on a title change or a full invalidation, and writes the title into txtDescription.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, title);
        }
    }
}
