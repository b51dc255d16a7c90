/*
 * Binds the SMS-not-valid dialog layout with plain view binding, with no variables or observers.
 * inflate builds the view tree, and bind looks up the two required children by ID and wraps them
 * together with the root. The object only holds references; setting text or listeners is left to
 * whoever holds the binding.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.library.widget.HtmlTextView;
import com.garrefen.userprebooking.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSmsNotValidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final HtmlTextView tvMessage;

  private DialogSmsNotValidBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView btnConfirm, @NonNull HtmlTextView tvMessage) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSmsNotValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent, which bind needs. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_sms_not_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsNotValidBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing
    int id;
    // Each failed lookup breaks out of this block past the return, leaving id on the view that was
    // not found; if confirmBtn exists but messageTxt does not, the exception names messageTxt.
    missingId: {
      id = R.id.confirmBtn;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      HtmlTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogSmsNotValidBinding((LinearLayout) rootView, btnConfirm, tvMessage);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
