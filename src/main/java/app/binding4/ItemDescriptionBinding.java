/*
 * Wraps the inflated path_item_descriptions layout, whose root is a ConstraintLayout, and exposes
 * its seven required child views as final fields so callers reach them without repeated lookups. A
 * caller gets an instance either from inflate, which inflates the layout and then delegates to
 * bind, or from bind directly on a view that already holds the layout. bind resolves every child
 * before constructing the object, so a built instance never holds a null view field, and a layout
 * missing any of them fails with an exception instead.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.ItemDescriptionView;

public final class ItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AhaEditText edtItemValue;

  @NonNull
  public final AppCompatImageView imvIcon;

  @NonNull
  public final ItemDescriptionView itemDescriptionView;

  @NonNull
  public final LinearLayoutCompat layoutInfo;

  @NonNull
  public final AppCompatTextView tvAddItemDescription;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final View vDivider;

  private ItemDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AhaEditText edtItemValue, @NonNull AppCompatImageView imvIcon,
      @NonNull ItemDescriptionView itemDescriptionView, @NonNull LinearLayoutCompat layoutInfo,
      @NonNull AppCompatTextView tvAddItemDescription, @NonNull AppCompatTextView tvAddress,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.edtItemValue = edtItemValue;
    this.imvIcon = imvIcon;
    this.itemDescriptionView = itemDescriptionView;
    this.layoutInfo = layoutInfo;
    this.tvAddItemDescription = tvAddItemDescription;
    this.tvAddress = tvAddress;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root, while adding the root is left to the explicit addView below; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.path_item_descriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // labeled block, id still names the view that was not found; for example, if imvIcon is
    // absent, id holds R.id.imvIcon when control reaches the throw.
    missingId: {
      id = R.id.edtItemValue;
      AhaEditText edtItemValue = ViewBindings.findChildViewById(rootView, id);
      if (edtItemValue == null) {
        break missingId;
      }

      id = R.id.imvIcon;
      AppCompatImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.itemDescriptionView;
      ItemDescriptionView itemDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionView == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayoutCompat layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tvAddItemDescription;
      AppCompatTextView tvAddItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddItemDescription == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, matching getRoot's return type;
      // any other root type raises ClassCastException here.
      return new ItemDescriptionBinding((ConstraintLayout) rootView, edtItemValue, imvIcon,
          itemDescriptionView, layoutInfo, tvAddItemDescription, tvAddress, vDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the layout child rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
