/*
 * Holds typed references to the views of the user balance screen, whose root is a
 * SwipeRefreshLayout. inflate builds the tree unattached and passes its root to bind. bind checks
 * the required children one by one in a fixed order, keeping the current ID so that the first
 * absent view is named in a NullPointerException. The root itself is stored as swipeRefresh rather
 * than looked up, so rootView and swipeRefresh refer to the same object. Once built, the binding
 * exposes only these final fields and getRoot and keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget.HtmlTextView;
import com.garrefen.user.R;
import com.google.android.material.button.MaterialButton;

public final class UserBalanceBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; bind stores the same instance in swipeRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Looked up by the underscore-style ID garrefen_card, while most neighbouring fields use
   * camel-case IDs.
   */
  @NonNull
  public final AppCompatImageView garrefenCard;

  @NonNull
  public final LinearLayout balanceLayout;

  /**
   * Found through the ID bonus_balance_label.
   */
  @NonNull
  public final AppCompatTextView bonusBalanceLabel;

  @NonNull
  public final AhaButton btnAddBank;

  @NonNull
  public final AhaButton btnAddCashWallet;

  @NonNull
  public final AppCompatCheckBox cbxWithdrawalAuto;

  /**
   * Despite the Txt suffix, bind casts this view to MaterialButton, so the layout must declare it
   * as one or a subclass of it.
   */
  @NonNull
  public final MaterialButton codStatsTxt;

  /**
   * A LinearLayout, not a button widget; bind's cast requires the layout to keep it a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout depositBtn;

  @NonNull
  public final AppCompatImageView imvArrowBank;

  @NonNull
  public final AppCompatImageView imvArrowCashWallet;

  @NonNull
  public final AppCompatImageView imvCashWalletInfo;

  @NonNull
  public final AppCompatImageView imvCodAccount;

  @NonNull
  public final AppCompatImageView imvWithdrawalAutoInfo;

  /**
   * An HtmlTextView from the shared widget library; the cast in bind fails if the layout uses a
   * plain text view here.
   */
  @NonNull
  public final HtmlTextView instructionTxt;

  @NonNull
  public final AppCompatImageView ivBalanceSetting;

  /**
   * Declared as LinearLayoutCompat, which is a different class from the LinearLayout used by
   * balanceLayout and depositBtn.
   */
  @NonNull
  public final LinearLayoutCompat layoutBalanceCashWallet;

  @NonNull
  public final ConstraintLayout layoutBank;

  @NonNull
  public final ConstraintLayout layoutCashWallet;

  /**
   * Found through the ID main_account_label.
   */
  @NonNull
  public final AppCompatTextView mainAccountLabel;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this is always the same instance as
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Only the view is bound here; it shows no rows until an adapter is attached.
   */
  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvBalanceCashWallet;

  @NonNull
  public final AppCompatTextView tvBalanceDefault;

  @NonNull
  public final AppCompatTextView tvBalanceValueCashWallet;

  @NonNull
  public final AppCompatTextView tvBankAccount;

  @NonNull
  public final AppCompatTextView tvBankInfo;

  @NonNull
  public final AppCompatTextView tvBonusBalance;

  @NonNull
  public final AppCompatTextView tvCashAccount;

  @NonNull
  public final AppCompatTextView tvCodAmount;

  @NonNull
  public final AppCompatTextView tvCodTitle;

  @NonNull
  public final AppCompatTextView tvMainBalance;

  @NonNull
  public final AppCompatTextView tvPaymentMethodTitle;

  @NonNull
  public final AppCompatTextView tvWithdrawalAuto;

  @NonNull
  public final AppCompatTextView tvWithdrawalAutoDescription;

  /**
   * Cast to MaterialButton in bind, as with codStatsTxt.
   */
  @NonNull
  public final MaterialButton withdrawTxt;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private UserBalanceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView garrefenCard, @NonNull LinearLayout balanceLayout,
      @NonNull AppCompatTextView bonusBalanceLabel, @NonNull AhaButton btnAddBank,
      @NonNull AhaButton btnAddCashWallet, @NonNull AppCompatCheckBox cbxWithdrawalAuto,
      @NonNull MaterialButton codStatsTxt, @NonNull LinearLayout depositBtn,
      @NonNull AppCompatImageView imvArrowBank, @NonNull AppCompatImageView imvArrowCashWallet,
      @NonNull AppCompatImageView imvCashWalletInfo, @NonNull AppCompatImageView imvCodAccount,
      @NonNull AppCompatImageView imvWithdrawalAutoInfo, @NonNull HtmlTextView instructionTxt,
      @NonNull AppCompatImageView ivBalanceSetting,
      @NonNull LinearLayoutCompat layoutBalanceCashWallet, @NonNull ConstraintLayout layoutBank,
      @NonNull ConstraintLayout layoutCashWallet, @NonNull AppCompatTextView mainAccountLabel,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView rvPaymentMethod,
      @NonNull AppCompatTextView tvBalanceCashWallet, @NonNull AppCompatTextView tvBalanceDefault,
      @NonNull AppCompatTextView tvBalanceValueCashWallet, @NonNull AppCompatTextView tvBankAccount,
      @NonNull AppCompatTextView tvBankInfo, @NonNull AppCompatTextView tvBonusBalance,
      @NonNull AppCompatTextView tvCashAccount, @NonNull AppCompatTextView tvCodAmount,
      @NonNull AppCompatTextView tvCodTitle, @NonNull AppCompatTextView tvMainBalance,
      @NonNull AppCompatTextView tvPaymentMethodTitle, @NonNull AppCompatTextView tvWithdrawalAuto,
      @NonNull AppCompatTextView tvWithdrawalAutoDescription,
      @NonNull MaterialButton withdrawTxt) {
    this.rootView = rootView;
    this.garrefenCard = garrefenCard;
    this.balanceLayout = balanceLayout;
    this.bonusBalanceLabel = bonusBalanceLabel;
    this.btnAddBank = btnAddBank;
    this.btnAddCashWallet = btnAddCashWallet;
    this.cbxWithdrawalAuto = cbxWithdrawalAuto;
    this.codStatsTxt = codStatsTxt;
    this.depositBtn = depositBtn;
    this.imvArrowBank = imvArrowBank;
    this.imvArrowCashWallet = imvArrowCashWallet;
    this.imvCashWalletInfo = imvCashWalletInfo;
    this.imvCodAccount = imvCodAccount;
    this.imvWithdrawalAutoInfo = imvWithdrawalAutoInfo;
    this.instructionTxt = instructionTxt;
    this.ivBalanceSetting = ivBalanceSetting;
    this.layoutBalanceCashWallet = layoutBalanceCashWallet;
    this.layoutBank = layoutBank;
    this.layoutCashWallet = layoutCashWallet;
    this.mainAccountLabel = mainAccountLabel;
    this.swipeRefresh = swipeRefresh;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvBalanceCashWallet = tvBalanceCashWallet;
    this.tvBalanceDefault = tvBalanceDefault;
    this.tvBalanceValueCashWallet = tvBalanceValueCashWallet;
    this.tvBankAccount = tvBankAccount;
    this.tvBankInfo = tvBankInfo;
    this.tvBonusBalance = tvBonusBalance;
    this.tvCashAccount = tvCashAccount;
    this.tvCodAmount = tvCodAmount;
    this.tvCodTitle = tvCodTitle;
    this.tvMainBalance = tvMainBalance;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvWithdrawalAuto = tvWithdrawalAuto;
    this.tvWithdrawalAutoDescription = tvWithdrawalAutoDescription;
    this.withdrawTxt = withdrawTxt;
  }

  /**
   * Narrows ViewBinding's getRoot return type to SwipeRefreshLayout, so callers get the refresh
   * container without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is never attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than the parent,
    // which is what bind casts.
    View root = inflater.inflate(R.layout.fragment_user_balance_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBalanceBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it names the view that was missing.
    int id;
    // Every break skips the constructor and lands on the error path; the return inside runs only
    // when every lookup found a view.
    missingId: {
      id = R.id.garrefen_card;
      // findChildViewById searches below rootView; null means the inflated layout has no view with
      // this ID.
      AppCompatImageView garrefenCard = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (garrefenCard == null) {
        break missingId;
      }

      id = R.id.balanceLayout;
      LinearLayout balanceLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.bonus_balance_label;
      AppCompatTextView bonusBalanceLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bonusBalanceLabel == null) {
        break missingId;
      }

      id = R.id.btnAddBank;
      AhaButton btnAddBank = (AhaButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnAddBank == null) {
        break missingId;
      }

      id = R.id.btnAddCashWallet;
      AhaButton btnAddCashWallet = (AhaButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnAddCashWallet == null) {
        break missingId;
      }

      id = R.id.cbxWithdrawalAuto;
      // The cast requires an AppCompatCheckBox or subclass; a plain CheckBox would throw
      // ClassCastException here.
      AppCompatCheckBox cbxWithdrawalAuto = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cbxWithdrawalAuto == null) {
        break missingId;
      }

      id = R.id.codStatsTxt;
      // Cast to MaterialButton even though the field name ends in Txt.
      MaterialButton codStatsTxt = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codStatsTxt == null) {
        break missingId;
      }

      id = R.id.depositBtn;
      // Cast to LinearLayout, so the depositBtn element must be a LinearLayout or subclass.
      LinearLayout depositBtn = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.imvArrowBank;
      AppCompatImageView imvArrowBank = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imvArrowBank == null) {
        break missingId;
      }

      id = R.id.imvArrowCashWallet;
      AppCompatImageView imvArrowCashWallet = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imvArrowCashWallet == null) {
        break missingId;
      }

      id = R.id.imvCashWalletInfo;
      AppCompatImageView imvCashWalletInfo = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imvCashWalletInfo == null) {
        break missingId;
      }

      id = R.id.imvCodAccount;
      AppCompatImageView imvCodAccount = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imvCodAccount == null) {
        break missingId;
      }

      id = R.id.imvWithdrawalAutoInfo;
      AppCompatImageView imvWithdrawalAutoInfo = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imvWithdrawalAutoInfo == null) {
        break missingId;
      }

      id = R.id.instructionTxt;
      // Requires the library HtmlTextView type for this ID.
      HtmlTextView instructionTxt = (HtmlTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (instructionTxt == null) {
        break missingId;
      }

      id = R.id.ivBalanceSetting;
      AppCompatImageView ivBalanceSetting = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceSetting == null) {
        break missingId;
      }

      id = R.id.layoutBalanceCashWallet;
      // Requires LinearLayoutCompat, not plain LinearLayout.
      LinearLayoutCompat layoutBalanceCashWallet = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceCashWallet == null) {
        break missingId;
      }

      id = R.id.layoutBank;
      // layoutBank and layoutCashWallet, below, must both be ConstraintLayouts.
      ConstraintLayout layoutBank = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutBank == null) {
        break missingId;
      }

      id = R.id.layoutCashWallet;
      ConstraintLayout layoutCashWallet = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutCashWallet == null) {
        break missingId;
      }

      id = R.id.main_account_label;
      AppCompatTextView mainAccountLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainAccountLabel == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no null check applies and id still holds
      // main_account_label's ID; a root of another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.rvPaymentMethod;
      // Cast to RecyclerView.
      RecyclerView rvPaymentMethod = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvBalanceCashWallet;
      AppCompatTextView tvBalanceCashWallet = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCashWallet == null) {
        break missingId;
      }

      id = R.id.tvBalanceDefault;
      AppCompatTextView tvBalanceDefault = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDefault == null) {
        break missingId;
      }

      id = R.id.tvBalanceValueCashWallet;
      AppCompatTextView tvBalanceValueCashWallet = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValueCashWallet == null) {
        break missingId;
      }

      id = R.id.tvBankAccount;
      AppCompatTextView tvBankAccount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccount == null) {
        break missingId;
      }

      // For example, if the layout lacked tvBankInfo, the lookups up to tvBankAccount succeed, id
      // is left as R.id.tvBankInfo, the break fires, and the exception message ends with that ID's
      // resource name.
      id = R.id.tvBankInfo;
      AppCompatTextView tvBankInfo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tvBonusBalance;
      AppCompatTextView tvBonusBalance = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBonusBalance == null) {
        break missingId;
      }

      id = R.id.tvCashAccount;
      AppCompatTextView tvCashAccount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCashAccount == null) {
        break missingId;
      }

      id = R.id.tvCodAmount;
      AppCompatTextView tvCodAmount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCodAmount == null) {
        break missingId;
      }

      id = R.id.tvCodTitle;
      AppCompatTextView tvCodTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCodTitle == null) {
        break missingId;
      }

      id = R.id.tvMainBalance;
      AppCompatTextView tvMainBalance = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMainBalance == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodTitle;
      AppCompatTextView tvPaymentMethodTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAuto;
      AppCompatTextView tvWithdrawalAuto = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAuto == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAutoDescription;
      AppCompatTextView tvWithdrawalAutoDescription = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAutoDescription == null) {
        break missingId;
      }

      id = R.id.withdrawTxt;
      MaterialButton withdrawTxt = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (withdrawTxt == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many arguments share the
      // AppCompatTextView or AppCompatImageView type, so a swap would still compile but bind the
      // wrong views.
      return new UserBalanceBinding((SwipeRefreshLayout) rootView, garrefenCard, balanceLayout,
          bonusBalanceLabel, btnAddBank, btnAddCashWallet, cbxWithdrawalAuto, codStatsTxt,
          depositBtn, imvArrowBank, imvArrowCashWallet, imvCashWalletInfo, imvCodAccount,
          imvWithdrawalAutoInfo, instructionTxt, ivBalanceSetting, layoutBalanceCashWallet,
          layoutBank, layoutCashWallet, mainAccountLabel, swipeRefresh, rvPaymentMethod,
          tvBalanceCashWallet, tvBalanceDefault, tvBalanceValueCashWallet, tvBankAccount, tvBankInfo,
          tvBonusBalance, tvCashAccount, tvCodAmount, tvCodTitle, tvMainBalance,
          tvPaymentMethodTitle, tvWithdrawalAuto, tvWithdrawalAutoDescription, withdrawTxt);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to catch a layout mismatch must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
