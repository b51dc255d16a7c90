/*
 * Concrete binding for the challenge card. It maps the inflated tree into thirteen slots, one of
 * them a nested milestone binding, and pushes a UserChallenge and an action text into the views.
 * Setters and milestone change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, updates only the views whose inputs changed,
 * and then runs the nested binding. Bit 0x1 is a milestone change, 0x2 the challenge, 0x4 the
 * action text and 0x8 a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrefen.user.R;

public class ChallengeBinding extends ChallengeBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the progress layout, contains the included milestone layout. mapBindings places
        // that layout in slot 6 as a binding of its own.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_challenge_milestone"},
            new int[] {6},
            new int[] {R.layout.layout_challenge_milestone});
        // These views are looked up by resource id into slots 7 to 12. executeBindings writes to
        // none of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.challengeDivider, 7);
        sViewsWithIds.put(R.id.tvProgressTitle, 8);
        sViewsWithIds.put(R.id.tvViewAllChallenge, 9);
        sViewsWithIds.put(R.id.cvInstruction, 10);
        sViewsWithIds.put(R.id.flMilestones, 11);
        sViewsWithIds.put(R.id.space, 12);
    }

    public ChallengeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChallengeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the nested milestone binding, and
        // onFieldChange handles that field.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (ChallengeItemBinding) bindings[6]
            , (androidx.legacy.widget.Space) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags on the views that executeBindings updates, plus the root, before the
        // first bind. The id-mapped views in slots 7 to 12 are left untouched.
        this.progressLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.imvIcon.setTag(null);
        // Registers milestoneBinding as contained by this binding, so its rebinds are coordinated
        // by this one.
        setContainedBinding(this.milestoneBinding);
        this.tvMilestoneDesc.setTag(null);
        this.tvMilestoneTitle.setTag(null);
        this.tvViewAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates the nested binding, so a full rebind refreshes the milestone
                // layout as well as this one.
                mDirtyFlags = 0x8L;
        }
        milestoneBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are clear.
        if (milestoneBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 153 and 41 match the ids these setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (153 == variableId) {
            setChallenge((com.garrefen.usercore.model.UserChallenge) variable);
        }
        else if (41 == variableId) {
            setActionText((String) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setActionText(@Nullable String ActionText) {
        this.mActionText = ActionText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested layout shares this binding's lifecycle.
        milestoneBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMilestone((ChallengeItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMilestone(ChallengeItemBinding milestone, int fieldId) {
        // Field id 0 means the whole nested binding changed. Setting 0x1 schedules a pass, but no
        // view update here checks that bit, so only the nested binding reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setter that runs during binding
            // keep its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.garrefen.usercore.model.UserChallenge challenge = mChallenge;
        String actionText = mActionText;
        java.lang.String challengeMileStoneDesc = null;
        boolean challengeEndDayDistanceGt3 = false;
        java.lang.String challengeIconImageUrl = null;
        java.lang.String challengeTitle = null;
        int challengeEndDayDistance = 0;
        int tvViewAllTextColor = 0;

        // Mask 0xa fires for a new challenge or a full invalidation. A null challenge leaves the
        // three strings null and the distance at 0.
        if ((dirtyFlags & 0xaL) != 0) {



                if (challenge != null) {
                    // read challenge.endDayDistance
                    challengeEndDayDistance = challenge.getEndDayDistance();
                    // read challenge.mileStoneDesc
                    challengeMileStoneDesc = challenge.getMileStoneDesc();
                    // read challenge.iconImageUrl
                    challengeIconImageUrl = challenge.getIconImageUrl();
                    // read challenge.title
                    challengeTitle = challenge.getTitle();
                }


                // read challenge.endDayDistance > 3
                challengeEndDayDistanceGt3 = (challengeEndDayDistance) > (3);
            if((dirtyFlags & 0xaL) != 0) {
                // A distance of 5 takes the gray_40 branch, while 3, 0 or a null challenge take
                // red_40. That color is applied to tvViewAll below.
                if(challengeEndDayDistanceGt3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read challenge.endDayDistance > 3 ? @color/gray_40 : @color/red_40
                tvViewAllTextColor = challengeEndDayDistanceGt3 ? getColorFromResource(tvViewAll, R.color.gray_40) : getColorFromResource(tvViewAll, R.color.red_40);
        }

        // Every view fed by the challenge is updated together, including handing the same object
        // to the nested binding. A null challenge therefore passes nulls to both texts and to the
        // icon loader.
        if ((dirtyFlags & 0xaL) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.loadImageUrl(this.imvIcon, challengeIconImageUrl, null, null);
            this.milestoneBinding.setChallenge(challenge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMilestoneDesc, challengeMileStoneDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMilestoneTitle, challengeTitle);
            this.tvViewAll.setTextColor(tvViewAllTextColor);
        }
        // A change to the action text alone (0x4) updates only tvViewAll's text. Its color stays
        // as set by the last challenge pass.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewAll, actionText);
        }
        // Runs on every pass, even when only 0x1 was set, so the nested binding applies its own
        // pending changes last.
        executeBindingsOn(milestoneBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
