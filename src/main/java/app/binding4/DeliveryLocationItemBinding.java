/*
 * Binds a location list item layout rooted at a ConstraintLayout and exposes its arrow and
 * indicator icons, a cash-on-delivery container and label, and four text views. inflate creates
 * the layout view, attaches it to the parent only on request, then hands it to bind. bind looks up
 * each required child by ID in a fixed order and either builds the holder or throws, naming the
 * first ID it could not find. An instance only holds view references and never changes after
 * construction.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryLocationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final LinearLayout layoutCod;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCod;

  @NonNull
  public final AppCompatTextView tvD2dEnabled;

  @NonNull
  public final AppCompatTextView tvNamePhone;

  @NonNull
  public final AppCompatTextView tvShortAddress;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private DeliveryLocationItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout constraintRoot, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivIndicator, @NonNull LinearLayout layoutCod,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvCod,
      @NonNull AppCompatTextView tvD2dEnabled, @NonNull AppCompatTextView tvNamePhone,
      @NonNull AppCompatTextView tvShortAddress) {
    this.rootLayout = rootLayout;
    this.constraintRoot = constraintRoot;
    this.ivArrow = ivArrow;
    this.ivIndicator = ivIndicator;
    this.layoutCod = layoutCod;
    this.tvAddress = tvAddress;
    this.tvCod = tvCod;
    this.tvD2dEnabled = tvD2dEnabled;
    this.tvNamePhone = tvNamePhone;
    this.tvShortAddress = tvShortAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DeliveryLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new layout root itself rather than the
    // parent, so it can go straight to bind. When attaching is requested, parent must be non-null
    // despite its annotation, because addView is called on it.
    View root = inflater.inflate(R.layout.item_delivery_location_ahatruck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryLocationItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. id always holds the
    // ID tried last, so the message names the missing view. For example, if ivArrow and
    // ivIndicator are found but layoutCod is not, id is R.id.layoutCod when the exception is
    // built.
    missingId: {
      // The root is cast, not looked up, so it always counts as present. A root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view error.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.layoutCod;
      LinearLayout layoutCod = ViewBindings.findChildViewById(rootView, id);
      if (layoutCod == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCOD;
      AppCompatTextView tvCod = ViewBindings.findChildViewById(rootView, id);
      if (tvCod == null) {
        break missingId;
      }

      id = R.id.tvD2DEnabled;
      AppCompatTextView tvD2dEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvD2dEnabled == null) {
        break missingId;
      }

      id = R.id.tvNamePhone;
      AppCompatTextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tvShortAddress;
      AppCompatTextView tvShortAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShortAddress == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null, which is what makes the @NonNull
      // fields hold.
      return new DeliveryLocationItemBinding((ConstraintLayout) rootView, constraintRoot, ivArrow,
          ivIndicator, layoutCod, tvAddress, tvCod, tvD2dEnabled, tvNamePhone, tvShortAddress);
    }
    // getResourceName returns the full package:type/entry name, so the message shows which ID the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
