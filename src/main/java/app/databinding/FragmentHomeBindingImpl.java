/*
 * Implements the home screen binding. It wires the views and nine included layouts from the
 * inflated hierarchy, records what changed in the bit set mDirtyFlags, and applies those changes
 * in executeBindings. Setting amountText or iconKey, an include reporting a change, or calling
 * invalidateAll each sets bits and requests a rebind. executeBindings then takes and clears the
 * bits under the lock, updates only the views whose bits are set, and finally runs each include's
 * pending bindings. Lifecycle owner, invalidation and pending-binding checks are forwarded to all
 * nine includes so they act as part of this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrefen.user.R;
import com.garrefen.userwidget.BindingAdapterKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.RankHelper;
import app.util2.DataUtilsKt;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Describes the includes for mapBindings, using a 22-slot bindings array. The nine layouts
     * included under the view at slot 1 land in slots 5 to 13, in the order listed.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no expressions and maps them to slots 14 to 21. Slots 0 to 4
     * hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The views at slots 0, 1 and 3 have no field in FragmentHomeBinding, so they are held here.
     */
    private final FrameLayout containerFrame;
    private final ConstraintLayout rootConstraint;
    private final AppCompatImageView iconImage;
    // Pending changes: bits 0x1-0x100 the included layouts, 0x200 the amount text,
    // 0x400 the icon key, 0x800 a full rebind.
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1,
                new String[]{"layout_home_banner", "layout_account_status", "layout_home_menu",
                        "layout_home_quick_booking", "layout_home_in_progress_order",
                        "layout_home_challenge_progress", "layout_home_aura_info", "layout_home_map",
                        "layout_ad_banner"}, new int[]{5, 6, 7, 8, 9, 10, 11, 12, 13}, new int[]
                        {R.layout.layout_home_banner, R.layout.layout_account_status, R.layout.layout_home_menu,
                                R.layout.layout_home_quick_booking, R.layout.layout_home_in_progress_order,
                                R.layout.layout_home_challenge_progress, R.layout.layout_home_aura_info,
                                R.layout.layout_home_map, R.layout.layout_ad_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrHomePage, 14);
        sViewsWithIds.put(R.id.backgroundViewBehind, 15);
        sViewsWithIds.put(R.id.backgroundView, 16);
        sViewsWithIds.put(R.id.layoutHeaderBar, 17);
        sViewsWithIds.put(R.id.paddingHeader, 18);
        sViewsWithIds.put(R.id.layoutActionBar, 19);
        sViewsWithIds.put(R.id.shadowHeader, 20);
        sViewsWithIds.put(R.id.fab, 21);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the hierarchy once and fills a 22-entry array by slot; the private
        // constructor then unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes nine local fields, one per include, and takes each view from its slot. For
        // example, slot 16 is backgroundView, slot 6 is the account status include and slot 4 is
        // amountTxt.
        super(bindingComponent, root, 9, (View) bindings[16], (View) bindings[15],
                (ComposeView) bindings[21], (SuspendBaseBinding) bindings[6],
                (AdBannerBinding) bindings[13], (AuraWalletBinding) bindings[11],
                (BannerLayoutBinding) bindings[5], (ChallengeBaseBinding) bindings[10],
                (HomeInProgressOrderBinding) bindings[9], (LayoutMapBindingBase) bindings[12],
                (VoucherMenuBinding) bindings[7], (HomeQuickBookingBinding) bindings[8],
                (FrameLayout) bindings[19], (LinearLayout) bindings[17], (LinearLayout) bindings[2],
                (View) bindings[18], (NestedScrollView) bindings[14], (View) bindings[20],
                (AppCompatTextView) bindings[4]);
        // Marks every bit dirty. The invalidateAll call below then replaces this with the
        // full-rebind bit alone.
        this.mDirtyFlags = -1;

        // Registers each include as a contained binding. The base class then observes it and
        // routes its changes to onFieldChange under that include's local field id.
        setContainedBinding(this.layoutStatus);
        setContainedBinding(this.homeCard);
        setContainedBinding(this.rdvRank);
        setContainedBinding(this.rdvBanner);
        setContainedBinding(this.rdvReward);
        setContainedBinding(this.orderProgress);
        setContainedBinding(this.layoutMap);
        setContainedBinding(this.menuLayout);
        setContainedBinding(this.layoutUtils);

        // Clears the tags that mapBindings used to locate these views.
        this.headerContent.setTag(null);
        this.containerFrame = (FrameLayout) bindings[0];
        this.containerFrame.setTag(null);
        this.rootConstraint = (ConstraintLayout) bindings[1];
        this.rootConstraint.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[3];
        this.iconImage.setTag(null);

        this.amountTxt.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // Without this first invalidation, nothing would be bound until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The value 2048 is 0x800, the full-rebind bit, which makes
            // executeBindings treat both variables as changed.
            mDirtyFlags = 2048;
        }
        // Each include keeps its own dirty state, so each must be invalidated separately for a
        // full refresh.
        this.rdvBanner.invalidateAll();
        this.layoutStatus.invalidateAll();
        this.menuLayout.invalidateAll();
        this.layoutUtils.invalidateAll();
        this.orderProgress.invalidateAll();
        this.rdvReward.invalidateAll();
        this.rdvRank.invalidateAll();
        this.layoutMap.invalidateAll();
        this.homeCard.invalidateAll();
        // Schedules executeBindings instead of running it now, so several setter calls made before
        // the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the same lock the setters use. The includes are
        // checked after that, stopping at the first one with pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rdvBanner.hasPendingBindings()) {
            return true;
        }
        if (layoutStatus.hasPendingBindings()) {
            return true;
        }
        if (menuLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutUtils.hasPendingBindings()) {
            return true;
        }
        if (orderProgress.hasPendingBindings()) {
            return true;
        }
        if (rdvReward.hasPendingBindings()) {
            return true;
        }
        if (rdvRank.hasPendingBindings()) {
            return true;
        }
        if (layoutMap.hasPendingBindings()) {
            return true;
        }
        return homeCard.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets the bit equal to 1 shifted left by the local field id. For example,
        // case 3 is rdvBanner and sets 0x8, and case 8 is layoutStatus and sets 0x100. Any other
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeOrderProgress((HomeInProgressOrderBinding) object, fieldId);
            case 1:
                return onChangeLayoutMap((LayoutMapBindingBase) object, fieldId);
            case 2:
                return onChangeHomeCard((AdBannerBinding) object, fieldId);
            case 3:
                return onChangeRdvBanner((BannerLayoutBinding) object, fieldId);
            case 4:
                return onChangeRdvRank((AuraWalletBinding) object, fieldId);
            case 5:
                return onChangeLayoutUtils((HomeQuickBookingBinding) object, fieldId);
            case 6:
                return onChangeMenuLayout((VoucherMenuBinding) object, fieldId);
            case 7:
                return onChangeRdvReward((ChallengeBaseBinding) object, fieldId);
            case 8:
                return onChangeLayoutStatus((SuspendBaseBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 means "all properties changed".
    private boolean onChangeRdvBanner(BannerLayoutBinding bannerLayoutBinding, int fieldId) {
        // Any other field id is left to the caller as unhandled, and no bit is set.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeLayoutStatus(SuspendBaseBinding layoutStatusBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x100 is bit 8, which matches local field 8 in onFieldChange.
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeHomeCard(AdBannerBinding homeCardBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeOrderProgress(HomeInProgressOrderBinding orderProgressBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x1 is bit 0, which matches local field 0, the in-progress order include.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeLayoutMap(LayoutMapBindingBase layoutMapBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeRdvRank(AuraWalletBinding rdvRankBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeRdvReward(ChallengeBaseBinding rdvRewardBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeLayoutUtils(HomeQuickBookingBinding layoutUtilsBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeMenuLayout(VoucherMenuBinding menuLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets expressions inside each include that rely on a lifecycle owner
        // use the same one as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.rdvBanner.setLifecycleOwner(lifecycleOwner);
        this.layoutStatus.setLifecycleOwner(lifecycleOwner);
        this.menuLayout.setLifecycleOwner(lifecycleOwner);
        this.layoutUtils.setLifecycleOwner(lifecycleOwner);
        this.orderProgress.setLifecycleOwner(lifecycleOwner);
        this.rdvReward.setLifecycleOwner(lifecycleOwner);
        this.rdvRank.setLifecycleOwner(lifecycleOwner);
        this.layoutMap.setLifecycleOwner(lifecycleOwner);
        this.homeCard.setLifecycleOwner(lifecycleOwner);
    }

    // Variable ids: 155 is the amount text, 156 the icon key.
    @Override
    public boolean setVariable(int variableId, Object value) {
        // The casts expect a String; a value of another type throws ClassCastException. Returning
        // false for any other id tells the caller this layout has no such variable.
        if (155 == variableId) {
            setAmountText((String) value);
        } else {
            if (156 != variableId) {
                return false;
            }
            setIconKey((String) value);
        }
        return true;
    }

    @Override
    public void setAmountText(String amountText) {
        // Stores the value, marks bit 0x200 under the lock, notifies observers of property 155,
        // then requests a rebind. The view itself changes only when executeBindings runs.
        this.amountText = amountText;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }

        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setIconKey(String iconKey) {
        // Follows the same steps as setAmountText, using bit 0x400 and property 156.
        this.iconKey = iconKey;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }

        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a copy of the bits and clears them together under the lock. A setter that runs
            // during this pass therefore sets fresh bits and leads to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String amountText = this.amountText;
        String iconKey = this.iconKey;

        boolean isVerify = false;
        boolean safeAmountText;
        // The mask 0xa00 combines the amount bit 0x200 and the full-rebind bit 0x800. The OR below
        // records which way isNonEmpty went; later code reads only 0x8000, which is set when the
        // text passed.
        if ((dirtyFlags & 0xa00L) != 0) {
            safeAmountText = DataUtilsKt.isNonEmpty(amountText);
            if ((dirtyFlags & 0xa00L) != 0) {
                dirtyFlags |= safeAmountText ? 0xa000L : 0x5000L;
            }
        } else {
            safeAmountText = false;
        }

        int imageResource = 0;
        // The mask 0xc00 combines the icon bit 0x400 and a full rebind. Otherwise imageResource
        // stays 0 and is not applied.
        if ((dirtyFlags & 0xc00L) != 0) {
            imageResource = RankHelper.rankDrawable(iconKey);
        }

        boolean hasAmountText = false;
        // This is evaluated only when the text passed isNonEmpty. A null amountText does not count
        // as "0".
        if ((dirtyFlags & 0x8000L) != 0) {
            hasAmountText = !(amountText != null ? amountText.equals("0") : false);
        }

        String amount = null;
        // For example, "250" that passes isNonEmpty is shown and makes the header content visible.
        // "0" that passes is shown but hides the header. Any value that fails is shown as "0" and
        // also hides the header.
        if ((dirtyFlags & 0xa00L) != 0) {
            if (safeAmountText) {
                amount = amountText;
            } else {
                amount = "0";
            }
            isVerify = safeAmountText && hasAmountText;
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Both updates sit under the 0xa00 test, so the header's visibility and the amount
            // text always change together.
            BindingAdapterKt.setVisible(this.headerContent, isVerify);
            TextViewBindingAdapter.setText(this.amountTxt, amount);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            BindingAdapterKt.setImageResource(this.iconImage, imageResource);
        }

        // The includes run their own pending bindings in this same pass, after this binding's own
        // views are set.
        ViewDataBinding.executeBindingsOn(this.rdvBanner);
        ViewDataBinding.executeBindingsOn(this.layoutStatus);
        ViewDataBinding.executeBindingsOn(this.menuLayout);
        ViewDataBinding.executeBindingsOn(this.layoutUtils);
        ViewDataBinding.executeBindingsOn(this.orderProgress);
        ViewDataBinding.executeBindingsOn(this.rdvReward);
        ViewDataBinding.executeBindingsOn(this.rdvRank);
        ViewDataBinding.executeBindingsOn(this.layoutMap);
        ViewDataBinding.executeBindingsOn(this.homeCard);
    }
}
