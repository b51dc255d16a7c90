/*
 * Concrete binding for a layout with a root LinearLayout, a continue button and a call-hotline
 * view, built on AvAccountExistFragmentBinding. mapBindings fills a three-slot array using the id
 * table. The private constructor hands slot 2 and then slot 1 to the superclass, keeps slot 0 as
 * the root, tags the root with this binding and invalidates it. No variables or observed fields
 * are handled, so rebinding only resets the dirty flag.
 */
package app.userprofile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userprofile.R;

public class HotlineContinueBinding extends AvAccountExistFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
  /**
   * The array is created here and filled in the static block, so the table is complete before any
   * constructor reads it.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // continueBtn goes to slot 1 and callHotLineBtn to slot 2, so the superclass receives the
    // hotline view first and the button second.
    viewsWithIds.put(R.id.continueBtn, 1);
    viewsWithIds.put(R.id.callHotLineBtn, 2);
  }

  /**
   * Every bit starts set, then invalidateAll narrows it to 0x1 and executeBindings resets it to 0.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout root;

  private HotlineContinueBinding(
      @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root,
      @NonNull java.lang.Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.garrefen.library.widget.HtmlTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
    );
    this.root = (android.widget.LinearLayout) bindings[0];
    // Clears the layout marker left for mapBindings so that setRootTag can hold this binding.
    this.root.setTag(null);
    setRootTag(root);
    // invalidate after rootTag
    invalidateAll();
  }

  public HotlineContinueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The 3 is the array size: the root at 0 plus the two mapped ids.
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
    // Returns true for any variable id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable java.lang.Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}
