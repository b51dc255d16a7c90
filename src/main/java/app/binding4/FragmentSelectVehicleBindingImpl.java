/*
 * Binds the vehicle-selection screen's state to its views. A title, a loading flag and two Boolean
 * flags come in through the setters or setVariable, and each setter marks a bit in mDirtyFlags and
 * requests a rebind. executeBindings copies and clears the bits, then refreshes only the dependent
 * views. The title drives tvSubtitle and whether layoutBottom is shown, and the loading flag
 * enables btnSelect and btnContinue. mEnabled switches between btnSelect and layoutTop, and
 * mChecked switches between layoutPanel and rvVehicles. btnCancel is disabled on each full
 * refresh, and the fragment reference is only stored.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;
import com.garrefen.library.LoadingFragment;
import com.garrefen.userwidget.BindingAdapterKt;

import com.garrefen.userprebooking.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentSelectVehicleBindingImpl extends FragmentSelectVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The nine views with ids but no expressions take slots 9 to 17, after the nine
        // expression-bound views in slots 0 to 8, which gives the 18-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.ivBackground_truck_ban, 11);
        sViewsWithIds.put(R.id.ivTruckBan, 12);
        sViewsWithIds.put(R.id.tvTitleTruckBan, 13);
        sViewsWithIds.put(R.id.tvSubTitleTruckBan, 14);
        sViewsWithIds.put(R.id.tvAlertTitle, 15);
        sViewsWithIds.put(R.id.tvVehicleRequirement, 16);
        sViewsWithIds.put(R.id.vShadow, 17);
    }

    // 0x2 title, 0x4 loading, 0x8 enabled, 0x10 checked, 0x20 everything;
    // 0x40 / 0x80 record whether the title is empty or not
    private long mDirtyFlags = -1L;

    public FragmentSelectVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentSelectVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 9 holds an included toolbar layout, so it is wrapped with ToolbarBinding.bind when
        // present and passed as null otherwise. Every other slot is cast by fixed position.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[10]
                , (com.garrefen.library.widget.AhaButton) bindings[3]
                , (com.garrefen.library.widget.AhaButton) bindings[6]
                , (com.garrefen.library.widget.AhaButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , bindings[9] != null ? ToolbarBinding.bind((View) bindings[9]) : null
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (android.view.View) bindings[17]
        );
        btnSelect.setTag(null);
        btnCancel.setTag(null);
        btnContinue.setTag(null);
        layoutTop.setTag(null);
        layoutBottom.setTag(null);
        layoutContent.setTag(null);
        layoutPanel.setTag(null);
        rvVehicles.setTag(null);
        tvSubtitle.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with the 0x20 full-refresh bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            // Bit 0x4 only affects whether btnSelect and btnContinue are enabled.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.mChecked = Enabled;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean Checked) {
        this.mEnabled = Checked;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setter that runs during this pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.mTitle;
        Boolean loading = this.mLoading;
        Boolean enabled = this.mEnabled;
        Boolean checked = this.mChecked;

        boolean booleanTitle = false;
        boolean tvSubtitleIsVisibleTitleEmpty = false;
        boolean loadingBoolean = false;
        boolean enabledBoolean = false;
        boolean enabledBooleanNot = false;
        boolean checkedBoolean = false;
        boolean checkedBooleanNot = false;

        if ((dirtyFlags & 0x22L) != 0) {


            // booleanTitle is true for a null title and for any non-empty one, and false only for
            // the empty string.
            booleanTitle = !(title != null ? title.equals("") : false);
            if ((dirtyFlags & 0x22L) != 0) {
                if (booleanTitle) {
                    // 0x80 and 0x40 are written only to the local copy, to remember which branch
                    // was taken for the visibility test below. They never reach mDirtyFlags.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {


            // A null loading value unboxes to false, which disables both buttons.
            loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        // A null mEnabled unboxes to false, so its negation is true: btnSelect is shown and
        // layoutTop is hidden.
        if ((dirtyFlags & 0x28L) != 0) {


            enabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);

            enabledBooleanNot = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(enabled));
        }
        // The same unboxing applies here: with mChecked null, rvVehicles is shown and layoutPanel
        // is hidden.
        if ((dirtyFlags & 0x30L) != 0) {


            checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checked);

            checkedBooleanNot = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(checked));
        }

        if ((dirtyFlags & 0x22L) != 0) {

            if ((dirtyFlags & 0x22L) != 0) {
                // This reduces to "title non-null and non-empty". Null gives false through the
                // null check, "" gives false through booleanTitle, and "abc" gives true, so
                // layoutBottom is shown only for a real subtitle.
                tvSubtitleIsVisibleTitleEmpty = booleanTitle ? ((dirtyFlags & 0x80L) != 0) ? (title != null) ? true : false : false : false;
            }
        }

        if ((dirtyFlags & 0x28L) != 0) {

            BindingAdapterKt.setVisible(this.btnSelect, enabledBooleanNot);
            BindingAdapterKt.setVisible(this.layoutTop, enabledBoolean);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.btnSelect.setEnabled(loadingBoolean);
            this.btnContinue.setEnabled(loadingBoolean);
        }
        // Only the 0x20 bit reaches this, so btnCancel is disabled on the first bind and after
        // each invalidateAll, and never by a setter.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnCancel.setEnabled(false);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            BindingAdapterKt.setVisible(this.layoutBottom, tvSubtitleIsVisibleTitleEmpty);
            // tvSubtitle receives the raw title, including null or "".
            TextViewBindingAdapter.setText(this.tvSubtitle, title);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            BindingAdapterKt.setVisible(this.layoutPanel, checkedBoolean);
            BindingAdapterKt.setVisible(this.rvVehicles, checkedBooleanNot);
        }
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setFragment(LoadingFragment Fragment) {
        // Sets no dirty bit and requests no rebind, so calling it alone changes no view.
        this.mFragment = Fragment;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 replaces any pending bits. 0x20 is part of every mask in
            // executeBindings, so every bound view is refreshed.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids outside the five handled here, so the caller knows the variable is
        // not part of this layout.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((LoadingFragment) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.enabled == variableId) {
            setChecked((Boolean) variable);
        } else if (BR.checked == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
