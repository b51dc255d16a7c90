/*
 * Wraps a request-tier row whose root is a FrameLayout holding images, a radio button, two layouts
 * and four text views for the tier's name, price, size and a warning. inflate builds the row from
 * its layout resource and always passes the result to bind. bind looks up the nine children by id,
 * in declaration order. It builds the binding only when all nine are found, and otherwise throws
 * with the first missing id's name.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRequestTierBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imvSelected;

  @NonNull
  public final AppCompatImageView imvThumb;

  @NonNull
  public final LinearLayoutCompat layoutInfo;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final AppCompatRadioButton rdSelect;

  @NonNull
  public final AppCompatTextView tvTierName;

  @NonNull
  public final AppCompatTextView tvTierPrice;

  @NonNull
  public final AppCompatTextView tvTierSize;

  /**
   * tvWarningMessage is required like every other view, so a layout without it cannot be bound
   * even if no warning is ever shown.
   */
  @NonNull
  public final AppCompatTextView tvWarningMessage;

  /**
   * The constructor is private, so inflate and bind are the only ways to get an instance, and both
   * go through the lookups in bind.
   */
  private ItemRequestTierBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imvSelected, @NonNull AppCompatImageView imvThumb,
      @NonNull LinearLayoutCompat layoutInfo, @NonNull LinearLayout layoutMain,
      @NonNull AppCompatRadioButton rdSelect, @NonNull AppCompatTextView tvTierName,
      @NonNull AppCompatTextView tvTierPrice, @NonNull AppCompatTextView tvTierSize,
      @NonNull AppCompatTextView tvWarningMessage) {
    this.rootView = rootView;
    this.imvSelected = imvSelected;
    this.imvThumb = imvThumb;
    this.layoutInfo = layoutInfo;
    this.layoutMain = layoutMain;
    this.rdSelect = rdSelect;
    this.tvTierName = tvTierName;
    this.tvTierPrice = tvTierPrice;
    this.tvTierSize = tvTierSize;
    this.tvWarningMessage = tvWarningMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise addView is called on null.
   */
  @NonNull
  public static ItemRequestTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params suited to that
    // parent, while leaving the attach step to the check below.
    View root = inflater.inflate(R.layout.item_request_tier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points share bind, so an inflated row gets the same missing-view checks as a row
    // built elsewhere.
    return bind(root);
  }

  @NonNull
  public static ItemRequestTierBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id that failed.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. For example, if
    // layoutMain is missing, rdSelect and the four text views are never searched.
    missingId: {
      id = R.id.imvSelected;
      AppCompatImageView imvSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvSelected == null) {
        break missingId;
      }

      id = R.id.imvThumb;
      AppCompatImageView imvThumb = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvThumb == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      // The found view is cast to the declared type, so a view with this id but a different class
      // throws ClassCastException here rather than being reported as missing.
      LinearLayoutCompat layoutInfo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.rdSelect;
      AppCompatRadioButton rdSelect = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rdSelect == null) {
        break missingId;
      }

      id = R.id.tvTierName;
      AppCompatTextView tvTierName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTierName == null) {
        break missingId;
      }

      id = R.id.tvTierPrice;
      AppCompatTextView tvTierPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTierPrice == null) {
        break missingId;
      }

      id = R.id.tvTierSize;
      AppCompatTextView tvTierSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTierSize == null) {
        break missingId;
      }

      id = R.id.tvWarningMessage;
      AppCompatTextView tvWarningMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMessage == null) {
        break missingId;
      }

      // The binding is built only after all nine lookups have succeeded. A root that is not a
      // FrameLayout fails this cast.
      return new ItemRequestTierBinding((FrameLayout) rootView, imvSelected, imvThumb, layoutInfo,
          layoutMain, rdSelect, tvTierName, tvTierPrice, tvTierSize, tvWarningMessage);
    }
    // The resource name of the failing id goes into the NullPointerException message, so the error
    // points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
