/*
 * Binds the bank account list layout, exposing the card section and the instruction bottom sheet
 * as nested bindings, plus a logo text view. inflate creates the tree detached, attaches it on
 * request and delegates to bind. bind resolves the three children in a fixed order and throws
 * NullPointerException naming the first id it cannot find. The root is cast to LinearLayout, so
 * bind expects a root of that type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BankAccountBinding cardLayout;

  @NonNull
  public final BottomSheetBinding instruction;

  @NonNull
  public final AppCompatTextView logo;

  private BankAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull BankAccountBinding cardLayout, @NonNull BottomSheetBinding instruction,
      @NonNull AppCompatTextView logo) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.instruction = instruction;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_account_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAccountListBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error text: if both layoutCard and tvLogo are absent, the message
    // names layoutCard, because id is overwritten just before each search.
    missingId: {
      id = R.id.layoutCard;
      View layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }
      // The card section becomes a nested binding, so its own children are reached through
      // cardLayout rather than through fields on this class.
      BankAccountBinding binding_layoutCard = BankAccountBinding.bind(layoutCard);

      id = R.id.layout_instruction;
      View instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }
      BottomSheetBinding binding_instruction = BottomSheetBinding.bind(instruction);

      id = R.id.tvLogo;
      AppCompatTextView logo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type fails with ClassCastException only
      // after all three children were found.
      return new BankAccountListBinding((LinearLayout) rootView, binding_layoutCard,
          binding_instruction, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
