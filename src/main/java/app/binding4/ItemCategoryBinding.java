/*
 * Wraps a category row whose root is a LinearLayout holding a radio button, a text input with its
 * layout, and a divider. inflate builds the row from its layout resource and hands it to bind.
 * bind looks up each child by id and builds the binding only when all four are found. Otherwise it
 * fails with the resource name of the first id it could not find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userprebooking.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtItemInfo;

  @NonNull
  public final TextInputLayout layoutItemInfo;

  @NonNull
  public final RadioButton rbItem;

  @NonNull
  public final View vDivider;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText edtItemInfo,
      @NonNull TextInputLayout layoutItemInfo, @NonNull RadioButton rbItem, @NonNull View vDivider) {
    this.rootView = rootView;
    this.edtItemInfo = edtItemInfo;
    this.layoutItemInfo = layoutItemInfo;
    this.rbItem = rbItem;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent lets the inflater build layout params for the row even when the row is not
   * attached. When attachToParent is true, parent must be non-null, because addView is called on
   * it.
   */
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView leaves the caller to decide
    // whether the row joins the parent.
    View root = inflater.inflate(R.layout.item_category_ahatruck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this block on its first null, so the later ids are never searched.
    // For example, if rbItem is missing, vDivider is not looked up.
    missingId: {
      id = R.id.edtItemInfo;
      TextInputEditText edtItemInfo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtItemInfo == null) {
        break missingId;
      }

      id = R.id.layoutItemInfo;
      TextInputLayout layoutItemInfo = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemInfo == null) {
        break missingId;
      }

      id = R.id.rbItem;
      RadioButton rbItem = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbItem == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemCategoryBinding((LinearLayout) rootView, edtItemInfo, layoutItemInfo, rbItem,
          vDivider);
    }
    // Turns the numeric id into its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
