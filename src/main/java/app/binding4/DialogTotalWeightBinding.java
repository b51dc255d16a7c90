/*
 * Binds the total-weight dialog layout, a ConstraintLayout root, to typed fields: a close image, a
 * confirm button, a text input with its layout, four radio buttons in a group, a title and a
 * divider view. inflate builds the tree detached and passes it to bind. bind resolves every child
 * by id and throws, naming the first one it cannot find. The binding only holds references; it
 * sets no listeners or values.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogTotalWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AhaButton btnConfirm;

  @NonNull
  public final TextInputEditText edtBelow500;

  @NonNull
  public final TextInputLayout layoutBelow500;

  @NonNull
  public final RadioButton rb10001500;

  @NonNull
  public final RadioButton rb5001000;

  @NonNull
  public final RadioButton rbAbove1500;

  @NonNull
  public final RadioButton rbBelow500;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final AppCompatTextView tvTitleTotalWeight;

  @NonNull
  public final View vLine1;

  private DialogTotalWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AhaButton btnConfirm,
      @NonNull TextInputEditText edtBelow500, @NonNull TextInputLayout layoutBelow500,
      @NonNull RadioButton rb10001500, @NonNull RadioButton rb5001000,
      @NonNull RadioButton rbAbove1500, @NonNull RadioButton rbBelow500, @NonNull RadioGroup rgGroup,
      @NonNull AppCompatTextView tvTitleTotalWeight, @NonNull View vLine1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.edtBelow500 = edtBelow500;
    this.layoutBelow500 = layoutBelow500;
    this.rb10001500 = rb10001500;
    this.rb5001000 = rb5001000;
    this.rbAbove1500 = rbAbove1500;
    this.rbBelow500 = rbBelow500;
    this.rgGroup = rgGroup;
    this.tvTitleTotalWeight = tvTitleTotalWeight;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTotalWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the value handed to bind. The optional attach
    // happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_total_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTotalWeightBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Eleven views are looked up in a fixed order. The id variable always holds the one being
    // tried, so a break leaves the name of the first absent view for the message below.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AhaButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtBelow500;
      TextInputEditText edtBelow500 = ViewBindings.findChildViewById(rootView, id);
      if (edtBelow500 == null) {
        break missingId;
      }

      id = R.id.layoutBelow500;
      TextInputLayout layoutBelow500 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBelow500 == null) {
        break missingId;
      }

      // Radio buttons are searched from the root rather than from rgGroup. They are found at any
      // depth under the root, whether or not they sit inside the group.
      id = R.id.rb10001500;
      RadioButton rb10001500 = ViewBindings.findChildViewById(rootView, id);
      if (rb10001500 == null) {
        break missingId;
      }

      id = R.id.rb5001000;
      RadioButton rb5001000 = ViewBindings.findChildViewById(rootView, id);
      if (rb5001000 == null) {
        break missingId;
      }

      id = R.id.rbAbove1500;
      RadioButton rbAbove1500 = ViewBindings.findChildViewById(rootView, id);
      if (rbAbove1500 == null) {
        break missingId;
      }

      id = R.id.rbBelow500;
      RadioButton rbBelow500 = ViewBindings.findChildViewById(rootView, id);
      if (rbBelow500 == null) {
        break missingId;
      }

      id = R.id.rgGroup;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tvTitleTotalWeight;
      AppCompatTextView tvTitleTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotalWeight == null) {
        break missingId;
      }

      id = R.id.vLine1;
      // Typed as a plain View, so any widget with this id satisfies the lookup; only its presence
      // is checked.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a ConstraintLayout fails here
      // with ClassCastException, even after every child was found.
      return new DialogTotalWeightBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
          edtBelow500, layoutBelow500, rb10001500, rb5001000, rbAbove1500, rbBelow500, rgGroup,
          tvTitleTotalWeight, vLine1);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and the
    // NullPointerException carries that name to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
