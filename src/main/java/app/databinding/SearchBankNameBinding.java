/*
 * Holds the four views of the bank name search screen under a LinearLayout root: a RecyclerView, a
 * RoundTextInputLayout with its edit text, and a toolbar. Both inflate overloads end in bind,
 * which returns a holder only if all four ids are found and otherwise throws an exception naming
 * the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.RoundTextInputLayout;
import com.garrefen.user.R;

public final class SearchBankNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final RoundTextInputLayout searchBankLayout;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final Toolbar toolbar;

  private SearchBankNameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bankList,
      @NonNull RoundTextInputLayout searchBankLayout, @NonNull AppCompatEditText searchEdit,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bankList = bankList;
    this.searchBankLayout = searchBankLayout;
    this.searchEdit = searchEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBankNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is created without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a non-null parent only supplies layout params. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_bank_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBankNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bankList;
      // Lookups run in the order bankList, searchBankLayout, searchEdit, toolbar, so when several
      // views are missing, the error names the earliest.
      RecyclerView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      id = R.id.searchBankLayout;
      // The view at searchBankLayout must be a RoundTextInputLayout or a subclass, or the
      // assignment throws ClassCastException.
      RoundTextInputLayout searchBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBankLayout == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new SearchBankNameBinding((LinearLayout) rootView, bankList, searchBankLayout,
          searchEdit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
