/*
 * Binds a shimmer placeholder layout whose root is a ShimmerFrameLayout holding three plain views.
 * bind finds the views in order and throws NullPointerException naming the first id it cannot
 * find. No inflate method is offered, so callers must pass a root view that already exists.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.garrefen.user.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  private ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View v1,
      @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, it still holds the id that
    // failed.
    missingId: {
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // The cast assumes the root is a ShimmerFrameLayout; any other root type throws
      // ClassCastException even when all three children are found.
      return new ShimmerPlaceholderBinding((ShimmerFrameLayout) rootView, v1, v2, v3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
