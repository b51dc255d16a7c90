/*
 * Holds references to the five views of an identity form: a number input, a centre guideline,
 * front and back image pickers, and a learn-more text. Instances come only from a subclass such as
 * IdentityFormBindingImpl, which passes the views into this constructor.
 */
package app.userprofile.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userwidget.AddImageView;

public abstract class IdentityFormBinding extends ViewDataBinding {
  @NonNull
  public final AhaEditText numberEdt;

  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final AddImageView backImage;

  @NonNull
  public final AddImageView frontImage;

  @NonNull
  public final AppCompatTextView learnMoreTxt;

  /**
   * The parameter order sets which array slot each subclass must pass, and both image pickers
   * share one type, so swapping them still compiles.
   */
  protected IdentityFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AhaEditText numberEdt, Guideline centerGuide, AddImageView backImage,
      AddImageView frontImage, AppCompatTextView learnMoreTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberEdt = numberEdt;
    this.centerGuide = centerGuide;
    this.backImage = backImage;
    this.frontImage = frontImage;
    this.learnMoreTxt = learnMoreTxt;
  }
}
