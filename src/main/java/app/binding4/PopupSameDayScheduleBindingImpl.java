/*
 * Concrete binding for the same-day schedule popup; it shows the empty layout or the time list
 * depending on count. setVariable routes count and selected by their BR ids. setCount stores the
 * value, sets bit 0x1 and requests a rebind. executeBindings later copies and clears the flags
 * under the lock, then sets both views' visibility from the count. The flags in mDirtyFlags are
 * shared between callers and the binding pass only inside synchronized blocks.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userprebooking.R;

import com.garrefen.userprebooking.BR;

public class PopupSameDayScheduleBindingImpl extends PopupSameDayScheduleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are not listed here; the constructor reads them as the container, the time
        // list and the empty layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.rvTimeHeader, 6);
        sViewsWithIds.put(R.id.btnConfirm, 7);
    }

    public PopupSameDayScheduleBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 through 7, the indices used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupSameDayScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrefen.library.widget.AhaButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.container.setTag(null);
        this.emptyLayout.setTag(null);
        this.rvTimeList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x5 mask tested in executeBindings, so a full
                // invalidation re-evaluates the count expressions.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(BR.count, 3) calls setCount(3) and returns true. Any id other than
        // count or selected returns false with nothing stored. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order: store the value, set the flag under the lock, notify observers of BR.count, then
     * request a rebind so the next pass sees the new value.
     */
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    /**
     * Only stores the value; it sets no dirty bit and requests no rebind, and executeBindings does
     * not read mSelected.
     */
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one synchronized block means a setCount arriving
        // during the pass sets a fresh bit and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        boolean countInt0 = false;
        boolean countInt0P = false;

        // Example: a null count unboxes to 0, so countInt0 is true and countInt0P is false; a
        // count of 3 gives the reverse. A negative count makes both false.
        if ((dirtyFlags & 0x5L) != 0) {
                // read count == 0
                countInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(count)) == (0);
                // read count > 0
                countInt0P = (androidx.databinding.ViewDataBinding.safeUnbox(count)) > (0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For zero or null the empty layout receives true and the list false; for a positive
            // count the values are swapped.
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.emptyLayout, countInt0);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.rvTimeList, countInt0P);
        }
    }
    // dirty flag: 0x1L after setCount, 0x4L after invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
