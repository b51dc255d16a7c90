/*
 * Binds a layout with an icon column, short and full address texts, a distance label, a border,
 * and an entrances area holding a nested list, a view-all row and a more-entrances control. bind
 * resolves thirteen children in a fixed order and returns a binding only if all are present,
 * otherwise throwing with the first missing id's resource name; inflate builds the tree from the
 * layout and then calls bind. Because every field is required, a returned binding can be used
 * without null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchOptionBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout returned by getRoot, distinct from the nested clViewAllEntrances.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final LinearLayout addressLayout;

  /**
   * Declared as a plain View, so bind applies no cast and any view type in the layout fits.
   */
  @NonNull
  public final View borderView;

  /**
   * Nested constraint container for the view-all row, separate from the root.
   */
  @NonNull
  public final ConstraintLayout clViewAllEntrances;

  /**
   * A plain TextView rather than the AppCompat type used for the other texts; the layout element
   * only needs to be some TextView.
   */
  @NonNull
  public final TextView distanceText;

  @NonNull
  public final View dividerViewAll;

  @NonNull
  public final FrameLayout flMoreEntrances;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final AppCompatImageView ivMoreEntrances;

  /**
   * bind only finds this list; any adapter must be set by the code that owns the binding.
   */
  @NonNull
  public final RecyclerView rvEntrances;

  @NonNull
  public final AppCompatTextView shortAddressText;

  @NonNull
  public final AppCompatTextView tvViewAllEntrances;

  /**
   * Private, reached only through bind after all thirteen lookups succeed.
   */
  private SearchOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressText, @NonNull LinearLayout addressLayout,
      @NonNull View borderView, @NonNull ConstraintLayout clViewAllEntrances,
      @NonNull TextView distanceText, @NonNull View dividerViewAll,
      @NonNull FrameLayout flMoreEntrances, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout iconLayout, @NonNull AppCompatImageView ivMoreEntrances,
      @NonNull RecyclerView rvEntrances, @NonNull AppCompatTextView shortAddressText,
      @NonNull AppCompatTextView tvViewAllEntrances) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.addressLayout = addressLayout;
    this.borderView = borderView;
    this.clViewAllEntrances = clViewAllEntrances;
    this.distanceText = distanceText;
    this.dividerViewAll = dividerViewAll;
    this.flMoreEntrances = flMoreEntrances;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.ivMoreEntrances = ivMoreEntrances;
    this.rvEntrances = rvEntrances;
    this.shortAddressText = shortAddressText;
    this.tvViewAllEntrances = tvViewAllEntrances;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.search_option, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOptionBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error can name it.
    int id;
    missingId: {
      // Lookups run in alphabetical order of resource name and stop at the first miss; if address
      // is present but border and icon are missing, only border is reported.
      id = R.id.address;
      AppCompatTextView addressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.address_ll;
      LinearLayout addressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.border;
      // No cast for the border, matching its plain View field.
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.clViewAllEntrances;
      ConstraintLayout clViewAllEntrances = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clViewAllEntrances == null) {
        break missingId;
      }

      id = R.id.distance_txt;
      TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.dividerViewAll;
      // The divider is also kept as a plain View.
      View dividerViewAll = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewAll == null) {
        break missingId;
      }

      id = R.id.flMoreEntrances;
      FrameLayout flMoreEntrances = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMoreEntrances == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_ll;
      LinearLayout iconLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.ivMoreEntrances;
      AppCompatImageView ivMoreEntrances = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreEntrances == null) {
        break missingId;
      }

      id = R.id.rvEntrances;
      // The cast requires the layout element to be a RecyclerView or subclass.
      RecyclerView rvEntrances = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEntrances == null) {
        break missingId;
      }

      id = R.id.short_address;
      AppCompatTextView shortAddressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shortAddressText == null) {
        break missingId;
      }

      id = R.id.tvViewAllEntrances;
      AppCompatTextView tvViewAllEntrances = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllEntrances == null) {
        break missingId;
      }

      // Root cast assumes the outer element is a ConstraintLayout.
      return new SearchOptionBinding((ConstraintLayout) rootView, addressText, addressLayout,
          borderView, clViewAllEntrances, distanceText, dividerViewAll, flMoreEntrances, icon,
          iconLayout, ivMoreEntrances, rvEntrances, shortAddressText, tvViewAllEntrances);
    }
    // For example, if rvEntrances was missing, id still holds that id and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
