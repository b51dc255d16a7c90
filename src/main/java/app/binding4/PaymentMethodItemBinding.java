/*
 * Holds direct references to the thirteen child views of the item_order_select_payment_method
 * layout plus its ConstraintLayout root, so a payment method row can be filled in and restyled
 * without looking views up again. inflate builds the view tree and hands its root to bind, and
 * bind can also be called alone on a view that already contains the layout. Every one of the
 * thirteen views is required: bind resolves them in a fixed order and throws on the first one
 * absent, so a returned binding always has every field set.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddCard;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout flPaymentDes;

  /**
   * Typed as ConstraintLayout, not FrameLayout like flAction and flPaymentDes, so the layout must
   * declare this id on a ConstraintLayout for the lookup in bind to match the field type.
   */
  @NonNull
  public final ConstraintLayout flPaymentIcon;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final View mDisableV;

  @NonNull
  public final AppCompatTextView mPaymentMethod;

  @NonNull
  public final ConstraintLayout mPaymentMethodCV;

  @NonNull
  public final AppCompatTextView paymentDesTxt;

  @NonNull
  public final AppCompatImageView paymentImg;

  @NonNull
  public final RadioButton rdbSelection;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvLinkWallet;

  private PaymentMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAddCard, @NonNull FrameLayout flAction,
      @NonNull FrameLayout flPaymentDes, @NonNull ConstraintLayout flPaymentIcon,
      @NonNull AppCompatImageView ivWarning, @NonNull View mDisableV,
      @NonNull AppCompatTextView mPaymentMethod, @NonNull ConstraintLayout mPaymentMethodCV,
      @NonNull AppCompatTextView paymentDesTxt, @NonNull AppCompatImageView paymentImg,
      @NonNull RadioButton rdbSelection, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvLinkWallet) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.flAction = flAction;
    this.flPaymentDes = flPaymentDes;
    this.flPaymentIcon = flPaymentIcon;
    this.ivWarning = ivWarning;
    this.mDisableV = mDisableV;
    this.mPaymentMethod = mPaymentMethod;
    this.mPaymentMethodCV = mPaymentMethodCV;
    this.paymentDesTxt = paymentDesTxt;
    this.paymentImg = paymentImg;
    this.rdbSelection = rdbSelection;
    this.tvInfo = tvInfo;
    this.tvLinkWallet = tvLinkWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so a non-null parent only contributes layout parameters;
    // attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_select_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The lookups run in declaration order, and id is reassigned before each one, so when a view
    // comes back null the break leaves id naming that view; if btnAddCard exists but flAction does
    // not, id is R.id.flAction at the throw and no later view is looked up.
    missingId: {
      id = R.id.btnAddCard;
      AppCompatTextView btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.flAction;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.flPaymentDes;
      FrameLayout flPaymentDes = ViewBindings.findChildViewById(rootView, id);
      if (flPaymentDes == null) {
        break missingId;
      }

      id = R.id.flPaymentIcon;
      ConstraintLayout flPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (flPaymentIcon == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.mDisableV;
      View mDisableV = ViewBindings.findChildViewById(rootView, id);
      if (mDisableV == null) {
        break missingId;
      }

      id = R.id.mPaymentMethod;
      AppCompatTextView mPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentMethod == null) {
        break missingId;
      }

      id = R.id.mPaymentMethodCV;
      ConstraintLayout mPaymentMethodCV = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentMethodCV == null) {
        break missingId;
      }

      id = R.id.paymentDesTxt;
      AppCompatTextView paymentDesTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentDesTxt == null) {
        break missingId;
      }

      id = R.id.paymentImg;
      AppCompatImageView paymentImg = ViewBindings.findChildViewById(rootView, id);
      if (paymentImg == null) {
        break missingId;
      }

      id = R.id.rdbSelection;
      RadioButton rdbSelection = ViewBindings.findChildViewById(rootView, id);
      if (rdbSelection == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLinkWallet;
      AppCompatTextView tvLinkWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkWallet == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the root passed to bind
      // to be a ConstraintLayout.
      return new PaymentMethodItemBinding((ConstraintLayout) rootView, btnAddCard, flAction,
          flPaymentDes, flPaymentIcon, ivWarning, mDisableV, mPaymentMethod, mPaymentMethodCV,
          paymentDesTxt, paymentImg, rdbSelection, tvInfo, tvLinkWallet);
    }
    // The message is the fixed prefix followed by the resource name of id, raised as a
    // NullPointerException so the failure surfaces at bind time instead of as a later null access
    // on a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
