/*
 * Binds the views of the activity_e_k_y_c_liveness layout to typed final fields. inflate inflates
 * the layout, attaches it to a parent if asked, and hands the root to bind, which finds each
 * required child by id in order. The binding is built only when all are found; the first missing
 * id ends the search and is named in a NullPointerException.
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
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garrefen.camera.R;
import com.garrefen.camera.VideoOverlay;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds two separate preview surfaces, cameraView and viewFinder, bound from different ids.
 */
public final class LivenessBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppCompatImageButton backButton;

  public final PreviewView cameraView;

  public final CardView captureButton;

  public final ConstraintLayout contentView;

  /**
   * Despite the name, bound as a LinearLayout from the hintTxt id, so it is a container rather
   * than a text view.
   */
  public final LinearLayout hintText;

  public final AppCompatButton retakeButton;

  public final AppCompatImageView reviewImage;

  public final FrameLayout reviewLayout;

  public final AppCompatButton submitButton;

  public final AppCompatTextView timeText;

  public final AppCompatTextView titleView;

  public final AppCompatTextView titleText;

  public final PreviewView viewFinder;

  /**
   * VideoOverlay comes from the app's camera package; the view under the viewFinderFrame id must
   * be of that class.
   */
  public final VideoOverlay viewFinderFrame;

  /**
   * Reachable only through bind, after every view was found.
   */
  private LivenessBinding(CoordinatorLayout rootView,
      AppCompatImageButton backButton, PreviewView cameraView,
      CardView captureButton, ConstraintLayout contentView,
      LinearLayout hintText, AppCompatButton retakeButton,
      AppCompatImageView reviewImage, FrameLayout reviewLayout,
      AppCompatButton submitButton, AppCompatTextView timeText,
      AppCompatTextView titleView, AppCompatTextView titleText,
      PreviewView viewFinder, VideoOverlay viewFinderFrame) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.contentView = contentView;
    this.hintText = hintText;
    this.retakeButton = retakeButton;
    this.reviewImage = reviewImage;
    this.reviewLayout = reviewLayout;
    this.submitButton = submitButton;
    this.timeText = timeText;
    this.titleView = titleView;
    this.titleText = titleText;
    this.viewFinder = viewFinder;
    this.viewFinderFrame = viewFinderFrame;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static LivenessBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  public static LivenessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root itself; attaching happens below.
    View root = inflater.inflate(R.layout.activity_e_k_y_c_liveness, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root holding all the required ids; the root itself must be a CoordinatorLayout.
   */
  public static LivenessBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return and goes to the error report below.
    missingId: {
      // Checked in this order; only the first missing id is reported, even when later ones are
      // missing too.
      id = R.id.backBtn;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.captureBtn;
      CardView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // hintTxt fills hintText, and titleTv and titleTxt below fill titleView and titleText, so
      // ids and fields differ in spelling.
      id = R.id.hintTxt;
      LinearLayout hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.retakeBtn;
      AppCompatButton retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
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

      id = R.id.submitBtn;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Last lookup; past this check every field is non-null.
      id = R.id.viewFinderFrame;
      VideoOverlay viewFinderFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderFrame == null) {
        break missingId;
      }

      // A root of another class fails the cast with ClassCastException even though all its
      // children are present.
      return new LivenessBinding((CoordinatorLayout) rootView, backButton, cameraView, captureButton,
          contentView, hintText, retakeButton, reviewImage, reviewLayout, submitButton, timeText,
          titleView, titleText, viewFinder, viewFinderFrame);
    }
    // id still holds the failed lookup, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
