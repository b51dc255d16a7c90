/*
 * Plain view binding for the home truck-services layout: it holds typed references to the root
 * linear layout and eleven child views and has no variables or rebinding. inflate creates the view
 * tree and hands it to bind, which looks each child up by id in a fixed order and either builds
 * the binding from all eleven or throws on the first one that is absent. getRoot returns the root
 * so callers can attach or display the tree.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;

import me.relex.circleindicator.CircleIndicator2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeTruckServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView allServicesBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView feeDescriptionTxt;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final LinearLayout layoutWarningBanHour;

  @NonNull
  public final AppCompatTextView nearbyDriverTxt;

  @NonNull
  public final TextView serviceDescriptionTxt;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final AppCompatTextView serviceNameTxt;

  @NonNull
  public final AppCompatTextView tvBanHour;

  @NonNull
  public final AppCompatTextView vehicleInfoDesTxt;

  /**
   * Private, so instances only come from bind, which has already checked every reference for null.
   */
  private LayoutHomeTruckServicesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView allServicesBtn, @NonNull View divider,
      @NonNull TextView feeDescriptionTxt, @NonNull CircleIndicator2 indicator,
      @NonNull LinearLayout layoutWarningBanHour, @NonNull AppCompatTextView nearbyDriverTxt,
      @NonNull TextView serviceDescriptionTxt, @NonNull RecyclerView serviceList,
      @NonNull AppCompatTextView serviceNameTxt, @NonNull AppCompatTextView tvBanHour,
      @NonNull AppCompatTextView vehicleInfoDesTxt) {
    this.rootView = rootView;
    this.allServicesBtn = allServicesBtn;
    this.divider = divider;
    this.feeDescriptionTxt = feeDescriptionTxt;
    this.indicator = indicator;
    this.layoutWarningBanHour = layoutWarningBanHour;
    this.nearbyDriverTxt = nearbyDriverTxt;
    this.serviceDescriptionTxt = serviceDescriptionTxt;
    this.serviceList = serviceList;
    this.serviceNameTxt = serviceNameTxt;
    this.tvBanHour = tvBanHour;
    this.vehicleInfoDesTxt = vehicleInfoDesTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTruckServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent, so bind receives the layout's own tree; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_home_truck_services, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTruckServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Breaking out skips the constructor call and falls through to the throw; only a run that
    // finds all eleven views reaches the return.
    missingId: {
      id = R.id.allServicesBtn;
      // The generic result is assigned straight to the declared view type, so an id bound to a
      // different kind of view fails with a ClassCastException here.
      AppCompatTextView allServicesBtn = ViewBindings.findChildViewById(rootView, id);
      if (allServicesBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feeDescriptionTxt;
      TextView feeDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (feeDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layoutWarningBanHour;
      LinearLayout layoutWarningBanHour = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarningBanHour == null) {
        break missingId;
      }

      id = R.id.nearbyDriverTxt;
      AppCompatTextView nearbyDriverTxt = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDriverTxt == null) {
        break missingId;
      }

      id = R.id.serviceDescriptionTxt;
      TextView serviceDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.serviceList;
      RecyclerView serviceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      id = R.id.serviceNameTxt;
      AppCompatTextView serviceNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTxt == null) {
        break missingId;
      }

      id = R.id.tvBanHour;
      AppCompatTextView tvBanHour = ViewBindings.findChildViewById(rootView, id);
      if (tvBanHour == null) {
        break missingId;
      }

      id = R.id.vehicleInfoDesTxt;
      AppCompatTextView vehicleInfoDesTxt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoDesTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind also fails if given a tree whose root is another
      // view type.
      return new LayoutHomeTruckServicesBinding((LinearLayout) rootView, allServicesBtn, divider,
          feeDescriptionTxt, indicator, layoutWarningBanHour, nearbyDriverTxt,
          serviceDescriptionTxt, serviceList, serviceNameTxt, tvBanHour, vehicleInfoDesTxt);
    }
    // Only the first absent view in lookup order is reported, even when several are missing;
    // getResourceName turns its numeric id into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
