/*
 * Binds the estimate-fee header layout: the setters record which inputs changed, and
 * executeBindings pushes the derived text, colors, drawables, visibility and enabled states into
 * the views. Each setter stores its value, sets its own bit in mDirtyFlags under a lock and
 * requests a rebind. executeBindings then takes and clears those bits, computes only the values
 * whose inputs changed, and writes only the view groups whose bit masks match. Clicks on eight
 * views go through numbered OnClickListener wrappers into _internalCallbackOnClick, which forwards
 * them to the current fragment. An included route-stop binding is kept in step for invalidation,
 * pending checks, lifecycle owner and binding execution.
 */
package app.binding4;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.model.EstimateFeeDetail;
import com.garrefen.library.model.ServiceProvider;
import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userprebooking.BR;
import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.delivery.EstimateFeeFragment;
import com.garrefen.userwidget.BindingAdapterKt;
import com.google.android.flexbox.FlexboxLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrefen.userwidget.generated.callback.OnClickListener;
import app.util2.DataUtilsKt;

/**
 * Acts as the Listener for the generated OnClickListener wrappers, so every wired click arrives
 * here as a callback id.
 */
public class EstimateFeeHeaderBindingImpl extends EstimateFeeHeaderBinding implements OnClickListener.Listener {
    /**
     * 56 is the total number of view slots (0 to 55) that mapBindings fills from the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(56);
    /**
     * Maps view ids to slots 25 to 55. These views are located by id only and take no bound values
     * in executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    // Bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    /**
     * Slots 0, 13, 14 and 4 are kept as private fields here instead of being passed to the
     * superclass constructor. Apart from slot 0, which only has its tag cleared, these are the
     * only views this class binds itself.
     */
    private final LinearLayoutCompat rootLayout;
    private final Group collapsedGroup;
    private final Group expandedGroup;
    private final AppCompatImageView ivAddStop;
    /**
     * One wrapper per clickable view. Each carries a fixed callback id, and
     * _internalCallbackOnClick switches on that id.
     */
    private final View.OnClickListener ctServiceClickListener;
    private final View.OnClickListener ctScheduleClickListener;
    private final View.OnClickListener ctRemarkClickListener;
    private final View.OnClickListener tvPackageDetailActionClickListener;
    private final View.OnClickListener tvArrangeAddressClickListener;
    private final View.OnClickListener ivServiceInfoClickListener;
    private final View.OnClickListener tvAddStopClickListener;
    private final View.OnClickListener tvServiceActionClickListener;

    static {
        // View slot 1 (serviceContainer) holds the item_estimate_fee_route_stop include. Its binding
        // lands in slot 24 as layoutRouteStop.
        sIncludes.setIncludes(1, new String[]{"item_estimate_fee_route_stop"}, new int[]{24},
                new int[]{R.layout.item_estimate_fee_route_stop});
        // Every id is paired with a slot at or above 25, above the bound views in slots 0 to 23
        // and the include's slot 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDeliveryDetail, 25);
        sViewsWithIds.put(R.id.distanceTv, 26);
        sViewsWithIds.put(R.id.rvRouteStop, 27);
        sViewsWithIds.put(R.id.tvOptimizeRoute, 28);
        sViewsWithIds.put(R.id.ctServiceInfo, 29);
        sViewsWithIds.put(R.id.tvServiceNameAndDes, 30);
        sViewsWithIds.put(R.id.ivError, 31);
        sViewsWithIds.put(R.id.tvError, 32);
        sViewsWithIds.put(R.id.v2, 33);
        sViewsWithIds.put(R.id.ivSchedule, 34);
        sViewsWithIds.put(R.id.ivArrow, 35);
        sViewsWithIds.put(R.id.tvSchedule, 36);
        sViewsWithIds.put(R.id.ctPackgeInfo, 37);
        sViewsWithIds.put(R.id.ctPackageDetailMotion, 38);
        sViewsWithIds.put(R.id.ic_package_detail, 39);
        sViewsWithIds.put(R.id.ic_package_info, 40);
        sViewsWithIds.put(R.id.collapse_info_form, 41);
        sViewsWithIds.put(R.id.package_size, 42);
        sViewsWithIds.put(R.id.package_weight, 43);
        sViewsWithIds.put(R.id.package_type, 44);
        sViewsWithIds.put(R.id.collapse_size, 45);
        sViewsWithIds.put(R.id.ic_expand_collapse, 46);
        sViewsWithIds.put(R.id.tv_package_size_description, 47);
        sViewsWithIds.put(R.id.recycler_view_package_size, 48);
        sViewsWithIds.put(R.id.edt_weight, 49);
        sViewsWithIds.put(R.id.tv_package_type_title, 50);
        sViewsWithIds.put(R.id.recycler_view_package_type, 51);
        sViewsWithIds.put(R.id.space, 52);
        sViewsWithIds.put(R.id.v4, 53);
        sViewsWithIds.put(R.id.ivRemark, 54);
        sViewsWithIds.put(R.id.ivRemarkArrow, 55);
    }

