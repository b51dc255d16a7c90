/*
 * View binding for the draft order item layout: inflate creates a FrameLayout root, and bind
 * locates its single required OrderItemView child, throwing when that child is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.OrderItemView;

public final class DraftOrderItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OrderItemView orderItemView;

  private DraftOrderItemBinding(@NonNull FrameLayout rootView,
      @NonNull OrderItemView orderItemView) {
    this.rootView = rootView;
    this.orderItemView = orderItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout's own root. Attaching afterwards needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_draft_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on a missing view and leaves id holding the ID that failed;
    // the code after the block turns that ID into the exception message.
    missingId: {
      id = R.id.orderItem;
      // The cast assumes the view with this ID is an OrderItemView; a view of another type throws
      // ClassCastException instead of the missing-view error.
      OrderItemView orderItemView = (OrderItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (orderItemView == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a FrameLayout.
      return new DraftOrderItemBinding((FrameLayout) rootView, orderItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
