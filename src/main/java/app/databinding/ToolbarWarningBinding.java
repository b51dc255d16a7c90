/*
 * Binds a screen's views, inherited from the parent binding class, to two variables: a position
 * and a selected flag. Those two values drive which views are visible and whether one is enabled.
 * The setters store the value, set a dirty bit and request a rebind. executeBindings snapshots and
 * clears the bits, then derives four comparisons on position and one boolean from selected. Bit
 * 0x1 is position, 0x2 selected and 0x4 a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.user.R;

public class ToolbarWarningBinding extends ActivityFavoriteDriverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are looked up by resource id into slots 6 to 11. executeBindings writes to
        // none of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbarDivider, 7);
        sViewsWithIds.put(R.id.ivWarning, 8);
        sViewsWithIds.put(R.id.tvWarningTitle, 9);
        sViewsWithIds.put(R.id.imvEmpty, 10);
        sViewsWithIds.put(R.id.bottomDivider, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolbarWarningBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has twelve slots, 0 to 11, and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ToolbarWarningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags on the views that executeBindings updates, plus the root, before the
        // first bind.
        this.contentLayout.setTag(null);
        this.rootContainer.setTag(null);
        this.actionBar.setTag(null);
        // The root layout is kept in this class rather than the parent, and is read from slot 0 of
        // the mapped array.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.driverList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x4. That bit falls in both the position mask 0x5 and
                // the selected mask 0x6, so a full invalidation refreshes every view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 144 and 77 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (144 == variableId) {
            setPosition((Integer) variable);
        }
        else if (77 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer position = mPosition;
        Boolean selected = mSelected;
        long positionDirtyFlags = dirtyFlags & 0x5L;
        boolean selectedVisible = false;
        boolean positionGt0;
        boolean positionGe200;
        boolean positionEq0;
        boolean positionLt200;

        if (positionDirtyFlags != 0) {
            // safeUnbox turns a null position into 0. Position 0 shows actionBar, hides driverList
            // and rootContainer, and leaves contentLayout enabled. Position 250 disables
            // contentLayout, shows rootContainer and driverList, and hides actionBar. Position -1
            // hides all three and keeps contentLayout enabled.
            int positionValue = ViewDataBinding.safeUnbox(position);
            positionGt0 = true;
            positionGe200 = positionValue >= 200;
            positionEq0 = positionValue == 0;
            positionLt200 = positionValue < 200;
            // positionGt0 starts true and is cleared for zero or below, so it equals position > 0.
            if (positionValue <= 0) {
                positionGt0 = false;
            }
        }
        else {
            positionLt200 = false;
            positionGt0 = false;
            positionGe200 = false;
            positionEq0 = false;
        }
        long selectedDirtyFlags = dirtyFlags & 0x6L;
        // A null selected unboxes to false, which hides loadingBar.
        if (selectedDirtyFlags != 0) {
            selectedVisible = ViewDataBinding.safeUnbox(selected);
        }

        // The position-driven views update only when bit 0x1 or 0x4 is set. Setting selected alone
        // leaves them unchanged.
        if (positionDirtyFlags != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setViewEnable(this.contentLayout, positionLt200, null);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.rootContainer, positionGe200);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.actionBar, positionEq0);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.driverList, positionGt0);
        }
        if (selectedDirtyFlags != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.loadingBar, selectedVisible);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
