/*
 * Wraps the item_delivery_location_ahatruck_expand layout, whose root is a single TextView with no
 * child views to look up.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrefen.userprebooking.R;

public final class ItemDeliveryLocationExpandBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDeliveryLocationExpandBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryLocationExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_location_ahatruck_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryLocationExpandBinding bind(@NonNull View rootView) {
    // An explicit null check gives a named error, because the @NonNull annotation is not enforced
    // at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView; any other view type makes this cast throw
    // ClassCastException.
    return new ItemDeliveryLocationExpandBinding((TextView) rootView);
  }
}
