/*
 * Abstract data-binding class for the delivery insurance warning dialog layout. It exposes nine
 * views and two bindable variables: a warning string and a SkipValueDeclarationDialog callback. A
 * subclass supplies the setters and applies the values to the views; this class only stores the
 * view references and offers the inflate entry points. Both inflate methods end in inflateInternal
 * with the dialog layout resource, and the three-argument form passes the default binding
 * component.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog2.SkipValueDeclarationDialog;

import com.garrefen.userprebooking.R;

public abstract class InsuranceWarningBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox autoCheckBox;

  @NonNull
  public final ConstraintLayout skipInsuranceLayout;

  @NonNull
  public final AppCompatImageView warningIcon;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView skipBtn;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView confirmBtn;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView warningTitleText;

  /**
   * Holds the text whose presence the subclass uses to decide whether the confirm button is shown.
   * It is written only through setWarningText.
   */
  @Bindable
  protected String warningText;

  /**
   * Receives the dialog's button clicks. The subclass reads it at click time, so replacing it
   * needs no view update.
   */
  @Bindable
  protected SkipValueDeclarationDialog callback;

  protected InsuranceWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox autoCheckBox, ConstraintLayout skipInsuranceLayout,
      AppCompatImageView warningIcon, AppCompatTextView cancelBtn, AppCompatTextView skipBtn,
      AppCompatTextView descriptionText, AppCompatTextView confirmBtn, AppCompatTextView titleText,
      AppCompatTextView warningTitleText) {
    // _localFieldCount is the number of observable fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCheckBox = autoCheckBox;
    this.skipInsuranceLayout = skipInsuranceLayout;
    this.warningIcon = warningIcon;
    this.cancelBtn = cancelBtn;
    this.skipBtn = skipBtn;
    this.descriptionText = descriptionText;
    this.confirmBtn = confirmBtn;
    this.titleText = titleText;
    this.warningTitleText = warningTitleText;
  }

  /**
   * The implementation also marks the value dirty and schedules a rebind, so the view update
   * happens later, not inside this call.
   */
  public abstract void setWarningText(@Nullable String warningText);

  public abstract void setCallback(@Nullable SkipValueDeclarationDialog callback);

  @Nullable
  public SkipValueDeclarationDialog getCallback() {
    return callback;
  }

  @NonNull
  public static InsuranceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsuranceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_delivery_insurance_warning and returns the binding
    // created for it. The cast assumes that layout produces an InsuranceWarningBinding.
    return (InsuranceWarningBinding)ViewDataBinding.<InsuranceWarningBinding>inflateInternal(inflater, R.layout.dialog_delivery_insurance_warning, root, attachToRoot, component);
  }
}
