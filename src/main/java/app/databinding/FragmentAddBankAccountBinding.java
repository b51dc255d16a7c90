/*
 * Holds direct references to the nine views of the add-bank-account layout under a RelativeLayout
 * root: four edit texts, four RoundTextInputLayouts and an add button. inflate builds the view
 * tree without attaching it, optionally adds it to the parent, and passes it to bind. bind looks
 * up each child by id and builds the holder only when all nine are found; otherwise it throws an
 * exception naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.RoundTextInputLayout;
import com.garrefen.user.R;

public final class FragmentAddBankAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText accountNameEdit;

  @NonNull
  public final RoundTextInputLayout accountNameLayout;

  @NonNull
  public final AppCompatEditText accountNumberEdit;

  @NonNull
  public final RoundTextInputLayout accountNumberLayout;

  @NonNull
  public final AppCompatTextView addAccountBtn;

  @NonNull
  public final AppCompatEditText bankBranchEdit;

  @NonNull
  public final RoundTextInputLayout bankBranchLayout;

  @NonNull
  public final RoundTextInputLayout bankNameLayout;

  @NonNull
  public final AppCompatEditText bankNameText;

  private FragmentAddBankAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText accountNameEdit,
      @NonNull RoundTextInputLayout accountNameLayout,
      @NonNull AppCompatEditText accountNumberEdit,
      @NonNull RoundTextInputLayout accountNumberLayout,
      @NonNull AppCompatTextView addAccountBtn,
      @NonNull AppCompatEditText bankBranchEdit,
      @NonNull RoundTextInputLayout bankBranchLayout,
      @NonNull RoundTextInputLayout bankNameLayout,
      @NonNull AppCompatEditText bankNameText) {
    this.rootView = rootView;
    this.accountNameEdit = accountNameEdit;
    this.accountNameLayout = accountNameLayout;
    this.accountNumberEdit = accountNumberEdit;
    this.accountNumberLayout = accountNumberLayout;
    this.addAccountBtn = addAccountBtn;
    this.bankBranchEdit = bankBranchEdit;
    this.bankBranchLayout = bankBranchLayout;
    this.bankNameLayout = bankNameLayout;
    this.bankNameText = bankNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so a non-null parent still
    // supplies the layout params. parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBankAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accountNameEdit;
      // findChildViewById searches below rootView, not rootView itself. If the view found is not
      // the declared type, the assignment throws ClassCastException instead of the missing-view
      // error.
      AppCompatEditText accountNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountNameEdit == null) {
        break missingId;
      }

      id = R.id.accountNameLayout;
      RoundTextInputLayout accountNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNameLayout == null) {
        break missingId;
      }

      id = R.id.accountNumberEdit;
      AppCompatEditText accountNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberEdit == null) {
        break missingId;
      }

      id = R.id.accountNumberLayout;
      RoundTextInputLayout accountNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLayout == null) {
        break missingId;
      }

      id = R.id.addAccountBtn;
      AppCompatTextView addAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAccountBtn == null) {
        break missingId;
      }

      id = R.id.bankBranchEdit;
      AppCompatEditText bankBranchEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchEdit == null) {
        break missingId;
      }

      id = R.id.bankBranchLayout;
      RoundTextInputLayout bankBranchLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchLayout == null) {
        break missingId;
      }

      id = R.id.bankNameLayout;
      RoundTextInputLayout bankNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLayout == null) {
        break missingId;
      }

      // The bankNameText field is filled from the view with id bankTxt, so changing either name
      // must keep this pairing intact.
      id = R.id.bankTxt;
      AppCompatEditText bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must itself be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new FragmentAddBankAccountBinding((RelativeLayout) rootView, accountNameEdit,
          accountNameLayout, accountNumberEdit, accountNumberLayout, addAccountBtn, bankBranchEdit,
          bankBranchLayout, bankNameLayout, bankNameText);
    }
    // id still holds the id of the lookup that failed. For example, if accountNameEdit and
    // accountNameLayout are found but accountNumberEdit is absent, id is R.id.accountNumberEdit,
    // and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
