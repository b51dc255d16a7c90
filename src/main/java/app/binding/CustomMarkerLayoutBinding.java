/*
 * Inflates or wraps the custom_marker_layout view tree and exposes its ConstraintLayout root, an
 * image view and a text view as final fields. Both inflate overloads end in bind. bind looks up
 * each child by ID and either returns a fully populated binding or throws before any object is
 * built, so a caller never holds a binding with a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.library.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView labelView;

  private CustomMarkerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build the root's LayoutParams from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the layout's own root rather than the
    // parent, while a given parent still supplies the root's LayoutParams. When attachToParent is
    // true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      // The ID named container must be on an AppCompatImageView; a view of another type under that
      // ID makes this cast throw ClassCastException.
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; any other view type throws
      // ClassCastException here.
      return new CustomMarkerLayoutBinding((ConstraintLayout) rootView, iconView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