    /**
     * Takes the slot array that mapBindings filled. Each slot index must match the position the
     * superclass constructor expects, or the casts below fail.
     */
    private EstimateFeeHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; field 0 is the included route-stop
        // binding handled in onFieldChange.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[3], (FlexboxLayout) bindings[41], (View) bindings[45], (MotionLayout) bindings[38],
                (ConstraintLayout) bindings[37], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[29],
                (AppCompatTextView) bindings[26], (AhaEditText) bindings[49], (AppCompatImageView) bindings[46],
                (AppCompatImageView) bindings[39], (AppCompatImageView) bindings[40], (AppCompatImageView) bindings[35],
                (AppCompatImageView) bindings[31], (AppCompatImageView) bindings[54], (AppCompatImageView) bindings[55],
                (AppCompatImageView) bindings[34], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[9], (ItemEstimateFeeRouteStopBinding) bindings[24], (TextView) bindings[42], (TextView) bindings[44], (TextView) bindings[43],
                (RecyclerView) bindings[48], (RecyclerView) bindings[51], (RecyclerView) bindings[27], (View) bindings[52],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[47], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[50],
                (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[36], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[10], (LinearLayoutCompat) bindings[30], (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[19], (View) bindings[33], (View) bindings[53]);
        // Clears the layout tag that mapBindings used to locate each bound view, so the tag is
        // free once binding starts.
        root.setTag(null);
        priceContainer.setTag(null);
        serviceContainer.setTag(null);
        providerContainer.setTag(null);
        footerContainer.setTag(null);
        iconCheck.setTag(null);
        iconArrow.setTag(null);
        iconAlert.setTag(null);
        // Registers the include as a child, so that it is invalidated, checked for pending work
        // and executed along with this binding.
        setContainedBinding(layoutRouteStop);
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        collapsedGroup = (Group) bindings[13];
        collapsedGroup.setTag(null);
        expandedGroup = (Group) bindings[14];
        expandedGroup.setTag(null);
        ivAddStop = (AppCompatImageView) bindings[4];
        ivAddStop.setTag(null);
        labelBase.setTag(null);
        labelFee.setTag(null);
        valueTime.setTag(null);
        valueDiscount.setTag(null);
        labelTotal.setTag(null);
        labelDiscount.setTag(null);
        labelNote.setTag(null);
        labelCoupon.setTag(null);
        buttonConfirm.setTag(null);
        valueCoupon.setTag(null);
        buttonCancel.setTag(null);
        valueFee.setTag(null);
        // Puts this binding on the root view, so it can later be looked up from the view.
        setRootTag(root);
        // These ids must match the cases in _internalCallbackOnClick. Listeners are built once
        // here and attached only when the full-invalidate bit is set.
        ctServiceClickListener = new OnClickListener(this, 3);
        ctScheduleClickListener = new OnClickListener(this, 6);
        ctRemarkClickListener = new OnClickListener(this, 8);
        tvPackageDetailActionClickListener = new OnClickListener(this, 7);
        tvArrangeAddressClickListener = new OnClickListener(this, 1);
        ivServiceInfoClickListener = new OnClickListener(this, 4);
        tvAddStopClickListener = new OnClickListener(this, 2);
        tvServiceActionClickListener = new OnClickListener(this, 5);
        // Sets the full-invalidate bit, so the first executeBindings writes every view group,
        // including the click handlers.
        invalidateAll();
    }

