/*
 * Binds a promo list section with a LinearLayoutCompat root to three views found by id, a title
 * layout, a view-all text and a RecyclerView, and passes them to ListSectionBinding. It has no
 * variables or expressions, so the dirty flag only marks the first bind as pending until
 * executeBindings clears it.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;

public class PromoListBinding extends ListSectionBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayoutCompat mcontentContainer;

  // data
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The three ids fill slots 1 to 3 and the root fills slot 0, so the bindings array has 4
    // entries.
    sViewsWithIds.put(R.id.promoTitleLayout, 1);
    sViewsWithIds.put(R.id.viewAllPromoTv, 2);
    sViewsWithIds.put(R.id.rvPromotion, 3);
  }

  public PromoListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PromoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are taken out of slot order, 1, 3 and then 2, to match ListSectionBinding's
    // constructor.
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[1]
        , (RecyclerView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    // Slot 0 is the layout root, kept here in mcontentContainer.
    this.mcontentContainer = (LinearLayoutCompat) bindings[0];
    this.mcontentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because there is nothing to bind beyond clearing it.
      mDirtyFlags = 1;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
