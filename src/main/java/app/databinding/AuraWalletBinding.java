/*
 * Declares typed view references and the wallet info variable for the aura wallet layout, and
 * leaves the binding logic to a concrete subclass. The constructor receives views that the
 * subclass has already located and stores them in final fields. walletInfo is the single bound
 * input: setWalletInfo changes it, and the subclass reads it when it refreshes the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrefen.usercore.api.response.UserAuraWalletInfo;

public abstract class AuraWalletBinding extends ViewDataBinding {
  @NonNull
  public final View auraDivider;

  @NonNull
  public final CardView auraCard;

  @NonNull
  public final ConstraintLayout auraEarnedLayout;

  @NonNull
  public final AppCompatImageView auraBannerImage;

  @NonNull
  public final AppCompatTextView auraBannerTitle;

  @NonNull
  public final AppCompatTextView totalAura;

  @NonNull
  public final AppCompatTextView totalAuraTitle;

  /**
   * Protected and mutable so the implementing subclass can assign it in setWalletInfo and read it
   * during binding; null is an allowed value.
   */
  @Nullable
  protected UserAuraWalletInfo walletInfo;

  @NonNull
  public final ConstraintLayout walletContainer;

  @NonNull
  public final AppCompatImageView auraEarnedIcon;

  @NonNull
  public final AppCompatImageView auraInfoIcon;

  protected AuraWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View auraDivider,
      @NonNull ConstraintLayout walletContainer,
      @NonNull ConstraintLayout auraEarnedLayout, @NonNull CardView auraCard,
      @NonNull AppCompatImageView auraEarnedIcon, @NonNull AppCompatImageView auraInfoIcon,
      @NonNull AppCompatImageView auraBannerImage, @NonNull AppCompatTextView auraBannerTitle,
      @NonNull AppCompatTextView totalAura, @NonNull AppCompatTextView totalAuraTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auraDivider = auraDivider;
    this.walletContainer = walletContainer;
    this.auraEarnedLayout = auraEarnedLayout;
    this.auraCard = auraCard;
    this.auraEarnedIcon = auraEarnedIcon;
    this.auraInfoIcon = auraInfoIcon;
    this.auraBannerImage = auraBannerImage;
    this.auraBannerTitle = auraBannerTitle;
    this.totalAura = totalAura;
    this.totalAuraTitle = totalAuraTitle;
  }

  /**
   * In AuraWalletBindingImpl this stores the value, marks it dirty and requests a rebind, so the
   * views change on the next binding pass rather than during the call.
   */
  public abstract void setWalletInfo(@Nullable UserAuraWalletInfo walletInfo);
}
