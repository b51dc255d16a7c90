/*
 * Data-binding class for item_saved_place_shortcut: two image views resolved at construction plus
 * three bindable variables, position, savePlace and enabled. The setters are abstract and the
 * getters read protected fields, so a concrete subclass stores the values and applies them to the
 * views. Both inflate overloads go through ViewDataBinding.inflateInternal with the same layout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.SavePlace;
import com.garrefen.userprebooking.R;

public abstract class SavedPlaceShortcutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView actionView;

  /**
   * Boxed and nullable like the other two variables; each stays null until a subclass assigns it.
   */
  protected Integer mPosition;

  protected SavePlace mSavePlace;

  protected Boolean mEnabled;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the two image views are resolved by the
   * caller and only stored here.
   */
  protected SavedPlaceShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatImageView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.actionView = actionView;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setSavePlace(@Nullable SavePlace savePlace);

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public SavePlace getSavePlace() {
    return mSavePlace;
  }

  /**
   * Returns a Boolean that may be null, so unboxing it directly into a boolean throws
   * NullPointerException before enabled has been set.
   */
  @Nullable
  public Boolean isEnabled() {
    return mEnabled;
  }

  @NonNull
  public static SavedPlaceShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which the deprecated overload otherwise takes
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavedPlaceShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes above, attachToRoot is passed through unchanged to the
    // data-binding inflater rather than handled here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_place_shortcut, root, attachToRoot, component);
  }
}
