/*
 * Data binding for one route-stop detail row that shows a stop's index, short address and an arrow
 * icon, plus two included layouts and a header/title switch. The four setters store a value in a
 * base-class field, set one dirty bit and request a rebind; executeBindings later reads the fields
 * and updates only the views whose bits are set. Dirty bits live in one long guarded by this
 * object's monitor, and the included bindings are invalidated, rebound and given the lifecycle
 * owner together with this one.
 */
package app.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapter;
import app.d2d.ui.ItemDetail;
import binding.BR;
import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.BindingAdapterKt;
import resources.DrawableResources;

public class RouteStopDetailBinding extends ContentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIncludedIds;
    private final LinearLayoutCompat container2;
    @NonNull
    private final AppCompatImageView arrowIcon;
    @NonNull
    private final AppCompatTextView stopIndexText;
    @NonNull
    private final AppCompatTextView addressText;
    /**
     * Bits: 1 and 2 for changes in the two included bindings, 4 stop index, 8 stop count, 16 stop,
     * 32 expanded, 64 full refresh; 128 to 4096 are added inside executeBindings to steer the
     * expanded-state branches.
     */
    private long dirtyFlags;

    static {
        // Thirteen binding slots; slot 1 carries two includes, which mapBindings places in slots 9
        // and 10.
        includedLayouts = new IncludedLayouts(13);
        includedLayouts.setIncludes(1, new String[]{"layout_route_stop_detail_expand", "layout_route_stop_detail_collapse"}, new int[]{9, 10}, new int[]{com.garrefen.userprebooking.R.layout.layout_route_stop_detail_expand, com.garrefen.userprebooking.R.layout.layout_route_stop_detail_collapse});
        sparseIncludedIds = new SparseIntArray();
        // Views found only by ID, with no binding expression, go into slots 11 and 12.
        sparseIncludedIds.put(com.garrefen.userprebooking.R.id.lnHeader, 11);
        sparseIncludedIds.put(com.garrefen.userprebooking.R.id.flHeaderAction, 12);
    }

    public RouteStopDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the inflated tree once and returns the 13-element array that the
        // private constructor splits into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, sparseIncludedIds));
    }

    private RouteStopDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 2 is the count of observable local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (FrameLayout) bindings[0], (FrameLayout) bindings[12], (FrameLayout) bindings[3], (AppCompatImageView) bindings[6], (SectionBinding) bindings[10], (RadioOptionsBinding) bindings[9], (LinearLayoutCompat) bindings[11], (AppCompatTextView) bindings[7], (View) bindings[8]);
        // Starts all-dirty; invalidateAll at the end narrows this to the full-refresh bit.
        this.dirtyFlags = -1L;
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.iconImage.setTag(null);
        // Registers both included bindings as children of this one so they follow its rebind
        // cycle.
        this.setContainedBinding(this.headerBinding);
        this.setContainedBinding(this.footerBinding);
        this.container2 = (LinearLayoutCompat) bindings[1];
        this.container2.setTag(null);
        this.arrowIcon = (AppCompatImageView) bindings[2];
        this.arrowIcon.setTag(null);
        this.stopIndexText = (AppCompatTextView) bindings[4];
        this.stopIndexText.setTag(null);
        this.addressText = (AppCompatTextView) bindings[5];
        this.addressText.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onExpandChanged(final SectionBinding arg0, final int arg1) {
        // Only a change of the whole included binding (BR._all) counts; single-property changes
        // report nothing here.
        if (arg1 != BR._all) {
            return false;
        }
        synchronized (this) {
            // Records the change and returns true, which tells the library a rebind is needed.
            dirtyFlags |= 1L;
            return true;
        }
    }

    private boolean onCollapseChanged(final RadioOptionsBinding arg0, final int arg1) {
        if (arg1 != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
            return true;
        }
    }

    @Override
    public void setExpanded(@Nullable final Boolean expanded) {
        this.flag = expanded;
        synchronized (this) {
            // Bit 32 reaches the arrow drawable, footer and divider visibility (mask 0x60) and the
            // header/title choice (mask 0x70).
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setStop(@Nullable final ItemDetail stop) {
        this.viewModel = stop;
        synchronized (this) {
            // Bit 16 reaches the address text and both includes' view model (mask 0x50) and the
            // header/title choice (mask 0x70), since that choice depends on stop data.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setStopIndex(@Nullable final Integer stopIndex) {
        this.firstInteger = stopIndex;
        synchronized (this) {
            // Bit 4 refreshes only the stop index text (mask 0x44).
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.firstInteger);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // marks work for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Integer stopIndex = this.firstInteger;
        final Integer stopCount = this.secondInteger;
        final ItemDetail stop = this.viewModel;
        final Boolean expanded = this.flag;
        String value = "";
        // Every mask includes bit 64, so invalidateAll refreshes every view; e.g. 0x44 means stop
        // index or full refresh, and index 2 becomes the text "2".
        if ((dirtyFlags & 0x44L) != 0x0L) {
            value = stopIndex + "";
        }
        boolean b2 = false;
        boolean b5 = false;
        if ((dirtyFlags & 0x48L) != 0x0L) {
            // A null count unboxes to 0, which hides both the right container and the arrow; count
            // 1 shows only the arrow, and count 3 shows only the right container.
            final int safeUnbox = ViewDataBinding.safeUnbox(stopCount);
            b2 = (safeUnbox > 1);
            b5 = (safeUnbox == 1);
        }
        String shortAddress = null;
        // With a null stop, shortAddress stays null and that null is still passed to setText
        // below.
        if ((dirtyFlags & 0x50L) != 0x0L && stop != null) {
            shortAddress = stop.getShortAddress();
        }
        boolean b6 = false;
        boolean b7 = false;
        boolean b8 = false;
        Drawable drawableFromResourceId = null;
        if ((dirtyFlags & 0x70L) != 0x0L) {
            // A null expanded unboxes to false, so it is treated as collapsed.
            b6 = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x60L) != 0x0L) {
                long n;
                if (b6) {
                    n = 1024L;
                } else {
                    n = 512L;
                }
                dirtyFlags |= n;
            }
            if ((dirtyFlags & 0x60L) != 0x0L) {
                // Expanded picks the up arrow and collapsed picks the down arrow, e.g. null
                // expanded gives the down arrow.
                if (b6) {
                    drawableFromResourceId = DrawableResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_arrow_up_orange);
                } else {
                    drawableFromResourceId = DrawableResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_arrow_down_dark_gray);
                }
            }
            final boolean b9 = !b6;
            if ((dirtyFlags & 0x70L) != 0x0L) {
                long n2;
                if (b9) {
                    // Collapsed adds 4352 (4096 + 256), which enables the stop-data check below;
                    // expanded adds 2176 (2048 + 128), which skips it and leaves the header and
                    // title hidden.
                    n2 = 4352L;
                } else {
                    n2 = 2176L;
                }
                dirtyFlags |= n2;
            }
            b7 = b9;
            // b8 is the collapsed state, used for divider visibility.
            b8 = (ViewDataBinding.safeUnbox(b9));
        }
        boolean b10 = false;
        boolean b11 = false;
        // Runs only in the collapsed branch, so isDataFilled is not called while expanded; a null
        // stop counts as not filled.
        if ((dirtyFlags & 0x1100L) != 0x0L) {
            boolean dataFilled = false;
            if (stop != null) {
                dataFilled = stop.isDataFilled();
            }
            b10 = dataFilled;
            boolean b12 = false;
            if ((dirtyFlags & 0x100L) != 0x0L) {
                b12 = !dataFilled;
            }
            b11 = b12;
        }
        // While collapsed, the header shows for filled stop data and the title otherwise.
        boolean boolean1 = false;
        boolean boolean2 = false;
        if ((dirtyFlags & 0x70L) != 0x0L) {
            if (b7) {
                boolean1 = b10;
            }
            if (b7) {
                boolean2 = b11;
            }
        }
        // Views are written only after every value is computed, each one under the same mask that
        // produced its value.
        if ((dirtyFlags & 0x48L) != 0x0L) {
            BindingAdapterKt.setVisible(this.rightContainer, b2);
            BindingAdapterKt.setVisible(this.arrowIcon, b5);
        }
        if ((dirtyFlags & 0x60L) != 0x0L) {
            BindingAdapterKt.setImageDrawable(this.iconImage, drawableFromResourceId);
            // The footer shows only when expanded and the divider only when collapsed, so exactly
            // one of the two is visible.
            BindingAdapterKt.setVisible(this.footerBinding.getRoot(), b6);
            BindingAdapterKt.setVisible(this.divider, b8);
        }
        if ((dirtyFlags & 0x70L) != 0x0L) {
            BindingAdapterKt.setVisible(this.headerBinding.getRoot(), boolean1);
            BindingAdapterKt.setVisible(this.titleText, boolean2);
        }
        if ((dirtyFlags & 0x50L) != 0x0L) {
            // Both includes get the same stop object, which their own expressions then read during
            // the executeBindingsOn calls below.
            this.headerBinding.setViewModel(stop);
            this.footerBinding.setViewModel(stop);
            TextBindingAdapter.setText(this.addressText, shortAddress);
        }
        if ((dirtyFlags & 0x44L) != 0x0L) {
            TextBindingAdapter.setText(this.stopIndexText, value);
        }
        // Included bindings run after this one so they see the view model that was just passed to
        // them.
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public void setStopCount(@Nullable final Integer stopCount) {
        this.secondInteger = stopCount;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.secondInteger);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone is enough, because every mask in executeBindings includes it.
            dirtyFlags = 64L;
        }
        // The includes are invalidated too, so a full refresh also reaches their views.
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two observable local fields; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onExpandChanged((SectionBinding) object, fieldId);
            case 1:
                return onCollapseChanged((RadioOptionsBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both includes use the same lifecycle owner as this binding.
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id to the typed setters. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false without changing anything.
        boolean variableSet = true;
        if (BR.firstInteger == variableId) {
            setStopIndex((Integer) variable);
        } else if (BR.secondInteger == variableId) {
            setStopCount((Integer) variable);
        } else if (BR.viewModel == variableId) {
            setStop((ItemDetail) variable);
        } else if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
