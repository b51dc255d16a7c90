/*
 * Declares the typed holder for the rental tracking screen: map and bottom containers, a fragment
 * host, driver details, an included toolbar binding and three bindable values. The values are
 * visibility, the rental supplier and a progress number, which subclasses store and apply through
 * the abstract setters. The inflate methods build it from activity_rent_tracking_driver without a
 * parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garrefen.library.model.order.RentalSupplier;
import com.garrefen.library.widget.CircleImageView;
import com.garrefen.userpostbooking.R;

public abstract class RentTrackingDriverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CircleImageView driverAvatar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A nested binding for the included toolbar layout, not a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarCenterTitleBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * The three bindable values start null. Each is only changed through its abstract setter.
   */
  @Bindable
  protected Boolean visible;

  @Bindable
  protected RentalSupplier supplier;

  @Bindable
  protected Integer progress;

  /**
   * Arguments are positional, so a subclass must pass views in exactly this order. The
   * ConstraintLayout comes first and the four text views come last.
   */
  protected RentTrackingDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout mapContainer, FrameLayout bottomContainer,
      AppCompatImageView backButton, CircleImageView driverAvatar,
      FragmentContainerView fragmentContainer, ToolbarCenterTitleBinding toolbarLayout,
      AppCompatTextView nameText, AppCompatTextView phoneText, AppCompatTextView priceText,
      AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.mapContainer = mapContainer;
    this.bottomContainer = bottomContainer;
    this.backButton = backButton;
    this.driverAvatar = driverAvatar;
    this.fragmentContainer = fragmentContainer;
    this.toolbarLayout = toolbarLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  /**
   * Implementations store the value and schedule a rebind; null is allowed for each.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setSupplier(@Nullable RentalSupplier supplier);

  public abstract void setProgress(@Nullable Integer progress);

  @NonNull
  public static RentTrackingDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentTrackingDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and attachToRoot false, so the caller must attach the root, for
    // example through setContentView.
    return ViewDataBinding.<RentTrackingDriverBinding>inflateInternal(inflater, R.layout.activity_rent_tracking_driver, null, false, component);
  }
}
