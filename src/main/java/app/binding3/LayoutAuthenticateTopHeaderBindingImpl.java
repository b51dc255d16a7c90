/*
 * Pushes a title string and a description onto the two header text views. Each setter stores its
 * value, sets one bit in dirtyFlags and schedules a rebind. executeBindings later takes and clears
 * all bits under the lock and rewrites only the views whose bit, or the full-refresh bit 0x4, is
 * set. invalidateAll is called from the constructor, so both views are written on the first pass.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.generated.BR;

public class LayoutAuthenticateTopHeaderBindingImpl extends LayoutAuthenticateTopHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bits: 0x1 means the title changed, 0x2 the description changed, and 0x4 asks for a full
     * refresh. The starting value of all ones is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;



    /**
     * Setting the same value again still marks the view dirty, so it is rewritten.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable CharSequence Description) {
        this.mDescription = Description;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one synchronized block means a setter called while
        // views are being updated sets a fresh bit for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        java.lang.CharSequence description = this.mDescription;
        // Example: after only setTitle the flags are 0x1. Since 0x1 & 0x5 is nonzero the title is
        // written, while 0x1 & 0x6 is zero, so the description view is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvDescription, description);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x4 falls in both masks
                // executeBindings tests.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes a count of 0), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public LayoutAuthenticateTopHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root layout, 1 the description view and 2 the title
        // view. All are found by their tags, since there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutAuthenticateTopHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags served only to locate the views during mapBindings; clearing them leaves each
        // view's tag unset.
        this.tvTitle.setTag(null);
        this.tvDescription.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
        static {
             sIncludes = null;
            sViewsWithIds = null;
    }
}
