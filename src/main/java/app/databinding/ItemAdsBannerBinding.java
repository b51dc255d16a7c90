/*
 * Binding for one banner item, holding its image view plus two bindable inputs, an image URL
 * string and an Integer placeholder. The setters are abstract; the inflate methods create the
 * concrete binding from the item layout, optionally attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.user.R;

public abstract class ItemAdsBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerImage;

  /**
   * Null until set; held here for the concrete binding's pass to read.
   */
  @Bindable
  protected String mImageUrl;

  /**
   * Boxed, so null stands for no placeholder supplied.
   */
  @Bindable
  protected Integer mPlaceholder;

  protected ItemAdsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setPlaceholder(@Nullable Integer placeholder);

  @NonNull
  public static ItemAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach choice unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the screen bindings, the parent and attach flag are passed through, so the item can
    // take layout params from a parent without being attached to it.
    return ViewDataBinding.<ItemAdsBannerBinding>inflateInternal(inflater, R.layout.item_ads_banner, root, attachToRoot, component);
  }
}
