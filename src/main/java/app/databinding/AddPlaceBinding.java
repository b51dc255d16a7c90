/*
 * Gives typed access to the views of the activity_add_place layout: a toolbar with its title,
 * address and contact field groups, a save button and a delete-place text. Callers either inflate
 * a new tree, which is then passed to bind, or call bind on an existing view. bind resolves every
 * child by id and throws if any one is missing. The one-argument inflate makes a tree with no
 * parent, so that tree gets no layout params from a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget.AhaEditText;
import com.garrefen.user.R;

public final class AddPlaceBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AhaButton btnSavePlace;

  @NonNull
  public final AhaEditText edtAddress;

  @NonNull
  public final AhaEditText edtAddressDetails;

  @NonNull
  public final AhaEditText edtAddressName;

  @NonNull
  public final AhaEditText edtContactName;

  @NonNull
  public final AhaEditText edtPhoneNumber;

  @NonNull
  public final LinearLayout layoutAddressInfo;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDeletePlace;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private AddPlaceBinding(@NonNull RelativeLayout rootView, @NonNull AhaButton btnSavePlace,
      @NonNull AhaEditText edtAddress, @NonNull AhaEditText edtAddressDetails,
      @NonNull AhaEditText edtAddressName, @NonNull AhaEditText edtContactName,
      @NonNull AhaEditText edtPhoneNumber, @NonNull LinearLayout layoutAddressInfo,
      @NonNull LinearLayout layoutContact, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvDeletePlace, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSavePlace = btnSavePlace;
    this.edtAddress = edtAddress;
    this.edtAddressDetails = edtAddressDetails;
    this.edtAddressName = edtAddressName;
    this.edtContactName = edtContactName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.layoutAddressInfo = layoutAddressInfo;
    this.layoutContact = layoutContact;
    this.toolbar = toolbar;
    this.tvDeletePlace = tvDeletePlace;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root stays unattached. Adding it to the
    // screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than parent, which is what bind must
    // receive. Attaching happens on the next lines, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw with id still set to that view's id. For example, a
    // layout without edtContactName passes the first four lookups and then fails, naming
    // edtContactName.
    missingId: {
      id = R.id.btnSavePlace;
      // Lookups run in the same order as the fields, so the order decides which missing view is
      // reported first.
      AhaButton btnSavePlace = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePlace == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      AhaEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtAddressDetails;
      AhaEditText edtAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressDetails == null) {
        break missingId;
      }

      id = R.id.edtAddressName;
      AhaEditText edtAddressName = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressName == null) {
        break missingId;
      }

      id = R.id.edtContactName;
      AhaEditText edtContactName = ViewBindings.findChildViewById(rootView, id);
      if (edtContactName == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      AhaEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutAddressInfo;
      LinearLayout layoutAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressInfo == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDeletePlace;
      AppCompatTextView tvDeletePlace = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePlace == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // This is reached only when all eleven children were found. A root of any type other than
      // RelativeLayout makes this cast throw.
      return new AddPlaceBinding((RelativeLayout) rootView, btnSavePlace, edtAddress,
          edtAddressDetails, edtAddressName, edtContactName, edtPhoneNumber, layoutAddressInfo,
          layoutContact, toolbar, tvDeletePlace, tvToolbarTitle);
    }
    // The numeric id is converted to its resource name so the error names the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
