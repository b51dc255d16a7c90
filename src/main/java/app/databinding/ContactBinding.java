/*
 * Data-binding implementation that maps four views of its layout (toolbar, tvTitle, phone, mail)
 * and passes them to the ActivityHelpBinding superclass. No variable is stored and no field is
 * observed, so the rebind cycle only toggles a dirty flag. invalidateAll sets the flag and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.ClickDetectedTextView;
import com.garrefen.user.R;

public class ContactBinding extends ActivityHelpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root, which
   * is why the array size passed is 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.phone, 3);
    sViewsWithIds.put(R.id.mail, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // Non-zero while a rebind is pending.
  private long mDirtyFlags = -1L;

  public ContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields. Views are passed in the superclass parameter
    // order, not slot order: mail, in slot 4, comes first.
    super(bindingComponent, root, 0
        , (ClickDetectedTextView) bindings[4]
        , (ClickDetectedTextView) bindings[3]
        , (Toolbar) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that the layout root carries so setRootTag can store this binding on the root
    // instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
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
