/*
 * Gives typed access to a RelativeLayout-rooted text field layout: an auto-complete input, end and
 * leading icons, a wrapper layout, and error, helper and label texts. inflate creates the tree
 * detached, adds it to the parent only when asked, and then binds the root. bind checks all seven
 * children by id in a fixed order. The first one that is missing ends the search and becomes the
 * id named in the exception, so a binding exists only when every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.R;
import com.garrefen.library.widget.InstantAutoComplete;

public final class LayoutEditTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InstantAutoComplete editText;

  @NonNull
  public final AppCompatImageView imvEndIcon;

  @NonNull
  public final AppCompatImageView imvLeadingIcon;

  @NonNull
  public final LinearLayoutCompat layoutEditText;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvHelper;

  @NonNull
  public final AppCompatTextView tvLabel;

  private LayoutEditTextBinding(@NonNull RelativeLayout rootView,
      @NonNull InstantAutoComplete editText, @NonNull AppCompatImageView imvEndIcon,
      @NonNull AppCompatImageView imvLeadingIcon, @NonNull LinearLayoutCompat layoutEditText,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvHelper,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.editText = editText;
    this.imvEndIcon = imvEndIcon;
    this.imvLeadingIcon = imvLeadingIcon;
    this.layoutEditText = layoutEditText;
    this.tvError = tvError;
    this.tvHelper = tvHelper;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the RelativeLayout itself, which bind casts once
    // every lookup has passed.
    View root = inflater.inflate(R.layout.layout_aha_edit_text, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check here, so a caller that passes attachToParent as
      // true must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTextBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      // The lookup order is editText, imvEndIcon, imvLeadingIcon, layoutEditText, tvError,
      // tvHelper, tvLabel. When several children are missing, only the earliest in this order is
      // reported.
      id = R.id.editText;
      // The lookup result is assigned to the InstantAutoComplete type, so a view of another type
      // under this id would fail with ClassCastException rather than the missing-id message.
      InstantAutoComplete editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imvEndIcon;
      AppCompatImageView imvEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvEndIcon == null) {
        break missingId;
      }

      id = R.id.imvLeadingIcon;
      AppCompatImageView imvLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvLeadingIcon == null) {
        break missingId;
      }

      // The wrapper is found by id anywhere below the root, not relative to the icons or the input
      // it may contain.
      id = R.id.layoutEditText;
      LinearLayoutCompat layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHelper;
      AppCompatTextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      // The label is checked last. If only the label is missing, all six earlier lookups pass and
      // id is R.id.tvLabel at the break.
      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new LayoutEditTextBinding((RelativeLayout) rootView, editText, imvEndIcon,
          imvLeadingIcon, layoutEditText, tvError, tvHelper, tvLabel);
    }
    // getResourceName turns the failing integer id back into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
