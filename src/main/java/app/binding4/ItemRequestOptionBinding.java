/*
 * Wraps an option row layout: a LinearLayout root holding a radio button, a custom edit text for
 * extra information and a tier name label. inflate creates the row unattached, adds it to parent
 * when asked, and passes the root to bind. bind finds the three children by id in order and stops
 * at the first missing one, turning its id into a resource name for the NullPointerException
 * message. Otherwise it returns a binding whose fields never change afterwards.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userprebooking.R;

public final class ItemRequestOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatRadioButton radioSelect;

  @NonNull
  public final AhaEditText otherInfo;

  @NonNull
  public final AppCompatTextView tierName;

  private ItemRequestOptionBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatRadioButton radioSelect, @NonNull AhaEditText otherInfo,
      @NonNull AppCompatTextView tierName) {
    this.rootLayout = rootLayout;
    this.radioSelect = radioSelect;
    this.otherInfo = otherInfo;
    this.tierName = tierName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRequestOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the addView below is the only place it is attached. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_request_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdSelect;
      AppCompatRadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      AhaEditText otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      id = R.id.tvTierName;
      AppCompatTextView tierName = ViewBindings.findChildViewById(rootView, id);
      if (tierName == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded. The root cast requires the layout's
      // top view to be a LinearLayout.
      return new ItemRequestOptionBinding((LinearLayout) rootView, radioSelect, otherInfo, tierName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
