/*
 * Resolves the six child views of an insurance selector tree into final fields next to its
 * ConstraintLayout root. bind checks each id in a fixed order, breaks out on the first missing one
 * and throws with that id's resource name. When all six are present, bind casts the root and
 * constructs the binding. Two containers, checkedInsuranceLayout and uncheckedInsuranceLayout, are
 * both bound here; this class sets no visibility on either, so choosing between them is up to the
 * caller.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;

/**
 * Binding for a ConstraintLayout-rooted layout with no inflate method, so it can only wrap a view
 * that already exists. ActivityRecipientInfoV2Binding binds its included sections the same way.
 */
public final class InsuranceSelectorBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout checkedInsuranceLayout;

  /**
   * Filled from the id ivChervon; the field name does not follow the id.
   */
  @NonNull
  public final AppCompatImageView chevronImage;

  @NonNull
  public final AppCompatImageView insuranceImage;

  @NonNull
  public final AppCompatImageView warningImage;

  @NonNull
  public final AppCompatTextView chooseInsuranceText;

  @NonNull
  public final ConstraintLayout uncheckedInsuranceLayout;

  private InsuranceSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkedInsuranceLayout, @NonNull AppCompatImageView chevronImage,
      @NonNull AppCompatImageView insuranceImage, @NonNull AppCompatImageView warningImage,
      @NonNull AppCompatTextView chooseInsuranceText,
      @NonNull ConstraintLayout uncheckedInsuranceLayout) {
    this.rootView = rootView;
    this.checkedInsuranceLayout = checkedInsuranceLayout;
    this.chevronImage = chevronImage;
    this.insuranceImage = insuranceImage;
    this.warningImage = warningImage;
    this.chooseInsuranceText = chooseInsuranceText;
    this.uncheckedInsuranceLayout = uncheckedInsuranceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call casts it. A root of another
   * type throws ClassCastException, but only after all six lookups succeed.
   */
  @NonNull
  public static InsuranceSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.checkedInsuranceLayout;
      ConstraintLayout checkedInsuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkedInsuranceLayout == null) {
        break missingId;
      }

      id = R.id.ivChervon;
      AppCompatImageView ivChervon = ViewBindings.findChildViewById(rootView, id);
      if (ivChervon == null) {
        break missingId;
      }

      id = R.id.ivInsurance;
      AppCompatImageView ivInsurance = ViewBindings.findChildViewById(rootView, id);
      if (ivInsurance == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvChooseInsurance;
      AppCompatTextView tvChooseInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseInsurance == null) {
        break missingId;
      }

      id = R.id.uncheckedInsuranceLayout;
      ConstraintLayout uncheckedInsuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (uncheckedInsuranceLayout == null) {
        break missingId;
      }

      // The three image views share a type, so exchanging ivChervon, ivInsurance and ivWarning
      // here would compile but fill the wrong fields; keep the order of the constructor signature.
      return new InsuranceSelectorBinding((ConstraintLayout) rootView, checkedInsuranceLayout,
          ivChervon, ivInsurance, ivWarning, tvChooseInsurance, uncheckedInsuranceLayout);
    }
    // Only reached after a break, so id is the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
