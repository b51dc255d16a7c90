/*
 * Holds views and bindable state for the truck home screen: a constraint root with a content
 * column, nested bindings for included layouts, an optional Compose host, a scroll view and a
 * footer. Values reach the layout through abstract setters that a concrete subclass implements.
 * inflate builds that subclass from fragment_truck_home via inflateInternal, with the short
 * overload supplying the default binding component.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;

public abstract class FragmentTruckHomeBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final LinearLayout contentLayout;

  /**
   * lInsuranceOption, lOrderInfo and composeView are marked nullable and may be null, so check each one
   * before use. The other view fields carry no annotation.
   */
  @Nullable
  public final InsuranceSelectorBinding lInsuranceOption;

  @Nullable
  public final TruckOrderInfoBinding lOrderInfo;

  /**
   * lPudo and lTruckFee are child bindings for included layouts, so their own views are reached
   * through them.
   */
  public final TruckPudoBinding lPudo;

  @Nullable
  public final ComposeView composeView;

  public final FeeLayoutBinding lTruckFee;

  public final NestedScrollView scrollView;

  public final FrameLayout footerLayout;

  public final View dividerView;

  @Bindable
  protected TruckHomeFragment fragment;

  /**
   * loading and empty are primitive booleans that default to false, while enabled and visible are
   * boxed and may hold null.
   */
  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean empty;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String hint;

  /**
   * Boxed Integer, so setCount accepts null as well as a number.
   */
  @Bindable
  protected Integer count;

  @Bindable
  protected Boolean visible;

  protected FragmentTruckHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, LinearLayout contentLayout, InsuranceSelectorBinding lInsuranceOption,
      TruckOrderInfoBinding lOrderInfo, TruckPudoBinding lPudo, ComposeView composeView,
      FeeLayoutBinding lTruckFee, NestedScrollView scrollView, FrameLayout footerLayout,
      View dividerView) {
    // The base constructor runs first, and each view argument is then stored as given, including a
    // null for the nullable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentLayout = contentLayout;
    this.lInsuranceOption = lInsuranceOption;
    this.lOrderInfo = lOrderInfo;
    this.lPudo = lPudo;
    this.composeView = composeView;
    this.lTruckFee = lTruckFee;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setFragment(TruckHomeFragment fragment);

  public abstract void setLoading(boolean loading);

  public abstract void setEmpty(boolean empty);

  public abstract void setCount(Integer count);

  public static FragmentTruckHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTruckHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // fragment_truck_home selects the layout, and the runtime attaches the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentTruckHomeBinding>inflateInternal(inflater, R.layout.fragment_truck_home, root, attachToRoot, component);
  }
}
