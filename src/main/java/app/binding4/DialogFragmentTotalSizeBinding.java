/*
 * Turns an inflated total-size dialog layout into typed view references. inflate always inflates
 * without attaching, adds the view to the parent itself when asked, then hands the root to bind.
 * bind looks up each required child by id in a fixed order and casts it to its declared type. It
 * builds the binding only if every lookup succeeds. The first missing id ends the search and is
 * reported by its resource name in a NullPointerException.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentTotalSizeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AhaButton confirmButton;

  @NonNull
  public final TextInputEditText heightInput;

  @NonNull
  public final TextInputEditText lengthInput;

  @NonNull
  public final TextInputEditText widthInput;

  @NonNull
  public final TextInputLayout heightLayout;

  @NonNull
  public final TextInputLayout lengthLayout;

  @NonNull
  public final TextInputLayout widthLayout;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final View divider;

  private DialogFragmentTotalSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AhaButton confirmButton,
      @NonNull TextInputEditText heightInput, @NonNull TextInputEditText lengthInput,
      @NonNull TextInputEditText widthInput, @NonNull TextInputLayout heightLayout,
      @NonNull TextInputLayout lengthLayout, @NonNull TextInputLayout widthLayout,
      @NonNull TextView noteTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.heightInput = heightInput;
    this.lengthInput = lengthInput;
    this.widthInput = widthInput;
    this.heightLayout = heightLayout;
    this.lengthLayout = lengthLayout;
    this.widthLayout = widthLayout;
    this.noteTitle = noteTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as the layout's root ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogFragmentTotalSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand gives one path for both cases.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_total_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTotalSizeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each null lookup breaks out of this block, which skips the constructor and falls through to
    // the throw below.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the views below rootView. A null result means the id is absent,
      // while a view of the wrong class fails the cast with ClassCastException instead.
      AppCompatImageView closeButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AhaButton confirmButton = (AhaButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edtHeight;
      TextInputEditText heightInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.edtLength;
      TextInputEditText lengthInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lengthInput == null) {
        break missingId;
      }

      id = R.id.edtWidth;
      TextInputEditText widthInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (widthInput == null) {
        break missingId;
      }

      id = R.id.layoutHeight;
      TextInputLayout heightLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.layoutLength;
      TextInputLayout lengthLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lengthLayout == null) {
        break missingId;
      }

      id = R.id.layoutWidth;
      TextInputLayout widthLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (widthLayout == null) {
        break missingId;
      }

      id = R.id.tvTitleNoteForDriver;
      TextView noteTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.vLine1;
      // Kept as a plain View, so no cast is made and a view of any class with this id is accepted.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so the layout's top view must be of that
      // type.
      return new DialogFragmentTotalSizeBinding((ConstraintLayout) rootView, closeButton,
          confirmButton, heightInput, lengthInput, widthInput, heightLayout, lengthLayout,
          widthLayout, noteTitle, divider);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if btnClose
    // and btnConfirm were found but edtHeight is absent, the message names edtHeight and no later
    // id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
