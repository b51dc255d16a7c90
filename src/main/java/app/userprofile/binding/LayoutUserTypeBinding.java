/*
 * Holds the views of a user type row together with two nested bindings for included layouts, and
 * declares the userType variable that a concrete subclass must apply. Fields are set once in the
 * constructor, and setUserType is left to the subclass.
 */
package app.userprofile.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.UserType;

public abstract class LayoutUserTypeBinding extends ViewDataBinding {
  /**
   * Protected and never set here, so only a subclass can store the user type in it.
   */
  protected UserType userType;

  public final AppCompatButton actionBtn;

  public final AppCompatImageView imvCheck;

  public final AppCompatImageView imvArrow;

  /**
   * Nested binding objects rather than views; their views are reached through their own fields,
   * and LayoutAddStoreImageBinding is the store image binding in this package.
   */
  public final IdentityFormBinding includedLayout;

  public final LayoutAddStoreImageBinding includedStoreImage;

  public final FrameLayout frameLayout;

  public final AppCompatTextView titleTxt;

  public final AppCompatTextView subTitleTxt;

  public final AppCompatTextView descTxt;

  public final View divider;

  /**
   * The arguments are stored as given, with no checks, and never change afterwards.
   */
  protected LayoutUserTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionBtn, AppCompatImageView imvCheck, AppCompatImageView imvArrow,
      IdentityFormBinding includedLayout, LayoutAddStoreImageBinding includedStoreImage,
      FrameLayout frameLayout, AppCompatTextView titleTxt, AppCompatTextView subTitleTxt,
      AppCompatTextView descTxt, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.imvCheck = imvCheck;
    this.imvArrow = imvArrow;
    this.includedLayout = includedLayout;
    this.includedStoreImage = includedStoreImage;
    this.frameLayout = frameLayout;
    this.titleTxt = titleTxt;
    this.subTitleTxt = subTitleTxt;
    this.descTxt = descTxt;
    this.divider = divider;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and when it reaches the
   * views.
   */
  public abstract void setUserType(UserType userType);
}
