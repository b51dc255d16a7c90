/*
 * Data-binding implementation that hands the layoutMap FrameLayout to the LayoutMapBindingBase
 * superclass and keeps the LinearLayoutCompat root in mboundView0. No variable or field drives any
 * view, so binding reduces to the dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.user.R;

public class LayoutMapBinding extends LayoutMapBindingBase  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1. The root occupies slot 0, hence the size 2 passed to mapBindings.
    sViewsWithIds.put(R.id.layoutMap, 1);
  }

  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;

  // Non-zero while a rebind is pending.
  private long mDirtyFlags = -1L;

  public LayoutMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    // Clears the root's layout tag, and setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the same lock used by invalidateAll and hasPendingBindings keeps the flag
    // consistent across threads.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
