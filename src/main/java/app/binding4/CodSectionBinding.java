package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBindings;

/**
 * The COD section of R.layout.activity_recipient_info_v2 (R.layout.layout_cod_section, included as
 * codSection). View holder with bind but no inflate: the including binding passes the section root.
 */
public final class CodSectionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView codLabel;

  @NonNull
  public final AppCompatImageView btnCodInfo;

  @NonNull
  public final AhaEditText codInput;

  @NonNull
  public final AppCompatTextView addressLine2Text;

  @NonNull
  public final AppCompatTextView codNote;

  @NonNull
  public final LinearLayout codWarningLayout;

  @NonNull
  public final AppCompatImageView codWarningIcon;

  @NonNull
  public final AppCompatTextView codWarningText;

  private CodSectionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView codLabel,
      @NonNull AppCompatImageView btnCodInfo, @NonNull AhaEditText codInput,
      @NonNull AppCompatTextView addressLine2Text, @NonNull AppCompatTextView codNote,
      @NonNull LinearLayout codWarningLayout, @NonNull AppCompatImageView codWarningIcon,
      @NonNull AppCompatTextView codWarningText) {
    this.rootView = rootView;
    this.codLabel = codLabel;
    this.btnCodInfo = btnCodInfo;
    this.codInput = codInput;
    this.addressLine2Text = addressLine2Text;
    this.codNote = codNote;
    this.codWarningLayout = codWarningLayout;
    this.codWarningIcon = codWarningIcon;
    this.codWarningText = codWarningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.codLabel;
      AppCompatTextView codLabel = ViewBindings.findChildViewById(rootView, id);
      if (codLabel == null) {
        break missingId;
      }

      id = R.id.btnCodInfo;
      AppCompatImageView btnCodInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCodInfo == null) {
        break missingId;
      }

      id = R.id.codInput;
      AhaEditText codInput = ViewBindings.findChildViewById(rootView, id);
      if (codInput == null) {
        break missingId;
      }

      id = R.id.codAmountText;
      AppCompatTextView addressLine2Text = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Text == null) {
        break missingId;
      }

      id = R.id.codNote;
      AppCompatTextView codNote = ViewBindings.findChildViewById(rootView, id);
      if (codNote == null) {
        break missingId;
      }

      id = R.id.codWarningLayout;
      LinearLayout codWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (codWarningLayout == null) {
        break missingId;
      }

      id = R.id.codWarningIcon;
      AppCompatImageView codWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (codWarningIcon == null) {
        break missingId;
      }

      id = R.id.codWarningText;
      AppCompatTextView codWarningText = ViewBindings.findChildViewById(rootView, id);
      if (codWarningText == null) {
        break missingId;
      }

      return new CodSectionBinding((LinearLayout) rootView, codLabel, btnCodInfo, codInput,
          addressLine2Text, codNote, codWarningLayout, codWarningIcon, codWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
