/*
 * Abstract data binding for item_delivery_promotion. It keeps the card, image, subtitle and title
 * views, plus three bindable string variables, discount, subtitle and title, whose setters are
 * left to a subclass. Both inflate overloads create the binding through
 * ViewDataBinding.inflateInternal, and the three-argument form supplies DataBindingUtil's default
 * component.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public abstract class DeliveryPromotionBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  protected String discount;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  protected DeliveryPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView image, AppCompatTextView subtitleText,
      AppCompatTextView titleText) {
    // _localFieldCount is the number of observable fields the concrete binding tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setDiscount(@Nullable String discount);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  public static DeliveryPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component means binding adapters resolve through whatever
    // DataBindingUtil has set as the app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_delivery_promotion and returns the binding registered for that
    // layout, typed as DeliveryPromotionBinding.
    return ViewDataBinding.<DeliveryPromotionBinding>inflateInternal(inflater, R.layout.item_delivery_promotion, root, attachToRoot, component);
  }
}
