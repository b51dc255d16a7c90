/*
 * Holds typed references to the views of the in-call notification layout. Either inflate overload
 * creates the tree and hands it to bind. bind looks up declineBtn, logoImg and nameTxt by id and
 * fails if a required one is absent. getRoot gives the outer LinearLayout for the caller to attach
 * or display.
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

public final class CustomInCallNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView declineBtn;

  /**
   * Null if the bound tree has no view with this id; check before use.
   */
  @Nullable
  public final ImageView logoImg;

  @NonNull
  public final TextView nameTxt;

  private CustomInCallNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView declineBtn, @Nullable ImageView logoImg, @NonNull TextView nameTxt) {
    this.rootView = rootView;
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
  public static CustomInCallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInCallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done separately below, so
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_in_call_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInCallNotificationBinding bind(@NonNull View rootView) {
    // logoImg is optional; for a missing required view, id holds its id.
    int id;
    missingId: {
      id = R.id.declineBtn;
      // declineBtn is checked first, so when both required views are missing the error names
      // declineBtn.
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

      // Casting to LinearLayout throws ClassCastException when bind is handed a root of another
      // type.
      return new CustomInCallNotificationBinding((LinearLayout) rootView, declineBtn, logoImg,
          nameTxt);
    }
    // id still holds the required id whose lookup returned null, and its resource name is built
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
