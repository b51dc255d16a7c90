/*
 * Binds the three child views of a package size item layout whose root is a LinearLayout. inflate
 * creates the tree and hands it to bind, which resolves desTxt, iconImg and nameTxt in that order.
 * bind throws a NullPointerException naming the first of them that is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.userprebooking.R;

public final class PackageSizeItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView nameText;

  private PackageSizeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach, so parent only supplies LayoutParams and the returned view
   * is the item's own root. The root is added afterwards when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static PackageSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.package_size_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageSizeItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    // Example: if only nameTxt is missing, the first two lookups succeed and id holds R.id.nameTxt
    // when the block is left.
    missingId: {
      id = R.id.desTxt;
      AppCompatTextView descriptionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.iconImg;
      AppCompatImageView iconImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      AppCompatTextView nameText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so any other root class throws ClassCastException
      // after all three children have been found.
      return new PackageSizeItemBinding((LinearLayout) rootView, descriptionText, iconImage,
          nameText);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
