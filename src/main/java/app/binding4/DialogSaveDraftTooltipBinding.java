/*
 * Binds the save-draft tooltip layout to typed fields: a LinearLayout root holding an up arrow, a
 * logo and three text views. inflate creates the view tree detached and hands it to bind. bind
 * looks up each child by id and either builds the binding or throws, naming the first missing id.
 * Every field is final, so one binding always refers to the views of one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;

public final class DialogSaveDraftTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrowUp;

  @NonNull
  public final AppCompatImageView imvLogo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvGotIt;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogSaveDraftTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowUp, @NonNull AppCompatImageView imvLogo,
      @NonNull LinearLayout llContainer, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvGotIt, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.arrowUp = arrowUp;
    this.imvLogo = imvLogo;
    this.llContainer = llContainer;
    this.tvDescription = tvDescription;
    this.tvGotIt = tvGotIt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveDraftTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, and bind
    // needs that root. Attaching is done by hand afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tooltip_save_draft_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveDraftTooltipBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the first
      // one here. findChildViewById searches the views below rootView, not rootView itself.
      id = R.id.imvArrowUp;
      AppCompatImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.imvLogo;
      AppCompatImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      // The container is the root view itself, so it needs no lookup and can never be missing. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGotIt;
      AppCompatTextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSaveDraftTooltipBinding((LinearLayout) rootView, arrowUp, imvLogo,
          llContainer, tvDescription, tvGotIt, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
