/*
 * Binds the custom toast layout, whose root FrameLayout holds a single required text view. inflate
 * creates the tree and calls bind. bind checks that the text view is present and returns a holder
 * exposing the root both as getRoot and as customToastContainer.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userwidget.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, not a child of it.
   */
  @NonNull
  public final FrameLayout customToastContainer;

  @NonNull
  public final TextView text;

  private CustomToastBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customToastContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the following addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // The root view is also the toast container; a missing text view is reported by its id.
    int id;
    missingId: {
      // The container is the root itself, so no lookup is needed. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout customToastContainer = (FrameLayout) rootView;

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CustomToastBinding((FrameLayout) rootView, customToastContainer, text);
    }
    // The only way here is the break for a missing text view, so id is always R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
