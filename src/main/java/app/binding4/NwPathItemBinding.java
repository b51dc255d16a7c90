/*
 * Binds a route item layout, made of several text views and an error area, to typed fields.
 * inflate always inflates without attaching, adds the view to the parent only when asked, then
 * calls bind. bind looks up eight children by id in a fixed order and constructs the binding only
 * when all of them are found. Otherwise it throws an error naming the first missing id. The root
 * must be a LinearLayout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.userprebooking.R;

public final class NwPathItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView codText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final View errorDivider;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final LinearLayout routeItemLayout;

  private NwPathItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView addressText,
      @NonNull AppCompatTextView codText, @NonNull AppCompatTextView detailText,
      @NonNull View errorDivider, @NonNull AppCompatTextView errorText,
      @NonNull LinearLayout errorLayout, @NonNull AppCompatTextView nameText,
      @NonNull LinearLayout routeItemLayout) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.codText = codText;
    this.detailText = detailText;
    this.errorDivider = errorDivider;
    this.errorText = errorText;
    this.errorLayout = errorLayout;
    this.nameText = nameText;
    this.routeItemLayout = routeItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NwPathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view. The optional addView below then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.nw_path_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NwPathItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.addressTxt;
      // findChildViewById searches below rootView. A view of another class under this id fails the
      // cast with ClassCastException, not with the missing-view error.
      AppCompatTextView addressText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.codTxt;
      AppCompatTextView codText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codText == null) {
        break missingId;
      }

      id = R.id.detailTxt;
      AppCompatTextView detailText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.errorDivider;
      // Kept as a plain View, so a view of any class with this id is accepted without a cast.
      View errorDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorDivider == null) {
        break missingId;
      }

      id = R.id.errorTxt;
      AppCompatTextView errorText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The id errroLayout is used as declared in resources, while the field is named errorLayout.
      id = R.id.errroLayout;
      LinearLayout errorLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      AppCompatTextView nameText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.routeItemLayout;
      LinearLayout routeItemLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeItemLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast requires a
      // LinearLayout at the top of the layout.
      return new NwPathItemBinding((LinearLayout) rootView, addressText, codText, detailText,
          errorDivider, errorText, errorLayout, nameText, routeItemLayout);
    }
    // For example, if errorTxt is absent, addressTxt through errorDivider were found, and nameTxt
    // and routeItemLayout were never checked. The message carries errorTxt's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
