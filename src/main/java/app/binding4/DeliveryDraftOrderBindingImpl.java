/*
 * Implements a data-bound layout driven by two variables, a DeliveryHomeFragment and a Boolean
 * homeEnabled. Setters mark a bit in dirtyFlags and request a rebind. executeBindings later takes
 * and clears those flags under the lock and reapplies only what the set bits cover. Three click
 * callbacks are built once in the constructor and attached on a full bind. All of them route to
 * _internalCallbackOnClick, which reads the current fragment at click time and calls one of its
 * methods.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.OrderItemView;

import com.garrefen.userprebooking.BR;
import com.garrefen.userwidget.generated.callback.OnClickListener;

public class DeliveryDraftOrderBindingImpl extends DeliveryDraftOrderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 5 to 7 of the bindings array to views found by id. Slot 0 is the root, and slots
     * 1 to 4 are views located through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ivEmptyDraft, 6);
        sViewsWithIds.put(R.id.tvFormTitle, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback3;
    @Nullable
    private final android.view.View.OnClickListener callback1;

    // Observable flags for: fragment, homeEnabled
    private long dirtyFlags = -1L;

    public DeliveryDraftOrderBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeliveryDraftOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (OrderItemView) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        this.orderItemView.setTag(null);
        this.group.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.quaternaryText.setTag(null);
        setRootTag(root);
        // Source ids match the switch in _internalCallbackOnClick: executeBindings puts 2 on
        // orderItemView, 3 on primaryText and 1 on quaternaryText.
        callback2 = new OnClickListener(this, 2);
        callback3 = new OnClickListener(this, 3);
        callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits are 0x1 for fragment, 0x2 for homeEnabled and 0x4 for a full rebind.
                // Assigning 0x4 makes the next pass refresh visibility, since 0x4 lies in mask
                // 0x6, and also attach the click listeners.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.fragment == variableId) {
            setHomeFragment((com.garrefen.userprebooking.delivery.DeliveryHomeFragment) variable);
        }
        else if (BR.homeEnabled == variableId) {
            setHomeEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeFragment(@Nullable com.garrefen.userprebooking.delivery.DeliveryHomeFragment HomeFragment) {
        // Bit 0x1 is outside both masks in executeBindings, so a new fragment alone repaints
        // nothing. Clicks still pick it up because the handler reads mHomeFragment when invoked.
        this.mHomeFragment = HomeFragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setHomeEnabled(@Nullable Boolean HomeEnabled) {
        this.enabled = HomeEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homeEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass marks fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean homeEnabled = this.enabled;
        boolean homeEnabledBooleanValueInv = false;
        boolean homeEnabledBooleanValue = false;

        // Example: after setHomeEnabled(true) the flags are 0x2, giving true and an inverse of
        // false. A null homeEnabled unboxes to false, so the inverse is true.
        if ((dirtyFlags & 0x6L) != 0) {
                // read homeEnabled
                homeEnabledBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(homeEnabled);
                // read !homeEnabled
                homeEnabledBooleanValueInv = !androidx.databinding.ViewDataBinding.safeUnbox(homeEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // orderItemView and quaternaryText receive homeEnabled while group receives its
            // negation, so the two sides never both receive true.
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.orderItemView, homeEnabledBooleanValue);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.group, homeEnabledBooleanValueInv);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.quaternaryText, homeEnabledBooleanValue);
        }
        // click listeners are only set on the initial binding
        if ((dirtyFlags & 0x4L) != 0) {
            // Bit 0x4 is set only by invalidateAll, so the listeners are attached again after a
            // full invalidation but not after a setter.
            this.orderItemView.setOnClickListener(callback2);
            this.primaryText.setOnClickListener(callback3);
            this.quaternaryText.setOnClickListener(callback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case does nothing while no fragment is set, so clicks before setHomeFragment are
        // dropped.
        switch(sourceId) {
            case 2: {
                // fragment
                com.garrefen.userprebooking.delivery.DeliveryHomeFragment fragment = this.mHomeFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.showUseDraftOrderDialog();
                }
                break;
            }
            case 3: {
                // fragment
                com.garrefen.userprebooking.delivery.DeliveryHomeFragment fragment = this.mHomeFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openCreateForm();
                }
                break;
            }
            case 1: {
                // fragment
                com.garrefen.userprebooking.delivery.DeliveryHomeFragment fragment = this.mHomeFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openAllDraftOrders();
                }
                break;
            }
        }
    }
}
