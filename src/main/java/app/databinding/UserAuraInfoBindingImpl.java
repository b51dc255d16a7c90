/*
 * Data-binding implementation for a profile card that shows avatar, edit and level images, plus
 * texts filled from the user and wallet-info variables. Each setter stores its variable, sets its
 * dirty bit and requests a rebind. executeBindings then copies and clears the bits under the lock
 * and recomputes only the values whose inputs changed. Four click listeners are created once in
 * the constructor, attached on a full rebind, and all route through _internalCallbackOnClick to
 * the fragment, which is read when a click fires.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrefen.library.model.UserExtra;
import com.garrefen.user.R;
import com.garrefen.usercore.api.response.UserInfo;
import com.garrefen.userwidget.BindingAdapterKt;

import app.ui.RankHelper;
import app.util.NumberFormatter;
import app.util2.DataUtilsKt;
import com.garrefen.userwidget.generated.callback.OnClickListener;

public class UserAuraInfoBindingImpl extends UserAuraInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Only vDivider is in this map, at slot 8. Slots 1 to 7 are filled by mapBindings from the
     * other views, whose tags the constructor clears afterwards.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.vDivider, 8);
    }
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final View.OnClickListener mCallback10;
    @NonNull
    private final View.OnClickListener mCallback9;
    @NonNull
    private final View.OnClickListener mCallback11;
    @NonNull
    private final View.OnClickListener mCallback8;

    public UserAuraInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private UserAuraInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slots 5, 4 and 1 are
        // passed as images, then 7, 6, 3 and 2 as texts, with the divider from slot 8 last.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[8]
            );
        this.avatarImage.setTag(null);
        this.editImage.setTag(null);
        this.levelImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.pointsText.setTag(null);
        this.rankText.setTag(null);
        this.balanceText.setTag(null);
        setRootTag(root);
        // The number given to each listener is the sourceId passed back to
        // _internalCallbackOnClick. id 2 goes to avatarImage, 1 to editImage, 3 to pointsText and
        // 4 to nameText.
        mCallback10 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit that forces every block in executeBindings to run. It appears in
                // both masks, 0xa and 0xc, and it alone gates attaching the click listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 47, 150 and 8 select fragment, user and walletInfo. Any other id changes
        // nothing and returns false.
        if (47 == variableId) {
            setFragment((com.garrefen.user.profile.ProfileManagementFragment) variable);
        }
        else if (150 == variableId) {
            setUser((com.garrefen.library.model.User) variable);
        }
        else if (8 == variableId) {
            setWalletInfo((com.garrefen.usercore.api.response.UserAuraWalletInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.garrefen.user.profile.ProfileManagementFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No block in executeBindings tests 0x1, so setting the fragment updates no view.
            // Clicks still reach the new value because they read mFragment.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setUser(@Nullable com.garrefen.library.model.User User) {
        this.mUser = User;
        synchronized(this) {
            // 0x2 falls in mask 0xa, so a new user recomputes the points, rank image and rank
            // texts.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    public void setWalletInfo(@Nullable com.garrefen.usercore.api.response.UserAuraWalletInfo WalletInfo) {
        this.mWalletInfo = WalletInfo;
        synchronized(this) {
            // 0x4 falls in mask 0xc, so new wallet info recomputes only the balance text.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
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
            // The flags are copied and cleared in one synchronized step. A setter that runs while
            // views are being updated sets fresh bits, and those bits trigger a later pass instead
            // of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garrefen.library.model.User user = mUser;
        com.garrefen.usercore.api.response.UserAuraWalletInfo walletInfo = mWalletInfo;
        boolean nonEmptyPoints = false;
        java.lang.String userPoints = null;
        java.lang.String rankLabel = null;
        int rankDrawable = 0;
        int rankStringRes = 0;
        java.lang.String stringFormatBalanceTextAndroidStringUserBalance = null;
        java.lang.String stringPointPointsTextAndroidStringPoint = null;

        // 0xa combines the user bit 0x2 with the full-refresh bit 0x8. For example, after setUser
        // alone the flags are 0x2, and 0x2 & 0xa is 0x2, so this block runs while the balance
        // block for 0xc is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            UserExtra userExtra = null;
            java.lang.String userExtraRank = null;
            // A null user or a user without extra leaves points and rank null. RankHelper then
            // receives null, and the rank counts as not member.
            if (user != null) {
                userExtra = user.getExtra();
                userPoints = user.getPoints();
            }
            if (userExtra != null) {
                userExtraRank = userExtra.getRank();
            }

            // nonEmptyPoints decides both which bit is set below and whether the points text shows
            // the user's value or 0.
            nonEmptyPoints = DataUtilsKt.isNonEmpty(userPoints);
            if((dirtyFlags & 0xaL) != 0) {
                if(nonEmptyPoints) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            rankDrawable = RankHelper.rankDrawable(userExtraRank);
            rankStringRes = RankHelper.rankString(userExtraRank);

            boolean userExtraRankEqualsMember = false;
            // equalsIgnoreCase means MEMBER or Member also count as member, while a null rank
            // keeps the flag false, which gives the rank label string.
            if (userExtraRank != null) {
                userExtraRankEqualsMember = userExtraRank.equalsIgnoreCase("member");
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(userExtraRankEqualsMember) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // plain members get no rank label
            rankLabel = userExtraRankEqualsMember ? null : balanceText.getResources().getString(R.string.user_rank_label);
        }
        // 0xc is the walletInfo bit 0x4 plus 0x8. If walletInfo, its user info or the balance is
        // null, safeUnbox yields 0.0, so a number is still formatted.
        if ((dirtyFlags & 0xcL) != 0) {
            UserInfo walletInfoUserInfo = null;
            if (walletInfo != null) {
                walletInfoUserInfo = walletInfo.getUserInfo();
            }
            java.lang.Double walletInfoUserInfoBalance = null;
            if (walletInfoUserInfo != null) {
                walletInfoUserInfoBalance = walletInfoUserInfo.getBalance();
            }
            double walletInfoUserInfoGetBalance = ViewDataBinding.safeUnbox(walletInfoUserInfoBalance);

            stringFormatBalanceTextAndroidStringUserBalance = (("") + (NumberFormatter.getInstance().formatWithPattern(walletInfoUserInfoGetBalance, 4)));
        }
        // The point string resource serves as a format pattern whose one argument is the points
        // value.
        if ((dirtyFlags & 0xaL) != 0) {
            // empty points are shown as "0"
            stringPointPointsTextAndroidStringPoint = java.lang.String.format(rankText.getResources().getString(R.string.point), nonEmptyPoints ? userPoints : "0");
        }
        // Listeners are attached only on a full refresh, which the constructor triggers, because
        // they never change after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.avatarImage.setOnClickListener(mCallback8);
            this.editImage.setOnClickListener(mCallback9);
            this.nameText.setOnClickListener(mCallback11);
            this.pointsText.setOnClickListener(mCallback10);
        }
        // Here rankText receives the points string, and balanceText receives the rank label
        // together with the rank string id and the member text.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapterKt.setImageResource(this.levelImage, rankDrawable);
            TextViewBindingAdapter.setText(this.rankText, stringPointPointsTextAndroidStringPoint);
            BindingAdapterKt.setContent(this.balanceText, rankLabel, rankStringRes, balanceText.getResources().getString(R.string.member));
        }
        // nameText receives the formatted wallet balance, and it is refreshed only when walletInfo
        // changes or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, stringFormatBalanceTextAndroidStringUserBalance);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        com.garrefen.user.profile.ProfileManagementFragment fragment = mFragment;
        switch(sourceId) {
            case 3: {
                if (fragment != null) {
                    fragment.openAuraTransactions();
                }
                break;
            }
            case 1: {
                if (fragment != null) {
                    fragment.openAuraTransactions();
                }
                break;
            }
            case 4: {
                if (fragment != null) {
                    fragment.openAuraTransactions();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.openAuraTransactions();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): user
        flag 2 (0x4L): walletInfo
        flag 3 (0x8L): null
        flag 4 (0x10L): rank is not "member"
        flag 5 (0x20L): rank is "member"
        flag 6 (0x40L): points are empty
        flag 7 (0x80L): points are not empty
    flag mapping end*/
}
