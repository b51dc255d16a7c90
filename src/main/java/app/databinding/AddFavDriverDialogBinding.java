/*
 * Binds the add-favourite-driver dialog layout's close icon, phone-number field and add-driver
 * button to typed fields, so callers reach them without repeated lookups. inflate builds the view
 * tree detached from any parent and hands its root to bind. bind looks up each required child by
 * ID and stops at the first absent one with a NullPointerException naming that ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.library.widget.AhaEditText;
import com.garrefen.user.R;

public final class AddFavDriverDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddDriver;

  @NonNull
  public final AhaEditText edtPhoneNumber;

  @NonNull
  public final AppCompatImageView imvClose;

  private AddFavDriverDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAddDriver, @NonNull AhaEditText edtPhoneNumber,
      @NonNull AppCompatImageView imvClose) {
    this.rootView = rootView;
    this.btnAddDriver = btnAddDriver;
    this.edtPhoneNumber = edtPhoneNumber;
    this.imvClose = imvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFavDriverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_add_fav_driver, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent as true must also pass a non-null parent, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFavDriverDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id naming the first missing view for the error below.
    missingId: {
      id = R.id.btnAddDriver;
      AppCompatTextView btnAddDriver = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnAddDriver == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      AhaEditText edtPhoneNumber = (AhaEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new AddFavDriverDialogBinding((LinearLayout) rootView, btnAddDriver, edtPhoneNumber,
          imvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
