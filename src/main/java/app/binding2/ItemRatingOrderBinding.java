/*
 * Abstract binding for the item_rating_order layout. It holds a circular avatar image, five
 * separate star image views and a rating text view, all stored by the constructor from values a
 * subclass supplies. The static inflate methods create it inside an optional parent with the
 * default or a given binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.CircleImageView;
import com.garrefen.userpostbooking.R;

public abstract class ItemRatingOrderBinding extends ViewDataBinding {
  public final CircleImageView avatar;

  /**
   * Each star has its own field, so code that shows a rating must address the five views one by
   * one.
   */
  public final AppCompatImageView star1;

  public final AppCompatImageView star2;

  public final AppCompatImageView star3;

  public final AppCompatImageView star4;

  public final AppCompatImageView star5;

  public final AppCompatTextView ratingText;

  protected ItemRatingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, AppCompatImageView star1, AppCompatImageView star2,
      AppCompatImageView star3, AppCompatImageView star4, AppCompatImageView star5,
      AppCompatTextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.ratingText = ratingText;
  }

  public static ItemRatingOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component, and root and
    // attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatingOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rating_order, root, attachToRoot, component);
  }
}
