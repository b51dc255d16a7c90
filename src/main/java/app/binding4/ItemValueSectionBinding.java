/*
 * Binds an existing view tree to typed fields for a value-entry section: a headline, a title, a
 * description, an info icon and an edit field. bind looks up each child by id in a fixed order. It
 * either builds the holder or throws, naming the first id it could not find. The section layout
 * field is the root itself, not a child.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBindings;

public final class ItemValueSectionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AhaEditText valueEdit;

  @NonNull
  public final LinearLayoutCompat headline;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final AppCompatTextView sectionTitle;

  @NonNull
  public final AppCompatTextView descriptionText;

  private ItemValueSectionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView infoIcon,
      @NonNull AhaEditText valueEdit, @NonNull LinearLayoutCompat headline,
      @NonNull LinearLayout sectionLayout, @NonNull AppCompatTextView sectionTitle,
      @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.valueEdit = valueEdit;
    this.headline = headline;
    this.sectionLayout = sectionLayout;
    this.sectionTitle = sectionTitle;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValueSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.infoIcon;
      // findChildViewById searches below the root, not the root itself, so each of these ids must
      // sit on a descendant.
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The field valueEdit is looked up under the id itemValueEdit.
      id = R.id.itemValueEdit;
      AhaEditText valueEdit = ViewBindings.findChildViewById(rootView, id);
      if (valueEdit == null) {
        break missingId;
      }

      id = R.id.itemValueHeadline;
      LinearLayoutCompat headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // No lookup here: the root doubles as sectionLayout, so both fields refer to the same
      // LinearLayout. A root of another type fails this cast with ClassCastException.
      LinearLayout sectionLayout = (LinearLayout) rootView;

      id = R.id.itemValueSectionTitle;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.tvItemValueDescription;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new ItemValueSectionBinding((LinearLayout) rootView, infoIcon, valueEdit, headline,
          sectionLayout, sectionTitle, descriptionText);
    }
    // Reached only by a break, with id still holding the failing lookup; for example, a missing
    // itemValueHeadline is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
