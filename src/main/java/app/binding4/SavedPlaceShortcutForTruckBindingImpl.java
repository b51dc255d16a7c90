/*
 * Implements the data-binding logic for a saved-place shortcut layout with two images and two
 * texts. Each setter stores its value, sets its own bit in dirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears the flags under the lock and updates only the views
 * whose inputs changed. Bit 0x8 stands for a full refresh, so invalidateAll, called from the
 * constructor, makes the first pass set all four views.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.SavePlace;
import com.garrefen.userwidget.BindingAdapterKt;

import com.garrefen.userprebooking.BR;

public class SavedPlaceShortcutForTruckBindingImpl extends SavedPlaceShortcutForTruckBinding {

    // region Variables for data binding
    private long dirtyFlags = -1;
    // endregion

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // A null table tells mapBindings that this layout includes no other layouts.
        includedLayouts = null;
    }

    private static final SparseIntArray viewsWithIds;
    static {
        // Null means there are no views located by id alone; every bound view comes from a binding
        // tag.
        viewsWithIds = null;
    }

    /**
     * Kept here because the superclass constructor receives only the four child views.
     */
    private final ConstraintLayout rootLayout;

    private SavedPlaceShortcutForTruckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings filled five slots: slot 0 is the root and slots 1 to 4 are the tagged child
        // views.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );

        // Clearing the binding tags that mapBindings used to find the views leaves each view's tag
        // free.
        ivPrimary.setTag(null);
        ivSecondary.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        tvPrimary.setTag(null);
        tvSecondary.setTag(null);

        // setRootTag links the root view to this binding. invalidateAll then marks everything
        // dirty and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() { // define & binding value
        long dirtyFlags;
        // Snapshot and reset under the lock, so a setter called while this pass runs leaves its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SavePlace savePlace = this.savePlace;
        Integer index = this.index;
        Boolean visible = this.visible;
        String primaryAddress = null;
        String secondaryAddress = null;
        int iIndex = 0;
        boolean b0 = false;

        // 0x9 is the savePlace bit 0x1 plus the full-refresh bit 0x8; 0xa pairs index 0x2 with
        // 0x8, and 0xc pairs visible 0x4 with 0x8. For example, after only setIndex the flags are
        // 0x2, so only ivSecondary is updated.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null savePlace leaves both strings null, so both text views are set to null.
            if (savePlace != null) {
                primaryAddress = savePlace.getAddress();
                secondaryAddress = savePlace.getAddressName();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null index into 0, and below it turns a null visible into false.
            iIndex = ViewDataBinding.safeUnbox(index);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            b0 = ViewDataBinding.safeUnbox(visible);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapterKt.setVisible(this.ivPrimary, b0);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapterKt.setImageResource(this.ivSecondary, iIndex);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimary, primaryAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondary, secondaryAddress);
        }
    }

    @Override
    public void setSavePlace(SavePlace savePlace) {
        this.savePlace = savePlace;
        synchronized (this){
            // Bit 0x1 selects the savePlace-dependent updates in executeBindings.
            dirtyFlags |= 0x1L;
        }
        // Observers are notified first; requestRebind then schedules executeBindings rather than
        // running it inline.
        notifyPropertyChanged(BR.savePlace);
        super.requestRebind();
    }

    @Override
    public void setIndex(Integer index) {
        this.index = index;
        synchronized (this){
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this){
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x8 from invalidateAll, means executeBindings still has work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already matches every mask tested in
            // executeBindings.
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes 0 local fields, so this
        // never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for ids this layout does not declare. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.savePlace == variableId) {
            setSavePlace((SavePlace) value);
        } else if (BR.index == variableId) {
            setIndex((Integer) value);
        } else if (BR.visible == variableId) {
            setVisible((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public SavedPlaceShortcutForTruckBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects five views, the root and four tagged children, into the array the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

}
