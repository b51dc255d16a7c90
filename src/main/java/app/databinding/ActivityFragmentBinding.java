/*
 * Wraps a layout whose root is a FrameLayout and exposes that one view twice, as the root and as
 * container. Inflation builds the view tree, attaches it to a parent only on request, and then
 * hands it to bind to be wrapped.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.user.R;

public final class ActivityFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Both fields end up pointing at the passed view itself. A root that is not a FrameLayout fails
   * the cast with ClassCastException.
   */
  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout container = (FrameLayout) view;
    return new ActivityFragmentBinding((FrameLayout) view, container);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithRoot(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params and attaching
    // happens below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
