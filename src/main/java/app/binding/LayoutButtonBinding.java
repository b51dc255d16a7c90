/*
 * Gives typed access to a CardView-rooted button layout with a dropdown icon and a label. bind
 * takes the card from the root and then checks the icon and the label by id. A missing child ends
 * the search and is reported in the exception. inflate creates the view detached, adds it to the
 * parent when asked, and binds the root. buttonCard and the root are the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.R;

public final class LayoutButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView buttonCard;

  @NonNull
  public final AppCompatImageView imvDropdownRight;

  @NonNull
  public final AppCompatTextView tvButton;

  private LayoutButtonBinding(@NonNull CardView rootView, @NonNull CardView buttonCard,
      @NonNull AppCompatImageView imvDropdownRight, @NonNull AppCompatTextView tvButton) {
    this.rootView = rootView;
    this.buttonCard = buttonCard;
    this.imvDropdownRight = imvDropdownRight;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the CardView and not the parent.
    View root = inflater.inflate(R.layout.layout_aha_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup and before id is assigned. A root that is not a CardView
      // therefore throws ClassCastException before any child is checked; it can never reach the
      // missing-id message.
      CardView buttonCard = (CardView) rootView;

      // Every break follows an assignment to id, so the throw below always reads an assigned
      // value.
      id = R.id.imvDropdownRight;
      AppCompatImageView imvDropdownRight = ViewBindings.findChildViewById(rootView, id);
      if (imvDropdownRight == null) {
        break missingId;
      }

      // If the icon resolves and the label does not, id holds R.id.tvButton when the break runs.
      id = R.id.tvButton;
      AppCompatTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // The root is passed twice: once as the root and once as buttonCard.
      return new LayoutButtonBinding((CardView) rootView, buttonCard, imvDropdownRight, tvButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
