/*
 * Concrete binding for fragment_av_fail, with a root LinearLayout, a reason text view and a
 * continue button. mapBindings fills a three-slot array from the id table, and the private
 * constructor passes slots 2 and 1 to the superclass, keeps slot 0 as root, tags the root with
 * this binding and invalidates. There are no variables or observed fields, so executeBindings just
 * clears the dirty flag.
 */
package app.userprofile.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

@SuppressWarnings("unchecked")
public class FragmentAvFailBindingImpl extends FragmentAvFailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Ids map to array slots as follows: failedReasonTxt to 1 and continueBtn to 2. The root takes
    // slot 0, which gives the size of 3 used below.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.failedReasonTxt, 1);
    viewsWithIds.put(R.id.continueBtn, 2);
  }

  @NonNull
  private final LinearLayout root;
  private long dirtyFlags = -1L;

  private FragmentAvFailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the superclass parameter order, not array order: slot 2 becomes
    // continueBtn and slot 1 becomes failedReasonTxt.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
    );
    this.root = (android.widget.LinearLayout) bindings[0];
    // Drops the layout tag that mapBindings relied on before setRootTag stores this binding on the
    // root.
    this.root.setTag(null);
    setRootTag(root);
    // invalidate after rootTag
    invalidateAll();
  }

  public FragmentAvFailBindingImpl(DataBindingComponent bindingComponent, View root) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions to evaluate, this only zeroes the flags, so hasPendingBindings turns
      // false.
      this.dirtyFlags = 0L;
    }
  }
}
