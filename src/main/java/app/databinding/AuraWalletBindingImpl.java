/*
 * Drives the aura wallet layout from a UserAuraWalletInfo value, showing either an earned-balance
 * section or a promotional card with a banner image. The constructor maps the layout's views into
 * slots, then invalidates everything so the first rebind runs. setWalletInfo sets a dirty bit and
 * requests a rebind, and executeBindings later takes those bits to decide which views to update.
 * mDirtyFlags is the state shared between the setters and executeBindings, and the methods read
 * and write it under a lock on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.user.R;
import com.garrefen.usercore.api.response.AuraConfigs;
import com.garrefen.usercore.api.response.LocaleConfigs;
import com.garrefen.usercore.api.response.UserAuraWalletInfo;
import com.garrefen.usercore.api.response.UserInfo;
import com.garrefen.userwidget.BindingAdapterKt;

public class AuraWalletBindingImpl extends AuraWalletBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 4 to 9 of the bindings array. Slots 0 to 3 are not listed here, and
    // those are the views whose tags the constructor resets.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.auraDivider, 4);
    sViewsWithIds.put(R.id.tvAuraBannerTitle, 5);
    sViewsWithIds.put(R.id.ivAuraEarned, 6);
    sViewsWithIds.put(R.id.tvTotalAuraTitle, 7);
    sViewsWithIds.put(R.id.tvTotalAura, 8);
    sViewsWithIds.put(R.id.ivAuraInfo, 9);
  }

  /**
   * Bit 0x1 marks a walletInfo change and 0x2 a full invalidate. executeBindings adds 0x4/0x8 and
   * 0x10/0x20 to its local copy to record whether user info is present. The field starts with
   * every bit set until the constructor narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public AuraWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots, matching the highest index, 9, used in the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AuraWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (androidx.cardview.widget.CardView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      );
    this.walletContainer.setTag(null);
    this.auraEarnedLayout.setTag(null);
    this.auraCard.setTag(null);
    this.auraBannerImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags instead of ORing them, so pending bits collapse into the
        // full-invalidate bit; 0x2 still passes every 0x3 check in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 8 is accepted, the same id that setWalletInfo reports through notifyPropertyChanged.
    // Any other id leaves the binding unchanged and returns false.
    if (8 == variableId) {
      setWalletInfo((UserAuraWalletInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWalletInfo(@Nullable UserAuraWalletInfo walletInfo) {
    this.walletInfo = walletInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed up is 0), so there is
    // never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step. A setter that runs during this pass
    // sets fresh bits that cause another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserAuraWalletInfo walletInfo = this.walletInfo;
    boolean auraCardVisible = true;
    boolean auraEarnedVisible = false;
    UserInfo walletInfoUserInfo = null;
    boolean walletInfoUserInfoNull = false;
    boolean walletInfoUserInfoNotNull = false;
    String bannerImageUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {
      AuraConfigs walletInfoConfigs = null;
      if (walletInfo != null) {
        walletInfoUserInfo = walletInfo.getUserInfo();
        walletInfoConfigs = walletInfo.getConfigs();
      }

      // When walletInfo itself is null, walletInfoUserInfo stays null, so these come out true and
      // false respectively.
      walletInfoUserInfoNull = (walletInfoUserInfo) == (null);
      walletInfoUserInfoNotNull = (walletInfoUserInfo) != (null);
      if((dirtyFlags & 0x3L) != 0) {
        if(walletInfoUserInfoNull) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(walletInfoUserInfoNotNull) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }

      LocaleConfigs walletInfoConfigsBannerImage = null;
      if (walletInfoConfigs != null) {
        walletInfoConfigsBannerImage = walletInfoConfigs.getBannerImage();
      }
      if (walletInfoConfigsBannerImage != null) {
        bannerImageUrl = walletInfoConfigsBannerImage.getValueByLocale();
      }
    }

    // the balance is only read when flag 0x4 or 0x20 marks a present user info
    boolean balanceNotPositive = false;
    boolean balancePositive = false;
    if ((dirtyFlags & 0x24L) != 0) {
      // safeUnbox turns a missing balance into 0.0, so a user info that has no balance counts as
      // not positive.
      double walletInfoUserInfoBalance = ViewDataBinding.safeUnbox(
          walletInfoUserInfo != null ? walletInfoUserInfo.getBalance() : null);
      balanceNotPositive = (dirtyFlags & 0x4L) != 0 && walletInfoUserInfoBalance <= 0.0;
      balancePositive = (dirtyFlags & 0x20L) != 0 && walletInfoUserInfoBalance > 0.0;
    }

    // Worked cases: if walletInfo or its user info is null, the card is shown and the earned
    // section hidden; a balance of 0.0 shows the card and hides the earned section; a balance of
    // 12.5 hides the card and shows the earned section.
    if ((dirtyFlags & 0x3L) != 0) {
      if (!walletInfoUserInfoNull) {
        auraCardVisible = balanceNotPositive;
      }
      if (walletInfoUserInfoNotNull) {
        auraEarnedVisible = balancePositive;
      }
    } else {
      auraCardVisible = false;
    }

    // The banner URL is passed even when null, for example when configs or bannerImage are absent,
    // so loadImageUrl receives null instead of being skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapterKt.setVisible(this.auraEarnedLayout, auraEarnedVisible);
      BindingAdapterKt.setVisible(this.auraCard, auraCardVisible);
      BindingAdapterKt.loadImageUrl(this.auraBannerImage, bannerImageUrl, null, null);
    }
  }
}
