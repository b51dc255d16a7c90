/*
 * Declares the typed holder for the item_user_type row: a category icon, category and description
 * texts, an info container and a trailing next icon. A subclass passes the five views in
 * constructor order. The short inflate supplies the default binding component, and the long one
 * has ViewDataBinding.inflateInternal inflate R.layout.item_user_type and return the concrete
 * binding. Both inflate methods are annotated non-null.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

public abstract class ItemUserTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView categoryImg;

  @NonNull
  public final AppCompatTextView categoryTxt;

  @NonNull
  public final AppCompatTextView descriptionTxt;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final AppCompatImageView nextImg;

  /**
   * The order here decides which array slot a subclass must pass for each view, and the two image
   * views share a type, so a swap would not fail a cast.
   */
  protected ItemUserTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView categoryImg, AppCompatTextView categoryTxt, AppCompatTextView descriptionTxt,
      LinearLayout layoutInfo, AppCompatImageView nextImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImg = categoryImg;
    this.categoryTxt = categoryTxt;
    this.descriptionTxt = descriptionTxt;
    this.layoutInfo = layoutInfo;
    this.nextImg = nextImg;
  }

  @NonNull
  public static ItemUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes the layout parameters of the inflated row.
    return ViewDataBinding.<ItemUserTypeBinding>inflateInternal(inflater, R.layout.item_user_type, root, attachToRoot, component);
  }
}
