/*
 * Binds an ItemDetail to the weight and item type selection layout; the only bound effect is the
 * setVisible flag of titleText, which is true while fewer than six items are selected.
 * setViewModel stores the model and sets a dirty bit, and executeBindings reads the selected items
 * list on the next pass. The radio buttons, guideline and item type list are handed to the base
 * class and receive no bound values here.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.d2d.ui.ItemDetail;
import com.garrefen.userprebooking.BR;

import com.garrefen.userprebooking.R;

/**
 * Binding with a single variable, an ItemDetail set through setViewModel and registered as
 * BR.itemDetail.
 */
public class ItemWeightBinding extends RadioOptionsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 9 are views found by id alone; slots 0 and 1, the root and titleText, are the bound
   * views found by their layout tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvItemWeightTitle, 2);
    sViewsWithIds.put(R.id.glCenter, 3);
    sViewsWithIds.put(R.id.rbWeight1, 4);
    sViewsWithIds.put(R.id.rbWeight2, 5);
    sViewsWithIds.put(R.id.rbWeight3, 6);
    sViewsWithIds.put(R.id.rbWeight4, 7);
    sViewsWithIds.put(R.id.tvItemTypeTitle, 8);
    sViewsWithIds.put(R.id.rvItemType, 9);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  public ItemWeightBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Ten slots cover indices 0 to 9, the range used by the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemWeightBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Zero local fields, so nothing observable is watched and onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Only the two tagged views have their tags cleared after mapping.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit; mask 0x3 in executeBindings covers both this bit and the
        // model bit.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    // The model is registered under itemDetail rather than viewModel, so callers must pass
    // BR.itemDetail to reach setViewModel.
    if (BR.itemDetail == variableId) {
      setViewModel((ItemDetail) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable final ItemDetail viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemDetail);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps setter calls made during the pass from being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field variables
    final ItemDetail viewModel = this.viewModel;
    boolean viewModelJavaUtilListselectedItemsSizeInt6Boolean = false;
    java.util.List<com.garrefen.library.model.order.ItemDescription> viewModelGetSelectedItems = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null model leaves the list null.
      viewModelGetSelectedItems = (viewModel != null) ? viewModel.getSelectedItems() : null;

      // Example: a null model or null list gives true, five selected items give true, and six or
      // more give false.
      viewModelJavaUtilListselectedItemsSizeInt6Boolean = viewModelGetSelectedItems == null || viewModelGetSelectedItems.size() < 6;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      com.garrefen.userwidget.BindingAdapterKt.setVisible(this.titleText, viewModelJavaUtilListselectedItemsSizeInt6Boolean);
    }
  }
  // dirty flags: 0x1 viewModel, 0x2 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
