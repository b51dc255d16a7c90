/*
 * Exposes seventeen non-null typed references to the views of the order item layout, together with
 * the static factories that create a binding for it. A subclass resolves the views and passes them
 * into the protected constructor, which stores them in final fields. The bind and inflate
 * overloads without a component fill in DataBindingUtil's default component, and every path ends
 * in a base class helper called with R.layout.layout_order_item, with the result cast to this
 * type.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.R;

public abstract class LayoutOrderItemBinding extends ViewDataBinding {
  /**
   * Declared as a text view even though its name begins with btn, so it has text view methods and
   * not button ones.
   */
  @NonNull
  public final AppCompatTextView btnPayReimbursement;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final AppCompatImageView imvOptions;

  @NonNull
  public final AppCompatImageView imvService;

  @NonNull
  public final AppCompatImageView ivDescription;

  @NonNull
  public final AppCompatImageView ivPickUp;

  /**
   * The status text view sits among the fields as a separate reference, so it can be changed
   * without reaching through this container.
   */
  @NonNull
  public final FrameLayout layoutStatus;

  @NonNull
  public final LinearLayoutCompat llDropOff;

  @NonNull
  public final LinearLayoutCompat lnReimbursement;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDropOff;

  @NonNull
  public final AppCompatTextView tvMoreDropOff;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvPickup;

  @NonNull
  public final AppCompatTextView tvRentalInfo;

  @NonNull
  public final AppCompatTextView tvService;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Parameters arrive in the alphabetical order of the field names, which a subclass must follow
   * exactly. Swapping two views of the same type would compile but would wire the wrong view to a
   * field.
   */
  protected LayoutOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnPayReimbursement, ConstraintLayout clDescription,
      AppCompatImageView imvOptions, AppCompatImageView imvService,
      AppCompatImageView ivDescription, AppCompatImageView ivPickUp, FrameLayout layoutStatus,
      LinearLayoutCompat llDropOff, LinearLayoutCompat lnReimbursement,
      AppCompatTextView tvDescription, AppCompatTextView tvDropOff, AppCompatTextView tvMoreDropOff,
      AppCompatTextView tvOrderTime, AppCompatTextView tvPickup, AppCompatTextView tvRentalInfo,
      AppCompatTextView tvService, AppCompatTextView tvStatus) {
    // Must come first, because the base class sets up the root and the field count before any view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayReimbursement = btnPayReimbursement;
    this.clDescription = clDescription;
    this.imvOptions = imvOptions;
    this.imvService = imvService;
    this.ivDescription = ivDescription;
    this.ivPickUp = ivPickUp;
    this.layoutStatus = layoutStatus;
    this.llDropOff = llDropOff;
    this.lnReimbursement = lnReimbursement;
    this.tvDescription = tvDescription;
    this.tvDropOff = tvDropOff;
    this.tvMoreDropOff = tvMoreDropOff;
    this.tvOrderTime = tvOrderTime;
    this.tvPickup = tvPickup;
    this.tvRentalInfo = tvRentalInfo;
    this.tvService = tvService;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static LayoutOrderItemBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component, so the same cast applies on
    // both paths.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding the base class maps to this layout id. The cast succeeds only if
    // the view was inflated from this layout.
    return (LayoutOrderItemBinding)bind(component, view, R.layout.layout_order_item);
  }

  @NonNull
  @Deprecated
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters. attachToRoot decides whether the created tree is also
    // added to root.
    return (LayoutOrderItemBinding)inflateInternal(inflater, R.layout.layout_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest entry point, which creates a tree that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach leave the tree unattached, so the caller owns adding it to a
    // container.
    return (LayoutOrderItemBinding)inflateInternal(inflater, R.layout.layout_order_item, null, false, component);
  }
}
