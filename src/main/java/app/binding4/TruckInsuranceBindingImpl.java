/*
 * Keeps an insurance section of the truck booking screen in sync with four bound variables: a
 * TruckHomeFragment, the selected ServiceRequest vehicle item, an insurance-enabled flag and an
 * item value text. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind; executeBindings later snapshots and clears those bits, derives texts, colors and
 * visibilities only for the groups whose bits are set, and pushes them into the views.
 * invalidateAll sets a separate bit that every group tests, forcing a full pass, and that bit is
 * the only path that attaches the two click listeners. Clicks route through
 * _internalCallbackOnClick, which reads the current fragment at click time.
 */
package app.binding4;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.BR;

import com.garrefen.userprebooking.R;

public class TruckInsuranceBindingImpl extends TruckInsuranceBaseBinding implements com.garrefen.userwidget.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that take no binding expressions to slots 11 to 16 of the 17-slot array
     * that mapBindings fills; the views for these ids are only handed to the base constructor,
     * none is written in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvInsuranceTitle, 11);
        sViewsWithIds.put(R.id.v2, 12);
        sViewsWithIds.put(R.id.tvInsuranceDes, 13);
        sViewsWithIds.put(R.id.cbxInsurance, 14);
        sViewsWithIds.put(R.id.ivItemValue, 15);
        sViewsWithIds.put(R.id.ivItemValueArrow, 16);
    }
    /**
     * Built once in the constructor; the number given with each one is the sourceId that
     * _internalCallbackOnClick switches on, 1 for this field and 2 for mCallback2.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public TruckInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 17 view slots the private constructor casts,
        // using sViewsWithIds for id-based lookups and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TruckInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[6]
            );
        // Clearing the tags used to locate these views during mapBindings leaves them free for
        // other use; setRootTag then records this binding on the root view.
        this.clRoot.setTag(null);
        this.clVehicle.setTag(null);
        this.clItemValue.setTag(null);
        this.ivVehicleInfo.setTag(null);
        this.ivVehicle.setTag(null);
        this.tvItemValue.setTag(null);
        this.tvInactive.setTag(null);
        this.tvVehicleName.setTag(null);
        this.tvItemValueDes.setTag(null);
        this.tvItemValueLabel.setTag(null);
        this.vVehicleDivider.setTag(null);
        setRootTag(root);
        mCallback1 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 2);
        // Called after both callbacks exist, so the first full binding pass it schedules can
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone forces a full pass because every update
                // block in executeBindings tests a mask containing it (0x12, 0x14, 0x18 and 0x10),
                // and it replaces the all-ones starting value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setFragment even though that bit
            // feeds no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id; unknown ids return false so the caller learns the variable does not
        // belong here, while a value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.garrefen.userprebooking.truck.v3.TruckHomeFragment) variable);
        }
        else if (BR.vehicleItem == variableId) {
            setVehicleItem((app.api.model.ServiceRequest) variable);
        }
        else if (BR.insuranceEnabled == variableId) {
            setInsuranceEnabled((java.lang.Boolean) variable);
        }
        else if (BR.itemValueText == variableId) {
            setItemValueText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable com.garrefen.userprebooking.truck.v3.TruckHomeFragment Fragment) {
        // Marks bit 0x1, which no block in executeBindings tests: the fragment is only read when a
        // click arrives, so replacing it updates nothing on screen.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setVehicleItem(@Nullable app.api.model.ServiceRequest VehicleItem) {
        // Bit 0x2 drives the vehicle group: row and divider visibility, icon, name, info icon and
        // inactive label.
        this.mVehicleItem = VehicleItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vehicleItem);
        super.requestRebind();
    }
    public void setInsuranceEnabled(@Nullable java.lang.Boolean InsuranceEnabled) {
        // Bit 0x4 drives the item value description text plus the label's text and color.
        this.mInsuranceEnabled = InsuranceEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.insuranceEnabled);
        super.requestRebind();
    }
    public void setItemValueText(@Nullable java.lang.String ItemValueText) {
        // Bit 0x8 drives tvItemValue's text and visibility.
        this.mItemValueText = ItemValueText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemValueText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is never a field change to handle, so no
        // rebind is requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter running during this pass
        // sets fresh bits and requests another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once so the whole pass works from one consistent set of values.
        app.api.model.ServiceRequest vehicleItem = mVehicleItem;
        java.lang.Boolean insuranceEnabled = mInsuranceEnabled;
        java.lang.String itemValueText = mItemValueText;

        boolean hasVehicleItem;
        boolean vehicleItemIsNonEmpty;
        java.lang.String vehicleItemIconUrl;
        java.lang.String vehicleItemDisplayName;

        // Mask 0x12 is the vehicleItem bit or the full-invalidation bit.
        if ((dirtyFlags & 0x12L) != 0) {
            hasVehicleItem = (vehicleItem) != (null);
            if((dirtyFlags & 0x12L) != 0) {
                // Bit 0x40 records that a vehicle item exists; the isActive read further down
                // happens only when it is set.
                if(hasVehicleItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            java.lang.String vehicleItemDescriptionUrl;
            if (vehicleItem != null) {
                // read vehicleItem.descriptionUrl
                vehicleItemDescriptionUrl = vehicleItem.getDescriptionUrl();
                // read vehicleItem.iconUrl
                vehicleItemIconUrl = vehicleItem.getIconUrl();
                // read vehicleItem.displayName
                vehicleItemDisplayName = vehicleItem.getDisplayName();
            }
            else {
                // With no vehicle item every derived value is null, so the vehicle name is set to
                // null and the row and divider are hidden below.
                vehicleItemDescriptionUrl = null;
                vehicleItemIconUrl = null;
                vehicleItemDisplayName = null;
            }
            // read DataUtils.isNonEmpty(vehicleItem.descriptionUrl)
            vehicleItemIsNonEmpty = app.util2.DataUtilsKt.isNonEmpty(vehicleItemDescriptionUrl);
        }
        else {
            // These placeholders are never applied, because the block that writes the vehicle
            // views tests the same 0x12 mask.
            hasVehicleItem = false;
            vehicleItemIconUrl = null;
            vehicleItemDisplayName = null;
            vehicleItemIsNonEmpty = false;
        }

        java.lang.String tvItemValueDesText;
        int tvItemValueLabelColor;
        java.lang.String tvItemValueLabelText;
        // Example: insuranceEnabled TRUE selects item_value_des, gray_90 and item_value_label;
        // FALSE or null (safeUnbox turns null into false) selects add_item_value_des, blue_50 and
        // add_item_value_label.
        if ((dirtyFlags & 0x14L) != 0) {
            // read safeUnbox(insuranceEnabled)
            boolean insuranceEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(insuranceEnabled);
            if((dirtyFlags & 0x14L) != 0) {
                if(insuranceEnabledUnboxed) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

            // read safeUnbox(insuranceEnabled) ? @string/item_value_des : @string/add_item_value_des
            tvItemValueDesText = ((insuranceEnabledUnboxed) ? (tvItemValueDes.getResources().getString(R.string.item_value_des)) : (tvItemValueDes.getResources().getString(R.string.add_item_value_des)));
            // read safeUnbox(insuranceEnabled) ? @color/gray_90 : @color/blue_50
            tvItemValueLabelColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvItemValueLabel, insuranceEnabledUnboxed ? R.color.gray_90 : R.color.blue_50);
            // read safeUnbox(insuranceEnabled) ? @string/item_value_label : @string/add_item_value_label
            Resources r;
            int itemValueLabelRes;
            if (insuranceEnabledUnboxed) {
                r = tvItemValueLabel.getResources();
                itemValueLabelRes = R.string.item_value_label;
            }
            else {
                r = tvItemValueLabel.getResources();
                itemValueLabelRes = R.string.add_item_value_label;
            }
            tvItemValueLabelText = r.getString(itemValueLabelRes);
        }
        else {
            // Placeholders only; the block that applies the label and description also tests 0x14.
            tvItemValueLabelText = null;
            tvItemValueDesText = null;
            tvItemValueLabelColor = 0;
        }
        // read DataUtils.isNonEmpty(itemValueText)
        boolean itemValueTextIsNonEmpty = (dirtyFlags & 0x18L) != 0 ? app.util2.DataUtilsKt.isNonEmpty(itemValueText) : false;
        // read !vehicleItem.isActive
        boolean vehicleItemIsInactive = (dirtyFlags & 0x40L) != 0 ? !(vehicleItem != null ? vehicleItem.isActive() : false) : false;
        // vehicleItemIsInactive ends true only when the vehicle group is dirty, an item exists and
        // isActive() returns false; for example a non-null item whose isActive() is false sets
        // 0x40 above, yields true here and shows tvInactive.
        if ((dirtyFlags & 0x12L) == 0 || !hasVehicleItem) {
            vehicleItemIsInactive = false;
        }

        // clVehicle and vVehicleDivider share hasVehicleItem as their visibility, so both hide
        // together when no item is set.
        if ((dirtyFlags & 0x12L) != 0) {
                com.garrefen.userwidget.BindingAdapterKt.setVisible(this.clVehicle, hasVehicleItem);
                com.garrefen.userwidget.BindingAdapterKt.setVisible(this.ivVehicleInfo, vehicleItemIsNonEmpty);
                com.garrefen.userwidget.BindingAdapterKt.loadImageUrl(this.ivVehicle, vehicleItemIconUrl, null, null);
                com.garrefen.userwidget.BindingAdapterKt.setVisible(this.tvInactive, vehicleItemIsInactive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleName, vehicleItemDisplayName);
                com.garrefen.userwidget.BindingAdapterKt.setVisible(this.vVehicleDivider, hasVehicleItem);
        }
        // Only the full-invalidation bit attaches the listeners, since the callbacks stay the same
        // for the life of this binding.
        if ((dirtyFlags & 0x10L) != 0) {
                // The item value container goes through the single-click adapter, while the info
                // icon gets a plain click listener.
                com.garrefen.userwidget.BindingAdapterKt.onSingleClick(this.clItemValue, mCallback2);
                this.ivVehicleInfo.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // tvItemValue is visible only when the text passes isNonEmpty; the text itself is
                // set either way.
                com.garrefen.userwidget.BindingAdapterKt.setVisible(this.tvItemValue, itemValueTextIsNonEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemValue, itemValueText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Label text and color are applied in the same pass from the same insuranceEnabled
            // value, so they cannot disagree.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemValueDes, tvItemValueDesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemValueLabel, tvItemValueLabelText);
                this.tvItemValueLabel.setTextColor(tvItemValueLabelColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case ids match the numbers given to mCallback1 and mCallback2 in the constructor; any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrefen.userprebooking.truck.v3.TruckHomeFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull;
                fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set, the click is ignored instead of failing.
                if (fragmentJavaLangObjectNull) {
                    fragment.openInsuranceInfo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrefen.userprebooking.truck.v3.TruckHomeFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.showItemValueDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
