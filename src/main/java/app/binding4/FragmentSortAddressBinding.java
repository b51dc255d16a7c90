/*
 * Abstract data-binding base for a layout with a map container, an address list, a header and a
 * bottom area. Each view is exposed as a public final field set once in the constructor. The base
 * declares no variables, so a concrete subclass only has to bind views. The inflate methods go
 * through the data binding library, which creates that subclass for the layout and returns it cast
 * to this type.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentSortAddressBinding extends ViewDataBinding {
  public final FloatingActionButton btnClose;

  public final AhaButton btnConfirm;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView distanceTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View divider;

  public final FrameLayout flBottom;

  public final ConstraintLayout lnAddressList;

  public final FragmentContainerView mapContainer;

  public final RecyclerView rvAddress;

  public final ConstraintLayout sortHeader;

  public final AppCompatImageView topIndicator;

  public final AppCompatTextView tvOptimizeRoute;

  public final AppCompatTextView tvRouteTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already found, and each is stored once in the field of the same name.
   */
  protected FragmentSortAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnClose, AhaButton btnConfirm, ConstraintLayout contentLayout,
      AppCompatTextView distanceTv, View divider, FrameLayout flBottom,
      ConstraintLayout lnAddressList, FragmentContainerView mapContainer,
      RecyclerView rvAddress, ConstraintLayout sortHeader, AppCompatImageView topIndicator,
      AppCompatTextView tvOptimizeRoute, AppCompatTextView tvRouteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.contentLayout = contentLayout;
    this.distanceTv = distanceTv;
    this.divider = divider;
    this.flBottom = flBottom;
    this.lnAddressList = lnAddressList;
    this.mapContainer = mapContainer;
    this.rvAddress = rvAddress;
    this.sortHeader = sortHeader;
    this.topIndicator = topIndicator;
    this.tvOptimizeRoute = tvOptimizeRoute;
    this.tvRouteTitle = tvRouteTitle;
  }

  /**
   * Convenience overload that uses DataBindingUtil's default component.
   */
  public static FragmentSortAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, attachToRoot has no effect and the inflated view gets no parent layout
   * parameters. If the layout is bound to another class, the cast throws a ClassCastException.
   */
  @Deprecated
  public static FragmentSortAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentSortAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sort_address, root, attachToRoot, component);
  }
}
