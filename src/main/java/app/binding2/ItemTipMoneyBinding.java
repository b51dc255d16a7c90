/*
 * Abstract binding for the item_tip_money layout, exposing a start icon, an end icon, the
 * ConstraintLayout holding them and the tip text view. Callers obtain it through inflate, which
 * uses the default binding component unless one is given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public abstract class ItemTipMoneyBinding extends ViewDataBinding {
  public final AppCompatImageView iconStart;

  public final AppCompatImageView iconEnd;

  public final ConstraintLayout tipContainer;

  public final AppCompatTextView tipText;

  protected ItemTipMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconStart, AppCompatImageView iconEnd, ConstraintLayout tipContainer,
      AppCompatTextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.tipContainer = tipContainer;
    this.tipText = tipText;
  }

  public static ItemTipMoneyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipMoneyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The view is added to root only when attachToRoot is true; otherwise the caller must attach
    // the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_tip_money, root, attachToRoot, component);
  }
}
