/*
 * Binds a fee list layout whose only rendered input is maxCount: a positive count shows the list,
 * and zero shows titleText instead. setTitle and setFeeFragment only store their values and mark
 * nothing dirty, so they trigger no rebind. The dirty bits are 0x4 for maxCount and 0x8 for a full
 * invalidation.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.BR;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.delivery.EstimateFeeFragment;

public class EstimateFeeBindingImpl
    extends EstimateFeeBinding {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;
/**
 * Has no initializer. The constructor sets it to -1, and invalidateAll then replaces that with 8.
 */
private long mDirtyFlags;

static {
  sIncludes = null;
  sViewsWithIds = new SparseIntArray();
  sViewsWithIds.put(R.id.tvSpecialRequestHeader, 3);
  sViewsWithIds.put(R.id.flSpecialRequest, 4);
}


public EstimateFeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
      sViewsWithIds));
}

private EstimateFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, 0,
      (ConstraintLayout) bindings[0],
      (FrameLayout) bindings[4],
      (RecyclerView) bindings[1],
      (AppCompatTextView) bindings[2],
      (AppCompatTextView) bindings[3]);
  this.mDirtyFlags = -1L;
  this.rootLayout.setTag(null);
  this.list.setTag(null);
  this.titleText.setTag(null);
  setRootTag(root);
  invalidateAll();
}

@Override
public void setTitle(@Nullable String value) {
  // Stored without a dirty bit or change notification, and executeBindings never reads it.
  this.title = value;
}

@Override
public void setFeeFragment(@Nullable EstimateFeeFragment value) {
  this.feeFragment = value;
}

@Override
public void setMaxCount(@Nullable Integer value) {
  this.maxCount = value;
  synchronized (this) {
    mDirtyFlags |= 0x4;
  }
  notifyPropertyChanged(BR.maxCount);
  super.requestRebind();
}

@Override
protected void executeBindings() {
  long dirtyFlags;
  synchronized (this) {
    dirtyFlags = this.mDirtyFlags;
    this.mDirtyFlags = 0;
  }
  Integer maxCount = this.maxCount;
  int maxCountValue = 0;
  // 12 is 0x4 | 0x8, so either a maxCount change or a full invalidation recomputes visibility.
  final long maxCountDirty = dirtyFlags & 12L;
  final boolean maxCountChanged = (maxCountDirty != 0);
  // safeUnbox turns a null maxCount into 0, so null shows the empty text.
  if (maxCountChanged) {
    {
      // read androidx.databinding.ViewDataBinding.safeUnbox(maxCount)
      final int maxCountInt = androidx.databinding.ViewDataBinding.safeUnbox(maxCount);
      maxCountValue = (maxCountInt);

    }
  }
  // For example, maxCount 3 shows the list and hides the text, 0 does the reverse, and -1 hides
  // both.
  final  boolean showList = maxCountChanged ?  maxCountValue  > 0 : false;
  final boolean showEmpty= maxCountChanged ? (maxCountValue  == 0 ): false;
  // Uses the same mask as maxCountDirty, so the two views are touched only when the values above
  // were computed.
  if ((dirtyFlags & 12L) != 0) {
    com.garrefen.userwidget.BindingAdapterKt.setVisible(this.list, showList);
    com.garrefen.userwidget.BindingAdapterKt.setVisible(this.titleText, showEmpty);
  }
}

@Override
public boolean hasPendingBindings() {
  synchronized (this) {
    if (mDirtyFlags != 0) {
      return true;
    }
  }
  return false;
}

@Override
public void invalidateAll() {
  synchronized (this) {
    mDirtyFlags = 8;
  }
  requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // No observable fields are bound in this layout.
  return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
  boolean variableSet = true;
    if (BR.feeFragment == variableId) {
      setFeeFragment((EstimateFeeFragment) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.maxCount == variableId) {
      // The value must be an Integer or null; any other type throws ClassCastException.
      setMaxCount((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
}

}
