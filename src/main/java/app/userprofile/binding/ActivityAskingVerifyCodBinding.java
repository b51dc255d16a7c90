/*
 * Holds typed view references for the activity_asking_verify_cod layout, including layoutBenefit,
 * the nested binding of an included benefit layout, and inflates that layout through the data
 * binding library. Fields are set once in the constructor from views a concrete subclass resolves,
 * and inflate uses the default component.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;
import com.garrefen.userwidget.databinding.LayoutBenefitBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityAskingVerifyCodBinding extends ViewDataBinding {
  public final LinearLayout bottomLayout;

  public final AppCompatTextView cancelBtn;

  public final FloatingActionButton closeBtn;

  /**
   * A binding object rather than a view: the included layout's views are reached through its own
   * fields.
   */
  public final LayoutBenefitBinding layoutBenefit;

  public final AppCompatImageView mHeaderImg;

  public final AppCompatTextView mTitleTxt;

  public final AppCompatTextView subTitleTxt;

  public final AppCompatTextView verifyBtn;

  /**
   * The arguments are stored as given, without checks, and the fields never change afterwards.
   */
  protected ActivityAskingVerifyCodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, AppCompatTextView cancelBtn,
      FloatingActionButton closeBtn, LayoutBenefitBinding layoutBenefit,
      AppCompatImageView mHeaderImg, AppCompatTextView mTitleTxt, AppCompatTextView subTitleTxt,
      AppCompatTextView verifyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.layoutBenefit = layoutBenefit;
    this.mHeaderImg = mHeaderImg;
    this.mTitleTxt = mTitleTxt;
    this.subTitleTxt = subTitleTxt;
    this.verifyBtn = verifyBtn;
  }

  /**
   * Default component as set on DataBindingUtil, null if none was registered.
   */
  public static ActivityAskingVerifyCodBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskingVerifyCodBinding inflateWithComponent(
      LayoutInflater inflater, Object _bindingComponent) {
    // A null parent and attachToRoot false leave attaching the root to the caller; the cast needs
    // this resource to map to this binding type.
    return (ActivityAskingVerifyCodBinding)inflateInternal(inflater, R.layout.activity_asking_verify_cod, null, false, _bindingComponent);
  }
}
