/*
 * Resolves the views of the item description layout into a six-slot array and hands them to the
 * abstract binding as typed fields. The view-to-slot table is built once, statically. The
 * constructor maps the tree, clears the root tag, registers the binding and marks it dirty.
 * Because no variables are declared, a binding pass does nothing beyond clearing the dirty flags.
 */
package com.garrefen.userwidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrefen.userwidget.R;

public class LayoutItemDescriptionBindingImpl extends LayoutItemDescriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the five ids take slots 1 to 5 and fit the array
        // size of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.vDivider, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.rcvSuggestions, 4);
        sViewsWithIds.put(R.id.tvAddMore, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutItemDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must be one more than the largest slot number in sViewsWithIds, or mapBindings has
        // no room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutItemDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here follows the parameter order of the parent constructor, not the slot
        // numbers: for example, slot 4 (the list view) comes first and slot 2 (the divider) comes
        // last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the inflation tag from the root before setRootTag stores this binding on the
        // same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a single bit is enough to mark the binding dirty, since only a zero or
                // nonzero value is ever tested.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it right away.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since the layout has no variables to
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no change report ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps a concurrent invalidateAll from being lost between the
            // read and the write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
