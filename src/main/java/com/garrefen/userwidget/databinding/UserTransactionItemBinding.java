/*
 * Holds typed references to the eight child views of the user_transaction_item layout under its
 * ConstraintLayout root. These are text views for amount, ID, status, time, type and payment
 * label, plus a payment icon and a payment container. inflate builds the layout and passes it to
 * bind, which resolves each child by ID in a fixed order. The fields are final and set once in the
 * private constructor, so a binding holds every view or is not created at all.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.userwidget.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserTransactionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountTxt;

  @NonNull
  public final AppCompatTextView idTxt;

  @NonNull
  public final AppCompatImageView ivPaymentIcon;

  @NonNull
  public final LinearLayoutCompat lnPayment;

  @NonNull
  public final AppCompatTextView statusTxt;

  @NonNull
  public final AppCompatTextView timeTxt;

  @NonNull
  public final AppCompatTextView tvPayment;

  @NonNull
  public final AppCompatTextView typeTxt;

  /**
   * Reached only from bind, after all eight lookups have succeeded.
   */
  private UserTransactionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountTxt, @NonNull AppCompatTextView idTxt,
      @NonNull AppCompatImageView ivPaymentIcon, @NonNull LinearLayoutCompat lnPayment,
      @NonNull AppCompatTextView statusTxt, @NonNull AppCompatTextView timeTxt,
      @NonNull AppCompatTextView tvPayment, @NonNull AppCompatTextView typeTxt) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.idTxt = idTxt;
    this.ivPaymentIcon = ivPaymentIcon;
    this.lnPayment = lnPayment;
    this.statusTxt = statusTxt;
    this.timeTxt = timeTxt;
    this.tvPayment = tvPayment;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false gives correct layout parameters; the manual addView
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTransactionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so at the first null result id names exactly that
    // view. For example, if ivPaymentIcon is absent, the break happens with id set to
    // R.id.ivPaymentIcon, lnPayment and the later views are never looked up, and the message names
    // ivPaymentIcon's resource.
    missingId: {
      id = R.id.amountTxt;
      AppCompatTextView amountTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.idTxt;
      AppCompatTextView idTxt = ViewBindings.findChildViewById(rootView, id);
      if (idTxt == null) {
        break missingId;
      }

      id = R.id.ivPaymentIcon;
      AppCompatImageView ivPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentIcon == null) {
        break missingId;
      }

      id = R.id.lnPayment;
      LinearLayoutCompat lnPayment = ViewBindings.findChildViewById(rootView, id);
      if (lnPayment == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      AppCompatTextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      AppCompatTextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      AppCompatTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.typeTxt;
      AppCompatTextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new UserTransactionItemBinding((ConstraintLayout) rootView, amountTxt, idTxt,
          ivPaymentIcon, lnPayment, statusTxt, timeTxt, tvPayment, typeTxt);
    }
    // getResourceName turns the numeric ID into its package, type and entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
