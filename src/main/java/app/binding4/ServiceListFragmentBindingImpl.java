/*
 * Concrete data binding for a service list layout that declares no variables, so it only maps
 * views and tracks whether a rebind is pending. Views are found through viewIdMap into a six-slot
 * array and handed to the base class. A binding pass sets nothing on the views and only clears the
 * dirty flag.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.TouchEventInterceptorLayout;

public  class ServiceListFragmentBindingImpl extends ServiceListFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

  /**
   * Maps view ids to slots of the bindings array that mapBindings fills. Slot 0 holds the root and
   * is not listed here.
   */
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.headerLayout, 1);
    viewIdMap.put(R.id.dragIndicatorView, 2);
    viewIdMap.put(R.id.headerList, 3);
    viewIdMap.put(R.id.serviceContainer, 4);
    viewIdMap.put(R.id.serviceList, 5);
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x1.
   */
  private long dirtyFlags = -1;
  public ServiceListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
        ServiceListFragmentBindingImpl.bindingComponent, viewIdMap));
  }
  private ServiceListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (LinearLayout) bindings[0]
        , (TouchEventInterceptorLayout) bindings[4]
        , (RecyclerView) bindings[5]
        );
    // Clears the binding tag on this view once it has been mapped. setRootTag then associates the
    // root view with this binding.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough to mark everything for rebinding. requestRebind below schedules
        // executeBindings to run.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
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
      // With no variables to apply, a pass only clears the flags. hasPendingBindings then returns
      // false until the next invalidateAll.
      this.dirtyFlags = 0;
    }
  }
  }
