/*
 * Data binding for the truck order-details fragment layout: it maps 42 view slots, wires ten
 * clickable views to one shared action handler, and drives an included truck-states layout. The
 * static tables tell mapBindings where each view sits: slots 0–11 are tagged views, the include
 * lands in slot 12, and slots 13–41 are found by id. setAction stores the handler and marks it
 * dirty; executeBindings later attaches listeners on a full invalidation and pushes the handler
 * into the included binding. Every listener calls _internalCallbackOnClick, and mDirtyFlags,
 * guarded by synchronized(this), links the setters to executeBindings.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrefen.userprebooking.R;

import com.garrefen.userwidget.generated.callback.OnClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.garrefen.userprebooking.BR;

public class TruckDetailsBinding extends FragmentCreateOrderAhatruckBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 42 slots; the include named layout_truck_states inside slot 2 (the
        // CardView) is bound into slot 12, which the constructor casts to ActionItemBinding.
        sIncludes = new IncludedLayouts(42);
        sIncludes.setIncludes(2, new String[] {"layout_truck_states"}, new int[] {12},
                new int[] {R.layout.layout_truck_states});
        // Views reached by id rather than by tag, each paired with its slot index from 13 to 41;
        // they get no listeners here, only references passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBannerTruck, 13);
        sViewsWithIds.put(R.id.guideline1, 14);
        sViewsWithIds.put(R.id.tvTitleAhatruck, 15);
        sViewsWithIds.put(R.id.tvSubTitleAhatruck, 16);
        sViewsWithIds.put(R.id.scContent, 17);
        sViewsWithIds.put(R.id.tvTitleAddDetails, 18);
        sViewsWithIds.put(R.id.tvTitleItemDetails, 19);
        sViewsWithIds.put(R.id.tvSubTitleItemDetails, 20);
        sViewsWithIds.put(R.id.barrierItemDetails, 21);
        sViewsWithIds.put(R.id.ivArrowItemDetails, 22);
        sViewsWithIds.put(R.id.vLine1, 23);
        sViewsWithIds.put(R.id.tvTitleTotalWeight, 24);
        sViewsWithIds.put(R.id.tvSubTitleTotalWeight, 25);
        sViewsWithIds.put(R.id.barrierTotalWeight, 26);
        sViewsWithIds.put(R.id.ivArrowTotalWeight, 27);
        sViewsWithIds.put(R.id.vLine2, 28);
        sViewsWithIds.put(R.id.tvTitleTotalSize, 29);
        sViewsWithIds.put(R.id.tvTotalSizeOptional, 30);
        sViewsWithIds.put(R.id.tvSubTitleTotalSize, 31);
        sViewsWithIds.put(R.id.barrierTotalSize, 32);
        sViewsWithIds.put(R.id.ivArrowTotalSize, 33);
        sViewsWithIds.put(R.id.vLine3, 34);
        sViewsWithIds.put(R.id.tvTitleNoteForDriver, 35);
        sViewsWithIds.put(R.id.tvNoteForDriverOptional, 36);
        sViewsWithIds.put(R.id.tvSubTitleNoteForDriver, 37);
        sViewsWithIds.put(R.id.barrierNoteForDriver, 38);
        sViewsWithIds.put(R.id.ivArrowNoteForDriver, 39);
        sViewsWithIds.put(R.id.vShadow, 40);
        sViewsWithIds.put(R.id.vDivider1, 41);
    }

    @Nullable
    private final View.OnClickListener mCallback10;

    @Nullable
    private final View.OnClickListener mCallback3;

    @Nullable
    private final View.OnClickListener mCallback4;

    @Nullable
    private final View.OnClickListener mCallback5;

    @Nullable
    private final View.OnClickListener mCallback6;

    @Nullable
    private final View.OnClickListener mCallback7;

    @Nullable
    private final View.OnClickListener mCallback8;

    @Nullable
    private final View.OnClickListener mCallback9;

    @Nullable
    private final View.OnClickListener mCallback1;

    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Bits follow the flag mapping at the end; the field starts as all ones, but the constructor's
     * invalidateAll overwrites it with 4 before any binding runs.
     */
    private long mDirtyFlags = -1;

    public TruckDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns a 42-element array indexed by slot,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private TruckDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case 0 in
        // onFieldChange; each cast must match the view type in the layout at that slot.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[21]
                , (androidx.constraintlayout.widget.Barrier) bindings[38]
                , (androidx.constraintlayout.widget.Barrier) bindings[32]
                , (androidx.constraintlayout.widget.Barrier) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.garrefen.library.widget.AhaButton) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (ActionItemBinding) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (android.view.View) bindings[41]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[34]
                , (android.view.View) bindings[40]
        );
        // Clears the tags on the tagged slots; all of these views except motionLayout and cardView
        // later receive click listeners.
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.imageView1.setTag(null);
        this.ahaButton.setTag(null);
        this.constraintLayout1.setTag(null);
        this.constraintLayout2.setTag(null);
        this.constraintLayout3.setTag(null);
        this.constraintLayout4.setTag(null);
        this.motionLayout.setTag(null);
        this.cardView.setTag(null);
        // Registers the included binding as contained in this one, so its rebinds are driven from
        // here, as the executeBindingsOn call shows.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 10);
        mCallback6 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback9 = new OnClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        // Sets flag 4 so the first executeBindings attaches every listener and passes whatever
        // handler is then stored to the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4 covers the other bits because executeBindings tests 4 for
            // listeners and 6 (4|2) for the action, so pending bits 1 and 2 lose nothing.
            mDirtyFlags = 4L;
        }
        // The included binding is invalidated too, so both rebind fully on the next pass.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.action is accepted and any other id returns false; a value that is not a
        // Function1 throws ClassCastException at this cast.
        if (BR.action == variableId) {
            setAction((Function1<View, Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAction(@Nullable Function1<View, Unit> Action) {
        // Stores the handler before setting bit 2 so the rebind sees it; with only bit 2 set, 2&4
        // is 0 and listeners are not re-attached, while 2&6 is 2 and the handler is pushed to the
        // included binding.
        this.actionHandler = Action;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so observed data in the included layout follows the same lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onTruckStatesChanged((ActionItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTruckStatesChanged(ActionItemBinding TruckStates, int fieldId) {
        // Only a truckStates change sets bit 1; executeBindings has no branch for bit 1 alone, so
        // its effect is the executeBindingsOn call that runs on every pass.
        if (fieldId == BR.truckStates) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter running during binding sets fresh bits
            // for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Function1<View, Unit> actionHandler = this.actionHandler;

        if ((dirtyFlags & 4) != 0) {
            this.textView1.setOnClickListener(mCallback3);
            this.textView2.setOnClickListener(mCallback9);
            this.textView3.setOnClickListener(mCallback7);
            this.textView4.setOnClickListener(mCallback5);
            this.imageView1.setOnClickListener(mCallback1);
            this.ahaButton.setOnClickListener(mCallback10);
            this.constraintLayout1.setOnClickListener(mCallback2);
            this.constraintLayout2.setOnClickListener(mCallback8);
            this.constraintLayout3.setOnClickListener(mCallback6);
            this.constraintLayout4.setOnClickListener(mCallback4);
        }
        // Mask 6 is bits 2 and 4, so the handler is re-pushed after setAction or a full
        // invalidation; for example dirty 4 gives 4&6 = 4, so it runs.
        if ((dirtyFlags & 6) != 0) {
            this.includedBinding.setAction(actionHandler);
        }
        // Runs the included binding's own pending work on every pass, regardless of which bits
        // were set.
        executeBindingsOn(includedBinding);
    }

    // Every click source forwards the clicked view to the action handler.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                boolean actionHandlerJavaLangObjectNull = false;
                // The field is copied to a local first so the null check and the invoke use the
                // same reference; with no handler the click is dropped.
                Function1<View, Unit> actionHandler = this.actionHandler;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.invoke(callbackArg_0);
                }
                break;
            }
            // Ids outside 1–10 are ignored.
            default:
                break;
        }
    }

    /* flag mapping
        flag 0 (0x1L): truckStates
        flag 1 (0x2L): action
        flag 2 (0x4L): all bindings (invalidateAll)
    */
}
