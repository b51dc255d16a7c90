/*
 * Holds the two text views of an order-status item under a LinearLayoutCompat root. inflate
 * creates the tree detached, optionally adds it to the parent, and hands it to bind. bind returns
 * a holder only when both text views are found and otherwise throws an exception with the missing
 * id's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;

public final class ItemOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView selectedStatusText;

  @NonNull
  public final AppCompatTextView statusText;

  private ItemOrderStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView selectedStatusText, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.selectedStatusText = selectedStatusText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so a non-null parent only supplies layout params. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // selectedStatusText is looked up first, so if both views are missing, the error names
      // tvSelectedStatus.
      id = R.id.tvSelectedStatus;
      AppCompatTextView selectedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (selectedStatusText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemOrderStatusBinding((LinearLayoutCompat) rootView, selectedStatusText,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
