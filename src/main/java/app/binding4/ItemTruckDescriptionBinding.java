/*
 * View-binding holder for an item row whose LinearLayout root contains nine named views: header,
 * item name, size, size detail and quantity texts, minus and plus image buttons, an edit text view
 * and a button layout. inflate creates the row and delegates to bind, which looks up every view by
 * id and builds the holder only if none is missing. Callers then set texts and listeners through
 * the public fields.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.userprebooking.R;

public final class ItemTruckDescriptionBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot. It is not one of the nine looked-up views.
   */
  private final LinearLayout rootView;

  public final FrameLayout buttonLayout;

  public final AppCompatTextView editBtn;

  public final AppCompatTextView headerTxt;

  public final AppCompatTextView itemNameTxt;

  public final AppCompatImageButton minusBtn;

  public final AppCompatImageButton plusBtn;

  public final AppCompatTextView quantityTxt;

  public final AppCompatTextView sizeDetailTxt;

  public final AppCompatTextView sizeTxt;

  /**
   * Private, so bind is the only way in, and every field is non-null once an instance exists.
   */
  private ItemTruckDescriptionBinding(LinearLayout rootView,
      FrameLayout buttonLayout, AppCompatTextView editBtn,
      AppCompatTextView headerTxt, AppCompatTextView itemNameTxt,
      AppCompatImageButton minusBtn, AppCompatImageButton plusBtn,
      AppCompatTextView quantityTxt, AppCompatTextView sizeDetailTxt,
      AppCompatTextView sizeTxt) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.editBtn = editBtn;
    this.headerTxt = headerTxt;
    this.itemNameTxt = itemNameTxt;
    this.minusBtn = minusBtn;
    this.plusBtn = plusBtn;
    this.quantityTxt = quantityTxt;
    this.sizeDetailTxt = sizeDetailTxt;
    this.sizeTxt = sizeTxt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the returned binding always wraps the row's own root. Attaching
   * is then done by addView, which needs a non-null parent when attachToParent is true.
   */
  public static ItemTruckDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_truck_item_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null stops the chain. Example: a layout without
   * quantityTxt fails on the seventh lookup, and the exception names quantityTxt even if sizeTxt
   * is also absent.
   */
  public static ItemTruckDescriptionBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      FrameLayout buttonLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.editBtn;
      AppCompatTextView editBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      AppCompatTextView headerTxt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.itemNameTxt;
      AppCompatTextView itemNameTxt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemNameTxt == null) {
        break missingId;
      }

      id = R.id.minusBtn;
      AppCompatImageButton minusBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      AppCompatImageButton plusBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.quantityTxt;
      AppCompatTextView quantityTxt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (quantityTxt == null) {
        break missingId;
      }

      id = R.id.sizeDetailTxt;
      AppCompatTextView sizeDetailTxt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sizeDetailTxt == null) {
        break missingId;
      }

      id = R.id.sizeTxt;
      AppCompatTextView sizeTxt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sizeTxt == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed. A root that is not a
      // LinearLayout throws a ClassCastException.
      return new ItemTruckDescriptionBinding((LinearLayout) rootView, buttonLayout, editBtn,
          headerTxt, itemNameTxt, minusBtn, plusBtn, quantityTxt, sizeDetailTxt, sizeTxt);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
