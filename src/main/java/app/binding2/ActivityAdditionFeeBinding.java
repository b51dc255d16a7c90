/*
 * Abstract data-binding class for the activity_addition_fee layout. It holds final references to
 * the nine views the layout exposes and offers static factories that inflate that layout. Callers
 * get an instance from inflate and then reach the toolbar, fee list, totals and other views
 * through the public fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userpostbooking.R;

public abstract class ActivityAdditionFeeBinding extends ViewDataBinding {
  public final AppCompatTextView title;

  public final AppCompatImageView icon;

  public final ConstraintLayout contentLayout;

  public final LinearLayout feeContainer;

  public final RecyclerView feeList;

  public final Toolbar toolbar;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView totalLabel;

  public final AppCompatTextView totalValue;

  protected ActivityAdditionFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, AppCompatImageView icon, ConstraintLayout contentLayout,
      LinearLayout feeContainer, RecyclerView feeList, Toolbar toolbar, AppCompatTextView subtitle,
      AppCompatTextView totalLabel, AppCompatTextView totalValue) {
    // Passes the binding component, root view and local field count unchanged to ViewDataBinding,
    // then stores each located view in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.feeContainer = feeContainer;
    this.feeList = feeList;
    this.toolbar = toolbar;
    this.subtitle = subtitle;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
  }

  public static ActivityAdditionFeeBinding inflate(LayoutInflater inflater) {
    // Uses DataBindingUtil's process-wide default component, so callers need only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdditionFeeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the root view starts detached and the
    // caller must attach it, for example as an activity's content view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_addition_fee, null, false, component);
  }
}
