/*
 * Fills the quick booking card binding from a 27-slot view array and keeps its texts and
 * visibility in step with the stop and selected values. The static tables tell mapBindings which
 * slots hold included layouts and which are found by id. The constructor casts each slot into the
 * inherited fields, clears binding tags, registers the seven child bindings and invalidates
 * everything. Setters and child-change callbacks only set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits in one step,
 * updates only the views whose mask matches, then runs each child's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrefen.library.model.RouteStop;
import com.garrefen.user.R;
import com.garrefen.userwidget.BindingAdapterKt;

import kotlin.Pair;
import app.util2.DataUtilsKt;

public class HomeQuickBookingBindingImpl extends HomeQuickBookingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 slots cover every index used below, 0 to 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Slot 5 (bottomLayout) includes one layout_shimmer_address bound in slot 11 as
        // summaryInfo. Slot 9 (startContainer) holds three item_address_quick_booking in slots 12
        // to 14 as startInclude, middleInclude and endInclude. Slot 10 (endContainer) holds three
        // layout_shimmer_address in slots 15 to 17 as startInfo, middleInfo and endInfo.
        sIncludes.setIncludes(5,
                new String[] {"layout_shimmer_address"},
                new int[] {11},
                new int[] {R.layout.layout_shimmer_address});
        sIncludes.setIncludes(9,
            new String[] {"item_address_quick_booking", "item_address_quick_booking", "item_address_quick_booking"},
            new int[] {12, 13, 14},
            new int[] {R.layout.item_address_quick_booking,
                R.layout.item_address_quick_booking, R.layout.item_address_quick_booking});
        sIncludes.setIncludes(10,
            new String[] {"layout_shimmer_address", "layout_shimmer_address", "layout_shimmer_address"},
            new int[] {15, 16, 17},
            new int[] {R.layout.layout_shimmer_address,
                R.layout.layout_shimmer_address, R.layout.layout_shimmer_address});
        // Views found by id get slots 18 to 26. Together with the tag-mapped slots 0 to 10 and the
        // include slots 11 to 17, this fills all 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mQuickBooking, 18);
        sViewsWithIds.put(R.id.vDivider, 19);
        sViewsWithIds.put(R.id.btnDelivery, 20);
        sViewsWithIds.put(R.id.tvRideLabel, 21);
        sViewsWithIds.put(R.id.imvPickup, 22);
        sViewsWithIds.put(R.id.imvArrowRight, 23);
        sViewsWithIds.put(R.id.clDropOff, 24);
        sViewsWithIds.put(R.id.tvDropOff, 25);
        sViewsWithIds.put(R.id.vBottomDivider, 26);
    }

    public HomeQuickBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor maps the tree first; the private one only casts the resulting
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private HomeQuickBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the base constructor's parameters by position, so each field's slot
        // comes from its place here, not its name. For example, timelineFrame gets slot 0,
        // rootView gets slot 1, divider gets slot 26 (id vBottomDivider) and bottomDivider gets
        // slot 19 (id vDivider). Reordering either list moves views between fields without any
        // compile error.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (app.databinding.ShimmerBaseBinding) bindings[15]
            , (app.databinding.ShimmerBaseBinding) bindings[16]
            , (app.databinding.ShimmerBaseBinding) bindings[17]
            , (app.databinding.RouteStopBinding) bindings[12]
            , (app.databinding.RouteStopBinding) bindings[13]
            , (app.databinding.RouteStopBinding) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[18]
            , (app.databinding.ShimmerBaseBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.garrefen.userwidget.TypeWriterTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[19]
            );
        // Clears the binding tags of the eleven tag-mapped views, slots 0 to 10, once mapBindings
        // has read them; the id-mapped slots are left alone.
        this.endFrame.setTag(null);
        this.rootView.setTag(null);
        this.endContainer.setTag(null);
        this.bottomLayout.setTag(null);
        // Links each included binding to this one as its container, so rebind requests from a
        // child go through this binding.
        setContainedBinding(this.startInfo);
        setContainedBinding(this.middleInfo);
        setContainedBinding(this.endInfo);
        setContainedBinding(this.startInclude);
        setContainedBinding(this.middleInclude);
        setContainedBinding(this.endInclude);
        this.startContainer.setTag(null);
        this.timelineFrame.setTag(null);
        setContainedBinding(this.summaryInfo);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.addressText.setTag(null);
        this.timeText.setTag(null);
        this.priceText.setTag(null);
        // Stores this binding on the root view, which is how data binding finds it again from that
        // view.
        setRootTag(root);
        // Called last, so every field is assigned before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping other pending bits. 0x200 lies inside both the
                // 0x280 and 0x300 masks, so the next pass still recomputes the stop texts and the
                // visibilities and reapplies the child icons.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated too, so each one redoes its own bindings when executeBindingsOn
        // runs it.
        summaryInfo.invalidateAll();
        startInclude.invalidateAll();
        middleInclude.invalidateAll();
        endInclude.invalidateAll();
        startInfo.invalidateAll();
        middleInfo.invalidateAll();
        endInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then each child in turn; the first child with pending work
        // is enough to answer true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summaryInfo.hasPendingBindings()) {
            return true;
        }
        if (startInclude.hasPendingBindings()) {
            return true;
        }
        if (middleInclude.hasPendingBindings()) {
            return true;
        }
        if (endInclude.hasPendingBindings()) {
            return true;
        }
        if (startInfo.hasPendingBindings()) {
            return true;
        }
        if (middleInfo.hasPendingBindings()) {
            return true;
        }
        if (endInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only when the id matches one of the two handled here, which tells the caller
        // whether this layout takes that variable.
        boolean variableSet = true;
        // 122: stop, 52: selected
        if (122 == variableId) {
            setStop((com.garrefen.library.model.RouteStop) variable);
        }
        else if (52 == variableId) {
            // The Boolean is unboxed to call setSelected(boolean), so passing null for this id
            // throws NullPointerException.
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStop(@Nullable com.garrefen.library.model.RouteStop Stop) {
        this.stop = Stop;
        synchronized(this) {
            // Bit 0x80 lies inside the 0x280 mask but not the 0x300 mask, so the next pass
            // recomputes the three stop texts and leaves visibility alone.
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id 122 that setVariable matches for stop.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x100 lies inside the 0x300 mask only, so the next pass redoes the four
            // visibility calls and not the texts.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding, so all of them follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        summaryInfo.setLifecycleOwner(lifecycleOwner);
        startInclude.setLifecycleOwner(lifecycleOwner);
        middleInclude.setLifecycleOwner(lifecycleOwner);
        endInclude.setLifecycleOwner(lifecycleOwner);
        startInfo.setLifecycleOwner(lifecycleOwner);
        middleInfo.setLifecycleOwner(lifecycleOwner);
        endInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 6 each map to one child binding and one dirty bit, 0x1 shifted left
        // by the id; for example, id 4 sets 0x10. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerA((app.databinding.RouteStopBinding) object, fieldId);
            case 1 :
                return onChangeShimmerB((app.databinding.RouteStopBinding) object, fieldId);
            case 2 :
                return onChangeItemBookingB((app.databinding.ShimmerBaseBinding) object, fieldId);
            case 3 :
                return onChangeItemBookingD((app.databinding.ShimmerBaseBinding) object, fieldId);
            case 4 :
                return onChangeShimmerC((app.databinding.RouteStopBinding) object, fieldId);
            case 5 :
                return onChangeItemBookingA((app.databinding.ShimmerBaseBinding) object, fieldId);
            case 6 :
                return onChangeItemBookingC((app.databinding.ShimmerBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShimmerA(app.databinding.RouteStopBinding ShimmerA, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; any other property id reported by the
        // child is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerB(app.databinding.RouteStopBinding ShimmerB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBookingB(app.databinding.ShimmerBaseBinding ItemBookingB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBookingD(app.databinding.ShimmerBaseBinding ItemBookingD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerC(app.databinding.RouteStopBinding ShimmerC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBookingA(app.databinding.ShimmerBaseBinding ItemBookingA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBookingC(app.databinding.ShimmerBaseBinding ItemBookingC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared in one locked step, so a setter that runs during this pass
        // sets fresh bits for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.garrefen.library.model.RouteStop stop = this.stop;
        boolean selected = this.selected;
        java.lang.String stopLabelSecond = null;
        java.lang.String stopLabelFirst = null;
        java.lang.String stopDetail = null;
        boolean notSelected = false;

        // Worked case: after setStop alone, dirtyFlags is 0x80. 0x80 & 0x280 is 0x80, so this
        // block runs, while 0x80 & 0x300 is 0, so the visibility work is skipped.
        if ((dirtyFlags & 0x280L) != 0) {
            // When splitAddress returns null, both labels stay null and are passed on as null.
            Pair<String, String> stopLabels = DataUtilsKt.splitAddress(stop);
            stopDetail = DataUtilsKt.getContactLabel(stop);
            if (stopLabels != null) {
                stopLabelSecond = stopLabels.getSecond();
                stopLabelFirst = stopLabels.getFirst();
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // notSelected is only computed when a visibility update will follow; otherwise its
            // false default is never read.
            notSelected = !selected;
        }

        if ((dirtyFlags & 0x280L) != 0) {
            // The pair's second part goes to addressText and its first part to timeText, while the
            // contact label goes to priceText.
            BindingAdapterKt.setTextOrGone(this.addressText, stopLabelSecond);
            BindingAdapterKt.setTextOrGone(this.timeText, stopLabelFirst);
            BindingAdapterKt.setTextOrGone(this.priceText, stopDetail);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            BindingAdapterKt.setVisible(this.endFrame, selected);
            BindingAdapterKt.setVisible(this.rootView, selected);
            // titleText is the only view shown when not selected. The other three follow selected
            // directly.
            BindingAdapterKt.setVisible(this.titleText, notSelected);
            BindingAdapterKt.setVisible(this.subtitleText, selected);
        }
        // No setter sets 0x200, so this block runs only after invalidateAll. Icons come from the
        // root's Context. Only summaryInfo uses the pickup icon with shimmer off.
        if ((dirtyFlags & 0x200L) != 0) {
            this.startInfo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_search_place_result));
            this.startInfo.setState(true);
            this.middleInfo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_search_place_result));
            this.middleInfo.setState(true);
            this.endInfo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_search_place_result));
            this.endInfo.setState(true);
            this.summaryInfo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_pickup_circle));
            this.summaryInfo.setState(false);
        }
        // Children run after this binding's own updates, so pending changes from the icon and
        // state calls above are applied in this same pass.
        executeBindingsOn(summaryInfo);
        executeBindingsOn(startInclude);
        executeBindingsOn(middleInclude);
        executeBindingsOn(endInclude);
        executeBindingsOn(startInfo);
        executeBindingsOn(middleInfo);
        executeBindingsOn(endInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
