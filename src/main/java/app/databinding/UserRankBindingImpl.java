/*
 * Fills the rank card from a User and routes root clicks to ProfileManagementFragment.openRank.
 * Each setter records its value, sets a dirty bit (fragment 0x1, user 0x2, while 0x4 means
 * everything) and requests a rebind. executeBindings later takes and clears the bits under the
 * object lock and recomputes only what they cover. From the user it derives the rank image and
 * string through RankHelper, a points text that falls back to "0", and a rank label left null for
 * the member rank.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.user.R;
import com.garrefen.userwidget.BindingAdapterKt;

import com.garrefen.userwidget.generated.callback.OnClickListener;
import app.ui.RankHelper;
import app.util2.DataUtilsKt;

public class UserRankBindingImpl extends UserRankBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the view with ID ivRankArrow to slot 4 of the bindings array; the constructor
        // passes that slot as ivBackground.
        sViewsWithIds.put(R.id.ivRankArrow, 4);
    }

    public UserRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array mapBindings fills, matching indices 0 to 4 read by
        // the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                     @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                );
        // Clears the tags mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.ivRank.setTag(null);
        this.tvPoints.setTag(null);
        this.tvRank.setTag(null);
        // Links the root to this binding so data-binding lookups on the root view can find it.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets the click listener and fills
        // all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough: executeBindings tests only masks 0x6 and 0x4, and 0x4 falls
            // inside both.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has flagged work that executeBindings has not
            // yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 and 150 are the IDs this class uses for the fragment and user variables; the setters
        // pass the same numbers to notifyPropertyChanged.
        if (47 == variableId) {
            setFragment((com.garrefen.user.profile.ProfileManagementFragment) variable);
        }
        else if (150 == variableId) {
            setUser((com.garrefen.library.model.User) variable);
        }
        else {
            // Unknown IDs return false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.garrefen.user.profile.ProfileManagementFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x1 is not inside mask 0x6 or 0x4, so a fragment change alone recomputes no views;
            // the click handler reads mFragment when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.garrefen.library.model.User User) {
        this.mUser = User;
        synchronized(this) {
            // 0x2 falls inside mask 0x6, so a new user recomputes the rank image, points text and
            // rank text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a User object do not rebind until
        // setUser is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter running during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrefen.library.model.User user = mUser;
        boolean userHasPoints = false;
        java.lang.String userPoints = null;
        java.lang.String pointText = null;
        int rankDrawable = 0;
        int rankString = 0;
        java.lang.String rankLabel = null;

        if ((dirtyFlags & 0x6L) != 0) {
            com.garrefen.library.model.UserExtra userExtra = null;
            java.lang.String userRank = null;
            boolean userIsMember = false;

                if (user != null) {
                    // read user.extra
                    userExtra = user.getExtra();
                    // read user.points
                    userPoints = user.getPoints();
                }

                if (userExtra != null) {
                    // read user.extra.rank
                    userRank = userExtra.getRank();
                }
                // Decides below whether the points text shows userPoints or "0"; userPoints is
                // still null here when user is null.
                userHasPoints = DataUtilsKt.isNonEmpty(userPoints);
            if((dirtyFlags & 0x6L) != 0) {
                if(userHasPoints) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                userRankDrawableAndString: {
                    // RankHelper receives userRank even when it is null, as when the user or its
                    // extra is missing.
                    rankDrawable = RankHelper.rankDrawable(userRank);
                    rankString = RankHelper.rankString(userRank);
                }
                if (userRank != null) {
                    // The comparison ignores case, so "MEMBER" and "Member" also count as member.
                    userIsMember = userRank.equalsIgnoreCase("member");
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(userIsMember) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // members get no rank label
                if(userIsMember) {
                    rankLabel = null;
                }
                else {
                    // Non-members, including a null rank, get the user_rank_label string.
                    rankLabel = this.tvRank.getResources().getString(R.string.user_rank_label);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // String.format fills R.string.point with the points or with "0"; a null user leaves
            // userHasPoints false, so "0" is shown.
            pointText = java.lang.String.format(this.tvPoints.getResources().getString(R.string.point), userHasPoints ? userPoints : "0");
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full invalidation, which the constructor triggers once; later setter
            // calls never reattach the listener.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setImageResource(this.ivRank, rankDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoints, pointText);
            // setContent receives the label, which is null for members, the rank string resource
            // and the member text, and decides what tvRank shows.
            BindingAdapterKt.setContent(this.tvRank, rankLabel, rankString, this.tvRank.getResources().getString(R.string.member));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean fragmentJavaLangObjectNull = false;
        com.garrefen.user.profile.ProfileManagementFragment fragment = mFragment;

        // True when a fragment is set; a click before setFragment, or after setFragment(null),
        // does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.openRank();
        }
    }

    /**
     * One listener instance, created in the constructor and attached to rootLayout on full
     * invalidation.
     */
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
