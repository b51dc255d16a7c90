/*
 * Declares the views and two variables of a challenge card layout, which a data-binding subclass
 * fills and binds. The protected constructor receives every view from the subclass, which resolves
 * them from the inflated tree. setChallenge and setActionText are left abstract, so the subclass
 * decides how to record the value, mark its dirty bits and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.garrefen.usercore.model.UserChallenge;

public abstract class ChallengeBaseBinding extends ViewDataBinding {
    @NonNull
    public final View challengeDivider;
    @NonNull
    public final ConstraintLayout progressLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cvInstruction;
    @NonNull
    public final FrameLayout flMilestones;
    @NonNull
    public final AppCompatImageView imvIcon;
    /**
     * This is the binding of an included milestone layout, not a plain view. The concrete subclass
     * drives its rebinds, its pending-work check and its lifecycle owner.
     */
    @NonNull
    public final ChallengeItemBinding milestoneBinding;
    @NonNull
    public final Space space;
    @NonNull
    public final AppCompatTextView tvMilestoneDesc;
    @NonNull
    public final AppCompatTextView tvMilestoneTitle;
    @NonNull
    public final AppCompatTextView tvProgressTitle;
    @NonNull
    public final AppCompatTextView tvViewAll;
    @NonNull
    public final AppCompatTextView tvViewAllChallenge;
    /**
     * These hold the last values handed to the setters, and either may be null. The subclass's
     * executeBindings reads them when it updates the views.
     */
    protected UserChallenge mChallenge;
    protected String mActionText;

    protected ChallengeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View challengeDivider, ConstraintLayout progressLayout, ConstraintLayout rootLayout,
            CardView cvInstruction, FrameLayout flMilestones, AppCompatImageView imvIcon,
            ChallengeItemBinding milestoneBinding, Space space, AppCompatTextView tvMilestoneDesc,
            AppCompatTextView tvMilestoneTitle, AppCompatTextView tvProgressTitle,
            AppCompatTextView tvViewAll, AppCompatTextView tvViewAllChallenge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.challengeDivider = challengeDivider;
        this.progressLayout = progressLayout;
        this.rootLayout = rootLayout;
        this.cvInstruction = cvInstruction;
        this.flMilestones = flMilestones;
        this.imvIcon = imvIcon;
        this.milestoneBinding = milestoneBinding;
        this.space = space;
        this.tvMilestoneDesc = tvMilestoneDesc;
        this.tvMilestoneTitle = tvMilestoneTitle;
        this.tvProgressTitle = tvProgressTitle;
        this.tvViewAll = tvViewAll;
        this.tvViewAllChallenge = tvViewAllChallenge;
    }

    /**
     * Implementations store the value in mChallenge and schedule a rebind. A null challenge is
     * accepted.
     */
    public abstract void setChallenge(@Nullable UserChallenge challenge);

    public abstract void setActionText(@Nullable String actionText);
}
