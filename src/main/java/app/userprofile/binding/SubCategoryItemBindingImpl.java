/*
 * Concrete binding for a sub-category row: a root LinearLayout with a text label and a tick
 * checkbox, built on SubCategoryItemBinding. mapBindings fills a three-slot array from the id
 * table. The private constructor passes the checkbox, the root and the label to the superclass,
 * clears the root tag through its layout field, registers itself and invalidates. With no
 * variables or observed fields, rebinding only resets the dirty flag.
 */
package app.userprofile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userprofile.R;

public class SubCategoryItemBindingImpl extends SubCategoryItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // tvSubCategory goes to slot 1 and cbxTick to slot 2, and the root LinearLayout is slot 0.
    viewsWithIds.put(R.id.tvSubCategory, 1);
    viewsWithIds.put(R.id.cbxTick, 2);
  }

  private long dirtyFlags = -1L;

  private SubCategoryItemBindingImpl(
      @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root,
      @NonNull java.lang.Object[] bindings) {
    // Argument order differs from slot order: slot 2 (checkbox) first, then the root from slot 0,
    // then the label from slot 1.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
    );
    // layout is the root received from slot 0, so this clears the root's marker tag before
    // setRootTag reuses it.
    layout.setTag(null);
    setRootTag(root);
    // invalidate after rootTag
    invalidateAll();
  }

  public SubCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The 3 counts the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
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
  public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
    // Returns true for every variable id without keeping the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable java.lang.Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is evaluated, and zeroing the flags makes hasPendingBindings report false until
      // the next invalidateAll.
      this.dirtyFlags = 0L;
    }
  }
}
