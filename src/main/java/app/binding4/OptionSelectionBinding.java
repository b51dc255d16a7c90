/*
 * Binds the dialog_option_selection layout, whose root is a RelativeLayout, exposing two image
 * views, a MaterialButton, three text views, a header RelativeLayout, a LinearLayout and a
 * RecyclerView. inflate creates the root unattached and passes it to bind. bind looks up each
 * child by id in a fixed order, stops at the first one missing and throws with that id's resource
 * name. So any instance it returns has every field non-null.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;
import com.google.android.material.button.MaterialButton;

public final class OptionSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bntClose;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RecyclerView rcvBulkyPackagesOptions;

  @NonNull
  public final AppCompatImageView requestLogo;

  /**
   * This is not a child view. bind fills it with the root itself, so it is the same object as
   * rootView and as the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  @NonNull
  public final AppCompatTextView tvRequestSubtitle;

  @NonNull
  public final AppCompatTextView tvRequestTitle;

  /**
   * The parameter order differs from the field declaration order, and each argument is assigned to
   * the field of the same name. Callers must therefore pass arguments in this parameter order, not
   * in field order.
   */
  private OptionSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bntClose, @NonNull MaterialButton btnSelect,
      @NonNull AppCompatImageView requestLogo, @NonNull LinearLayout layoutButton,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout layoutHeader,
      @NonNull RecyclerView rcvBulkyPackagesOptions, @NonNull AppCompatTextView tvHeaderTitle,
      @NonNull AppCompatTextView tvRequestSubtitle, @NonNull AppCompatTextView tvRequestTitle) {
    this.rootView = rootView;
    this.bntClose = bntClose;
    this.btnSelect = btnSelect;
    this.requestLogo = requestLogo;
    this.layoutButton = layoutButton;
    this.rootLayout = rootLayout;
    this.layoutHeader = layoutHeader;
    this.rcvBulkyPackagesOptions = rcvBulkyPackagesOptions;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvRequestSubtitle = tvRequestSubtitle;
    this.tvRequestTitle = tvRequestTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root even when a parent is given. That
    // matters because attaching during inflation would return the parent, and bind needs the
    // dialog root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_option_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if btnSelect is missing, the block breaks
    // with id still holding R.id.btnSelect. The later lookups never run, and the message names
    // btnSelect.
    missingId: {
      id = R.id.bntClose;
      // findChildViewById is generic, so a view with the right id but a different class throws
      // ClassCastException at this assignment rather than reaching the null check.
      AppCompatImageView bntClose = ViewBindings.findChildViewById(rootView, id);
      if (bntClose == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // The field is requestLogo, but its id is imvRequestLogo.
      id = R.id.imvRequestLogo;
      AppCompatImageView requestLogo = ViewBindings.findChildViewById(rootView, id);
      if (requestLogo == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is already non-null. A root that is not
      // a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rcvBulkyPackagesOptions;
      RecyclerView rcvBulkyPackagesOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvBulkyPackagesOptions == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      AppCompatTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvRequestSubtitle;
      AppCompatTextView tvRequestSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestSubtitle == null) {
        break missingId;
      }

      id = R.id.tvRequestTitle;
      AppCompatTextView tvRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTitle == null) {
        break missingId;
      }

      return new OptionSelectionBinding((RelativeLayout) rootView, bntClose, btnSelect, requestLogo,
          layoutButton, rootLayout, layoutHeader, rcvBulkyPackagesOptions, tvHeaderTitle,
          tvRequestSubtitle, tvRequestTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form. The exception message
    // then reads, for instance, Missing required view with ID: <package>:id/tvHeaderTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
