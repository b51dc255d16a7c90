/*
 * Binds the tier-selection dialog layout to typed view fields through the same inflate-then-bind
 * path. inflate never attaches during inflation, optionally adds the view to the parent, and bind
 * checks each required child by id. The content layout is not looked up like the others. It is the
 * root view itself, so the same RelativeLayout fills both rootView and contentLayout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;
import com.google.android.material.button.MaterialButton;

public final class DialogTierSelectionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final MaterialButton selectButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final RecyclerView bulkyOptionsList;

  private DialogTierSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull MaterialButton selectButton,
      @NonNull LinearLayout buttonLayout, @NonNull RelativeLayout contentLayout,
      @NonNull FrameLayout headerLayout, @NonNull RecyclerView bulkyOptionsList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.selectButton = selectButton;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.bulkyOptionsList = bulkyOptionsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTierSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it right
    // after inflation.
    View root = inflater.inflate(R.layout.dialog_tier_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTierSelectionBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so the throw below can name the first view that was not found.
    int id;
    missingId: {
      id = R.id.bntClose;
      AppCompatImageView closeButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      MaterialButton selectButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout buttonLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // No lookup happens here. The root is cast to RelativeLayout and reused, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.layoutHeader;
      FrameLayout headerLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rcvBulkyPackagesOptions;
      RecyclerView bulkyOptionsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bulkyOptionsList == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the content field, because
      // both refer to the same view.
      return new DialogTierSelectionBinding(contentLayout, closeButton, selectButton,
          buttonLayout, contentLayout, headerLayout, bulkyOptionsList);
    }
    // Reached only by a break. For example, a missing layoutHeader stops the search before
    // rcvBulkyPackagesOptions is looked up, and only layoutHeader is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
