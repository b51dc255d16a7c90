/*
 * Concrete binding for fragment_av, where the only bound view is the root FrameLayout itself. The
 * public constructor has mapBindings walk the view tree into a one-slot array, and the private
 * constructor passes slot 0 up as container, registers this binding on the root and marks it
 * dirty. No variables or observed fields exist, so a rebind only clears the dirty flag.
 */
package app.userprofile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class FragmentAvBindingImpl extends FragmentAvBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // No id table is needed because mapBindings puts the root view at index 0 without one.
    viewsWithIds = null;
  }

  /**
   * Starts with every bit set, then invalidateAll narrows it to 0x1 and executeBindings resets it
   * to 0.
   */
  private long dirtyFlags = -1L;

  private FragmentAvBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
    );
    // Clears the layout tag that mapBindings used to find the root, so the tag is free for
    // setRootTag.
    container.setTag(null);
    setRootTag(root);
    // invalidate after rootTag
    invalidateAll();
  }

  public FragmentAvBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 1 is the array size, which holds just the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and reports true, but stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}
