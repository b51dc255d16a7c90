/*
 * Declares non-null typed references to the twenty-five views of the transaction details layout,
 * along with the static factories that produce a binding for it. The protected constructor takes
 * the views from a subclass in a fixed order and stores each one in a final field. bind wraps an
 * existing view, while inflate creates the tree from R.layout.layout_transaction_details. Each
 * overload without a component fills in DataBindingUtil's default component and reaches a base
 * class helper whose result is cast to this type.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.R;

public abstract class LayoutTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView amountTxt;

  @NonNull
  public final ConstraintLayout clOrderID;

  @NonNull
  public final ConstraintLayout clPaymentCode;

  @NonNull
  public final ConstraintLayout clPaymentMethod;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTransactionCode;

  @NonNull
  public final AppCompatTextView codeTxt;

  @NonNull
  public final AppCompatTextView codeTxtLabel;

  /**
   * Typed as a plain View, unlike the text and image references around it, so only View methods
   * apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView orderIdTxt;

  @NonNull
  public final AppCompatTextView orderIdTxtLabel;

  @NonNull
  public final AppCompatTextView paymentCodeLabel;

  @NonNull
  public final AppCompatTextView paymentCodeTxt;

  @NonNull
  public final AppCompatTextView paymentMethodTxt;

  @NonNull
  public final AppCompatTextView paymentMethodTxtLabel;

  /**
   * The only LinearLayoutCompat reference here. It is held separately from reasonTxt, so the
   * container and its text can be handled apart.
   */
  @NonNull
  public final LinearLayoutCompat reasonLayout;

  @NonNull
  public final AppCompatTextView reasonTxt;

  @NonNull
  public final AppCompatTextView statusTxt;

  @NonNull
  public final AppCompatTextView statusTxtLabel;

  @NonNull
  public final AppCompatTextView timeTxt;

  @NonNull
  public final AppCompatTextView timeTxtLabel;

  @NonNull
  public final AppCompatTextView tvHelpCenter;

  @NonNull
  public final AppCompatTextView typeTxt;

  /**
   * The twenty-five view parameters follow the alphabetical order of the fields. Many of them
   * share the AppCompatTextView type, so an argument placed in the wrong position still compiles
   * but points a field at the wrong view.
   */
  protected LayoutTransactionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView amountTxt, ConstraintLayout clOrderID,
      ConstraintLayout clPaymentCode, ConstraintLayout clPaymentMethod, ConstraintLayout clStatus,
      ConstraintLayout clTime, ConstraintLayout clTransactionCode, AppCompatTextView codeTxt,
      AppCompatTextView codeTxtLabel, View divider, AppCompatImageView ivBack,
      AppCompatTextView orderIdTxt, AppCompatTextView orderIdTxtLabel,
      AppCompatTextView paymentCodeLabel, AppCompatTextView paymentCodeTxt,
      AppCompatTextView paymentMethodTxt, AppCompatTextView paymentMethodTxtLabel,
      LinearLayoutCompat reasonLayout, AppCompatTextView reasonTxt, AppCompatTextView statusTxt,
      AppCompatTextView statusTxtLabel, AppCompatTextView timeTxt, AppCompatTextView timeTxtLabel,
      AppCompatTextView tvHelpCenter, AppCompatTextView typeTxt) {
    // The base class receives the root and the count of observed local fields before any view is
    // stored. After that, the assignments only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTxt = amountTxt;
    this.clOrderID = clOrderID;
    this.clPaymentCode = clPaymentCode;
    this.clPaymentMethod = clPaymentMethod;
    this.clStatus = clStatus;
    this.clTime = clTime;
    this.clTransactionCode = clTransactionCode;
    this.codeTxt = codeTxt;
    this.codeTxtLabel = codeTxtLabel;
    this.divider = divider;
    this.ivBack = ivBack;
    this.orderIdTxt = orderIdTxt;
    this.orderIdTxtLabel = orderIdTxtLabel;
    this.paymentCodeLabel = paymentCodeLabel;
    this.paymentCodeTxt = paymentCodeTxt;
    this.paymentMethodTxt = paymentMethodTxt;
    this.paymentMethodTxtLabel = paymentMethodTxtLabel;
    this.reasonLayout = reasonLayout;
    this.reasonTxt = reasonTxt;
    this.statusTxt = statusTxt;
    this.statusTxtLabel = statusTxtLabel;
    this.timeTxt = timeTxt;
    this.timeTxtLabel = timeTxtLabel;
    this.tvHelpCenter = tvHelpCenter;
    this.typeTxt = typeTxt;
  }

  @NonNull
  public static LayoutTransactionDetailsBinding bind(@NonNull View view) {
    // Sends the default component through the deprecated overload, so both paths share the same
    // cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTransactionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class looks up the binding registered for this layout id. The cast holds only for
    // views inflated from this layout.
    return (LayoutTransactionDetailsBinding)bind(component, view, R.layout.layout_transaction_details);
  }

  @NonNull
  @Deprecated
  public static LayoutTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the created tree to root. With false, root only supplies
    // the layout parameters.
    return (LayoutTransactionDetailsBinding)inflateInternal(inflater, R.layout.layout_transaction_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attach, nothing is added anywhere, and the caller has to
    // place getRoot of the result itself.
    return (LayoutTransactionDetailsBinding)inflateInternal(inflater, R.layout.layout_transaction_details, null, false, component);
  }
}
