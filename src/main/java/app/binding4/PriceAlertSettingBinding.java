/*
 * Binds the layout R.layout.dialog_price_alert_setting to typed fields through view binding.
 * inflate creates the hierarchy and hands its root to bind. bind finds each required child by id
 * in a fixed order and builds the binding only if all nine are present; otherwise it throws,
 * naming the first id not found.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;

public final class PriceAlertSettingBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the view bind was called with, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final AppCompatButton btnHistory;

  public final AppCompatButton btnRemind;

  public final AppCompatButton btnTurnOffReminder;

  public final View divider;

  public final AppCompatImageView imvClose;

  public final RecyclerView rcvPaths;

  public final AppCompatTextView tvRoute;

  public final AppCompatTextView tvService;

  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private PriceAlertSettingBinding(LinearLayout rootView,
      AppCompatButton btnHistory, AppCompatButton btnRemind,
      AppCompatButton btnTurnOffReminder, View divider,
      AppCompatImageView imvClose, RecyclerView rcvPaths,
      AppCompatTextView tvRoute, AppCompatTextView tvService,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnRemind = btnRemind;
    this.btnTurnOffReminder = btnTurnOffReminder;
    this.divider = divider;
    this.imvClose = imvClose;
    this.rcvPaths = rcvPaths;
    this.tvRoute = tvRoute;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PriceAlertSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent, and bind gets the right view. Passing parent still lets its layout params apply to
    // the root, and the addView below gives the same attachment.
    View root = inflater.inflate(R.layout.dialog_price_alert_setting, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return PriceAlertSettingBinding.bind(root);
  }

  public static PriceAlertSettingBinding bind(View rootView) {
    // Holds the id being looked up, so when the block is left early it still names the view that
    // was missing.
    int id;
    // Each break jumps past the return to the throw below; reaching the return means all nine
    // lookups succeeded.
    missingId: {
      id = R.id.btnHistory;
      // The cast fails with ClassCastException if the view found at this id has another class,
      // before the null check is reached.
      AppCompatButton btnHistory = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnRemind;
      AppCompatButton btnRemind = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.btnTurnOffReminder;
      AppCompatButton btnTurnOffReminder = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOffReminder == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View, so any view class with this id is accepted.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.rcvPaths;
      RecyclerView rcvPaths = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rcvPaths == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      AppCompatTextView tvRoute = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvService;
      AppCompatTextView tvService = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; calling bind on another view class throws
      // ClassCastException here.
      return new PriceAlertSettingBinding((LinearLayout) rootView, btnHistory, btnRemind,
          btnTurnOffReminder, divider, imvClose, rcvPaths, tvRoute, tvService, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and throws
    // Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException at binding time, so a missing view fails here rather than at
    // the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
