/*
 * Data-binding implementation for a layout with a root LinearLayout and 22 views reached by ID. It
 * declares no variables, so binding only wires the views once and then tracks an empty dirty
 * state. The public constructor has mapBindings fill a 23-slot array, with index 0 for the root
 * and 1 to 22 taken from sViewsWithIds. The private constructor casts those slots and hands them
 * to the superclass in its field order. invalidateAll, hasPendingBindings and executeBindings
 * share dirtyFlags under the object's lock.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public class BottomBarBindingImpl extends BottomBarBinding {

    /**
     * Null because no included layouts are merged into the binding array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot numbers must stay in step with
        // the indices cast in the private constructor: R.id.btnContinue is slot 21 and arrives as
        // the AppCompatTextView argument read from bindings[21].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.allServiceLayout, 1);
        sViewsWithIds.put(R.id.allServicesBtn, 2);
        sViewsWithIds.put(R.id.currentServiceHeaderLayout, 3);
        sViewsWithIds.put(R.id.currentServiceLayout, 4);
        sViewsWithIds.put(R.id.serviceImg, 5);
        sViewsWithIds.put(R.id.layoutServiceInfo, 6);
        sViewsWithIds.put(R.id.servicenameTxt, 7);
        sViewsWithIds.put(R.id.currentServiceInfoTxt, 8);
        sViewsWithIds.put(R.id.serviceDesTxt, 9);
        sViewsWithIds.put(R.id.serviceFeeTxt, 10);
        sViewsWithIds.put(R.id.layoutRetry, 11);
        sViewsWithIds.put(R.id.imvArrowRight, 12);
        sViewsWithIds.put(R.id.retryServiceBtn, 13);
        sViewsWithIds.put(R.id.feeProgress, 14);
        sViewsWithIds.put(R.id.badgeView, 15);
        sViewsWithIds.put(R.id.routeList, 16);
        sViewsWithIds.put(R.id.scrollIndicator, 17);
        sViewsWithIds.put(R.id.addStopBtn, 18);
        sViewsWithIds.put(R.id.optimizeBtn, 19);
        sViewsWithIds.put(R.id.continueBtnLayout, 20);
        sViewsWithIds.put(R.id.btnContinue, 21);
        sViewsWithIds.put(R.id.errorTxt, 22);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to 0x1 before any
     * binding runs. Zero means nothing is pending.
     */
    private long dirtyFlags = -1L;

    public BottomBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: slot 0 for the root plus the 22 mapped IDs. A slot number above
        // 22 in sViewsWithIds would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));}
    private BottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.garrefen.library.widget.layout.SwipeLinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.garrefen.library.widget.layout.SwipeLinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the root view's tag, which mapBindings relied on; setRootTag then marks the root
        // as belonging to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the single flag dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the one for a full rebind with no variable attached.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x1, counts as pending until executeBindings
            // clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable IDs are checked, so the method reports every variable as set without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so resetting the flags to zero is the whole
            // binding step; hasPendingBindings is false afterwards.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    */
}
