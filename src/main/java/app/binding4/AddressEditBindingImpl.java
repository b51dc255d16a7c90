/*
 * Binds one route-stop row by pushing the item, type and count variables into the row's checkbox,
 * input, input container, icon and two text views. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under the
 * object lock and updates only the views whose inputs changed. Bits 0x1, 0x2 and 0x4 stand for
 * item, type and count, and 0x8 stands for a full refresh. Every mask tested in executeBindings
 * includes 0x8, so a full refresh updates every view.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.BR;
import com.garrefen.userwidget.BindingAdapterKt;
import app.d2d.ui.RouteStopDialog;
import app.api.model.ServiceRequest;
import app.util2.DataUtilsKt;

public class AddressEditBindingImpl extends ItemInputD2dInfoBinding {

    /**
     * Both are null because the layout has no included layouts and no views known only by id, so
     * mapBindings fills the seven slots from the layout's binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // dirty flag
    private long mDirtyFlags = -1;

    public AddressEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root, indexes 1 and 3 are kept in this class, and indexes 2,
        // 4, 5 and 6 go to the superclass fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AddressEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (com.garrefen.library.widget.AhaEditText) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The binding tags were only needed by mapBindings, so each bound view's tag is reset to
        // null. The closing invalidateAll queues the first full bind.
        this.checkBox.setTag(null);
        this.input.setTag(null);
        this.inputContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full refresh covers any pending bits: mask
                // 0x8 appears in every test in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false so the caller can tell this layout has no such variable. A
        // value of the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((RouteStopDialog.RouteStopAdapter.ItemData) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(RouteStopDialog.RouteStopAdapter.ItemData Item) {
        this.item = Item;
        synchronized(this) {
            // Item feeds the label text (mask 0x9) and the input's visibility (mask 0xd).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setType(java.lang.Integer Type) {
        this.type = Type;
        synchronized(this) {
            // Type only feeds the text of mboundView3 (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setCount(java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            // Count feeds the checkbox, container and icon visibility (mask 0xc) and the input's
            // visibility (mask 0xd).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteStopDialog.RouteStopAdapter.ItemData item = this.item;
        java.lang.Integer type = this.type;
        java.lang.Integer count = this.count;
        boolean requestCompleted = false;
        java.lang.String addressSecond = null;
        java.lang.String typeText = null;
        boolean countGreaterThanOne = false;
        boolean countIsOne = false;
        boolean inputVisible = false;

        if ((dirtyFlags & 0xdL) != 0) {
            // read item.request
            ServiceRequest itemRequest = item != null ? item.getRequest() : null;
            // Only an item whose request reports isActive() sets requestCompleted. A null item or
            // a null request gives false.
            requestCompleted = itemRequest != null && itemRequest.isActive();
            if ((dirtyFlags & 0xdL) != 0) {
                // Bit 0x20 or 0x10 records which branch applies. Bit 0x10 (request not active)
                // means countIsOne must be known before the input's visibility can be decided.
                if (requestCompleted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // read DataUtils.splitAddress(item.routeStop).second
                kotlin.Pair<String, String> splitAddress = DataUtilsKt.splitAddress(item != null ? item.getRouteStop() : null);
                if (splitAddress != null) {
                    addressSecond = splitAddress.getSecond();
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read ("") + (type)
            typeText = ("") + (type);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read safeUnbox(count)
            int countValue = ViewDataBinding.safeUnbox(count);
            countGreaterThanOne = countValue > 1;
            countIsOne = countValue == 1;
        }
        // Covers a pass where only item changed (flags 0x1). The count block above is skipped, so
        // countIsOne is read here from the current count before it decides the input's visibility.
        if ((dirtyFlags & 0x10L) != 0) {
                // read safeUnbox(count) == 1
                countIsOne = ViewDataBinding.safeUnbox(count) == 1;
        }
        // Example: an item with an inactive request and a count of 2 gives false, while the same
        // item with a count of 1 gives true.
        if ((dirtyFlags & 0xdL) != 0) {
            // a completed request always shows the input
            inputVisible = requestCompleted ? true : countIsOne;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // These three views depend on count alone, so they update only under mask 0xc and not
            // when only item changed.
            BindingAdapterKt.setVisible(this.checkBox, countGreaterThanOne);
            BindingAdapterKt.setInvisible(this.inputContainer, countIsOne);
            BindingAdapterKt.setVisible(this.mboundView1, countIsOne);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs when item, count or a full refresh is dirty, because inputVisible mixes the
            // request state with the count.
            BindingAdapterKt.setVisible(this.input, inputVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, typeText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The label shows the second value of the pair that splitAddress returns for the
            // item's route stop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, addressSecond);
        }
    }
}
