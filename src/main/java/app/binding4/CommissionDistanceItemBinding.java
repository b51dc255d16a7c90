/*
 * Binds the request_commisstion_distance_percentage_item layout. inflate creates the view tree and
 * passes its root to bind, which looks up seven child views by id and wraps them with the root in
 * an immutable holder. The first lookup that returns null stops the search and raises a
 * NullPointerException naming that view. Callers therefore get either a fully populated binding or
 * an exception.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CommissionDistanceItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView addButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View leftLine;

  @NonNull
  public final TextViewSelection priceText;

  @NonNull
  public final AppCompatTextView requestName;

  @NonNull
  public final AppCompatImageView serviceIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private CommissionDistanceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addButton, @NonNull LinearLayout contentLayout,
      @NonNull View leftLine, @NonNull TextViewSelection priceText,
      @NonNull AppCompatTextView requestName, @NonNull AppCompatImageView serviceIcon,
      @NonNull AppCompatImageView infoIcon) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static CommissionDistanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step, and when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.request_commisstion_distance_percentage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionDistanceItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Because id is set before each lookup, a break leaves it on the absent view. For example, if
    // only cdpPriceTxt is absent, the first three lookups succeed and the message names
    // cdpPriceTxt.
    missingId: {
      id = R.id.cdpAddBtn;
      AppCompatTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cdpLayoutContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cdpLeftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.cdpPriceTxt;
      TextViewSelection priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.cdpRequestName;
      AppCompatTextView requestName = ViewBindings.findChildViewById(rootView, id);
      if (requestName == null) {
        break missingId;
      }

      id = R.id.cdpServiceIcon;
      AppCompatImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.infoImg;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new CommissionDistanceItemBinding((ConstraintLayout) rootView, addButton, contentLayout,
          leftLine, priceText, requestName, serviceIcon, infoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
