/*
 * Binds the delivery home screen: a coordinator layout with a banner, a close button, a
 * stop-dependent group and four included sub-layouts. Four setters store fragment, stopIndex,
 * routeStop and alpha, each marking its own dirty bit (16, 32, 64, 128) and requesting a rebind,
 * while invalidateAll marks 256 and also invalidates the four child bindings. executeBindings
 * snapshots and clears the bits under the lock, pushes only the values whose bit or the 256 bit is
 * set, then runs each child's pending bindings. Whole-binding changes reported by the included
 * bindings arrive through onFieldChange and mark bits 1 to 8.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrefen.library.model.RouteStop;
import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.delivery.DeliveryHomeFragment;
import com.garrefen.userwidget.BindingAdapterKt;
import com.google.android.material.appbar.AppBarLayout;

import com.garrefen.userprebooking.BR;
import com.garrefen.userwidget.generated.callback.OnClickListener;

public class DeliveryHomeBindingImpl extends DeliveryHomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private final View.OnClickListener clickListener;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final AppCompatImageView ivBanner;
    @NonNull
    private final AppCompatImageView ivArrow;

    private long dirtyFlags = -1;


    static {
        // Slot 1 hosts the pudo include at index 9 and slot 7 hosts three includes at indices 10
        // to 12; 23 is the size of the array mapBindings fills.
        includes = new ViewDataBinding.IncludedLayouts(23);
        includes.setIncludes(1, new String[]{"layout_delivery_pudo"}, new int[]{9}, new int[]{R.layout.layout_delivery_pudo});
        includes.setIncludes(7, new String[]{"layout_delivery_saved_place", "layout_delivery_draft_order", "layout_delivery_promotion"},
                new int[]{10, 11, 12},
                new int[]{R.layout.layout_delivery_saved_place, R.layout.layout_delivery_draft_order, R.layout.layout_delivery_promotion});

        // These views are found by id and carry no binding expressions; they take indices 13 to
        // 22, after the included layouts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.abContent, 13);
        viewsWithIds.put(R.id.ivBanner, 14);
        viewsWithIds.put(R.id.tvTitle, 15);
        viewsWithIds.put(R.id.tvSubTitle, 16);
        viewsWithIds.put(R.id.toolbar, 17);
        viewsWithIds.put(R.id.scContent, 18);
        viewsWithIds.put(R.id.composeViewDeliContent, 19);
        viewsWithIds.put(R.id.vDraftOrder, 20);
        viewsWithIds.put(R.id.subscription_entry_point_view, 21);
        viewsWithIds.put(R.id.vPromotion, 22);
    }

    private DeliveryHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 4 matches the four included bindings handled by onFieldChange ids 0 to
        // 3; the array indices here must line up with the includes and viewsWithIds tables above.
        super(bindingComponent, root, 4, (AppBarLayout) bindings[13], (ConstraintLayout) bindings[7],
                (ComposeView) bindings[19], (Group) bindings[8], (AppCompatImageView) bindings[14],
                (DeliveryDraftOrderBinding) bindings[11], (DeliveryRouteBinding) bindings[9], (ListSectionBinding) bindings[12],
                (SavedPlaceBinding) bindings[10], (CoordinatorLayout) bindings[0], (NestedScrollView) bindings[18],
                (ComposeView) bindings[21], (Toolbar) bindings[17], (View) bindings[2], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[3], (View) bindings[20], (View) bindings[22]);
        this.container.setTag(null);
        this.group.setTag(null);
        // Registers each included binding as contained in this one, so its rebinding is driven
        // from this binding's passes.
        setContainedBinding(this.sheetInfo);
        setContainedBinding(this.sheetRoute);
        setContainedBinding(this.sheetPrice);
        setContainedBinding(this.sheetStatus);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[4];
        this.frameLayout.setTag(null);
        this.ivBanner = (AppCompatImageView) bindings[5];
        this.ivBanner.setTag(null);
        this.ivArrow = (AppCompatImageView) bindings[6];
        this.ivArrow.setTag(null);
        this.coordinator.setTag(null);
        this.divider.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source; _internalCallbackOnClick ignores the id and reads
        // the fragment when the click happens, so a fragment set after construction still receives
        // it.
        this.clickListener = new OnClickListener(this, 1);
        // Sets bit 256, so the first pass wires the click listener and pushes every variable, null
        // or not.
        invalidateAll();
    }

    /**
     * The four onChange handlers share one shape: only a whole-binding change (BR._all) counts,
     * marking bit 8 here, 1 for pudo, 4 for promotion and 2 for saved place. No mask in
     * executeBindings tests these bits, so they make hasPendingBindings report work until the next
     * pass clears them.
     */
    private boolean onChangeDraftOrder(DeliveryDraftOrderBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePudo(DeliveryRouteBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePromotion(ListSectionBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSavedPlace(SavedPlaceBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // With no fragment attached the click does nothing.
        DeliveryHomeFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.onCloseClick();
        }
    }

    @Override
    public void setAlpha(@Nullable Float alpha) {
        this.alpha = alpha;
        synchronized (this) {
            // Bit 128 feeds calculation3; a null alpha later unboxes to 0.
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.alpha);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable DeliveryHomeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setStopIndex(@Nullable Integer stopIndex) {
        this.stopIndex = stopIndex;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.stopIndex);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeliveryHomeFragment fragment = this.fragment;
        Integer stopIndex = this.stopIndex;
        RouteStop routeStop = this.routeStop;
        Float alpha = this.alpha;

        // Each mask pairs one variable's bit with 256, so a full invalidation refreshes
        // everything: 272 is fragment, 288 stopIndex, 320 routeStop and 384 alpha.
        long calculation0 = dirtyFlags & 272L;
        long calculation1 = dirtyFlags & 288L;
        long calculation2 = dirtyFlags & 320L;
        long calculation3 = dirtyFlags & 384L;

        boolean visible = false;
        float uiAlpha = 0.0f;
        float uiAlphaShadow = 0.0f;

        // A null stopIndex unboxes to 0, so the group shows only for a positive index: stopIndex 2
        // gives visible true, while 0 or null gives false.
        if ((calculation1 != 0) && (safeUnbox(stopIndex) > 0)) {
            visible = true;
        }

        // Banner, divider and status text take alpha and the arrow takes its complement, so alpha
        // 0.25 gives 0.25 and 0.75 and the two sets cross-fade.
        if ((calculation3 != 0)) {
            uiAlpha = safeUnbox(alpha);
            uiAlphaShadow = 1.0f - uiAlpha;
        }

        if ((calculation1 != 0)) {
            BindingAdapterKt.setVisible(this.group, visible);
        }

        if ((calculation0 != 0)) {
            // The fragment goes to three of the included bindings; sheetPrice receives none here.
            this.sheetInfo.setHomeFragment(fragment);
            this.sheetRoute.setFragment(fragment);
            this.sheetStatus.setFragment(fragment);
        }

        if ((calculation2 != 0)) {
            this.sheetRoute.setRouteStop(routeStop);
        }

        // The listener is attached only on a pass carrying bit 256, which the constructor's
        // invalidateAll guarantees at least once.
        if ((dirtyFlags & 256L) != 0) {
            this.frameLayout.setOnClickListener(this.clickListener);
        }

        if (calculation3 != 0) {
            // View.setAlpha exists from API 11, so builds below that skip all four calls.
            if (getBuildSdkInt() >= 11) {
                this.ivBanner.setAlpha(uiAlpha);
                this.ivArrow.setAlpha(uiAlphaShadow);
                this.divider.setAlpha(uiAlpha);
                this.statusText.setAlpha(uiAlpha);
            }
        }

        // Children run after this binding's own values are pushed, so the fragment and route stop
        // handed to them above are bound in this same pass.
        executeBindingsOn(this.sheetRoute);
        executeBindingsOn(this.sheetStatus);
        executeBindingsOn(this.sheetInfo);
        executeBindingsOn(this.sheetPrice);
    }

    @Override
    public void setRouteStop(@Nullable RouteStop routeStop) {
        this.routeStop = routeStop;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.routeStop);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        // Own bits are checked under the lock; the child checks run outside it, since each child
        // guards its own flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (sheetRoute.hasPendingBindings()) {
            return true;
        }

        if (sheetStatus.hasPendingBindings()) {
            return true;
        }

        if (sheetInfo.hasPendingBindings()) {
            return true;
        }

        if (sheetPrice.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are replaced by the full-refresh
            // bit, which every mask includes.
            dirtyFlags = 256L;
        }
        sheetRoute.invalidateAll();
        sheetStatus.invalidateAll();
        sheetInfo.invalidateAll();
        sheetPrice.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 route to the handler for the matching included binding type; any other id is
        // reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangePudo((DeliveryRouteBinding) object, fieldId);
            case 1:
                return onChangeSavedPlace((SavedPlaceBinding) object, fieldId);
            case 2:
                return onChangePromotion((ListSectionBinding) object, fieldId);
            case 3:
                return onChangeDraftOrder((DeliveryDraftOrderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner as this one, so anything they observe follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.sheetRoute.setLifecycleOwner(lifecycleOwner);
        this.sheetStatus.setLifecycleOwner(lifecycleOwner);
        this.sheetInfo.setLifecycleOwner(lifecycleOwner);
        this.sheetPrice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An alpha id falls through to the last branch; any id outside the four returns false and
        // stores nothing.
        if (BR.fragment == variableId) {
            setFragment((DeliveryHomeFragment) variable);
        } else if (BR.stopIndex == variableId) {
            setStopIndex((Integer) variable);
        } else if (BR.routeStop == variableId) {
            setRouteStop((RouteStop) variable);
        } else if (BR.alpha != variableId) {
            variableSet = false;
        } else {
            setAlpha((Float) variable);
        }
        return variableSet;
    }

    public DeliveryHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 matches the includes table size and the highest index, 22, used by viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }
}
