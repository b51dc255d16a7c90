/*
 * Abstract data-binding base for the item_home_menu layout. It holds six views and a nullable
 * Float progress variable, and leaves setProgress to a concrete subclass. Both inflate overloads
 * end in ViewDataBinding.inflateInternal, which inflates the layout and returns the binding
 * created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.user.R;

public abstract class ItemHomeMenuBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView tvMenuBadge;

  /**
   * Storage for the progress variable, available to subclasses. It starts as null.
   */
  protected Float mProgress;

  protected ItemHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AppCompatImageView icon, ConstraintLayout container,
      AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView tvMenuBadge) {
    // _localFieldCount sizes the observed-field tracking in ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.tvMenuBadge = tvMenuBadge;
  }

  public abstract void setProgress(@Nullable Float progress);

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped as Object. This deprecated overload lets callers
    // choose it explicitly.
    return ViewDataBinding.<ItemHomeMenuBinding>inflateInternal(inflater, R.layout.item_home_menu, root, attachToRoot, component);
  }
}
