/*
 * Holds the views of one payment_method_item row under a LinearLayout root: a radio button, an
 * image and four text views. Only the three-argument inflate exists, so callers always pass parent
 * and attachToParent explicitly; null parent is accepted only with attachToParent false. bind
 * looks up the six children by id in turn and either returns the binding or throws naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.library.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actionTxt;

  /**
   * Typed as AppCompatRadioButton despite its name, so code using it gets radio-button checked
   * behaviour.
   */
  @NonNull
  public final AppCompatRadioButton checkbox;

  @NonNull
  public final AppCompatTextView desTxt;

  @NonNull
  public final AppCompatTextView infoTxt;

  @NonNull
  public final AppCompatTextView methodTxt;

  @NonNull
  public final AppCompatImageView paymentImg;

  /**
   * Four AppCompatTextView parameters sit among the arguments, so an order that differs from the
   * call in bind would compile and bind the wrong text views.
   */
  private PaymentMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actionTxt, @NonNull AppCompatRadioButton checkbox,
      @NonNull AppCompatTextView desTxt, @NonNull AppCompatTextView infoTxt,
      @NonNull AppCompatTextView methodTxt, @NonNull AppCompatImageView paymentImg) {
    this.rootView = rootView;
    this.actionTxt = actionTxt;
    this.checkbox = checkbox;
    this.desTxt = desTxt;
    this.infoTxt = infoTxt;
    this.methodTxt = methodTxt;
    this.paymentImg = paymentImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view is added by hand below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's resource id.
    int id;
    // A null lookup leaves the block early and skips the constructor call; id then holds the
    // missing view's resource id.
    missingId: {
      id = R.id.actionTxt;
      AppCompatTextView actionTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTxt == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatRadioButton checkbox = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.desTxt;
      AppCompatTextView desTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (desTxt == null) {
        break missingId;
      }

      id = R.id.infoTxt;
      AppCompatTextView infoTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.methodTxt;
      AppCompatTextView methodTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (methodTxt == null) {
        break missingId;
      }

      id = R.id.paymentImg;
      AppCompatImageView paymentImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentImg == null) {
        break missingId;
      }

      // A ClassCastException here means bind was handed a root that is not a LinearLayout.
      return new PaymentMethodItemBinding((LinearLayout) rootView, actionTxt, checkbox, desTxt,
          infoTxt, methodTxt, paymentImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
