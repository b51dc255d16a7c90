/*
 * Binds the six required views of the insurance warning dialog layout to typed fields. inflate
 * builds the view tree and then calls bind, which looks up each child by id in turn and passes
 * them all to the private constructor. The first id that is not found ends the lookups and is
 * named in a NullPointerException.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.userprebooking.R;

public final class DialogInsuranceWarningBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox autoCheckBox;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView learnMoreText;

  @NonNull
  public final AppCompatTextView titleText;

  private DialogInsuranceWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox autoCheckBox, @NonNull AppCompatTextView cancelText,
      @NonNull AppCompatTextView confirmText, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView learnMoreText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.autoCheckBox = autoCheckBox;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.descriptionText = descriptionText;
    this.learnMoreText = learnMoreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here. A null parent with attachToParent false gives a detached root.
   * With true, parent must be non-null, and the root is added only after the inflater returns it,
   * so bind still receives the layout's own root.
   */
  @NonNull
  public static DialogInsuranceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_insurance_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceWarningBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    // id is set before each search, so a break leaves the failing id behind. For example, if
    // tvConfirm is missing, tvDescription, tvLearMore and tvTitle are never searched.
    missingId: {
      id = R.id.cbxAuto;
      AppCompatCheckBox autoCheckBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoCheckBox == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView cancelText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView confirmText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView descriptionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The id is spelled tvLearMore, which differs from the field name, so search for that
      // spelling when editing the layout.
      id = R.id.tvLearMore;
      AppCompatTextView learnMoreText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all six children have been found.
      return new DialogInsuranceWarningBinding((ConstraintLayout) rootView, autoCheckBox,
          cancelText, confirmText, descriptionText, learnMoreText, titleText);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
