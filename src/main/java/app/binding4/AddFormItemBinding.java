/*
 * Inflates or wraps the item_add_form layout and exposes its root LinearLayout plus the
 * FrameLayout found under R.id.tvCreateForm. Binding fails at once, with that child's resource
 * name, when the child is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;

public final class AddFormItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout createFormView;

  private AddFormItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout createFormView) {
    this.rootView = rootView;
    this.createFormView = createFormView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so root is the layout's own top view,
    // which bind expects. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_add_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFormItemBinding bind(@NonNull View rootView) {
    // The id is kept so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.tvCreateForm;
      FrameLayout createFormView = ViewBindings.findChildViewById(rootView, id);
      if (createFormView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AddFormItemBinding((LinearLayout) rootView, createFormView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
