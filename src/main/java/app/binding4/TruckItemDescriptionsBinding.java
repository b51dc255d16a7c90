/*
 * Binds a truck item-description screen rooted at a LinearLayoutCompat and exposes its add-item
 * text and container, confirm button, a custom description view, two RecyclerViews and a toolbar.
 * The one-argument inflate delegates with no parent. The three-argument inflate builds the view,
 * attaches it only when asked, and hands it to bind. bind checks seven child IDs in a fixed order,
 * returning the holder when all exist or throwing an exception that names the first missing ID.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.truck.TruckItemDescriptionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TruckItemDescriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView addItemButton;

  @NonNull
  public final LinearLayout addItemLayout;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TruckItemDescriptionView itemDescriptionView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final Toolbar toolbar;

  private TruckItemDescriptionsBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatTextView addItemButton, @NonNull LinearLayout addItemLayout,
      @NonNull AppCompatButton confirmButton, @NonNull TruckItemDescriptionView itemDescriptionView,
      @NonNull RecyclerView itemList, @NonNull RecyclerView photoList, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.addItemButton = addItemButton;
    this.addItemLayout = addItemLayout;
    this.confirmButton = confirmButton;
    this.itemDescriptionView = itemDescriptionView;
    this.itemList = itemList;
    this.photoList = photoList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TruckItemDescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckItemDescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is returned and bound. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_truck_item_descriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckItemDescriptionsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw, with id still holding that ID. For example, a layout
    // without photoList reports R.id.photoList even though the five earlier views were found.
    missingId: {
      id = R.id.addItemBtn;
      AppCompatTextView addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.addItemLayout;
      LinearLayout addItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (addItemLayout == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.itemDescriptionView;
      // Bound straight to TruckItemDescriptionView, so the layout must declare that class for this
      // ID or the assignment throws ClassCastException.
      TruckItemDescriptionView itemDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionView == null) {
        break missingId;
      }

      id = R.id.itemList;
      // itemList and photoList are both RecyclerViews, told apart only by their IDs.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayoutCompat fails with
      // ClassCastException rather than the missing-view message.
      return new TruckItemDescriptionsBinding((LinearLayoutCompat) rootView, addItemButton,
          addItemLayout, confirmButton, itemDescriptionView, itemList, photoList, toolbar);
    }
    // Reached only after a break; the ID is turned into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
