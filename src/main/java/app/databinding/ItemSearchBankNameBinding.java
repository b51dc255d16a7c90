/*
 * Gives typed access to the two child views of item_search_bank_name. inflate builds the tree and
 * passes its root to bind. bind finds the bank name text and the icon by id and throws if either
 * one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchBankNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bankNameTxt;

  @NonNull
  public final AppCompatImageView imvBankIcon;

  private ItemSearchBankNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bankNameTxt, @NonNull AppCompatImageView imvBankIcon) {
    this.rootView = rootView;
    this.bankNameTxt = bankNameTxt;
    this.imvBankIcon = imvBankIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root stays this layout's own root; parent, if given, only supplies
    // layout params, and attaching with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_search_bank_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBankNameBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it is the id whose view was not found,
    // and its resource name goes into the exception message.
    int id;
    missingId: {
      id = R.id.bankNameTxt;
      AppCompatTextView bankNameTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bankNameTxt == null) {
        break missingId;
      }

      id = R.id.imvBankIcon;
      AppCompatImageView imvBankIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvBankIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSearchBankNameBinding((LinearLayout) rootView, bankNameTxt, imvBankIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
