/*
 * Binds the vouchers activity layout, a FrameLayout root that holds one FragmentContainerView
 * found by id. It declares no variables or expressions, so its dirty flag only records whether the
 * first bind is still pending: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garrefen.userprebooking.R;

public class ActivityVouchersBindingImpl extends ActivityVouchersBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  // data
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // The voucher_nav_host id fills slot 1 and the root fills slot 0, so mapBindings is asked for
    // an array of 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.voucher_nav_host, 1);
  }

  public ActivityVouchersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityVouchersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields; none are observed, so onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and queues the first executeBindings, which here only clears the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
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
    // No views carry expressions, so clearing the flag is the whole bind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
