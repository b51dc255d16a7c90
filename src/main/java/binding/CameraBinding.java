/*
 * Binds the views of the cam_activity_camera layout to typed final fields, so screen code reaches
 * them without its own lookups. inflate inflates the layout and passes the root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only once every
 * lookup succeeds. The first id that finds no view ends the lookups and is reported by resource
 * name in a NullPointerException, so a partly found layout never yields a binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garrefen.camera.R;
import com.garrefen.camera.widget.TargetViewFinder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field holds a view found under the root; several field names differ from their ids,
 * for example the backBtn id fills backButton.
 */
public final class CameraBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the CoordinatorLayout that bind cast it to.
   */
  private final CoordinatorLayout rootView;

  public final FrameLayout alertLayout;

  public final AppCompatImageButton backButton;

  public final AppCompatImageButton backImageButton;

  /**
   * Filled from the captureBtn id, which the layout must declare as a CardView rather than as a
   * button widget.
   */
  public final CardView captureButton;

  public final ComposeView composeConfirmCancelView;

  public final ComposeView composeConfirmView;

  public final ComposeView composeView;

  public final ConstraintLayout constraintView;

  public final ConstraintLayout contentView;

  public final ConstraintLayout overlayLayout;

  public final AppCompatButton retakeButton;

  public final AppCompatTextView reviewDescription;

  public final AppCompatImageView reviewImage;

  public final FrameLayout reviewLayout;

  public final AppCompatTextView reviewTitle;

  public final AppCompatButton submitButton;

  public final AppCompatImageButton switchButton;

  /**
   * TargetViewFinder is the app's own widget class, so the layout must use that class for the
   * targetViewFinder id.
   */
  public final TargetViewFinder targetViewFinder;

  public final AppCompatTextView titleView;

  public final AppCompatTextView titleImageInfoView;

  public final LinearLayoutCompat bottomLayout;

  public final LinearLayout bottomButtonLayout;

  public final LinearLayoutCompat headerImageInfoLayout;

  public final LinearLayoutCompat imageInfoTopLayout;

  /**
   * Typed as plain View, so any view class under the vgOpacityBottom id satisfies the lookup.
   */
  public final View opacityBottomView;

  public final LinearLayoutCompat titleLayout;

  /**
   * Camera preview surface of the PreviewView class, bound from the viewFinder id.
   */
  public final PreviewView viewFinder;

  public final FrameLayout watermarkLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CameraBinding(CoordinatorLayout rootView, FrameLayout alertLayout,
      AppCompatImageButton backButton, AppCompatImageButton backImageButton,
      CardView captureButton, ComposeView composeConfirmCancelView,
      ComposeView composeConfirmView, ComposeView composeView,
      ConstraintLayout constraintView, ConstraintLayout contentView,
      ConstraintLayout overlayLayout, AppCompatButton retakeButton,
      AppCompatTextView reviewDescription, AppCompatImageView reviewImage,
      FrameLayout reviewLayout, AppCompatTextView reviewTitle,
      AppCompatButton submitButton, AppCompatImageButton switchButton,
      TargetViewFinder targetViewFinder, AppCompatTextView titleView,
      AppCompatTextView titleImageInfoView, LinearLayoutCompat bottomLayout,
      LinearLayout bottomButtonLayout,
      LinearLayoutCompat headerImageInfoLayout,
      LinearLayoutCompat imageInfoTopLayout, View opacityBottomView,
      LinearLayoutCompat titleLayout, PreviewView viewFinder,
      FrameLayout watermarkLayout) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.backButton = backButton;
    this.backImageButton = backImageButton;
    this.captureButton = captureButton;
    this.composeConfirmCancelView = composeConfirmCancelView;
    this.composeConfirmView = composeConfirmView;
    this.composeView = composeView;
    this.constraintView = constraintView;
    this.contentView = contentView;
    this.overlayLayout = overlayLayout;
    this.retakeButton = retakeButton;
    this.reviewDescription = reviewDescription;
    this.reviewImage = reviewImage;
    this.reviewLayout = reviewLayout;
    this.reviewTitle = reviewTitle;
    this.submitButton = submitButton;
    this.switchButton = switchButton;
    this.targetViewFinder = targetViewFinder;
    this.titleView = titleView;
    this.titleImageInfoView = titleImageInfoView;
    this.bottomLayout = bottomLayout;
    this.bottomButtonLayout = bottomButtonLayout;
    this.headerImageInfoLayout = headerImageInfoLayout;
    this.imageInfoTopLayout = imageInfoTopLayout;
    this.opacityBottomView = opacityBottomView;
    this.titleLayout = titleLayout;
    this.viewFinder = viewFinder;
    this.watermarkLayout = watermarkLayout;
  }

  /**
   * Returns the same root view that bind received, typed as CoordinatorLayout.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached.
   */
  public static CameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent; attaching by
    // addView below keeps the inflated root as the view that gets bound.
    View root = inflater.inflate(R.layout.cam_activity_camera, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root, not only one from inflate, as long as it holds every
   * required id and is itself a CoordinatorLayout.
   */
  public static CameraBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor call and
    // falling through to the error.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing only the first one here
      // is named.
      id = R.id.alertLayout;
      FrameLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      // The backBtn id fills backButton; ids and field names differ in several places below, so
      // search by id when renaming.
      id = R.id.backBtn;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backImgBtn;
      AppCompatImageButton backImageButton = ViewBindings.findChildViewById(rootView, id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.captureBtn;
      CardView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.composeConfirmCancelView;
      ComposeView composeConfirmCancelView = ViewBindings.findChildViewById(rootView, id);
      if (composeConfirmCancelView == null) {
        break missingId;
      }

      id = R.id.composeConfirmView;
      ComposeView composeConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (composeConfirmView == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.constraintView;
      ConstraintLayout constraintView = ViewBindings.findChildViewById(rootView, id);
      if (constraintView == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.retakeBtn;
      AppCompatButton retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.reviewDescription;
      AppCompatTextView reviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (reviewDescription == null) {
        break missingId;
      }

      id = R.id.reviewImg;
      AppCompatImageView reviewImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      FrameLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.reviewTitle;
      AppCompatTextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      AppCompatImageButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.targetViewFinder;
      TargetViewFinder targetViewFinder = ViewBindings.findChildViewById(rootView, id);
      if (targetViewFinder == null) {
        break missingId;
      }

      // The tvTitle and tvTitleImgInfo ids fill titleView and titleImageInfoView.
      id = R.id.tvTitle;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvTitleImgInfo;
      AppCompatTextView titleImageInfoView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageInfoView == null) {
        break missingId;
      }

      // The vg-prefixed ids from here on fill the layout fields such as bottomLayout and
      // bottomButtonLayout.
      id = R.id.vgBottom;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.vgBottomBtn;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.vgHeaderImgInformation;
      LinearLayoutCompat headerImageInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerImageInfoLayout == null) {
        break missingId;
      }

      id = R.id.vgImgInfoTop;
      LinearLayoutCompat imageInfoTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoTopLayout == null) {
        break missingId;
      }

      // Any view type passes here, since the result is only used as a View.
      id = R.id.vgOpacityBottom;
      View opacityBottomView = ViewBindings.findChildViewById(rootView, id);
      if (opacityBottomView == null) {
        break missingId;
      }

      id = R.id.vgTitle;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every field is non-null.
      id = R.id.watermarkLayout;
      FrameLayout watermarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLayout == null) {
        break missingId;
      }

      // The cast needs the root itself to be a CoordinatorLayout; any other root fails with
      // ClassCastException after all its children were found.
      return new CameraBinding((CoordinatorLayout) rootView, alertLayout, backButton,
          backImageButton, captureButton, composeConfirmCancelView, composeConfirmView, composeView,
          constraintView, contentView, overlayLayout, retakeButton, reviewDescription, reviewImage,
          reviewLayout, reviewTitle, submitButton, switchButton, targetViewFinder, titleView,
          titleImageInfoView, bottomLayout, bottomButtonLayout, headerImageInfoLayout,
          imageInfoTopLayout, opacityBottomView, titleLayout, viewFinder, watermarkLayout);
    }
    // id still holds the id that failed, and its full resource name, with package and type, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
