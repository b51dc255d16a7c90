/*
 * Data-binding implementation that maps the tvManageOrder text and the orderView of its layout and
 * passes them to the HomeInProgressOrderBinding superclass. It evaluates no expressions. The dirty
 * flag is set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings, and
 * the rebind it schedules changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.user.R;
import com.garrefen.userwidget.OrderItemView;

public class HomeInProgressOrderBindingImpl extends HomeInProgressOrderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 and 2. With the root in slot 0, this gives the array size 3 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvManageOrder, 1);
    sViewsWithIds.put(R.id.orderView, 2);
  }

  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;

  // Non-zero while a rebind is pending.
  private long mDirtyFlags = -1L;

  public HomeInProgressOrderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeInProgressOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order: orderView (slot 2) comes before tvManageOrder (slot
    // 1).
    super(bindingComponent, root, 0
        , (OrderItemView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first rebind once every view field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable fields are registered (the local field count is 0), so no field change can
   * trigger a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
