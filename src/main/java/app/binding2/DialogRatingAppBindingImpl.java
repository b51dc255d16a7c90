/*
 * Maps a dialog layout with a LinearLayout root and four buttons found by id into slots, passes
 * the buttons to the parent in its parameter order and keeps the root itself. There are no
 * variables or observed fields, so invalidateAll and executeBindings only set and clear a dirty
 * bit. The buttons are never touched by a binding pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public class DialogRatingAppBindingImpl extends DialogRatingAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 4 in the order rate, dont_ask, complain, other_time, and the
        // root takes slot 0, giving the 5 slots requested below.
        viewsWithIds.put(R.id.rate_btn, 1);
        viewsWithIds.put(R.id.dont_ask_btn, 2);
        viewsWithIds.put(R.id.complain_btn, 3);
        viewsWithIds.put(R.id.other_time_btn, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * A value of -1 marks everything dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long dirtyFlags = -1L;

    public DialogRatingAppBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }


    private DialogRatingAppBindingImpl(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // The arguments follow the DialogRatingAppBinding order (complain, dontAsk, otherTime, rate), so
        // the slots are passed as 3, 2, 4, 1.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[1]
        );
        // Slot 0 is the root, kept here because DialogRatingAppBinding has no field for it.
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; there is nothing to apply.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, although no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
