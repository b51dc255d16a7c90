/*
 * Binds the layout_home_truck_footer layout, rooted in a LinearLayout, to four required child
 * views: a continue button, two text views and a nested LinearLayout. inflate creates the views
 * and passes the root to bind, which resolves each child and either returns a fully populated
 * binding or throws naming the first missing one.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;

public final class TruckFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final AppCompatTextView distanceTxt;

  @NonNull
  public final LinearLayout feeLayout;

  @NonNull
  public final AppCompatTextView feeTxt;

  private TruckFooterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton continueBtn,
      @NonNull AppCompatTextView distanceTxt, @NonNull LinearLayout feeLayout,
      @NonNull AppCompatTextView feeTxt) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.distanceTxt = distanceTxt;
    this.feeLayout = feeLayout;
    this.feeTxt = feeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TruckFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; when attachToParent is
    // true the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_truck_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is assigned before every lookup so the failure path after this labeled block names
    // exactly the child that came back null, for example R.id.feeLayout when only that view is
    // missing.
    missingId: {
      id = R.id.continueBtn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.distanceTxt;
      AppCompatTextView distanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (distanceTxt == null) {
        break missingId;
      }

      id = R.id.feeLayout;
      LinearLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeLayout == null) {
        break missingId;
      }

      id = R.id.feeTxt;
      AppCompatTextView feeTxt = ViewBindings.findChildViewById(rootView, id);
      if (feeTxt == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout, the type getRoot returns.
      return new TruckFooterBinding((LinearLayout) rootView, continueBtn, distanceTxt, feeLayout,
          feeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
