/*
 * Holds typed references to the views of the dialog_add_bank_otp layout: a resend button, a close
 * icon, a code input, a countdown row, a progress bar and several texts. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id and throws an exception
 * naming the first one it cannot find. Every field is final, so a binding stays tied to the one
 * view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.HtmlTextView;
import com.garrefen.library.widget.InputCodeView;
import com.garrefen.user.R;

public final class AddBankOtpBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and is what getRoot returns. bind casts the view it is
   * given to ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnResend;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final InputCodeView inputOTPView;

  @NonNull
  public final LinearLayout layoutTimeCountdown;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView resendCountDownTxt;

  @NonNull
  public final AppCompatTextView tvAmountHint;

  @NonNull
  public final AppCompatTextView tvNotReceivedCode;

  @NonNull
  public final HtmlTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AddBankOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnResend, @NonNull AppCompatImageView imvClose,
      @NonNull InputCodeView inputOTPView, @NonNull LinearLayout layoutTimeCountdown,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView resendCountDownTxt,
      @NonNull AppCompatTextView tvAmountHint, @NonNull AppCompatTextView tvNotReceivedCode,
      @NonNull HtmlTextView tvPhoneNumber, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.imvClose = imvClose;
    this.inputOTPView = inputOTPView;
    this.layoutTimeCountdown = layoutTimeCountdown;
    this.progressBar = progressBar;
    this.resendCountDownTxt = resendCountDownTxt;
    this.tvAmountHint = tvAmountHint;
    this.tvNotReceivedCode = tvNotReceivedCode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBankOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. It also returns
    // the new root instead of parent, and bind needs the new root, so attaching is done by hand
    // afterwards. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.dialog_add_bank_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBankOtpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below. id always holds
    // the last id tried, so the message names the view that was missing. Lookups run in field
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.btnResend;
      // findChildViewById searches beneath rootView. A null result means the layout has no view
      // with this id.
      AppCompatTextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.inputOTPView;
      InputCodeView inputOTPView = ViewBindings.findChildViewById(rootView, id);
      if (inputOTPView == null) {
        break missingId;
      }

      id = R.id.layoutTimeCountdown;
      LinearLayout layoutTimeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeCountdown == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendCountDownTxt;
      AppCompatTextView resendCountDownTxt = ViewBindings.findChildViewById(rootView, id);
      if (resendCountDownTxt == null) {
        break missingId;
      }

      id = R.id.tvAmountHint;
      AppCompatTextView tvAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountHint == null) {
        break missingId;
      }

      id = R.id.tvNotReceivedCode;
      AppCompatTextView tvNotReceivedCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReceivedCode == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      HtmlTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new AddBankOtpBinding((ConstraintLayout) rootView, btnResend, imvClose, inputOTPView,
          layoutTimeCountdown, progressBar, resendCountDownTxt, tvAmountHint, tvNotReceivedCode,
          tvPhoneNumber, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // NullPointerException signals a layout that does not match this binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
