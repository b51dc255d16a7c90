/*
 * Declares the milestone item's data binding contract: one Guideline reference and two layout
 * variables, completed and progress. Their setters are abstract and are implemented by a concrete
 * binding. inflate resolves layout_item_milestone through the data binding library and returns the
 * binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.user.R;

public abstract class LayoutItemMilestoneBinding extends ViewDataBinding {
  public final Guideline guideline;

  /**
   * The boxed types allow null for a variable that has not been set.
   */
  protected Boolean completed;

  protected Float progress;

  protected LayoutItemMilestoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
  }

  public abstract void setCompleted(Boolean completed);

  public abstract void setProgress(Float progress);

  public static LayoutItemMilestoneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemMilestoneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_milestone, root, attachToRoot, bindingComponent);
  }
}
