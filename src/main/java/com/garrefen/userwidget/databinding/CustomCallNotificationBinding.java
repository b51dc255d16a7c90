/*
 * Binds the call notification layout to four typed views. `inflate` loads the layout unattached,
 * adds it to the parent if asked, and calls `bind`, which looks up answer, decline, logo and name
 * in that order. The first missing view stops binding with a `NullPointerException` naming its
 * resource id. Otherwise, the private constructor stores the views with the root `LinearLayout`.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userwidget.R;

public final class CustomCallNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView answerBtn;

  @NonNull
  public final ImageView declineBtn;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView nameTxt;

  /**
   * Private so that instances exist only after `bind` has found every view.
   */
  private CustomCallNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView answerBtn,
      @NonNull ImageView declineBtn, @NonNull ImageView logoImg, @NonNull TextView nameTxt) {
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
  public static CustomCallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned for `bind`. A true
    // `attachToParent` requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_call_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCallNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookup order decides which view is reported. For example, if both `logoImg` and
    // `nameTxt` are missing, the block exits at `logoImg`, so the message names that view.
    missingId: {
      id = R.id.answerBtn;
      ImageView answerBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerBtn == null) {
        break missingId;
      }

      id = R.id.declineBtn;
      ImageView declineBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`, or this cast throws `ClassCastException`.
      return new CustomCallNotificationBinding((LinearLayout) rootView, answerBtn, declineBtn,
          logoImg, nameTxt);
    }
    // Converts the numeric id held after the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
