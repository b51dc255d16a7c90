/*
 * Exposes the bank payment screen's views as typed fields so an activity can read the entered bank
 * details and drive the toolbar and labels. The one-argument inflate delegates to the
 * three-argument form with no parent, which inflates the layout and passes the root to bind. bind
 * resolves eleven children in a fixed order, then either builds the holder or throws naming the
 * first missing id. Instances never change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;

public final class BankPaymentBinding implements ViewBinding {
    @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ScrollView contentView;

  @androidx.annotation.NonNull
  public final com.garrefen.library.widget.AhaEditText edtBankBranch;

  @androidx.annotation.NonNull
  public final com.garrefen.library.widget.AhaEditText edtBankMessage;

  @androidx.annotation.NonNull
  public final com.garrefen.library.widget.AhaEditText edtBankName;

  @androidx.annotation.NonNull
  public final com.garrefen.library.widget.AhaEditText edtBankNumber;

  @androidx.annotation.NonNull
  public final com.garrefen.library.widget.AhaEditText edtBankUserName;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView imvBankIcon;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutBottom;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAmount;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvComplete;

  private BankPaymentBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ScrollView contentView,
      @androidx.annotation.NonNull com.garrefen.library.widget.AhaEditText edtBankBranch,
      @androidx.annotation.NonNull com.garrefen.library.widget.AhaEditText edtBankMessage,
      @androidx.annotation.NonNull com.garrefen.library.widget.AhaEditText edtBankName,
      @androidx.annotation.NonNull com.garrefen.library.widget.AhaEditText edtBankNumber,
      @androidx.annotation.NonNull com.garrefen.library.widget.AhaEditText edtBankUserName,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imvBankIcon,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutBottom,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvAmount,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvComplete) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.edtBankBranch = edtBankBranch;
    this.edtBankMessage = edtBankMessage;
    this.edtBankName = edtBankName;
    this.edtBankNumber = edtBankNumber;
    this.edtBankUserName = edtBankUserName;
    this.imvBankIcon = imvBankIcon;
    this.layoutBottom = layoutBottom;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvComplete = tvComplete;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BankPaymentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and
    // attachToParent false means addView is never called on null.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BankPaymentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand below, so the parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bank_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BankPaymentBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each step records the id before its lookup, so on a break id names the first missing child.
    // If edtBankNumber is absent, the exception reports that entry and later views are never
    // searched.
    missingId: {
      id = R.id.contentView;
      // findChildViewById searches the root's descendants, so these children can sit anywhere
      // below the root and need not be its direct children.
      android.widget.ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edtBankBranch;
      com.garrefen.library.widget.AhaEditText edtBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (edtBankBranch == null) {
        break missingId;
      }

      id = R.id.edtBankMessage;
      com.garrefen.library.widget.AhaEditText edtBankMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtBankMessage == null) {
        break missingId;
      }

      id = R.id.edtBankName;
      com.garrefen.library.widget.AhaEditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edtBankNumber;
      com.garrefen.library.widget.AhaEditText edtBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtBankNumber == null) {
        break missingId;
      }

      id = R.id.edtBankUserName;
      com.garrefen.library.widget.AhaEditText edtBankUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankUserName == null) {
        break missingId;
      }

      id = R.id.imvBankIcon;
      androidx.appcompat.widget.AppCompatImageView imvBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvBankIcon == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      android.widget.LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      androidx.appcompat.widget.AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      androidx.appcompat.widget.AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type fails with
      // ClassCastException.
      return new BankPaymentBinding((ConstraintLayout) rootView, contentView, edtBankBranch,
          edtBankMessage, edtBankName, edtBankNumber, edtBankUserName, imvBankIcon, layoutBottom,
          toolbar, tvAmount, tvComplete);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. This
    // point is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
