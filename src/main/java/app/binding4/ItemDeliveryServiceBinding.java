/*
 * Abstract data binding for a delivery service list item: it keeps final references to thirteen
 * views and six bindable inputs, and leaves the setters and the bind pass to a concrete subclass.
 * inflate goes through the data binding library, which builds the concrete subclass registered for
 * item_delivery_service and returns it as this type.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.ServiceProvider;
import com.garrefen.userprebooking.R;

public abstract class ItemDeliveryServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView pickUpIcon;

  @NonNull
  public final AppCompatImageView dropOffIcon;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayoutCompat optionsLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView etaText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Bindable inputs are protected so subclass setters can write them and the subclass bind pass
   * can read them; the Boolean inputs are boxed, so they may be null as well as true or false.
   */
  @Bindable
  protected String title;

  @Bindable
  protected String price;

  @Bindable
  protected String eta;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected ServiceProvider provider;

  @Bindable
  protected Boolean enabled;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected ItemDeliveryServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View divider, FrameLayout iconFrame, AppCompatTextView titleText,
      AppCompatImageView pickUpIcon, AppCompatImageView dropOffIcon, AppCompatImageView checkIcon,
      AppCompatImageView arrowIcon, View bottomLine, LinearLayoutCompat optionsLayout,
      AppCompatTextView priceText, AppCompatTextView etaText, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.iconFrame = iconFrame;
    this.titleText = titleText;
    this.pickUpIcon = pickUpIcon;
    this.dropOffIcon = dropOffIcon;
    this.checkIcon = checkIcon;
    this.arrowIcon = arrowIcon;
    this.bottomLine = bottomLine;
    this.optionsLayout = optionsLayout;
    this.priceText = priceText;
    this.etaText = etaText;
    this.statusText = statusText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setPrice(@Nullable String price);

  public abstract void setEta(@Nullable String eta);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setProvider(@Nullable ServiceProvider provider);

  public abstract void setEnabled(@Nullable Boolean enabled);

  /**
   * Uses whatever default DataBindingComponent has been set through DataBindingUtil, which may be
   * null.
   */
  @NonNull
  public static ItemDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; component, root and attachToRoot are passed straight to inflateInternal
   * together with the item_delivery_service layout id.
   */
  @NonNull
  @Deprecated
  public static ItemDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeliveryServiceBinding>inflateInternal(inflater, R.layout.item_delivery_service, root, attachToRoot, component);
  }
}
