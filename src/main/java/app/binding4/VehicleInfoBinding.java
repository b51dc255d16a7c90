/*
 * Binds the fragment_vehicle_info layout, rooted in a LinearLayout, to six required child views: a
 * drag indicator, the vehicle image, three text views and a divider. Both entry points end in
 * bind, which checks every child in order and builds the binding only when none is missing,
 * throwing with the resource name of the first absent id otherwise.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;

public final class VehicleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dragIndicatorView;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final TextView tvItemSize;

  @NonNull
  public final TextView tvVehicleDescription;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final View vDivider1;

  private VehicleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dragIndicatorView, @NonNull ImageView ivVehicle,
      @NonNull TextView tvItemSize, @NonNull TextView tvVehicleDescription,
      @NonNull TextView tvVehicleName, @NonNull View vDivider1) {
    this.rootView = rootView;
    this.dragIndicatorView = dragIndicatorView;
    this.ivVehicle = ivVehicle;
    this.tvItemSize = tvItemSize;
    this.tvVehicleDescription = tvVehicleDescription;
    this.tvVehicleName = tvVehicleName;
    this.vDivider1 = vDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets a non-null parent supply layout parameters without
    // attaching; the explicit addView then attaches only on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is updated before each lookup, so the break leaves it naming the missing child; if
    // ivVehicle is absent, id is R.id.ivVehicle and the remaining four lookups are skipped.
    missingId: {
      id = R.id.dragIndicatorView;
      AppCompatImageView dragIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicatorView == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.tvItemSize;
      TextView tvItemSize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.id.tvVehicleDescription;
      TextView tvVehicleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleDescription == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      // All six children were found; the cast requires the root to be a LinearLayout, the type
      // getRoot returns.
      return new VehicleInfoBinding((LinearLayout) rootView, dragIndicatorView, ivVehicle,
          tvItemSize, tvVehicleDescription, tvVehicleName, vDivider1);
    }
    // Turns id into its package:type/entry resource name so the exception message points at the
    // exact child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
