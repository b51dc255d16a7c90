/*
 * Holds references to the eight child views of the request tier item layout, whose root is a
 * ConstraintLayout. inflate builds the layout and hands its root to bind, which looks up each view
 * by id and throws a NullPointerException naming the first one not found. Callers read the public
 * fields directly; priceText is typed as TextViewSelection rather than as a plain text view.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.TextViewSelection;
import com.garrefen.userprebooking.R;

public final class RequestTierItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final AppCompatTextView addTierButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * leftLine is held as a plain View, so any view type is accepted in that slot.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final TextViewSelection priceText;

  @NonNull
  public final AppCompatTextView requestNameText;

  @NonNull
  public final AppCompatImageView serviceIcon;

  private RequestTierItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView infoImage, @NonNull AppCompatTextView addTierButton,
      @NonNull AppCompatTextView descriptionText, @NonNull LinearLayout contentLayout,
      @NonNull View leftLine, @NonNull TextViewSelection priceText,
      @NonNull AppCompatTextView requestNameText, @NonNull AppCompatImageView serviceIcon) {
    this.rootView = rootView;
    this.infoImage = infoImage;
    this.addTierButton = addTierButton;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.leftLine = leftLine;
    this.priceText = priceText;
    this.requestNameText = requestNameText;
    this.serviceIcon = serviceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestTierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it is added to parent only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.request_tier_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestTierItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, because each break leaves id set to
    // that view's id.
    missingId: {
      id = R.id.infoImg;
      AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.tierAddBtn;
      AppCompatTextView addTierButton = ViewBindings.findChildViewById(rootView, id);
      if (addTierButton == null) {
        break missingId;
      }

      id = R.id.tierDescriptionTxt;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tierLayoutContent;
      // findChildViewById is generic, so the declared variable type decides the cast; a view of
      // another type at this id fails with ClassCastException.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tierLeftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.tierPriceTxt;
      TextViewSelection priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tierRequestName;
      AppCompatTextView requestNameText = ViewBindings.findChildViewById(rootView, id);
      if (requestNameText == null) {
        break missingId;
      }

      id = R.id.tierServiceIcon;
      AppCompatImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      // The binding is built only when all eight views are found, and the root must be a
      // ConstraintLayout for this cast to succeed.
      return new RequestTierItemBinding((ConstraintLayout) rootView, infoImage, addTierButton,
          descriptionText, contentLayout, leftLine, priceText, requestNameText, serviceIcon);
    }
    // Reached only through a break; the resource name of the missing id is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
