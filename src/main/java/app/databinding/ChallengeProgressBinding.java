/*
 * Binds a user challenge to a progress layout. Setting the challenge stores it, marks a dirty bit
 * and requests a rebind; executeBindings later reads the challenge's complete progress and passes
 * it to a width-percent adapter on the container. Dirty state is a bit mask guarded by the
 * instance lock, with bit 0 for the challenge and bit 1 for a full invalidation. executeBindings
 * reads the mask and clears it in one locked step, so each change is consumed by a single pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.user.R;

public class ChallengeProgressBinding extends ChallengeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the vProgress view in slot 2 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.vProgress, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChallengeProgressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three slots: 0 is the root constraint layout, 1 a frame layout, and
        // 2 the vProgress view, the last two passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChallengeProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.view.View) bindings[2]
        );
        // Clears the tags data binding placed on these views for locating them, now that they are
        // held in fields.
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs the adapter even if no challenge is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns bit 1 rather than OR-ing it in; a pending challenge bit can be dropped
                // because executeBindings reacts to either bit alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction, until executeBindings
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 153, the same id setChallenge notifies, is accepted; any other id
        // returns false and changes nothing.
        if (153 == variableId) {
            setChallenge((com.garrefen.usercore.model.UserChallenge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChallenge(@Nullable com.garrefen.usercore.model.UserChallenge Challenge) {
        this.mChallenge = Challenge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrefen.usercore.model.UserChallenge challenge = mChallenge;
        java.lang.Float challengeCompleteProgress = null;

        // Runs when either bit is set, for example 0x1 after setChallenge or 0x2 after
        // invalidateAll. With a null challenge the adapter receives null progress.
        if ((dirtyFlags & 0x3L) != 0) {



                if (challenge != null) {
                    // read challenge.completeProgress
                    challengeCompleteProgress = challenge.getCompleteProgress();
                }


                com.garrefen.userwidget.BindingAdapterKt.setConstrainWidthPercent(this.container, challengeCompleteProgress);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): challenge
        flag 1 (0x2L): null
    flag mapping end*/
}
