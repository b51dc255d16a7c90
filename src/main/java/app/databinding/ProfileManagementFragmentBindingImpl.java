/*
 * Connects a profile screen layout of 70 mapped views to twelve bindable variables and one
 * included rank layout. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, derives visibility,
 * text and color from the stored values, and writes only the views whose bits are set. The
 * included balanceInfo binding is invalidated, given the lifecycle owner and rebound alongside
 * this one. Clicks on 22 views arrive in _internalCallbackOnClick with a source id and are
 * forwarded to the fragment variable when it is non-null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the profile management layout: 70 view slots, one included layout in slot 36, and 22 click
 * listeners that all send back to the fragment.
 */
public class ProfileManagementFragmentBindingImpl extends ProfileManagementFragmentBinding implements com.garrefen.userwidget.generated.callback.OnClickListener.Listener {

    /**
     * Index 1 (rootConstraint) holds the included layout_user_rank, and its binding lands in slot
     * 36. That slot is the one cast to UserRankBinding and used as balanceInfo.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding tag to their slots 37 through 69 of the
     * 70-entry bindings array, so mapBindings can fill those slots by id. The view at each slot
     * must match the cast the private constructor applies to it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 70 is the size of the bindings array and must equal the count passed to mapBindings in
        // the public constructor, because slot indexes here run up to 69.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(70);
        // The three parallel arrays give the include's tag name, the slot its binding fills (36)
        // and the layout it binds. They must stay the same length, one entry per include under the
        // view at slot 1.
        sIncludes.setIncludes(1,
                new String[] {"layout_user_rank"},
                new int[] {36},
                new int[] {com.garrefen.user.R.layout.layout_user_rank});
        // Keys are view resource ids and values are array slots. Moving a value means moving the
        // matching cast in the private constructor too, or that cast fails at runtime.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 37 is cast to LinearLayout and slot 39 to MaterialDivider in the constructor, so
        // the view types in the layout have to match those casts.
        sViewsWithIds.put(com.garrefen.user.R.id.lnAccount, 37);
        sViewsWithIds.put(com.garrefen.user.R.id.tvNickname, 38);
        sViewsWithIds.put(com.garrefen.user.R.id.dividerPhoneAndVerifyStatus, 39);
        sViewsWithIds.put(com.garrefen.user.R.id.imvProfileArrow, 40);
        sViewsWithIds.put(com.garrefen.user.R.id.ivAccountStatus, 41);
        sViewsWithIds.put(com.garrefen.user.R.id.tvAccountStatusTitle, 42);
        sViewsWithIds.put(com.garrefen.user.R.id.imvVerificationArrow, 43);
        sViewsWithIds.put(com.garrefen.user.R.id.tvStatusSubTitle, 44);
        sViewsWithIds.put(com.garrefen.user.R.id.flVerifyAccount, 45);
        sViewsWithIds.put(com.garrefen.user.R.id.imvVerifyIcon, 46);
        sViewsWithIds.put(com.garrefen.user.R.id.tvVerifyTitle, 47);
        sViewsWithIds.put(com.garrefen.user.R.id.tvVerifySubtitle, 48);
        sViewsWithIds.put(com.garrefen.user.R.id.ivBalance, 49);
        sViewsWithIds.put(com.garrefen.user.R.id.tvAhaWallet, 50);
        sViewsWithIds.put(com.garrefen.user.R.id.ivArrowBalance, 51);
        sViewsWithIds.put(com.garrefen.user.R.id.tvSavePlaceLabel, 52);
        sViewsWithIds.put(com.garrefen.user.R.id.tvDraftLabel, 53);
        sViewsWithIds.put(com.garrefen.user.R.id.tvRewardLabel, 54);
        sViewsWithIds.put(com.garrefen.user.R.id.tvChallengeLabel, 55);
        sViewsWithIds.put(com.garrefen.user.R.id.tvReferralLabel, 56);
        sViewsWithIds.put(com.garrefen.user.R.id.tvSubscriptionLabel, 57);
        sViewsWithIds.put(com.garrefen.user.R.id.tvFavDriverLabel, 58);
        sViewsWithIds.put(com.garrefen.user.R.id.tvMerchantLabel, 59);
        sViewsWithIds.put(com.garrefen.user.R.id.tvEInvoiceLabel, 60);
        sViewsWithIds.put(com.garrefen.user.R.id.tvGrantAccessPartnerLabel, 61);
        sViewsWithIds.put(com.garrefen.user.R.id.tvParentAccountLabel, 62);
        sViewsWithIds.put(com.garrefen.user.R.id.tvCommunityLabel, 63);
        sViewsWithIds.put(com.garrefen.user.R.id.tvShareFeedbackLabel, 64);
        sViewsWithIds.put(com.garrefen.user.R.id.tvAppInfoLabel, 65);
        sViewsWithIds.put(com.garrefen.user.R.id.tvHelpLabel, 66);
        sViewsWithIds.put(com.garrefen.user.R.id.tvSettingLabel, 67);
        sViewsWithIds.put(com.garrefen.user.R.id.menuComponentLibrary, 68);
        // Slot 69 is the highest valid index for a 70-slot array; the constructor casts it to
        // ViewPager2.
        sViewsWithIds.put(com.garrefen.user.R.id.vpAdsBanner, 69);
    }
    // one bit per variable; 0x2000 forces a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;
    /**
     * These five dividers are fields of this class, not of the superclass. Each is toggled with
     * the row it separates: dividerTop with constraintLayout6, dividerMiddle with
     * constraintLayout4, dividerBottom with constraintLayout18, dividerAccount with
     * constraintLayout11 and dividerBalance with constraintLayout12.
     */
    @NonNull
    private final android.view.View dividerTop;
    @NonNull
    private final android.view.View dividerMiddle;
    @NonNull
    private final android.view.View dividerBottom;
    @NonNull
    private final android.view.View dividerAccount;
    @NonNull
    private final android.view.View dividerBalance;
    // listeners
    private final android.view.View.OnClickListener mOnClick15;
    /**
     * Each listener is built once in the constructor with a fixed source id. executeBindings
     * attaches them only when the full-rebind bit 0x2000 is set.
     */
    private final android.view.View.OnClickListener mOnClick2;
    private final android.view.View.OnClickListener mOnClick16;
    private final android.view.View.OnClickListener mOnClick9;
    private final android.view.View.OnClickListener mOnClick1;
    private final android.view.View.OnClickListener mOnClick13;
    private final android.view.View.OnClickListener mOnClick8;
    private final android.view.View.OnClickListener mOnClick14;
    private final android.view.View.OnClickListener mOnClick7;
    private final android.view.View.OnClickListener mOnClick11;
    private final android.view.View.OnClickListener mOnClick19;
    private final android.view.View.OnClickListener mOnClick6;
    private final android.view.View.OnClickListener mOnClick12;
    private final android.view.View.OnClickListener mOnClick5;
    private final android.view.View.OnClickListener mOnClick17;
    private final android.view.View.OnClickListener mOnClick21;
    private final android.view.View.OnClickListener mOnClick4;
    private final android.view.View.OnClickListener mOnClick20;
    private final android.view.View.OnClickListener mOnClick10;
    private final android.view.View.OnClickListener mOnClick18;
    private final android.view.View.OnClickListener mOnClick3;
    private final android.view.View.OnClickListener mOnClick22;

