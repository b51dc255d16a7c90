/*
 * View binding for the dialog_stop_point_list layout, whose RelativeLayout root holds eleven child
 * views, among them a SlidingUpPanelLayout, a NestedScrollView and a RecyclerView of paths.
 * inflate builds the tree and hands its root to bind. bind finds each child by ID in a fixed order
 * and builds the holder only when all are present. The first ID not found is reported in a
 * NullPointerException.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class StopPointListDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Typed as View, so any view class at R.id.divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView mapImage;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final RecyclerView pathsRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Comes from the sliding-up panel library, and the cast in bind requires the view at
   * R.id.slidingPanel to be this class.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final AppCompatImageView topbarImage;

  @NonNull
  public final AppCompatTextView detailsText;

  @NonNull
  public final AppCompatTextView routeText;

  @NonNull
  public final AppCompatTextView serviceText;

  private StopPointListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull View divider,
      @NonNull AppCompatImageView mapImage, @NonNull FrameLayout bottomLayout,
      @NonNull RecyclerView pathsRecycler, @NonNull NestedScrollView scrollView,
      @NonNull SlidingUpPanelLayout slidingPanel, @NonNull AppCompatImageView topbarImage,
      @NonNull AppCompatTextView detailsText, @NonNull AppCompatTextView routeText,
      @NonNull AppCompatTextView serviceText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.mapImage = mapImage;
    this.bottomLayout = bottomLayout;
    this.pathsRecycler = pathsRecycler;
    this.scrollView = scrollView;
    this.slidingPanel = slidingPanel;
    this.topbarImage = topbarImage;
    this.detailsText = detailsText;
    this.routeText = routeText;
    this.serviceText = serviceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopPointListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is nullable here, but it must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_stop_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopPointListDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id on the missing view's ID and the
    // code after the block can report it.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById looks through the children of rootView and their descendants, not
      // rootView itself, so views may sit at any depth below the root.
      AppCompatButton confirmButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider has no cast, so it never fails on type.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imvMap;
      AppCompatImageView mapImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      FrameLayout bottomLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // R.id.rcvPaths must be a RecyclerView; a wrong class throws ClassCastException rather than
      // the missing-view error.
      id = R.id.rcvPaths;
      RecyclerView pathsRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pathsRecycler == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slidingPanel;
      SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      // The field topbarImage reads R.id.topbar, and the view there must be an AppCompatImageView.
      id = R.id.topbar;
      AppCompatImageView topbarImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topbarImage == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView detailsText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      AppCompatTextView routeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.tvService;
      AppCompatTextView serviceText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. rootView itself must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new StopPointListDialogBinding((RelativeLayout) rootView, confirmButton, divider,
          mapImage, bottomLayout, pathsRecycler, scrollView, slidingPanel, topbarImage, detailsText,
          routeText, serviceText);
    }
    // id holds the failed lookup's ID, and getResourceName expands it to package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
