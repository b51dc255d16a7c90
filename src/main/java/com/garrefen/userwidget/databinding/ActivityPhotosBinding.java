/*
 * Binds the photo screen layout to typed view references. `inflate` loads the layout without
 * attaching it, adds it to the parent if asked, and then hands the root to `bind`. `bind` looks up
 * the eight required children by id and passes them, with the root `RelativeLayout`, to the
 * private constructor. A missing child aborts binding with a `NullPointerException` that names its
 * resource id, so a binding never holds a partial set of views.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.FilmStripLayout;
import com.garrefen.userwidget.R;

public final class ActivityPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final FilmStripLayout filmstrip;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final Button reuploadBtn;

  @NonNull
  public final LinearLayout topAction;

  /**
   * Private so that instances come only from `bind`, which has already checked that every argument
   * is non-null.
   */
  private ActivityPhotosBinding(@NonNull RelativeLayout rootView, @NonNull Button backBtn,
      @NonNull ImageView closeBtn, @NonNull ImageView deleteBtn, @NonNull ImageView downloadBtn,
      @NonNull FilmStripLayout filmstrip, @NonNull TextView pageIndicator,
      @NonNull Button reuploadBtn, @NonNull LinearLayout topAction) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.deleteBtn = deleteBtn;
    this.downloadBtn = downloadBtn;
    this.filmstrip = filmstrip;
    this.pageIndicator = pageIndicator;
    this.reuploadBtn = reuploadBtn;
    this.topAction = topAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's layout
    // attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand, so the call returns the layout
    // root itself rather than the parent, which is what `bind` needs. When `attachToParent` is
    // true the parent must be non-null, or `addView` throws `NullPointerException`.
    View root = inflater.inflate(R.layout.activity_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores its id before searching, so after a break `id` still holds the view that
    // was not found. For example, if the filmstrip is absent, the block exits with `id` set to
    // `R.id.filmstrip` and the later message names that view.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.download_btn;
      ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.filmstrip;
      FilmStripLayout filmstrip = ViewBindings.findChildViewById(rootView, id);
      if (filmstrip == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.reupload_btn;
      Button reuploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reuploadBtn == null) {
        break missingId;
      }

      id = R.id.topAction;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      // The root must be a `RelativeLayout`; any other root type makes this cast throw
      // `ClassCastException`.
      return new ActivityPhotosBinding((RelativeLayout) rootView, backBtn, closeBtn, deleteBtn,
          downloadBtn, filmstrip, pageIndicator, reuploadBtn, topAction);
    }
    // `getResourceName` turns the numeric id into its `package:type/name` form, so the error
    // message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
