/*
 * Abstract data binding for fragment_new_order. It holds references to the screen's map container
 * and its parent, the back and my-location buttons, the collapsing toolbar, the content layout,
 * the fee error row with its retry text, the price alert text, and a nested route info binding. It
 * declares no bindable variables. A subclass passes every view to the constructor, which stores
 * them once. The two inflate overloads build the binding through ViewDataBinding.inflateInternal,
 * and the shorter one uses the default component.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garrefen.userprebooking.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract binding for the new order screen (fragment_new_order). All view fields are final and set
 * once in the constructor.
 */
public abstract class NewOrderBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnBack;

  @NonNull
  public final FrameLayout cdlNewOrder;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final AppCompatTextView errorFeeTxt;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final FrameLayout mapParentLayout;

  @NonNull
  public final FloatingActionButton myLocationBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView retryFeeBtn;

  /**
   * The route info panel is a nested binding for the included route_info_layout_v2, so its views
   * are reached through it.
   */
  @NonNull
  public final BottomBarBinding routeInfo;

  @NonNull
  public final AppCompatTextView tvPriceAlertTool;

  protected NewOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnBack, FrameLayout cdlNewOrder, CollapsingToolbarLayout collapseToolbar,
      AppCompatTextView errorFeeTxt, LinearLayout errorLayout, FragmentContainerView mapContainer,
      FrameLayout mapParentLayout, FloatingActionButton myLocationBtn, LinearLayout contentLayout,
      AppCompatTextView retryFeeBtn, BottomBarBinding routeInfo, AppCompatTextView tvPriceAlertTool) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // watches; this class declares none of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.cdlNewOrder = cdlNewOrder;
    this.collapseToolbar = collapseToolbar;
    this.errorFeeTxt = errorFeeTxt;
    this.errorLayout = errorLayout;
    this.mapContainer = mapContainer;
    this.mapParentLayout = mapParentLayout;
    this.myLocationBtn = myLocationBtn;
    this.contentLayout = contentLayout;
    this.retryFeeBtn = retryFeeBtn;
    this.routeInfo = routeInfo;
    this.tvPriceAlertTool = tvPriceAlertTool;
  }

  public static NewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component, so both
    // paths create the binding the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_new_order into root, attaching it only when attachToRoot
    // is true, and returns the binding registered for that layout.
    return ViewDataBinding.<NewOrderBinding>inflateInternal(inflater, R.layout.fragment_new_order, root, attachToRoot, component);
  }
}
