/*
 * Holds references to the seven text entries of the user help screen, inside a nested scroll view
 * root. Both inflate methods end in bind, which searches for the seven ids in a fixed order. Only
 * when all are found does it build the binding, so no public field is null. Otherwise it throws,
 * naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;

public final class UserHelpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Shares its name with the help id; the six other entries use snake-case ids such as
   * help_account.
   */
  @NonNull
  public final AppCompatTextView help;

  @NonNull
  public final AppCompatTextView helpAccount;

  @NonNull
  public final AppCompatTextView helpCorporate;

  @NonNull
  public final AppCompatTextView helpOrder;

  @NonNull
  public final AppCompatTextView helpPolicy;

  @NonNull
  public final AppCompatTextView helpRate;

  @NonNull
  public final AppCompatTextView helpUsingApp;

  private UserHelpBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView help,
      @NonNull AppCompatTextView helpAccount, @NonNull AppCompatTextView helpCorporate,
      @NonNull AppCompatTextView helpOrder, @NonNull AppCompatTextView helpPolicy,
      @NonNull AppCompatTextView helpRate, @NonNull AppCompatTextView helpUsingApp) {
    this.rootView = rootView;
    this.help = help;
    this.helpAccount = helpAccount;
    this.helpCorporate = helpCorporate;
    this.helpOrder = helpOrder;
    this.helpPolicy = helpPolicy;
    this.helpRate = helpRate;
    this.helpUsingApp = helpUsingApp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that the returned view is this layout's own root,
    // as bind requires.
    View root = inflater.inflate(R.layout.fragment_user_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The seven lookups run in field order; if help_order and help_rate are both absent, the
      // error names help_order.
      id = R.id.help;
      AppCompatTextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.help_account;
      AppCompatTextView helpAccount = ViewBindings.findChildViewById(rootView, id);
      if (helpAccount == null) {
        break missingId;
      }

      id = R.id.help_corporate;
      AppCompatTextView helpCorporate = ViewBindings.findChildViewById(rootView, id);
      if (helpCorporate == null) {
        break missingId;
      }

      id = R.id.help_order;
      AppCompatTextView helpOrder = ViewBindings.findChildViewById(rootView, id);
      if (helpOrder == null) {
        break missingId;
      }

      id = R.id.help_policy;
      AppCompatTextView helpPolicy = ViewBindings.findChildViewById(rootView, id);
      if (helpPolicy == null) {
        break missingId;
      }

      id = R.id.help_rate;
      AppCompatTextView helpRate = ViewBindings.findChildViewById(rootView, id);
      if (helpRate == null) {
        break missingId;
      }

      // Last of the seven checks; after it passes, every field has a view.
      id = R.id.help_using_app;
      AppCompatTextView helpUsingApp = ViewBindings.findChildViewById(rootView, id);
      if (helpUsingApp == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; a different root type fails with a
      // ClassCastException.
      return new UserHelpBinding((NestedScrollView) rootView, help, helpAccount, helpCorporate,
          helpOrder, helpPolicy, helpRate, helpUsingApp);
    }
    // id still holds the lookup that failed, turned here into its package:type/name resource form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
