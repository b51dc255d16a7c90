/*
 * Holds typed references to the views of the custom calling notification layout, so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each child by id, requires declineBtn and nameTxt to be present, and builds an immutable holder.
 * bind can also be called on a tree that is already inflated. getRoot returns the outer
 * LinearLayout, which is the view a caller attaches or shows.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userwidget.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomCallingNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the bound tree has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final ImageView answerBtn;

  @NonNull
  public final ImageView declineBtn;

  /**
   * Like answerBtn, this is null when the tree lacks the id.
   */
  @Nullable
  public final ImageView logoImg;

  @NonNull
  public final TextView nameTxt;

  private CustomCallingNotificationBinding(@NonNull LinearLayout rootView,
      @Nullable ImageView answerBtn, @NonNull ImageView declineBtn, @Nullable ImageView logoImg,
      @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.answerBtn = answerBtn;
    this.declineBtn = declineBtn;
    this.logoImg = logoImg;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCallingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCallingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it. Attaching happens in the next
    // step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_calling_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCallingNotificationBinding bind(@NonNull View rootView) {
    // answerBtn and logoImg are optional; for a missing required view, id holds its id.
    int id;
    missingId: {
      // Optional lookup, so a null result is kept and does not stop the binding.
      ImageView answerBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.answerBtn);

      id = R.id.declineBtn;
      ImageView declineBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }

      ImageView logoImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoImg);

      id = R.id.nameTxt;
      TextView nameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a LinearLayout.
      return new CustomCallingNotificationBinding((LinearLayout) rootView, answerBtn, declineBtn,
          logoImg, nameTxt);
    }
    // Reached only through a break. id holds the last required id that was set, for example
    // R.id.nameTxt when declineBtn was found but nameTxt was not. Its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