    // Any change of the included route stop binding marks the first dirty bit
    private boolean onChangeLayoutRouteStop(ItemEstimateFeeRouteStopBinding binding, int fieldId) {
        // Only a whole-object change (BR._all) of the include counts. Changes to its individual
        // fields return false here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * The callback ids come from the listeners built in the constructor: 1 arrange address, 2 add
     * stop, 3 service, 4 service info, 5 service action, 6 schedule, 7 package detail action, 8
     * remark. fragment is read at click time, so a click with no fragment set does nothing. For
     * the same reason setFragment needs no view update.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        switch (callbackId) {
            case 1:
                {
                    EstimateFeeFragment fragment = this.fragment;
                    if (fragment != null) {
                        fragment.swapAddresses();
                    }
                    break;
                }
            case 2:
                {
                    EstimateFeeFragment fragment = this.fragment;
                    if (fragment != null) {
                        fragment.addStop();
                    }
                    break;
                }
            case 3:
                {
                    EstimateFeeFragment fragment = this.fragment;
                    if (fragment != null) {
                        fragment.openServiceList();
                    }
                    break;
                }
            case 4:
                {
                    EstimateFeeFragment fragment = this.fragment;
                    if (fragment != null) {
                        fragment.showServicesInfo();
                    }
                    break;
                }
            case 5:
                {
                    EstimateFeeFragment fragment = this.fragment;
                    if (fragment != null) {
                        fragment.showServiceList();
                    }
                    break;
                }
            case 6:
                {
                    EstimateFeeFragment fragment = this.fragment;
                    if (fragment != null) {
                        fragment.changeSchedule();
                    }
                    break;
                }
            case 7:
                {
                    EstimateFeeFragment fragment = this.fragment;
                    if (fragment != null) {
                        fragment.showPackageSizeDefinitions();
                    }
                    break;
                }
            case 8:
                {
                    EstimateFeeFragment fragment = this.fragment;
                    if (fragment != null) {
                        fragment.showRemarksDialog();
                    }
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public void setLoading(Boolean loading) {
        // Each setter follows the same steps: store the value, set its own dirty bit under the
        // lock, notify observers of the property, then request a rebind. The bits are 0x2 title,
        // 0x4 subtitle, 0x8 position, 0x10 loading, 0x20 enabled, 0x40 fragment, 0x80 expanded,
        // 0x100 feeDetail, 0x200 serviceProvider and 0x800 selected.
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setFeeDetail(EstimateFeeDetail feeDetail) {
        this.feeDetail = feeDetail;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.feeDetail);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setFragment(EstimateFeeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // sets fresh bits for the next pass instead of having them wiped here.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each variable is read once into a local, so the whole pass uses one consistent snapshot
        // even if a setter changes a field in the meantime.
        String title = this.title;
        String subtitle = this.subtitle;
        Integer position = this.position;
        Boolean loading = this.loading;
        Boolean enabled = this.enabled;
        Boolean expanded = this.expanded;
        EstimateFeeDetail feeDetail = this.feeDetail;
        ServiceProvider serviceProvider = this.serviceProvider;
        Boolean selected = this.selected;
        boolean defaultEnabled = false;
        // Evaluated only when title or the full-invalidate bit is dirty. Otherwise hasTitle stays
        // false, and its view block is skipped as well.
        boolean hasTitle = (dirtyFlags & 0x1002L) != 0L ? DataUtilsKt.isNonEmpty(title) : false;
        long positionDirty = dirtyFlags & 0x1008L;
        boolean packageRowsEnabled = true;
        Drawable arrangeAddressDrawable;
        String arrangeAddressText;
        // Position picks the label and icon on labelFee. Only position 2 selects the swap
        // resources; any other value takes the arrange ones.
        if (positionDirty != 0L) {
            int isSwap;
            // safeUnbox turns a null position into 0, so null takes the arrange branch. For
            // example, position 2 gives ic_swap_address with R.string.swap_address, while 1 gives
            // ic_arrange_address with R.string.arrange_address.
            if (ViewDataBinding.safeUnbox(position) == 2) {
                isSwap = 1;
            } else {
                isSwap = 0;
            }
            if (positionDirty != 0L) {
                dirtyFlags |= isSwap != 0 ? 1090519040L : 545259520L;
            }
            if (isSwap != 0) {
                arrangeAddressDrawable = AppCompatResources.getDrawable(labelFee.getContext(), R.drawable.ic_swap_address);
            } else {
                arrangeAddressDrawable = AppCompatResources.getDrawable(labelFee.getContext(), R.drawable.ic_arrange_address);
            }
            Resources resources;
            int swap_address;
            if (isSwap != 0) {
                resources = labelFee.getResources();
                swap_address = R.string.swap_address;
            } else {
                resources = labelFee.getResources();
                swap_address = R.string.arrange_address;
            }
            arrangeAddressText = resources.getString(swap_address);
        } else {
            arrangeAddressText = null;
            arrangeAddressDrawable = null;
        }
        // Mask 0x1810 covers loading, selected and full invalidate, because the add-stop state
        // further down depends on both loading and selected.
        long loadingDirty = dirtyFlags & 0x1810L;
        boolean loadingValue;
        if (loadingDirty != 0L) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
            if (loadingDirty != 0L) {
                // Bit 0x4000 records loading == true; the canAddStop step further down reads
                // selected only when this bit is set.
                if (loadingValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            loadingValue = false;
        }
        // Mask 0x18a0 covers expanded, enabled, selected and full invalidate, because
        // packageRowsViewEnabled depends on all three inputs.
        long expandedDirty = dirtyFlags & 0x18a0L;
        boolean expandedValue;
        boolean notExpanded;
        boolean serviceEnabled;
        if (expandedDirty != 0L) {
            expandedValue = ViewDataBinding.safeUnbox(expanded);
            notExpanded = !expandedValue;
            if (expandedDirty != 0L) {
                // Bit 0x40000 marks the collapsed case; enabled is evaluated further down only
                // when this bit is set.
                if (notExpanded) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // footerContainer is enabled only while collapsed. A null expanded unboxes to false and so
            // counts as collapsed.
            serviceEnabled = (dirtyFlags & 0x1080L) != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(notExpanded)) : false;
        } else {
            expandedValue = false;
            serviceEnabled = false;
            notExpanded = false;
        }
        int descriptionColor;
        Drawable serviceStatusDrawable;
        boolean serviceEstimateError;
        int serviceStatusTint;
        // Runs when feeDetail, serviceProvider or full invalidate is dirty. A null feeDetail
        // counts as no estimate error.
        if ((dirtyFlags & 0x1300L) != 0L) {
            if (feeDetail != null) {
                serviceEstimateError = feeDetail.getServiceEstimateError();
            } else {
                serviceEstimateError = false;
            }
            if ((dirtyFlags & 0x1100L) != 0L) {
                dirtyFlags |= serviceEstimateError ? 274879021056L : 137439510528L;
            }
            if ((dirtyFlags & 0x1300L) != 0L) {
                // Sets one of two marker bits, so that only the description source matching this
                // case is read further down.
                if (serviceEstimateError) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x1100L) != 0L) {
                // On error the icon becomes ic_error_circle_24 tinted red_60_latest and the
                // description turns red_60_latest. Otherwise the icon is ic_arrow_right tinted
                // gray_40 and the description is gray_70_new.
                serviceStatusTint = ViewDataBinding.getColorFromResource(iconCheck,
                        serviceEstimateError ? R.color.red_60_latest : R.color.gray_40);
                if (serviceEstimateError) {
                    serviceStatusDrawable = AppCompatResources.getDrawable(iconCheck.getContext(), R.drawable.ic_error_circle_24);
                } else {
                    serviceStatusDrawable = AppCompatResources.getDrawable(iconCheck.getContext(), R.drawable.ic_arrow_right);
                }
                descriptionColor = ViewDataBinding.getColorFromResource(valueCoupon,
                        serviceEstimateError ? R.color.red_60_latest : R.color.gray_70_new);
            } else {
                descriptionColor = 0;
                serviceStatusDrawable = null;
                serviceStatusTint = 0;
            }
        } else {
            descriptionColor = 0;
            serviceStatusTint = 0;
            serviceEstimateError = false;
            serviceStatusDrawable = null;
        }
        String name;
        String icon_url;
        // A null serviceProvider leaves name and icon_url null, and those nulls are then passed to
        // the icon loader and to the text.
        if ((dirtyFlags & 0x1200L) != 0L && serviceProvider != null) {
            icon_url = serviceProvider.getIcon_url();
            name = serviceProvider.getName();
        } else {
            name = null;
            icon_url = null;
        }
        // A null selected unboxes to false, giving gray_90. true gives red_40 for the subtitle
        // color on buttonCancel.
        long selectedDirty = dirtyFlags & 0x1800L;
        boolean selectedValue;
        int subtitleColor;
        if (selectedDirty != 0L) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                if (selectedValue) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            subtitleColor = ViewDataBinding.getColorFromResource(buttonCancel,
                    selectedValue ? R.color.red_40 : R.color.gray_90);
        } else {
            selectedValue = false;
            subtitleColor = 0;
        }
        String description;
        // feeDetail's own description is read only on the error path, as marked by bit
        // 0x1000000000.
        if ((dirtyFlags & 0x1000000000L) != 0L && feeDetail != null) {
            description = feeDetail.getDescription();
        } else {
            description = null;
        }
        // enabled is read only when collapsed is marked. When expanded, enabledValue stays false
        // and its marker bits stay unset.
        long notExpandedDirty = dirtyFlags & 0x40000L;
        boolean enabledValue;
        if (notExpandedDirty != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (notExpandedDirty != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            enabledValue = false;
        }
        String descriptionBaseOnLocale;
        // The locale description from serviceProvider is read only on the no-error path, as marked
        // by bit 0x800000000.
        if ((dirtyFlags & 0x800000000L) != 0L && serviceProvider != null) {
            descriptionBaseOnLocale = serviceProvider.getDescriptionBaseOnLocale();
        } else {
            descriptionBaseOnLocale = null;
        }
        boolean canAddStop;
        // selected is read here only when loading was true. canAddStop therefore starts as
        // !selected and stays false when loading is false.
        if ((dirtyFlags & 0x4000L) != 0L) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x1800L) != 0L) {
                if (selectedValue) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            canAddStop = !selectedValue;
        } else {
            canAddStop = false;
        }
        long addStopDirty = dirtyFlags & 0x1810L;
        int addStopColor;
        Drawable addStopDrawable;
        if (addStopDirty != 0L) {
            // The result is canAddStop = loading && !selected. For example, loading true and
            // selected false gives true: the orange plus icon, primary_60 text and an enabled
            // root. Loading false gives false, whatever selected is.
            if (!loadingValue) {
                canAddStop = false;
            }
            if (addStopDirty != 0L) {
                dirtyFlags |= canAddStop ? 4299161600L : 2149580800L;
            }
            if (canAddStop) {
                addStopDrawable = AppCompatResources.getDrawable(ivAddStop.getContext(), R.drawable.ic_plus_circle_orange);
            } else {
                addStopDrawable = AppCompatResources.getDrawable(ivAddStop.getContext(), R.drawable.ic_plus_circle_grey);
            }
            addStopColor = ViewDataBinding.getColorFromResource(labelBase,
                    canAddStop ? R.color.primary_60 : R.color.gray_40);
        } else {
            addStopColor = 0;
            canAddStop = false;
            addStopDrawable = null;
        }
        // On an estimate error the text comes from feeDetail.getDescription(); otherwise it is
        // serviceProvider.getDescriptionBaseOnLocale(). It is null when none of its inputs are
        // dirty.
        String serviceDescription = (dirtyFlags & 0x1300L) != 0L ? !serviceEstimateError ? descriptionBaseOnLocale : description : null;
        long disabledDirty = dirtyFlags & 0x8000000L;
        boolean notEnabled;
        // Reached only when collapsed and enabled == false, because bit 0x8000000 is set only in
        // that case.
        if (disabledDirty != 0L) {
            notEnabled = !enabledValue;
            if (disabledDirty != 0L) {
                if (notEnabled) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            notEnabled = false;
        }
        // selectedValue is reused here. The subtitle color has already taken its value, so
        // overwriting it no longer affects that color.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x1800L) != 0L) {
                if (selectedValue) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        // After this line selectedValue holds selected only in the collapsed, not-enabled case; in
        // every other case it is false.
        if ((dirtyFlags & 0x8000000L) == 0L || !notEnabled) {
            selectedValue = false;
        }
        // When collapsed, rows are enabled if enabled is true; otherwise they follow selected.
        // When not collapsed the result is false.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (!enabledValue) {
                packageRowsEnabled = selectedValue;
            }
        } else {
            packageRowsEnabled = false;
        }
        long packageRowsDirty = dirtyFlags & 0x18a0L;
        // For example, expanded false, enabled false and selected true gives true. Expanded true
        // always gives false, because notExpanded is false.
        boolean packageRowsViewEnabled = packageRowsDirty != 0L && notExpanded ? packageRowsEnabled : defaultEnabled;
        // These three writes all use the add-stop result, so they share the loading, selected and
        // full-invalidate mask.
        if ((dirtyFlags & 0x1810L) != 0L) {
            BindingAdapterKt.setViewEnable(root, canAddStop, null);
            BindingAdapterKt.setImageDrawable(ivAddStop, addStopDrawable);
            labelBase.setTextColor(addStopColor);
        }
        // Click handlers and HTML titles are set only on a full invalidate, because none of their
        // inputs change. The listeners read fragment at click time.
        if ((0x1000L & dirtyFlags) != 0L) {
            // Click wiring: priceContainer opens remarks (8), providerContainer the schedule (6),
            // footerContainer the service list (3), iconAlert the service info (4), labelBase adds
            // a stop (2), and labelFee arranges addresses (1).
            BindingAdapterKt.onSingleClick(this.priceContainer, ctRemarkClickListener);
            BindingAdapterKt.onSingleClick(providerContainer, ctScheduleClickListener);
            BindingAdapterKt.onSingleClick(footerContainer, ctServiceClickListener);
            BindingAdapterKt.onSingleClick(iconAlert, ivServiceInfoClickListener);
            BindingAdapterKt.onSingleClick(labelBase, tvAddStopClickListener);
            BindingAdapterKt.onSingleClick(labelFee, tvArrangeAddressClickListener);
            AppCompatTextView packageDetailTitle = valueTime;
            // Each title string is passed through BindingAdapterKt.setHtmlText rather than set as
            // plain text.
            BindingAdapterKt.setHtmlText(packageDetailTitle, packageDetailTitle.getResources().getString(R.string.package_details_title));
            AppCompatTextView packageSizeTitle = valueDiscount;
            BindingAdapterKt.setHtmlText(packageSizeTitle, packageSizeTitle.getResources().getString(R.string.package_size_title));
            AppCompatTextView packageWeightTitle = labelTotal;
            BindingAdapterKt.setHtmlText(packageWeightTitle, packageWeightTitle.getResources().getString(R.string.package_weight_title));
            // labelCoupon triggers the service action (5) and valueFee the package size
            // definitions (7).
            BindingAdapterKt.onSingleClick(labelCoupon, tvServiceActionClickListener);
            BindingAdapterKt.onSingleClick(valueFee, tvPackageDetailActionClickListener);
        }
        if (packageRowsDirty != 0L) {
            ConstraintLayout remark = this.priceContainer;
            Boolean trueValue = Boolean.TRUE;
            // The two row containers share one enabled state. The extra TRUE argument is passed
            // where the footer and root calls pass null.
            BindingAdapterKt.setViewEnable(remark, packageRowsViewEnabled, trueValue);
            BindingAdapterKt.setViewEnable(providerContainer, packageRowsViewEnabled, trueValue);
        }
        if ((dirtyFlags & 0x1080L) != 0L) {
            // Both groups toggle on expanded: when expanded, collapsedGroup is made invisible and
            // expandedGroup is shown.
            BindingAdapterKt.setViewEnable(footerContainer, serviceEnabled, null);
            BindingAdapterKt.setInvisible(collapsedGroup, expandedValue);
            BindingAdapterKt.setVisible(expandedGroup, expandedValue);
        }
        if ((dirtyFlags & 0x1100L) != 0L) {
            // The drawable and tint come from the estimate-error branch above, so the icon and the
            // description color always switch together.
            BindingAdapterKt.setImageViewDrawable(iconCheck, serviceStatusDrawable, serviceStatusTint);
            valueCoupon.setTextColor(descriptionColor);
        }
        if ((dirtyFlags & 0x1200L) != 0L) {
            // Loads the provider icon from its URL; the name is shown in buttonConfirm.
            BindingAdapterKt.loadImageUrl(iconArrow, icon_url, null, null);
            TextViewBindingAdapter.setText(buttonConfirm, name);
        }
        if ((dirtyFlags & 0x1008L) != 0L) {
            // Text and drawable come from the same position branch, so the label and its icon
            // change together.
            TextViewBindingAdapter.setText(labelFee, arrangeAddressText);
            BindingAdapterKt.setTextViewDrawable(labelFee, arrangeAddressDrawable, null, null, null);
        }
        if ((0x1002L & dirtyFlags) != 0L) {
            // When hasTitle is true, labelDiscount shows the title and the hint is hidden.
            BindingAdapterKt.setVisible(labelDiscount, hasTitle);
            TextViewBindingAdapter.setText(labelDiscount, title);
            BindingAdapterKt.setInvisible(labelNote, hasTitle);
        }
        if ((dirtyFlags & 0x1300L) != 0L) {
            // The mask is the same as the one that computed serviceDescription, so its value is
            // never the null default when this block runs.
            TextViewBindingAdapter.setText(valueCoupon, serviceDescription);
        }
        if ((0x1004L & dirtyFlags) != 0L) {
            // Subtitle text and subtitle color have separate masks, so changing selected recolors
            // the text without setting it again.
            TextViewBindingAdapter.setText(buttonCancel, subtitle);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            buttonCancel.setTextColor(subtitleColor);
        }
        // Runs the included route-stop binding after this one's own views. It is called on every
        // pass, whatever bits are set.
        ViewDataBinding.executeBindingsOn(layoutRouteStop);
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setNote(String note) {
        // executeBindings never reads note, so this setter sets no dirty bit and requests no
        // rebind.
        this.note = note;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the included binding has work of its own. The lock
        // guards only the read of the flags.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (layoutRouteStop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x1000 alone. Every block mask in executeBindings includes
            // 0x1000, so the next pass recomputes and writes every view group.
            mDirtyFlags = 4096L;
        }
        layoutRouteStop.invalidateAll();
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setServiceProvider(ServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.serviceProvider);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLayoutRouteStop((ItemEstimateFeeRouteStopBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the include, so that its LiveData-backed bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutRouteStop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches the id against each BR constant and calls the typed setter. An unknown id
        // returns false, and a value of the wrong type fails its cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.fragment == variableId) {
            setFragment((EstimateFeeFragment) variable);
        } else if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        } else if (BR.feeDetail == variableId) {
            setFeeDetail((EstimateFeeDetail) variable);
        } else if (BR.serviceProvider == variableId) {
            setServiceProvider((ServiceProvider) variable);
        } else if (BR.note == variableId) {
            setNote((String) variable);
        } else {
            if (BR.selected != variableId) {
                return false;
            }
            setSelected((Boolean) variable);
        }
        return true;
    }

    public EstimateFeeHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills the 56 slots using the include and id
        // tables, then hands the array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
}
