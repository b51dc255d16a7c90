/*
 * View binding for the payment method list dialog layout: it holds a LinearLayout root and ten
 * child views. Among them are close and save buttons, a cash group, two RecyclerViews and three
 * dividers. inflate creates the layout unattached, optionally adds it to the parent, and hands the
 * root to bind, which looks up each child by ID in a fixed order. The first lookup that finds
 * nothing ends the search and throws an exception naming that ID's resource. A successful bind
 * therefore always yields a binding whose views are all non-null.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;

public final class PaymentMethodListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Bound from R.id.groupCash. Field names differ from the layout IDs here; for example,
   * cashPaymentList comes from R.id.paymentListCash.
   */
  @NonNull
  public final LinearLayout cashGroup;

  @NonNull
  public final RecyclerView cashPaymentList;

  @NonNull
  public final RecyclerView cashlessPaymentList;

  @NonNull
  public final AppCompatTextView saveBtn;

  @NonNull
  public final AppCompatTextView cashTitleText;

  @NonNull
  public final AppCompatTextView cashlessTitleText;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private PaymentMethodListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull LinearLayout cashGroup, @NonNull RecyclerView cashPaymentList,
      @NonNull RecyclerView cashlessPaymentList, @NonNull AppCompatTextView saveBtn,
      @NonNull AppCompatTextView cashTitleText, @NonNull AppCompatTextView cashlessTitleText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.cashGroup = cashGroup;
    this.cashPaymentList = cashPaymentList;
    this.cashlessPaymentList = cashlessPaymentList;
    this.saveBtn = saveBtn;
    this.cashTitleText = cashTitleText;
    this.cashlessTitleText = cashlessTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself. A null
    // parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.fragment_payment_method_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was missing. For
    // example, if divider2 is absent, divider1 has already been found, the search stops, and the
    // message names R.id.divider2's resource.
    missingId: {
      id = R.id.closeBtn;
      // findChildViewById searches the root's children. The cast assumes the view with that ID has
      // the stated type; a different type throws ClassCastException rather than the missing-view
      // error.
      AppCompatImageView closeBtn = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.groupCash;
      LinearLayout cashGroup = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cashGroup == null) {
        break missingId;
      }

      id = R.id.paymentListCash;
      RecyclerView cashPaymentList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cashPaymentList == null) {
        break missingId;
      }

      id = R.id.paymentListCashless;
      RecyclerView cashlessPaymentList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cashlessPaymentList == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatTextView saveBtn = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tvCashTitle;
      AppCompatTextView cashTitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cashTitleText == null) {
        break missingId;
      }

      id = R.id.tvCashlessTitle;
      AppCompatTextView cashlessTitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cashlessTitleText == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a LinearLayout.
      return new PaymentMethodListBinding((LinearLayout) rootView, closeBtn, divider1, divider2,
          divider3, cashGroup, cashPaymentList, cashlessPaymentList, saveBtn, cashTitleText,
          cashlessTitleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
