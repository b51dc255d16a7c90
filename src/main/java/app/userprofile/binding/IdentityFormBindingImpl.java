/*
 * Concrete binding for the identity form, whose root is a LinearLayoutCompat. mapBindings walks
 * the tree into a six-slot array keyed by the id table. The private constructor passes slots 1, 4,
 * 5, 3 and 2 to the superclass, keeps slot 0 as root, tags the root with this binding and
 * invalidates. It holds no variables or observed fields, so a rebind only clears the dirty flag.
 */
package app.userprofile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

@SuppressWarnings("unchecked")
public class IdentityFormBindingImpl extends IdentityFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Slots follow this table, not the field order: edtNumber 1, tvLearMore 2, imvAddFrontImage 3,
    // glCenter 4, imvAddBackImage 5. The root is at 0, which gives the size of 6.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.edtNumber, 1);
    viewsWithIds.put(R.id.tvLearMore, 2);
    viewsWithIds.put(R.id.imvAddFrontImage, 3);
    viewsWithIds.put(R.id.glCenter, 4);
    viewsWithIds.put(R.id.imvAddBackImage, 5);
  }

  @NonNull
  private final LinearLayoutCompat root;
  private long dirtyFlags = -1L;

  private IdentityFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The mapping traced through: numberEdt takes slot 1, centerGuide 4, backImage 5, frontImage 3
    // and learnMoreTxt 2. Exchanging 3 and 5 would swap the two pickers with no cast error,
    // because both are AddImageView.
    super(bindingComponent, root, 0
        , (com.garrefen.library.widget.AhaEditText) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (com.garrefen.userwidget.AddImageView) bindings[5]
        , (com.garrefen.userwidget.AddImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
    );
    this.root = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Removes the layout marker from the root before setRootTag stores this binding there.
    this.root.setTag(null);
    setRootTag(root);
    // invalidate after rootTag
    invalidateAll();
  }

  public IdentityFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 6 counts the root plus the five mapped ids.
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
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions, so clearing the flags is the whole rebind.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // The superclass was given zero local fields, so there is never an observed change to report.
    return false;
  }
}
