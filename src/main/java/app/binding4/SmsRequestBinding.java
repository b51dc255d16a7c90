/*
 * Binds R.layout.activity_sms_request to eight typed child views through view binding. Either
 * inflate overload creates the hierarchy and passes its root to bind. bind looks the views up by
 * id in a fixed order and builds the binding only if every one is found; otherwise it throws,
 * naming the first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.library.widget.AhaEditText;
import com.garrefen.library.widget.HtmlTextView;
import com.garrefen.userprebooking.R;

public final class SmsRequestBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The inflated layout root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnAdd;

  public final AhaEditText edtRecipient;

  public final AhaEditText edtSender;

  public final AppCompatImageView imvLogo;

  public final FrameLayout layoutBottom;

  public final View shadowBottom;

  public final Toolbar toolbar;

  public final HtmlTextView tvMessageTemplate;

  private SmsRequestBinding(ConstraintLayout rootView, AppCompatButton btnAdd,
      AhaEditText edtRecipient, AhaEditText edtSender,
      AppCompatImageView imvLogo, FrameLayout layoutBottom,
      View shadowBottom, Toolbar toolbar,
      HtmlTextView tvMessageTemplate) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edtRecipient = edtRecipient;
    this.edtSender = edtSender;
    this.imvLogo = imvLogo;
    this.layoutBottom = layoutBottom;
    this.shadowBottom = shadowBottom;
    this.toolbar = toolbar;
    this.tvMessageTemplate = tvMessageTemplate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SmsRequestBinding inflate(LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout attributes have no parent to
    // turn them into LayoutParams. Passing false keeps the addView below from running on null.
    return inflate(inflater, null, false);
  }

  public static SmsRequestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root that bind expects;
    // attachment, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_sms_request, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return SmsRequestBinding.bind(root);
  }

  public static SmsRequestBinding bind(View rootView) {
    // Records each id before its lookup so the message below reports the one that failed.
    int id;
    missingId: {
      id = R.id.btnAdd;
      AppCompatButton btnAdd = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edtRecipient;
      // The cast accepts AhaEditText or a subclass; any other view at this id fails with
      // ClassCastException instead of reaching the null check.
      AhaEditText edtRecipient = (AhaEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtRecipient == null) {
        break missingId;
      }

      id = R.id.edtSender;
      AhaEditText edtSender = (AhaEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtSender == null) {
        break missingId;
      }

      id = R.id.imvLogo;
      AppCompatImageView imvLogo = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      FrameLayout layoutBottom = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.shadowBottom;
      // Left uncast, so any view class with this id is accepted.
      View shadowBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessageTemplate;
      HtmlTextView tvMessageTemplate = (HtmlTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTemplate == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the root cast needs a
      // ConstraintLayout.
      return new SmsRequestBinding((ConstraintLayout) rootView, btnAdd, edtRecipient, edtSender,
          imvLogo, layoutBottom, shadowBottom, toolbar, tvMessageTemplate);
    }
    // Converts the failed int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
