/*
 * Wraps the item_delivery_location_ahatruck_collapse layout, whose root is the only view it
 * exposes, so bind only checks and casts that root.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDeliveryLocationCollapseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDeliveryLocationCollapseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryLocationCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is separate, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_delivery_location_ahatruck_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryLocationCollapseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new ItemDeliveryLocationCollapseBinding((LinearLayout) rootView);
  }
}
