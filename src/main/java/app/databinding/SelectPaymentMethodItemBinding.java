/*
 * Declares the payment method row's data binding contract. It holds final references to the row's
 * radio button, layouts, logo image and title, subtitle and fee texts, plus one layout variable of
 * type Payment. The constructor stores the views passed in by a concrete binding, and that binding
 * also supplies _localFieldCount to the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.payment.Payment;

public abstract class SelectPaymentMethodItemBinding extends ViewDataBinding {
  public final RadioButton radioButton;

  public final ConstraintLayout rootLayout;

  public final FrameLayout iconContainer;

  public final FrameLayout logoContainer;

  public final AppCompatImageView logoImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView feeText;

  /**
   * This layout variable is protected, so a subclass reads it when bindings execute.
   */
  protected Payment payment;

  /**
   * Takes the views in a fixed order. titleText, subtitleText and feeText share one type, so
   * swapping them would still compile.
   */
  protected SelectPaymentMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, ConstraintLayout rootLayout, FrameLayout iconContainer,
      FrameLayout logoContainer, AppCompatImageView logoImage, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView feeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.rootLayout = rootLayout;
    this.iconContainer = iconContainer;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.feeText = feeText;
  }
}
