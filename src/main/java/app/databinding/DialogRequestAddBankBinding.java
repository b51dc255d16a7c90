/*
 * Binds the add-bank request dialog layout, whose LinearLayout root holds a message text and a
 * register button. inflate creates the view tree and hands it to bind, which looks up each
 * required child by id and throws if one is absent, so a returned binding always has both views.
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

public final class DialogRequestAddBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AhaButton registerButton;

  private DialogRequestAddBankBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView messageText, @NonNull AhaButton registerButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is the explicit step below.
    View root = inflater.inflate(R.layout.dialog_request_add_bank, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestAddBankBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.messageTxt;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        // Jumps past the return to the throw; registerBtn is not searched once messageTxt is
        // missing.
        break missingId;
      }

      id = R.id.registerBtn;
      AhaButton registerButton = (AhaButton) ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The root is cast, so the layout's outer element must be a LinearLayout.
      return new DialogRequestAddBankBinding((LinearLayout) rootView, messageText,
          registerButton);
    }
    // Turns the numeric id still held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
