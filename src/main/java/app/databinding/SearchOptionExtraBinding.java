/*
 * Binds a layout whose LinearLayout root holds a border view and a place-name text. inflate
 * creates the tree, optionally attaches it, then calls bind, which requires both children and
 * throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchOptionExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, found by the same border id the larger search layout uses; the lookup stays
   * inside this root.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final AppCompatTextView placeNameText;

  private SearchOptionExtraBinding(@NonNull LinearLayout rootView, @NonNull View borderView,
      @NonNull AppCompatTextView placeNameText) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.placeNameText = placeNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOptionExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is the explicit step below.
    View root = inflater.inflate(R.layout.search_option_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOptionExtraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The border is checked first, so if both views are missing the error names it.
      id = R.id.border;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.place_name_txt;
      AppCompatTextView placeNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (placeNameText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's outer element must be one.
      return new SearchOptionExtraBinding((LinearLayout) rootView, borderView, placeNameText);
    }
    // Name of the id still held in id, the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
