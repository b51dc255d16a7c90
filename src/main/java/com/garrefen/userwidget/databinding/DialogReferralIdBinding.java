/*
 * Holds typed references to the referral id dialog layout, whose five child views are all
 * required. The inflate overloads build the tree and pass it to bind. bind looks up each view in a
 * fixed order and stops at the first missing one. It then reports that view's id in a
 * NullPointerException, or returns the holder when every view is present. getRoot gives the
 * LinearLayout to place in the dialog.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userwidget.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReferralIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * Typed as a TextView even though it is named like a button. Any click handling is set on it as
   * on a plain view.
   */
  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final TextView refCodeTxt;

  @NonNull
  public final TextView refContentTxt;

  @NonNull
  public final Button registerBtn;

  private DialogReferralIdBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView copyBtn, @NonNull TextView refCodeTxt, @NonNull TextView refContentTxt,
      @NonNull Button registerBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.copyBtn = copyBtn;
    this.refCodeTxt = refCodeTxt;
    this.refContentTxt = refContentTxt;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferralIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferralIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true then adds the root below,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_referral_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferralIdBinding bind(@NonNull View rootView) {
    // All views are required; for a missing one, id holds its id.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first,
      // cancelBtn here, is reported.
      id = R.id.cancelBtn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      TextView copyBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.refCodeTxt;
      TextView refCodeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refCodeTxt == null) {
        break missingId;
      }

      id = R.id.refContentTxt;
      TextView refContentTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refContentTxt == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new DialogReferralIdBinding((LinearLayout) rootView, cancelBtn, copyBtn, refCodeTxt,
          refContentTxt, registerBtn);
    }
    // id keeps the last required id set before the break. For example, if refCodeTxt is absent,
    // the message names refCodeTxt even when registerBtn is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
