/*
 * Holds typed references to fourteen named views of a service row under a LinearLayout root.
 * inflate builds the row from the service_item layout and hands it to bind. bind looks up each
 * view by id in a fixed order and throws, naming the first id it cannot find. Every field is final
 * and set once in the private constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBindings;

public final class ServiceItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView errorInfoImg;

  @NonNull
  public final FrameLayout flService;

  @NonNull
  public final View foreground;

  @NonNull
  public final AppCompatTextView groupTxt;

  @NonNull
  public final View leftLine;

  @NonNull
  public final LinearLayoutCompat lnGroupService;

  @NonNull
  public final ComposeView serviceBadgeNew;

  @NonNull
  public final AppCompatTextView serviceDesTxt;

  @NonNull
  public final AppCompatTextView serviceFeeTxt;

  @NonNull
  public final AppCompatImageView serviceImg;

  @NonNull
  public final AppCompatImageView serviceInfoIcon;

  @NonNull
  public final AppCompatTextView serviceNameTxt;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument is
   * null.
   */
  private ServiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull View dividerView,
      @NonNull AppCompatImageView errorInfoImg, @NonNull FrameLayout flService,
      @NonNull View foreground, @NonNull AppCompatTextView groupTxt, @NonNull View leftLine,
      @NonNull LinearLayoutCompat lnGroupService, @NonNull ComposeView serviceBadgeNew,
      @NonNull AppCompatTextView serviceDesTxt, @NonNull AppCompatTextView serviceFeeTxt,
      @NonNull AppCompatImageView serviceImg, @NonNull AppCompatImageView serviceInfoIcon,
      @NonNull AppCompatTextView serviceNameTxt) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.dividerView = dividerView;
    this.errorInfoImg = errorInfoImg;
    this.flService = flService;
    this.foreground = foreground;
    this.groupTxt = groupTxt;
    this.leftLine = leftLine;
    this.lnGroupService = lnGroupService;
    this.serviceBadgeNew = serviceBadgeNew;
    this.serviceDesTxt = serviceDesTxt;
    this.serviceFeeTxt = serviceFeeTxt;
    this.serviceImg = serviceImg;
    this.serviceInfoIcon = serviceInfoIcon;
    this.serviceNameTxt = serviceNameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it. Attaching is done
    // separately so that bind receives the row itself rather than the parent, which the inflater
    // returns when it attaches.
    View root = inflater.inflate(R.layout.service_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.backgroundLayout;
      // findChildViewById searches the root's descendants, so a view carrying this id on the root
      // itself would not be found.
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.errorInfoImg;
      AppCompatImageView errorInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoImg == null) {
        break missingId;
      }

      id = R.id.flService;
      FrameLayout flService = ViewBindings.findChildViewById(rootView, id);
      if (flService == null) {
        break missingId;
      }

      id = R.id.foreground;
      View foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.groupTxt;
      AppCompatTextView groupTxt = ViewBindings.findChildViewById(rootView, id);
      if (groupTxt == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.lnGroupService;
      LinearLayoutCompat lnGroupService = ViewBindings.findChildViewById(rootView, id);
      if (lnGroupService == null) {
        break missingId;
      }

      id = R.id.serviceBadgeNew;
      ComposeView serviceBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (serviceBadgeNew == null) {
        break missingId;
      }

      id = R.id.serviceDesTxt;
      AppCompatTextView serviceDesTxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceDesTxt == null) {
        break missingId;
      }

      id = R.id.serviceFeeTxt;
      AppCompatTextView serviceFeeTxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeTxt == null) {
        break missingId;
      }

      id = R.id.serviceImg;
      AppCompatImageView serviceImg = ViewBindings.findChildViewById(rootView, id);
      if (serviceImg == null) {
        break missingId;
      }

      id = R.id.serviceInfoIcon;
      AppCompatImageView serviceInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoIcon == null) {
        break missingId;
      }

      // The field serviceNameTxt is looked up under the id servicenameTxt; renaming either side
      // must keep the two matched.
      id = R.id.servicenameTxt;
      AppCompatTextView serviceNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTxt == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type fails with ClassCastException.
      return new ServiceItemBinding((LinearLayout) rootView, backgroundLayout, dividerView,
          errorInfoImg, flService, foreground, groupTxt, leftLine, lnGroupService, serviceBadgeNew,
          serviceDesTxt, serviceFeeTxt, serviceImg, serviceInfoIcon, serviceNameTxt);
    }
    // id still holds the last attempted lookup. For example, if groupTxt is missing, the exception
    // names groupTxt's resource even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