    /**
     * mapBindings walks root and fills a 70-slot array from the layout's binding tags, the
     * sIncludes entry and the sViewsWithIds ids. The filled array then goes to the private
     * constructor.
     */
    public ProfileManagementFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable local fields; localFieldId 0, handled in
     * onFieldChange, is the only one. Each cast index must match the slot the layout gives that
     * view, or construction fails with a ClassCastException.
     */
    private ProfileManagementFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (com.google.android.material.divider.MaterialDivider) bindings[39]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (android.widget.FrameLayout) bindings[45]
            , (com.garrefen.library.widget.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (com.garrefen.userwidget.infiniteviewpager.InfiniteBannerIndicator) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (UserRankBinding) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.viewpager2.widget.ViewPager2) bindings[69]
            );
        // mapBindings has already read the binding tags on these views, so each bound view's tag
        // is reset to null.
        this.constraintLayout1.setTag(null);
        this.constraintLayout2.setTag(null);
        this.constraintLayout3.setTag(null);
        this.constraintLayout4.setTag(null);
        this.constraintLayout5.setTag(null);
        this.constraintLayout6.setTag(null);
        this.constraintLayout7.setTag(null);
        this.constraintLayout8.setTag(null);
        this.constraintLayout9.setTag(null);
        this.constraintLayout10.setTag(null);
        this.constraintLayout11.setTag(null);
        this.constraintLayout12.setTag(null);
        this.constraintLayout13.setTag(null);
        this.constraintLayout14.setTag(null);
        this.constraintLayout15.setTag(null);
        this.constraintLayout16.setTag(null);
        this.constraintLayout17.setTag(null);
        this.constraintLayout18.setTag(null);
        this.viewHeader.setTag(null);
        this.balanceCard.setTag(null);
        this.linearLayoutCompat.setTag(null);
        this.avatarImage.setTag(null);
        this.adsBannerIndicator.setTag(null);
        // Registers the included binding, taken from slot 36 in the super call, as a child of this
        // one so it takes part in this binding's rebinds.
        setContainedBinding(this.balanceInfo);
        // rootConstraint and the five dividers come from slots 1, 12, 15, 18, 22 and 25. None of
        // these slots is passed to the superclass, so the fields are assigned here.
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootConstraint.setTag(null);
        this.dividerTop = (android.view.View) bindings[12];
        this.dividerTop.setTag(null);
        this.dividerMiddle = (android.view.View) bindings[15];
        this.dividerMiddle.setTag(null);
        this.dividerBottom = (android.view.View) bindings[18];
        this.dividerBottom.setTag(null);
        this.dividerAccount = (android.view.View) bindings[22];
        this.dividerAccount.setTag(null);
        this.dividerBalance = (android.view.View) bindings[25];
        this.dividerBalance.setTag(null);
        this.scrollView.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView17.setTag(null);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        this.textView29.setTag(null);
        // Links root back to this binding so the binding can be looked up from its root view.
        setRootTag(root);
        // listeners
        mOnClick15 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 15);
        // A click on a view holding one of these listeners calls _internalCallbackOnClick on this
        // binding with the listener's id. The ids 1 to 22 are each used by exactly one listener.
        mOnClick2 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 2);
        mOnClick16 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 16);
        mOnClick9 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 9);
        mOnClick1 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 1);
        mOnClick13 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 13);
        mOnClick8 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 8);
        mOnClick14 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 14);
        mOnClick7 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 7);
        mOnClick11 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 11);
        mOnClick19 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 19);
        mOnClick6 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 6);
        mOnClick12 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 12);
        mOnClick5 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 5);
        mOnClick17 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 17);
        mOnClick21 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 21);
        mOnClick4 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 4);
        mOnClick20 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 20);
        mOnClick10 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 10);
        mOnClick18 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 18);
        mOnClick3 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 3);
        mOnClick22 = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 22);
        // Sets the full-rebind bit, so the first executeBindings pass writes every view and
        // attaches every listener.
        invalidateAll();
    }

    /**
     * The assignment replaces any pending bits with 0x2000 instead of ORing. Nothing is lost,
     * because every mask executeBindings tests on the stored flags includes 0x2000. The included
     * binding is invalidated too, and then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        balanceInfo.invalidateAll();
        requestRebind();
    }

    /**
     * True when any of this binding's own bits is set, read under the same lock the setters use,
     * or when balanceInfo still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (balanceInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 marks this binding dirty, with bit 0x1, and returns true so a rebind follows.
     * Any other field id is ignored. No view write in executeBindings tests 0x1 by itself;
     * executeBindingsOn(balanceInfo) runs on every pass.
     */
    private boolean onRankFieldChanged(UserRankBinding RankFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes change notices by local field id. Only id 0 is handled, cast to UserRankBinding; any
     * other id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRankFieldChanged((UserRankBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Passes the same owner to balanceInfo so the included binding follows the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        balanceInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Matches variableId against the same id each setter sends to notifyPropertyChanged; for
     * example, 40 goes to setShowPromo and 151 to setName. A value of the wrong type throws
     * ClassCastException at the cast. An unknown id stores nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setShowPromo((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setShowBalance((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setAuraWalletInfo((com.garrefen.usercore.api.response.UserAuraWalletInfo) variable);
        }
        else if (38 == variableId) {
            setShowAura((java.lang.Boolean) variable);
        }
        else if (68 == variableId) {
            setShowVerified((java.lang.Boolean) variable);
        }
        else if (47 == variableId) {
            setFragment((com.garrefen.user.profile.ProfileManagementFragment) variable);
        }
        else if (150 == variableId) {
            setUser((com.garrefen.library.model.User) variable);
        }
        else if (152 == variableId) {
            setBalance((com.garrefen.library.model.UserBalance) variable);
        }
        else if (6 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (126 == variableId) {
            setShowLoading((java.lang.Boolean) variable);
        }
        else if (151 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter below follows the same steps: store the value, set its own dirty bit under the
     * lock, notify observers with the variable's id, and ask for a rebind. Bits from several calls
     * accumulate in mDirtyFlags until executeBindings clears them. Here the bit is 0x2, which the
     * 0x2002 mask tests.
     */
    @Override
    public void setShowPromo(@Nullable java.lang.Boolean ShowPromo) {
        this.mShowPromo = ShowPromo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Bit 0x4 controls only the visibility of linearLayoutCompat.
     */
    @Override
    public void setShowBalance(@Nullable java.lang.Boolean ShowBalance) {
        this.mShowBalance = ShowBalance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes executeBindings re-read the user info inside the wallet info and recompute the
     * visibility of balanceInfo's root.
     */
    @Override
    public void setAuraWalletInfo(@Nullable com.garrefen.usercore.api.response.UserAuraWalletInfo AuraWalletInfo) {
        this.mAuraWalletInfo = AuraWalletInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x10 shows or hides constraintLayout6 together with dividerTop.
     */
    @Override
    public void setShowAura(@Nullable java.lang.Boolean ShowAura) {
        this.mShowAura = ShowAura;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Bit 0x20 recomputes the text, color and selected state of textView12.
     */
    @Override
    public void setShowVerified(@Nullable java.lang.Boolean ShowVerified) {
        this.mShowVerified = ShowVerified;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    /**
     * Bit 0x40 only passes the fragment on to balanceInfo. Click handling reads mFragment at click
     * time, so clicks reach a newly set fragment even before the rebind runs.
     */
    @Override
    public void setFragment(@Nullable com.garrefen.user.profile.ProfileManagementFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Stores the value without setting a dirty bit, notifying or requesting a rebind.
     * executeBindings never reads it, so this call changes no view.
     */
    @Override
    public void setShowLoading(@Nullable java.lang.Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
    }
    /**
     * Bit 0x80 drives name, phone, tags, currency and partner state. The user also shares the
     * 0x2180 balance-text block with the balance variable.
     */
    @Override
    public void setUser(@Nullable com.garrefen.library.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    /**
     * Bit 0x100 on its own runs the 0x2180 block but skips its inner 0x2080 reads of name, tags
     * and phone. The views those values feed are not rewritten, because 0x2080 is not set.
     */
    @Override
    public void setBalance(@Nullable com.garrefen.library.model.UserBalance Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    /**
     * Bit 0x200 controls balanceCard and adsBannerIndicator. A null count unboxes to 0 and shows
     * neither.
     */
    @Override
    public void setBadgeCount(@Nullable java.lang.Integer BadgeCount) {
        this.mBadgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x400 sends this string to textView29 as given. It is separate from the user's own
     * phone, which goes to textView17 through the formatting adapter.
     */
    @Override
    public void setPhone(@Nullable java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 reloads the avatar; the 0x3000 mask also matches a full rebind.
     */
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * The banner count is this layout's badgeCount, which shows balanceCard and its indicator. The
     * other variables below are not in this layout version: each setter only stores its value, as
     * setShowLoading does.
     */
    @Override
    public void setBannerCount(@Nullable java.lang.Integer BannerCount) {
        // Stores the value, then forwards it to setBadgeCount, so bit 0x200 is set and a rebind is
        // requested.
        this.mBannerCount = BannerCount;
        setBadgeCount(BannerCount);
    }
    @Override
    public void setAccountStatus(@Nullable java.lang.String AccountStatus) {
        this.mAccountStatus = AccountStatus;
    }
    @Override
    public void setIsSubAccount(@Nullable java.lang.Boolean IsSubAccount) {
        this.mIsSubAccount = IsSubAccount;
    }
    @Override
    public void setHasChildAccounts(@Nullable java.lang.Boolean HasChildAccounts) {
        this.mHasChildAccounts = HasChildAccounts;
    }
    @Override
    public void setEnableDraftOrder(@Nullable java.lang.Boolean EnableDraftOrder) {
        this.mEnableDraftOrder = EnableDraftOrder;
    }
    @Override
    public void setEnableSubscription(@Nullable java.lang.Boolean EnableSubscription) {
        this.mEnableSubscription = EnableSubscription;
    }
    @Override
    public void setIsLoggedIn(@Nullable java.lang.Boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
    }
    @Override
    public void setAppVersion(@Nullable java.lang.String AppVersion) {
        this.mAppVersion = AppVersion;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, then reads every variable into locals, so a
     * setter running meanwhile cannot change values mid-pass; its bit triggers another pass.
     * Derived bits of 0x4000 and above are ORed only into the local copy and are never stored
     * back.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showPromo = this.mShowPromo;
        java.lang.Boolean showBalance = this.mShowBalance;
        com.garrefen.usercore.api.response.UserAuraWalletInfo auraWalletInfo = this.mAuraWalletInfo;
        java.lang.Boolean showAura = this.mShowAura;
        java.lang.Boolean showVerified = this.mShowVerified;
        com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;
        com.garrefen.library.model.User user = this.mUser;
        com.garrefen.library.model.UserBalance balance = this.mBalance;
        java.lang.Integer badgeCount = this.mBadgeCount;
        java.lang.String phone = this.mPhone;
        java.lang.String name = this.mName;

        // These defaults apply when a block is skipped. Each value is written to a view only under
        // the same mask it was computed under, so a default never overwrites a view.
        boolean shouldShowCouponLayout = false;
        boolean shouldShowHeaderLayout = false;
        com.garrefen.usercore.api.response.UserInfo userInfo = null;
        boolean isNullUserInfo = false;
        boolean shouldShowReferralGroup = false;
        boolean isVerified = false;
        java.lang.String verificationText = null;
        int verificationColor = 0;
        boolean isGoShopMerchant = false;
        java.lang.String userName = null;
        java.lang.String userPhone = null;
        boolean isValidUser = false;
        java.lang.String formattedBalance = null;
        boolean shouldShowBadge = false;
        boolean multiBadge = false;

        // safeUnbox turns a null Boolean into false, so an unset showPromo hides
        // constraintLayout18 and dividerBottom.
        if ((dirtyFlags & 0x2002L) != 0) {
            shouldShowCouponLayout = androidx.databinding.ViewDataBinding.safeUnbox(showPromo);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            shouldShowHeaderLayout = androidx.databinding.ViewDataBinding.safeUnbox(showBalance);
        }
        // Sets 0x8000 when the wallet info or its user info is null, and 0x4000 when a user info
        // exists. Only 0x4000 lets zeroBalance read that user info's balance below.
        if ((dirtyFlags & 0x2008L) != 0) {
            if (auraWalletInfo != null) {
                userInfo = auraWalletInfo.getUserInfo();
            }
            if (userInfo == null) {
                isNullUserInfo = true;
            }
            if ((dirtyFlags & 0x2008L) != 0) {
                if(isNullUserInfo) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            // A null value unboxes to false and hides constraintLayout6 and dividerTop.
            shouldShowReferralGroup = androidx.databinding.ViewDataBinding.safeUnbox(showAura);
        }
        // Example: showVerified true picks the identified string and white; false or null picks
        // the not-identified string and yellow_70.
        if ((dirtyFlags & 0x2020L) != 0) {
            isVerified = androidx.databinding.ViewDataBinding.safeUnbox(showVerified);
            if((dirtyFlags & 0x2020L) != 0) {
                if(isVerified) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if(isVerified) {
                    // The string is resolved through textView12's resources, so it follows that
                    // view's configuration.
                    verificationText = textView12.getResources().getString(com.garrefen.user.R.string.account_identified);
            }
            else {
                    verificationText = textView12.getResources().getString(com.garrefen.user.R.string.account_not_identified);
            }
            if(isVerified) {
                    // The color is resolved for textView12 the same way, and then applied as a
                    // plain int.
                    verificationColor = getColorFromResource(textView12, com.garrefen.user.R.color.white);
            }
            else {
                    verificationColor = getColorFromResource(textView12, com.garrefen.user.R.color.yellow_70);
            }
        }
        // Runs when the user or the balance changed. Name, tags and phone are read only when the
        // user itself changed. Currency and symbol are read in either case, because the balance
        // total needs them.
        if ((dirtyFlags & 0x2180L) != 0) {
            if ((dirtyFlags & 0x2080L) != 0) {
                java.util.List<java.lang.String> userTags = null;
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.tags
                    userTags = user.getTags();
                    // read user.phone
                    userPhone = user.getPhone();
                }
                // The merchant row shows only when the tag list holds that exact string. A null
                // user or null tags leaves the merchant flag false.
                if (userTags != null) {
                    // read user.tags.contains("MERCHANT_GOSHOP")
                    isGoShopMerchant = userTags.contains("MERCHANT_GOSHOP");
                }
            }
            java.lang.String userCurrency = null;
            java.lang.String userCurrencySymbol = null;
            if (user != null) {
                // read user.currency
                userCurrency = user.getCurrency();
                // read user.currencySymbol
                userCurrencySymbol = user.getCurrencySymbol();
            }

            // 0x200000 or 0x100000 records whether a user exists, for the balance text; 0x800000
            // or 0x400000 records the same for the partner check below.
            isValidUser = user != null;
            if((dirtyFlags & 0x2180L) != 0) {
                if(isValidUser) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x2080L) != 0) {
                if(isValidUser) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            // With no balance the total is 0.0. Example: a symbol of "$" and a total of 12.5 give
            // "$" followed by formatSmart(12.5). With a null user, shouldShowBalanceText is false,
            // so textView13 gets setVisible false along with this text.
            double totalBalance = balance != null ? balance.getTotalMainAccount(userCurrency) : 0.0;
            formattedBalance = userCurrencySymbol + app.util.NumberFormatter.getInstance().formatSmart(totalBalance);
        }
        // Example: a count of 1 shows balanceCard but not adsBannerIndicator; 2 or more shows
        // both; null or 0 shows neither.
        if ((dirtyFlags & 0x2200L) != 0) {
            // read safeUnbox(badgeCount)
            int badges = androidx.databinding.ViewDataBinding.safeUnbox(badgeCount);
            shouldShowBadge = badges > 0;
            multiBadge = badges > 1;
        }
        // only evaluated when the wallet info has a user info
        boolean zeroBalance = (dirtyFlags & 0x4000L) != 0
                && androidx.databinding.ViewDataBinding.safeUnbox(userInfo != null ? userInfo.getBalance() : null) <= 0.0;
        // True only when a user exists in this pass (bit 0x200000) and balance is non-null.
        boolean hasBalance = (dirtyFlags & 0x200000L) != 0 && balance != null;
        // Parsed as ((bit 0x800000 set) && user != null) ? user.isPartner() : false, because &&
        // binds tighter than ?:. The same holds for the two lines below.
        boolean isPartner = (dirtyFlags & 0x800000L) != 0 && user != null ? user.isPartner() : false;
        boolean shouldShowBalanceInfo = false;
        // Example: a missing user info gives true; a user info with balance 0, a negative balance
        // or a null balance gives true; a positive balance gives false.
        if ((dirtyFlags & 0x2008L) != 0) {
            shouldShowBalanceInfo = isNullUserInfo ? true : zeroBalance;
        }
        // textView13 is visible only when user and balance are both non-null.
        boolean shouldShowBalanceText = (dirtyFlags & 0x2180L) != 0 && isValidUser ? hasBalance : false;
        // constraintLayout12 and dividerBalance show only for a partner user; the result is false
        // whenever the user is null.
        boolean showPasswordChange = (dirtyFlags & 0x2080L) != 0 && isValidUser ? isPartner : false;

        if ((dirtyFlags & 0x2002L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.constraintLayout18, shouldShowCouponLayout);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.dividerBottom, shouldShowCouponLayout);
        }
        // Listeners and the two remote-config visibilities are applied only on a full rebind. A
        // change in isUserChallengesEnabled() therefore appears only after the next invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.constraintLayout1.setOnClickListener(mOnClick2);
            this.constraintLayout2.setOnClickListener(mOnClick18);
            this.constraintLayout3.setOnClickListener(mOnClick4);
            // constraintLayout4 and dividerMiddle both follow the same remote-config result, so
            // the row and its divider appear together.
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.constraintLayout4, app.client.util.RemoteConfigHelper.isUserChallengesEnabled());
            this.constraintLayout4.setOnClickListener(mOnClick8);
            this.constraintLayout5.setOnClickListener(mOnClick16);
            this.constraintLayout6.setOnClickListener(mOnClick6);
            this.constraintLayout7.setOnClickListener(mOnClick13);
            this.constraintLayout8.setOnClickListener(mOnClick11);
            this.constraintLayout9.setOnClickListener(mOnClick14);
            this.constraintLayout10.setOnClickListener(mOnClick19);
            this.constraintLayout11.setOnClickListener(mOnClick12);
            this.constraintLayout12.setOnClickListener(mOnClick15);
            this.constraintLayout13.setOnClickListener(mOnClick9);
            this.constraintLayout14.setOnClickListener(mOnClick7);
            this.constraintLayout15.setOnClickListener(mOnClick5);
            this.constraintLayout16.setOnClickListener(mOnClick20);
            this.constraintLayout17.setOnClickListener(mOnClick17);
            this.constraintLayout18.setOnClickListener(mOnClick10);
            this.viewHeader.setOnClickListener(mOnClick1);
            this.linearLayoutCompat.setOnClickListener(mOnClick21);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.dividerMiddle, app.client.util.RemoteConfigHelper.isUserChallengesEnabled());
            this.textView26.setOnClickListener(mOnClick3);
            this.textView16.setOnClickListener(mOnClick22);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.constraintLayout6, shouldShowReferralGroup);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.dividerTop, shouldShowReferralGroup);
        }
        // Only a changed user rewrites these views; a balance-only change leaves them as they are.
        // balanceInfo receives the same user object.
        if ((dirtyFlags & 0x2080L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.constraintLayout11, isGoShopMerchant);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.constraintLayout12, showPasswordChange);
            this.balanceInfo.setUser(user);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.dividerAccount, isGoShopMerchant);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.dividerBalance, showPasswordChange);
            // textView17 shows the user's own phone through the formatting adapter, while
            // textView29 shows the separate phone variable.
            com.garrefen.userwidget.BindingAdapterKt.setFormattedPhone(this.textView17, userPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView25, userName);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.balanceCard, shouldShowBadge);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.adsBannerIndicator, multiBadge);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.linearLayoutCompat, shouldShowHeaderLayout);
        }
        // Mask 0x3000 is the name bit plus the full-rebind bit. The avatar adapter gets name and
        // the ic_avatar_default drawable, resolved from the view's context.
        if ((dirtyFlags & 0x3000L) != 0) {
            com.garrefen.library.widget.CircleImageView avatarImage = this.avatarImage;
            com.garrefen.userwidget.BindingAdapterKt.loadUserAvatar(avatarImage, name, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), com.garrefen.user.R.drawable.ic_avatar_default));
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            this.balanceInfo.setFragment(fragment);
        }
        // Visibility is applied to the included layout's root view, so the whole rank block shows
        // or hides at once.
        if ((dirtyFlags & 0x2008L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.balanceInfo.getRoot(), shouldShowBalanceInfo);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            this.textView12.setSelected(isVerified);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, verificationText);
            this.textView12.setTextColor(verificationColor);
        }
        if ((dirtyFlags & 0x2180L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.textView13, shouldShowBalanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, formattedBalance);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView29, phone);
        }
        // Runs the included binding's pending work in this same pass, after the user and fragment
        // passed to it above have been set.
        executeBindingsOn(balanceInfo);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listeners set in executeBindings: 1 pointsLayout, 2
        // topUpLayout, 3 actionText8, 4 transferLayout, 5 privacyLayout, 6 referralLayout, 7
        // notificationLayout, 8 historyLayout, 9 languageLayout, 10 couponLayout, 11
        // settingsLayout, 12 bankLayout, 13 supportLayout, 14 aboutLayout, 15 passwordLayout, 16
        // vouchersLayout, 17 rankLayout, 18 withdrawLayout, 19 logoutLayout, 20 termsLayout, 21
        // headerLayout, 22 the parent account label. An unknown id does nothing.
        switch(sourceId) {
            // Id 2 comes from constraintLayout1 and opens the profile, as id 3 from textView26
            // also does. A null fragment drops the click.
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                // mFragment is read once into a local, so a concurrent setFragment(null) cannot
                // clear it between this check and the call.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openProfile();
                }
                break;
            }
            // Id 16 comes from constraintLayout5 and calls openGamification; it is ignored while
            // no fragment is set.
            case 16: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openGamification();
                }
                break;
            }
            // Id 10 comes from constraintLayout18, which is visible only while showPromo is true,
            // and calls openSubscription.
            case 10: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openSubscription();
                }
                break;
            }
            // Id 12 comes from constraintLayout11, shown only for users with the merchant tag, and
            // calls openMerchant.
            case 12: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openMerchant();
                }
                break;
            }
            // Id 20 comes from constraintLayout16 and calls openEInvoice.
            case 20: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openEInvoice();
                }
                break;
            }
            // Id 1 comes from viewHeader and calls openRank.
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openRank();
                }
                break;
            }
            // Id 14 comes from constraintLayout9 and calls openFavoriteDrivers.
            case 14: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openFavoriteDrivers();
                }
                break;
            }
            // Id 6 comes from constraintLayout6, visible only while the showAura variable is true,
            // and calls openReferral.
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openReferral();
                }
                break;
            }
            // Id 5 comes from constraintLayout15 and calls openSavedPlaces.
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openSavedPlaces();
                }
                break;
            }
            // Id 8 comes from constraintLayout4, whose visibility follows the remote-config check,
            // and calls the fragment's transactions method.
            case 8: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openAuraTransactions();
                }
                break;
            }
            // Id 21 comes from linearLayoutCompat, visible while showBalance is true, and calls
            // openInformation.
            case 21: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openInformation();
                }
                break;
            }
            // Id 4 comes from constraintLayout3 and calls openAccountVerify.
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openAccountVerify();
                }
                break;
            }
            // Id 11 comes from constraintLayout8 and calls openSettings.
            case 11: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openSettings();
                }
                break;
            }
            // Id 3 comes from textView26 and calls openProfile, the same target as id 2.
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openProfile();
                }
                break;
            }
            // Id 17 comes from constraintLayout17 and calls openCommunity.
            case 17: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openCommunity();
                }
                break;
            }
            // Id 19 comes from constraintLayout10. It is the only id that shows a popup on the
            // fragment instead of calling an open method.
            case 19: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.showShareFeedbackPopup();
                }
                break;
            }
            // Id 13 comes from constraintLayout7 and calls openHelpCenter.
            case 13: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openHelpCenter();
                }
                break;
            }
            // Id 7 comes from constraintLayout14 and calls openChallenge.
            case 7: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openChallenge();
                }
                break;
            }
            // Id 9 comes from constraintLayout13 and calls openDraftOrder.
            case 9: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openDraftOrder();
                }
                break;
            }
            // Id 15 comes from constraintLayout12, which is shown only for a partner user, and
            // calls openPartnerConnection.
            case 15: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openPartnerConnection();
                }
                break;
            }
            // Id 22 comes from textView16. It uses the same read-once null check as the other
            // cases, written without the boolean local.
            case 22: {
                // the parent account label (tvParentAccountLabel): the parent-account page, where a business manages its employees
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.openParentAccount();
                }
                break;
            }
            // Id 18 comes from constraintLayout2 and calls openBalance. Any id without a case
            // falls through the switch and does nothing.
            case 18: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.garrefen.user.profile.ProfileManagementFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openBalance();
                }
                break;
            }
        }
    }
}
