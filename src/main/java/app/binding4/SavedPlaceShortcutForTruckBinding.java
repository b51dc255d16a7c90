/*
 * Abstract data-binding holder for the item_saved_place_shortcut_for_truck layout. It exposes two
 * image views and two text views and declares three values, index, savePlace and visible, whose
 * setters a concrete subclass supplies. The static inflate methods obtain that concrete instance
 * through the data-binding runtime.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.SavePlace;
import com.garrefen.userprebooking.R;

public abstract class SavedPlaceShortcutForTruckBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPrimary;

  @NonNull
  public final AppCompatImageView ivSecondary;

  @NonNull
  public final AppCompatTextView tvPrimary;

  @NonNull
  public final AppCompatTextView tvSecondary;

  /**
   * Holds the last values passed to the setters. They are protected so the subclass can read them
   * when binding, and each may be null since the setters accept null.
   */
  protected Integer index;

  protected SavePlace savePlace;

  protected Boolean visible;

  protected SavedPlaceShortcutForTruckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPrimary, AppCompatImageView ivSecondary, AppCompatTextView tvPrimary,
      AppCompatTextView tvSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPrimary = ivPrimary;
    this.ivSecondary = ivSecondary;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setSavePlace(@Nullable SavePlace savePlace);

  public abstract void setVisible(@Nullable Boolean visible);

  @NonNull
  public static SavedPlaceShortcutForTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. root is still handed to inflation even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavedPlaceShortcutForTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates, optionally attaches, and binds. The result is cast, so this layout
    // must yield a SavedPlaceShortcutForTruckBinding.
    return (SavedPlaceShortcutForTruckBinding)ViewDataBinding.<SavedPlaceShortcutForTruckBinding>inflateInternal(inflater, R.layout.item_saved_place_shortcut_for_truck, root, attachToRoot, component);
  }
}
