/*
 * Binds an order summary section to an ItemDetail view model, passed in as the itemDetail
 * variable, and shows or hides the weight and selected-items views from it. setViewModel stores
 * the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings copies and clears the flags under the lock. It then reads the model once and
 * pushes visibility and text into five views.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.order.ItemDescription;
import com.garrefen.userwidget.BindingAdapterKt;

import app.d2d.ui.ItemDetail;
import com.garrefen.userprebooking.BR;

import java.util.List;

public class OrderSummaryBinding extends SectionBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final AppCompatTextView mboundView4;

  // data
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // No views are located by id, so all six slots are filled from the layout's binding tags.
    sViewsWithIds = null;
  }

  public OrderSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[2]
        );
    // Tags are cleared on every view that receives values, once mapBindings has located it.
    this.rootLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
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
    // The variable id is BR.itemDetail but the setter is setViewModel; both write the same
    // viewModel field.
    if (BR.itemDetail == variableId) {
      setViewModel((ItemDetail) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ItemDetail viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of BR.itemDetail are told before the rebind is queued.
    notifyPropertyChanged(BR.itemDetail);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when viewModel is null: no items and weight 0, so every view is hidden
    // and the texts are set to null.
    List<ItemDescription> viewModelSelectedItems = null;
    String viewModelSelectedItemsText = null;
    String viewModelWeightLabel = null;
    float viewModelWeight = 0.0f;
    boolean viewModelWeightVisible = false;
    boolean viewModelSelectedItemsVisible = false;

    ItemDetail viewModel = this.viewModel;

    // The mask 0x3 covers both bits. For example, after setViewModel alone the flags are 0x1, 0x1
    // & 0x3 is 1, and everything is recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            viewModelSelectedItems = viewModel.getSelectedItems();
            viewModelSelectedItemsText = viewModel.getSelectedItemsText();
            viewModelWeight = viewModel.getWeight();
            viewModelWeightLabel = viewModel.getWeightLabel();
        }
        // A null list counts as size 0, so a missing selection hides subtitleText rather than
        // throwing.
        int viewModelSelectedItemsSize = viewModelSelectedItems != null ? viewModelSelectedItems.size() : 0;
        // weight views show only for a positive weight, the items text only for a non-empty selection
        viewModelWeightVisible = viewModelWeight > 0.0f;
        viewModelSelectedItemsVisible = viewModelSelectedItemsSize > 0;
    }
    // rootLayout, mboundView4, titleText and divider all follow the weight flag, and only
    // subtitleText follows the selected items. mboundView4 and titleText both show the weight
    // label.
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapterKt.setVisible(this.rootLayout, viewModelWeightVisible);
        BindingAdapterKt.setVisible(this.mboundView4, viewModelWeightVisible);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelWeightLabel);
        BindingAdapterKt.setVisible(this.subtitleText, viewModelSelectedItemsVisible);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSelectedItemsText);
        BindingAdapterKt.setVisible(this.titleText, viewModelWeightVisible);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelWeightLabel);
        BindingAdapterKt.setVisible(this.divider, viewModelWeightVisible);
    }
  }
}
