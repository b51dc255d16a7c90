/*
 * Concrete binding for the complaint edit layout. The public constructor has
 * ViewDataBinding.mapBindings locate two views: slot 0 is the root LinearLayout and slot 1 is the
 * EditText registered in the id table. It then marks the binding dirty. The layout has no binding
 * variables, so dirtyFlags only records whether the first pass has run, and executeBindings just
 * clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public class ComplainEditBindingImpl extends ComplainEditBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout container;

  private long dirtyFlags = -1;

  public ComplainEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 2 sizes the bindings array to hold the root and the EditText.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ComplainEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag, and it keeps hasPendingBindings true until executeBindings clears
      // it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // The layout declares no variables, and this method returns true for any id it is given.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps the complain_edit id to slot 1 of the bindings array, because the root takes slot 0.
    sViewsWithIds.put(R.id.complain_edit, 1);
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
