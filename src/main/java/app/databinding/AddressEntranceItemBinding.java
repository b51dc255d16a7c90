/*
 * Wraps the address entrance item layout so callers can reach its divider and entrance name text
 * through typed fields instead of repeated lookups. inflate builds the view tree and passes the
 * root to bind. bind resolves each required child by id, or fails at once if one is missing. The
 * resulting holder only keeps references and never updates views itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;

public final class AddressEntranceItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.view.View divider;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView entranceNameText;

  private AddressEntranceItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.view.View divider,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView entranceNameText) {
    this.rootView = rootView;
    this.divider = divider;
    this.entranceNameText = entranceNameText;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AddressEntranceItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent only supplies layout parameters, and it is
    // attached by hand below; when attachToParent is true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_address_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AddressEntranceItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking the result. A break therefore leaves id
    // naming the first missing view: a layout without tvEntranceName reaches the throw with id set
    // to that entry.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvEntranceName;
      androidx.appcompat.widget.AppCompatTextView entranceNameText = ViewBindings.findChildViewById(rootView, id);
      if (entranceNameText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AddressEntranceItemBinding((ConstraintLayout) rootView, divider, entranceNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
