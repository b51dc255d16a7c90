/*
 * Gives typed access to the views of the activity_payment layout, whose root is a RelativeLayout.
 * Both inflate overloads inflate the layout without attaching it, add it to parent only on request
 * and then hand the tree to bind. bind finds ten children by id in turn, among them a ComposeView,
 * a RecyclerView and a NestedScrollView. It either returns a binding holding all of them or throws
 * naming the first id not found. Views are only looked up and stored here; no listeners, adapters
 * or content are set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnPayment;

  @NonNull
  public final ComposeView confirmSubscriptionPayment;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final RecyclerView methodList;

  @NonNull
  public final TextView subscriptionAutoRenewWarning;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after checking each view. The three AppCompatTextView parameters are
   * adjacent and share a type, so their order must match the call in bind or the title, amount and
   * description views would be swapped silently.
   */
  private ActivityPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnPayment, @NonNull ComposeView confirmSubscriptionPayment,
      @NonNull LinearLayout layoutBottom, @NonNull NestedScrollView layoutContent,
      @NonNull RecyclerView methodList, @NonNull TextView subscriptionAutoRenewWarning,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.confirmSubscriptionPayment = confirmSubscriptionPayment;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.methodList = methodList;
    this.subscriptionAutoRenewWarning = subscriptionAutoRenewWarning;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done by hand below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's resource id.
    int id;
    // A null lookup breaks out of this block and skips the return, leaving id at the failing
    // view's resource id for the message.
    missingId: {
      id = R.id.btnPayment;
      MaterialButton btnPayment = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      // The layout id is snake case while the field is its camel-case form, so the lookup uses
      // confirm_subscription_payment and not the field name.
      id = R.id.confirm_subscription_payment;
      ComposeView confirmSubscriptionPayment = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (confirmSubscriptionPayment == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      NestedScrollView layoutContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.methodList;
      RecyclerView methodList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (methodList == null) {
        break missingId;
      }

      id = R.id.subscription_auto_renew_warning;
      TextView subscriptionAutoRenewWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAutoRenewWarning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if bind is given a tree whose
      // root is another type.
      return new ActivityPaymentBinding((RelativeLayout) rootView, btnPayment,
          confirmSubscriptionPayment, layoutBottom, layoutContent, methodList,
          subscriptionAutoRenewWarning, toolbar, tvAmount, tvDescription, tvTitle);
    }
    // Only the first missing view in lookup order is reported; for example, if both tvAmount and
    // tvTitle are absent, the message names tvAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
