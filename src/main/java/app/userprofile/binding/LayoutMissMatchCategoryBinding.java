/*
 * Holds the logo card, logo image, title, message and update button of the
 * layout_miss_match_category layout, and inflates it, optionally into a parent view, through the
 * data binding library. Fields are set once in the constructor.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

public abstract class LayoutMissMatchCategoryBinding extends ViewDataBinding {
  public final AppCompatTextView btnUpdateCategory;

  public final CardView cvLogo;

  public final AppCompatImageView logoImv;

  public final AppCompatTextView messageTxt;

  public final AppCompatTextView titleTxt;

  protected LayoutMissMatchCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnUpdateCategory, CardView cvLogo,
      AppCompatImageView logoImv, AppCompatTextView messageTxt, AppCompatTextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateCategory = btnUpdateCategory;
    this.cvLogo = cvLogo;
    this.logoImv = logoImv;
    this.messageTxt = messageTxt;
    this.titleTxt = titleTxt;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; the default component comes
   * from DataBindingUtil.
   */
  public static LayoutMissMatchCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMissMatchCategoryBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast relies on this resource mapping to this binding type.
    return (LayoutMissMatchCategoryBinding)inflateInternal(inflater, R.layout.layout_miss_match_category, root, attachToRoot, _bindingComponent);
  }
}
