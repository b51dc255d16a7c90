/*
 * Holds typed references to the main screen's bottom navigation bar, coordinator layout and
 * fragment host container, and inflates the main activity layout into a data-binding object. The
 * abstract class only stores views handed to its constructor; a subclass resolves them from the
 * inflated tree, and callers obtain it through the static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garrefen.user.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityClientMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView navHostContainer;

  /**
   * Sets up the base class with the component, root and observed-field count, then keeps each
   * resolved view.
   */
  protected ActivityClientMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, CoordinatorLayout coordinatorLayout,
      FragmentContainerView navHostContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.coordinatorLayout = coordinatorLayout;
    this.navHostContainer = navHostContainer;
  }

  @NonNull
  public static ActivityClientMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must install the returned root as the content view
    // itself.
    return ViewDataBinding.<ActivityClientMainBinding>inflateInternal(inflater, R.layout.activity_client_main, null, false, component);
  }
}
