/*
 * Concrete binding for a notification layout, with a root ConstraintLayout and one text view.
 * mapBindings fills a two-slot array from the id table. The private constructor passes slot 1 up
 * as notificationTxt, keeps slot 0 as root, tags the root with this binding and invalidates. There
 * are no variables or observed fields, so a rebind only clears the dirty flag.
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

public class NotificationTextBindingImpl extends NotificationTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // text_notifications goes to slot 1, and with the root at 0 the array size is 2.
    viewsWithIds.put(R.id.text_notifications, 1);
  }

  @NonNull
  private final ConstraintLayout root;
  /**
   * All bits start set, then invalidateAll reduces them to 0x1 and executeBindings resets them to
   * 0.
   */
  private long dirtyFlags = -1L;

  private NotificationTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
    );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // invalidate after rootTag
    invalidateAll();
  }

  public NotificationTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads the flags under the same lock the writers hold, so a concurrent invalidateAll is not
      // missed.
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
    // Zero local fields were registered, so no field change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}
