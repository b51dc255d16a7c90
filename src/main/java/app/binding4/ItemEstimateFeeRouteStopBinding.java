/*
 * Binds one route stop row of the estimate fee list: thirteen views plus variables for the stop,
 * its position, the stop count, a fee and several display flags. Each variable that has an
 * abstract setter, left to a concrete subclass, also has a public getter that returns its
 * protected field as is. mName and mAddress have neither setter nor getter here.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.RouteStop;
import com.garrefen.userprebooking.R;
import com.google.android.material.chip.ChipGroup;

public abstract class ItemEstimateFeeRouteStopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatImageView imgPin;

  @NonNull
  public final AppCompatImageView imgDot;

  @NonNull
  public final AppCompatTextView tvFee;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayoutCompat layoutFee;

  @NonNull
  public final AppCompatTextView tvExtra;

  @NonNull
  public final AppCompatImageView imgCheck;

  /**
   * A Material ChipGroup, a container for chip views.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDuration;

  /**
   * The library RouteStop model for this row; it stays null until something assigns it.
   */
  protected RouteStop mRouteStop;

  /**
   * Boxed Integer, like mCount and mFee, so null is possible and must be checked before unboxing.
   */
  protected Integer mIndex;

  protected Integer mCount;

  protected String mName;

  protected String mAddress;

  /**
   * Primitive, unlike the other flags: it defaults to false and can never be null.
   */
  protected boolean mSelected;

  protected Integer mFee;

  /**
   * Boxed Boolean, like mLast, so it can be null as well as true or false.
   */
  protected Boolean mShowFee;

  protected Boolean mLast;

  protected ItemEstimateFeeRouteStopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvIndex, AppCompatTextView tvAddress,
      AppCompatImageView imgPin, AppCompatImageView imgDot, AppCompatTextView tvFee,
      ConstraintLayout layoutRoot, LinearLayoutCompat layoutFee, AppCompatTextView tvExtra,
      AppCompatImageView imgCheck, ChipGroup chipGroup, AppCompatTextView tvPrice,
      AppCompatTextView tvDistance, AppCompatTextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
    this.tvAddress = tvAddress;
    this.imgPin = imgPin;
    this.imgDot = imgDot;
    this.tvFee = tvFee;
    this.layoutRoot = layoutRoot;
    this.layoutFee = layoutFee;
    this.tvExtra = tvExtra;
    this.imgCheck = imgCheck;
    this.chipGroup = chipGroup;
    this.tvPrice = tvPrice;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
  }

  public abstract void setRouteStop(@Nullable RouteStop routeStop);

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setFee(@Nullable Integer fee);

  /**
   * Takes a primitive boolean, so callers cannot pass null here, unlike setShowFee and setLast.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setShowFee(@Nullable Boolean showFee);

  public abstract void setLast(@Nullable Boolean last);

  @Nullable
  public RouteStop getRouteStop() {
    // Returns the field directly, so it yields null until a value has been stored.
    return mRouteStop;
  }

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @Nullable
  public Integer getFee() {
    return mFee;
  }

  public boolean getSelected() {
    // Returns a primitive, so it gives false rather than null before any value has been set.
    return mSelected;
  }

  @Nullable
  public Boolean getShowFee() {
    return mShowFee;
  }

  @Nullable
  public Boolean getLast() {
    return mLast;
  }

  @NonNull
  public static ItemEstimateFeeRouteStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEstimateFeeRouteStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_estimate_fee_route_stop; for list rows attachToRoot is normally
    // false, with root only supplying layout parameters.
    return ViewDataBinding.<ItemEstimateFeeRouteStopBinding>inflateInternal(inflater, R.layout.item_estimate_fee_route_stop, root, attachToRoot, component);
  }
}
