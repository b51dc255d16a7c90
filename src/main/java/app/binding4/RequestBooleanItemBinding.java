/*
 * Binds a request item layout rooted at a ConstraintLayout and exposes an add-button text view, a
 * content container, a left line view, a price view, the request name and two icons. inflate
 * builds the view, attaches it only when asked, and passes it to bind. bind checks seven child IDs
 * in a fixed order and either returns the filled holder or throws, naming the first ID that was
 * not found. The holder keeps final references and adds no behaviour of its own.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.library.widget.TextViewSelection;
import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RequestBooleanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView addButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View leftLine;

  /**
   * Bound directly to the custom TextViewSelection class, so the layout must declare that exact
   * type (or a subclass) for this ID.
   */
  @NonNull
  public final TextViewSelection priceText;

  @NonNull
  public final AppCompatTextView requestName;

  @NonNull
  public final AppCompatImageView serviceIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  /**
   * Private; bind is the only caller, and it passes the views only after every lookup has
   * succeeded.
   */
  private RequestBooleanItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView addButton, @NonNull LinearLayout contentLayout,
      @NonNull View leftLine, @NonNull TextViewSelection priceText,
      @NonNull AppCompatTextView requestName, @NonNull AppCompatImageView serviceIcon,
      @NonNull AppCompatImageView infoIcon) {
    this.rootLayout = rootLayout;
    this.addButton = addButton;
    this.contentLayout = contentLayout;
    this.leftLine = leftLine;
    this.priceText = priceText;
    this.requestName = requestName;
    this.serviceIcon = serviceIcon;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RequestBooleanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that it, not the parent, becomes the root passed to bind.
    // Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.request_boolean_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestBooleanItemBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control breaks to the throw below with id naming the missing view. If
    // every view but infoImg is present, the message reports R.id.infoImg.
    missingId: {
      id = R.id.booleanAddBtn;
      AppCompatTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.booleanLayoutContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.booleanLeftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.booleanPriceTxt;
      // findChildViewById is generic, so the cast to TextViewSelection happens at this assignment.
      // A view of another type fails with ClassCastException instead of the missing-view error.
      TextViewSelection priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.booleanRequestName;
      AppCompatTextView requestName = ViewBindings.findChildViewById(rootView, id);
      if (requestName == null) {
        break missingId;
      }

      id = R.id.booleanServiceIcon;
      AppCompatImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      // Last lookup; the field infoIcon comes from the ID infoImg.
      id = R.id.infoImg;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the checks above do not cover it. A root of another
      // type throws ClassCastException.
      return new RequestBooleanItemBinding((ConstraintLayout) rootView, addButton, contentLayout,
          leftLine, priceText, requestName, serviceIcon, infoIcon);
    }
    // Reached only through a break. The ID is shown by resource name rather than number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
