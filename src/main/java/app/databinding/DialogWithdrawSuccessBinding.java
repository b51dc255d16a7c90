/*
 * Binds the withdrawal-success dialog, whose LinearLayout root holds a message text and a confirm
 * button. inflate builds the tree and delegates to bind, which finds the two children by id,
 * button first then message, and throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the found view to this button type, so the layout must declare that type or a
   * subclass.
   */
  @NonNull
  public final AhaButton confirmButton;

  @NonNull
  public final AppCompatTextView messageText;

  private DialogWithdrawSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AhaButton confirmButton, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the optional attach happens next, before binding.
    View root = inflater.inflate(R.layout.dialog_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block; each break jumps to the throw with id still naming the failed lookup.
    missingId: {
      id = R.id.confirmBtn;
      AhaButton confirmButton = (AhaButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // findChildViewById searches only below this root, so the same id used in other dialog
      // layouts does not clash.
      id = R.id.tvMessage;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Root cast assumes the outer element is a LinearLayout.
      return new DialogWithdrawSuccessBinding((LinearLayout) rootView, confirmButton, messageText);
    }
    // For example, if the button was absent, id still holds confirmBtn and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
