/*
 * Concrete binding for item_user_type, with a root ConstraintLayout. The public constructor has
 * mapBindings collect six views into an array guided by the id table. The private constructor
 * passes slots 1, 4, 5, 3 and 2 to the superclass, keeps slot 0 as root, registers itself on the
 * root and marks itself dirty. Having no variables or observed fields, a rebind only resets the
 * flag.
 */
package app.userprofile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

@SuppressWarnings("unchecked")
public class ItemUserTypeBindingImpl extends ItemUserTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Ids map to slots as categoryImg 1, next_img 2, layoutInfo 3, category_txt 4 and
    // description_txt 5. The root takes slot 0, so the array has 6 entries.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.categoryImg, 1);
    viewsWithIds.put(R.id.next_img, 2);
    viewsWithIds.put(R.id.layoutInfo, 3);
    viewsWithIds.put(R.id.category_txt, 4);
    viewsWithIds.put(R.id.description_txt, 5);
  }

  @NonNull
  private final ConstraintLayout root;
  private long dirtyFlags = -1L;

  private ItemUserTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The mapping traced through: categoryImg takes slot 1, categoryTxt 4, descriptionTxt 5,
    // layoutInfo 3 and nextImg 2. Exchanging 1 and 2, both image views, would still cast cleanly
    // but swap the icons.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
    );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the marker tag mapBindings used, so the root can carry this binding via setRootTag.
    this.root.setTag(null);
    setRootTag(root);
    // invalidate after rootTag
    invalidateAll();
  }

  public ItemUserTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 6 is the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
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
    // Every id is accepted with true, and the value is dropped.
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
