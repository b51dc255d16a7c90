/*
 * Binds the truck home screen: it holds the header views, the three included bindings lPudo,
 * lOrderInfo and lTruckFee, and a compose view, and pushes the fragment and the screen state into
 * them. Each tracked setter records a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits, works out whether the compose view is gone, forwards changed
 * values to the included bindings and then runs their own bindings. Change notices from the
 * included bindings arrive through onFieldChange. The back button's click goes through
 * clickCallback to the fragment's onBack.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;

import com.garrefen.userwidget.generated.callback.OnClickListener;
import com.garrefen.userprebooking.BR;
import app.util2.DataUtilsKt;

public class FragmentTruckHomeBindingImpl extends FragmentTruckHomeBinding implements OnClickListener.Listener {

    /**
     * Twelve binding slots. Slot 2, the content layout, hosts the pudo and order-info includes in
     * slots 6 and 7. Slot 4 hosts the fee include in slot 8.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    /**
     * Maps ids of views that carry no binding expression to slots 5, 9, 10 and 11, so mapBindings
     * can still place them in the array.
     */
    private static final SparseIntArray sViewsWithIds;
    private final AppCompatImageView backButton;
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with source id 1; it forwards clicks to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener clickCallback;
    /**
     * Pending-change bits: 8 fragment, 16 title, 128 subtitle, 512 loading, 1024 empty, 2048
     * count, 4096 full refresh, and 1, 2, 4 for the included order-info, fee and pudo bindings. It
     * starts at -1, with every bit set, and invalidateAll in the constructor replaces it.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(2, new String[] {"layout_truck_pudo", "layout_truck_order_info"}, new int[] {6, 7}, new int[] {R.layout.layout_truck_pudo, R.layout.layout_truck_order_info});
        sIncludes.setIncludes(4, new String[] {"layout_truck_fee"}, new int[] {8}, new int[] {R.layout.layout_truck_fee});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lInsuranceOption, 5);
        sViewsWithIds.put(R.id.vStatusBarHeight, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.nsContent, 11);
    }

    public FragmentTruckHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills a 12-slot array indexed as set
        // up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentTruckHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, matching the three ids handled in
        // onFieldChange. Slot 5 is bound as an insurance selector only when that view exists;
        // otherwise null is passed.
        super(
                bindingComponent,
                root,
                3,
                (ConstraintLayout) bindings[2],
                (LinearLayout) bindings[4],
                bindings[5] != null ? InsuranceSelectorBinding.bind((View) bindings[5]) : null,
                (TruckOrderInfoBinding) bindings[7],
                (TruckPudoBinding) bindings[6],
                (ComposeView) bindings[3],
                (FeeLayoutBinding) bindings[8],
                (NestedScrollView) bindings[11],
                (FrameLayout) bindings[10],
                (View) bindings[9]);
        contentLayout.setTag(null);
        root.setTag(null);
        setContainedBinding(lOrderInfo);
        setContainedBinding(lPudo);
        composeView.setTag(null);
        setContainedBinding(lTruckFee);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        backButton = (AppCompatImageView) bindings[1];
        backButton.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // invalidate
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the field once into a local, so the null check and the call see the same
        // reference. sourceId is ignored because only one click listener exists.
        TruckHomeFragment fragment = this.fragment;
        if (fragment != null)
            fragment.onBack();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first. Then a dirty included binding also makes this
        // return true, even when this binding has no bits set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lPudo.hasPendingBindings())
            return true;
        if (lOrderInfo.hasPendingBindings())
            return true;
        if (lTruckFee.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 is the full-refresh bit. Every mask tested in executeBindings contains it, so
            // the next pass rebinds every view and reattaches the click listener. Earlier bits are
            // overwritten, not combined.
            mDirtyFlags = 4096L;
        }
        // Included bindings are invalidated too, so they redo all their own bindings when
        // executeBindingsOn runs them.
        lPudo.invalidateAll();
        lOrderInfo.invalidateAll();
        lTruckFee.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not handle. A value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((TruckHomeFragment) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.badge == variableId) {
            setBadge((Boolean) variable);
        } else if (BR.showInsurance == variableId) {
            setShowInsurance((Boolean) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.title2 == variableId) {
            setTitle2((String) variable);
        } else if (BR.loading == variableId) {
            // safeUnbox turns a null Boolean into false.
            setLoading(safeUnbox((Boolean) variable));
        } else if (BR.empty == variableId) {
            setEmpty(safeUnbox((Boolean) variable));
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lPudo.setLifecycleOwner(lifecycleOwner);
        lOrderInfo.setLifecycleOwner(lifecycleOwner);
        lTruckFee.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding marks itself dirty only for BR.all. Any other field id is ignored
        // and reported as no change.
        switch (localFieldId) {
            case 0:
                return onChangeOrderInfoLayout((TruckOrderInfoBinding) object, fieldId);
            case 1:
                return onChangeFeeLayout((FeeLayoutBinding) object, fieldId);
            case 2:
                return onChangePudoLayout((TruckPudoBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Bits 1, 2 and 4 only make hasPendingBindings report true. No mask in executeBindings tests
     * them, so such a pass only reruns the included bindings at its end.
     */
    private boolean onChangeOrderInfoLayout(TruckOrderInfoBinding orderInfoLayout, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeeLayout(FeeLayoutBinding feeLayout, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePudoLayout(TruckPudoBinding pudoLayout, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public void setShowInsurance(Boolean showInsurance) {
        this.visible = showInsurance;
    }

    public void setBadge(Boolean badge) {
        this.enabled = badge;
    }

    @Override
    public void setLoading(boolean loading) {
        // Each tracked setter keeps the same order: store the value, set its bit under the lock,
        // notify property observers, then request a rebind. The later pass therefore sees the new
        // value together with its bit.
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    public void setTitle2(String title2) {
        this.hint = title2;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setEmpty(boolean empty) {
        this.empty = empty;
        synchronized(this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    @Override
    public void setFragment(TruckHomeFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock. A setter that runs during this pass
            // sets fresh bits for a further pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every derived value in this pass comes from one
        // snapshot.
        TruckHomeFragment fragment = this.fragment;
        String errorCode = this.title;
        String phoneNumber = this.subtitle;
        boolean loading2 = this.loading;
        boolean expanded = this.empty;
        Integer itemCount = this.count;
        int isEmptyItem = 0;
        boolean emptyPhoneNumber = false;
        boolean emptyErrorCode = false;
        boolean loadingAna = false;
        boolean composeViewGone = false;
        // 0x1e90 is the union of the title, subtitle, loading, empty, count and full-refresh bits,
        // which are the inputs to the compose view's visibility. A null count unboxes to 0 and so
        // counts as at most one item.
        if ((dirtyFlags & 0x1e90L) != 0) {
            isEmptyItem = safeUnbox(itemCount) <= 1 ? 0x1 : 0x0;
            if ((dirtyFlags & 0x1e90L) != 0) {
                if (isEmptyItem != 0) {
                    // Bits from 0x2000 upward live only in this local copy. They record which
                    // branch was taken, so later blocks evaluate only the inputs that branch
                    // needs.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            emptyPhoneNumber = DataUtilsKt.isNonEmpty(phoneNumber);
            if ((dirtyFlags & 0x2000L) != 0) {
                if (emptyPhoneNumber) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // A null title is treated as not equal, which leaves the flag true.
            emptyErrorCode = !(errorCode != null ? errorCode.equals("INVALID_TIER_REQUEST") : false);
        }
        if ((dirtyFlags & 0x2000L) == 0 || !emptyPhoneNumber) {
            // With the next block, the flag ends up true when count <= 1, or when
            // isNonEmpty(subtitle) is true and title is not INVALID_TIER_REQUEST. Example: count
            // 3, a non-empty subtitle and title INVALID_TIER_REQUEST give false.
            emptyErrorCode = false;
        }
        if ((dirtyFlags & 0x1e90L) != 0) {
            if (isEmptyItem != 0) {
                emptyErrorCode = true;
            }
            if ((dirtyFlags & 0x1e90L) != 0) {
                if (emptyErrorCode) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            loadingAna = loading2;
        }
        if ((dirtyFlags & 0x1e90L) != 0) {
            loadingAna = emptyErrorCode ? true : loadingAna;
            if ((dirtyFlags & 0x1e90L) != 0) {
                dirtyFlags |= loadingAna ? 0x100000L : 0x80000L;
            }
        }
        // The compose view is gone with at most one item, with a phone number and an error code other than
        // INVALID_TIER_REQUEST, while loading, or when expanded.
        if ((dirtyFlags & 0x1e90L) != 0) {
            // Continuing the example: with loading false, loadingAna stays false; with empty also
            // false, composeViewGone is false and the compose view is shown.
            composeViewGone = loadingAna ? true : expanded;
        }
        // Each mask below pairs one input bit with the full-refresh bit, so an included binding is
        // updated only when its source changed or everything was invalidated: 0x1080 subtitle,
        // 0x1008 fragment, 0x1400 empty, 0x1800 count.
        if ((dirtyFlags & 0x1080L) != 0) {
            lOrderInfo.setHeaderTitle(phoneNumber);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            lOrderInfo.setFragment(fragment);
            lPudo.setFragment(fragment);
            lTruckFee.setFragment(fragment);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            lOrderInfo.setShowFooter(expanded);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            lPudo.setCount(itemCount);
        }
        if ((dirtyFlags & 0x1e90L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setGone(composeView, composeViewGone);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Attached only on a full refresh, because clickCallback never changes after
            // construction.
            com.garrefen.userwidget.BindingAdapterKt.onSingleClick(backButton, clickCallback);
        }
        // The included bindings run after their inputs were set above, so they pick up the new
        // values in this same pass.
        executeBindingsOn(lPudo);
        executeBindingsOn(lOrderInfo);
        executeBindingsOn(lTruckFee);
    }
}
