/*
 * Base data binding class for the special request row. It exposes fifteen view fields and holds
 * nine bindable variables, among them a ServiceRequest item, text values, flags and a maximum
 * length. Subclasses implement the setters. Only required and enabled have public getters here,
 * and those read the stored fields directly. inflate resolves the concrete binding for
 * item_special_request through the data binding library, with an overload that takes an explicit
 * component.
 */
package app.binding4;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.api.model.ServiceRequest;
import com.garrefen.userprebooking.R;

 public abstract class ItemSpecialRequestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView ivServiceInfo;

  @NonNull
  public final LinearLayoutCompat headerContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView tvViewDetail;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final AppCompatImageView ivAddService;

  @NonNull
  public final AppCompatImageView ivRemoveService;

  /**
   * Bindable variable values. As reference fields they start as null until subclass code assigns
   * them.
   */
  protected ServiceRequest item;

  protected String title;

  protected String subtitle;

  protected String placeholder;

  protected Spannable formattedText;

  /**
   * These flags are boxed Booleans, so each has three states: true, false, or null when never set.
   */
  protected Boolean required;

  protected Boolean enabled;

  protected Boolean checked;

  protected Integer maxLength;

  /**
   * The subclass passes in the views after it maps the layout, and each one is stored once in a
   * final field.
   */
  protected ItemSpecialRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootContainer, FrameLayout contentFrame, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView ivServiceInfo,
      LinearLayoutCompat headerContainer, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView valueText,
      AppCompatTextView tvViewDetail, FrameLayout flAction, AppCompatImageView ivAddService,
      AppCompatImageView ivRemoveService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.contentFrame = contentFrame;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.ivServiceInfo = ivServiceInfo;
    this.headerContainer = headerContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.tvViewDetail = tvViewDetail;
    this.flAction = flAction;
    this.ivAddService = ivAddService;
    this.ivRemoveService = ivRemoveService;
  }

  public abstract void setItem(@Nullable ServiceRequest item);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setFormattedText(@Nullable Spannable formattedText);

  public abstract void setRequired(@Nullable Boolean required);

  /**
   * Reads the stored field directly, so it returns null until a value is stored in required.
   */
  @Nullable
  public Boolean getRequired() {
    return required;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  /**
   * Works like getRequired: a plain read of the enabled field, null if nothing has been stored.
   */
  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setMaxLength(@Nullable Integer maxLength);

  @NonNull
  public static ItemSpecialRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; this is the overload that does not take
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_special_request into root, attaching it when attachToRoot is
    // true. It returns the subclass instance that the data binding mapper builds for it.
    return ViewDataBinding.<ItemSpecialRequestBinding>inflateInternal(inflater, R.layout.item_special_request, root, attachToRoot, component);
  }
}
