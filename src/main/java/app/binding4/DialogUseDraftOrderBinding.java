/*
 * Binds the draft-order dialog layout with plain view binding: there are no bindable variables,
 * only final references to two images, seven text views and a divider under a LinearLayout root.
 * inflate always inflates without attaching, adds the view to parent itself when asked, and then
 * hands the root to bind. bind looks up every child by id and either returns a complete binding or
 * throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;

public final class DialogUseDraftOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imvDropOff;

  @NonNull
  public final AppCompatImageView imvService;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDeliveryAddress;

  @NonNull
  public final AppCompatTextView tvDeliveryTitle;

  @NonNull
  public final AppCompatTextView tvMoreDropOff;

  @NonNull
  public final AppCompatTextView tvOrderName;

  @NonNull
  public final AppCompatTextView tvOrderTitle;

  @NonNull
  public final View vDivider1;

  private DialogUseDraftOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imvDropOff, @NonNull AppCompatImageView imvService,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvDeliveryAddress, @NonNull AppCompatTextView tvDeliveryTitle,
      @NonNull AppCompatTextView tvMoreDropOff, @NonNull AppCompatTextView tvOrderName,
      @NonNull AppCompatTextView tvOrderTitle, @NonNull View vDivider1) {
    this.rootView = rootView;
    this.imvDropOff = imvDropOff;
    this.imvService = imvService;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvMoreDropOff = tvMoreDropOff;
    this.tvOrderName = tvOrderName;
    this.tvOrderTitle = tvOrderTitle;
    this.vDivider1 = vDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind, which is the same view inflate attached to
    // parent.
    return rootView;
  }

  @NonNull
  public static DialogUseDraftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout's own root rather than
    // parent, which bind needs; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_use_draft_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseDraftOrderBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so after a break it names the view that was
    // missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with a
    // single break, which skips construction.
    missingId: {
      id = R.id.imvDropOff;
      AppCompatImageView imvDropOff = ViewBindings.findChildViewById(rootView, id);
      if (imvDropOff == null) {
        break missingId;
      }

      id = R.id.imvService;
      AppCompatImageView imvService = ViewBindings.findChildViewById(rootView, id);
      if (imvService == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddress;
      AppCompatTextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      AppCompatTextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreDropOff;
      AppCompatTextView tvMoreDropOff = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDropOff == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      AppCompatTextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      AppCompatTextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException if it is not.
      return new DialogUseDraftOrderBinding((LinearLayout) rootView, imvDropOff, imvService,
          tvCancel, tvConfirm, tvDeliveryAddress, tvDeliveryTitle, tvMoreDropOff, tvOrderName,
          tvOrderTitle, vDivider1);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, so a missing
    // tvConfirm, for example, is reported by its resource name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
