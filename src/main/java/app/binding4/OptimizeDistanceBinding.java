/*
 * Binds a dialog layout with a LinearLayout root to seven views found by id and hands them to
 * DialogRoInfoBinding. Their ids name origin and optimized distance and fee texts, one
 * HtmlTextView, and close and optimize buttons. It has no variables or expressions, so the single
 * dirty bit only tracks whether the first bind has run.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.HtmlTextView;
import com.garrefen.userprebooking.R;

public class OptimizeDistanceBinding extends DialogRoInfoBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // data
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The seven ids fill slots 1 to 7 and the root fills slot 0, which is why mapBindings is asked
    // for 8.
    sViewsWithIds.put(R.id.originDistanceTxt, 1);
    sViewsWithIds.put(R.id.originFeeTxt, 2);
    sViewsWithIds.put(R.id.optimizeDistanceTxt, 3);
    sViewsWithIds.put(R.id.optimizeFeeTxt, 4);
    sViewsWithIds.put(R.id.optimizedFeeTxt, 5);
    sViewsWithIds.put(R.id.closeBtn, 6);
    sViewsWithIds.put(R.id.optimizeBtn, 7);
  }

  public OptimizeDistanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private OptimizeDistanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow DialogRoInfoBinding's constructor and not slot order. For example, closeBtn
    // from slot 6 comes first and originFeeTxt from slot 2 comes last, so reordering ids in the
    // static block means editing these indexes too.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (HtmlTextView) bindings[5]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first bind; it only clears the dirty flag because no view carries an expression.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // With nothing to bind, clearing the flag is enough to make hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
