/*
 * Binds an existing view tree, whose root is a FrameLayout, to its three text views for account
 * name, account number and bank name. Only bind is offered, so the tree must already be inflated
 * before it is passed in. A missing child makes bind throw.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;

public final class BankAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView accountNameTxt;

  @NonNull
  public final AppCompatTextView accountNumberTxt;

  @NonNull
  public final AppCompatTextView bankNameTxt;

  private BankAccountBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView accountNameTxt, @NonNull AppCompatTextView accountNumberTxt,
      @NonNull AppCompatTextView bankNameTxt) {
    this.rootView = rootView;
    this.accountNameTxt = accountNameTxt;
    this.accountNumberTxt = accountNumberTxt;
    this.bankNameTxt = bankNameTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the throw with id still set to that view's id. For
    // example, a tree without bankNameTxt fails after the first two lookups succeed.
    missingId: {
      id = R.id.accountNameTxt;
      AppCompatTextView accountNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTxt == null) {
        break missingId;
      }

      id = R.id.accountNumberTxt;
      AppCompatTextView accountNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTxt == null) {
        break missingId;
      }

      id = R.id.bankNameTxt;
      AppCompatTextView bankNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new BankAccountBinding((FrameLayout) rootView, accountNameTxt, accountNumberTxt,
          bankNameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
