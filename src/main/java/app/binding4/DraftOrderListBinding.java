/*
 * Wraps the inflated fragment_draft_order_list layout, holding its root LinearLayout, a
 * RecyclerView, a second LinearLayout and a ProgressBar as final fields. Callers either call
 * inflate, which builds the root and hands it to bind, or pass an existing root straight to bind.
 * bind resolves each child by id and either returns a fully populated instance or throws.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;

public final class DraftOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView draftOrderList;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  private DraftOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView draftOrderList, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.draftOrderList = draftOrderList;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while still returning
    // the new root rather than the parent. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_draft_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftOrderListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still names the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The field is draftOrderList, but it is found under the id rcvDraftOrder.
      id = R.id.rcvDraftOrder;
      RecyclerView draftOrderList = ViewBindings.findChildViewById(rootView, id);
      if (draftOrderList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new DraftOrderListBinding((LinearLayout) rootView, draftOrderList, layoutEmpty,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
