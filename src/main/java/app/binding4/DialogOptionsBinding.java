/*
 * Holds typed references to the views of a two-option dialog layout: a LinearLayout root with an
 * icon, a name and a divider for each option. inflate builds the view tree unattached, adds it to
 * the parent when asked, and then hands the root to bind. bind looks up each child by id in a
 * fixed order. The first id it cannot find stops the lookup and is reported by resource name in a
 * NullPointerException, so a binding object exists only when all eight children were found.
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

public final class DialogOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final LinearLayout optionOne;

  @NonNull
  public final LinearLayout optionTwo;

  @NonNull
  public final AppCompatTextView nameOne;

  @NonNull
  public final AppCompatTextView nameTwo;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  private DialogOptionsBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull LinearLayout optionOne, @NonNull LinearLayout optionTwo,
      @NonNull AppCompatTextView nameOne, @NonNull AppCompatTextView nameTwo,
      @NonNull View dividerOne, @NonNull View dividerTwo) {
    this.rootLayout = rootLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the single attachment happens
    // below. The layout parameters are still taken from parent when parent is non-null.
    View root = inflater.inflate(R.layout.dialog_options, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id that
    // failed and can be turned into a readable name.
    int id;
    // Each lookup is checked before the next one starts. A break skips the return and lands on the
    // error path after the block.
    missingId: {
      id = R.id.imvIcon1;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.imvIcon2;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.layoutOption1;
      LinearLayout optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.layoutOption2;
      LinearLayout optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.tvName1;
      AppCompatTextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.tvName2;
      AppCompatTextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a root view of another type
      // throws ClassCastException.
      return new DialogOptionsBinding((LinearLayout) rootView, iconOne, iconTwo, optionOne,
          optionTwo, nameOne, nameTwo, dividerOne, dividerTwo);
    }
    // For example, if imvIcon2 is absent, id still holds R.id.imvIcon2 and the message ends with
    // its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
