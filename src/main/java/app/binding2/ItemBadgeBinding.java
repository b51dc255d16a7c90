/*
 * Abstract binding for the item_badge layout. It exposes two image views and a container and keeps
 * four protected variable fields that the generated setters write. It declares those setters for a
 * subclass to implement, and its static inflate methods build an instance inside an optional
 * parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public abstract class ItemBadgeBinding extends ViewDataBinding {
  public final AppCompatImageView icon1;

  public final AppCompatImageView icon2;

  public final LinearLayout container;

  /**
   * Backing field written by setBadgeCount and read during binding.
   */
  protected Integer count;

  protected Boolean visible;

  protected String title;

  protected String subtitle;

  protected ItemBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon1, AppCompatImageView icon2, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.container = container;
  }

  public abstract void setBadgeCount(Integer count);

  public abstract void setVisible(Boolean visible);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public static ItemBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and when attachToRoot is true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component overload forwards the item_badge layout id and the parent arguments to
    // ViewDataBinding.inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_badge, root, attachToRoot, component);
  }
}
