/*
 * Exposes the footer_search_location layout as typed fields: eight children looked up by id, plus
 * container, which is the root itself. inflate only creates the view and forwards it to bind. bind
 * walks the ids in declaration order and throws on the first absent one. Because container and
 * getRoot refer to the same LinearLayout, changes through either affect the whole footer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FooterSearchLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * border and dividerSearchGoogle are typed as plain View, so bind does no cast for them and
   * accepts any view type under those ids.
   */
  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout guidePlusCodeLayout;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final View dividerSearchGoogle;

  @NonNull
  public final LinearLayout searchByGoogleLayout;

  @NonNull
  public final AppCompatTextView searchByGoogleText;

  @NonNull
  public final LinearLayout reportLocationLayout;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView noSearchResultText;

  private FooterSearchLocationBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull LinearLayout guidePlusCodeLayout, @NonNull LinearLayout helpLayout,
      @NonNull View dividerSearchGoogle, @NonNull LinearLayout searchByGoogleLayout,
      @NonNull AppCompatTextView searchByGoogleText, @NonNull LinearLayout reportLocationLayout,
      @NonNull LinearLayout container, @NonNull AppCompatTextView noSearchResultText) {
    this.rootView = rootView;
    this.border = border;
    this.guidePlusCodeLayout = guidePlusCodeLayout;
    this.helpLayout = helpLayout;
    this.dividerSearchGoogle = dividerSearchGoogle;
    this.searchByGoogleLayout = searchByGoogleLayout;
    this.searchByGoogleText = searchByGoogleText;
    this.reportLocationLayout = reportLocationLayout;
    this.container = container;
    this.noSearchResultText = noSearchResultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params.
    View root = inflater.inflate(R.layout.footer_search_location, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSearchLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can name the missing view.
    int id;
    // Lookups run in field order. The first null jumps past the constructor to the throw.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      // Several field names differ from their ids: guidePlusCodeLayout is bound to
      // guidePlusCodeLl, and searchByGoogleText to mSearchByGoogleTxt. Error messages use the id
      // names.
      id = R.id.guidePlusCodeLl;
      LinearLayout guidePlusCodeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (guidePlusCodeLayout == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      LinearLayout helpLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.mDividerSearchGoogleV;
      View dividerSearchGoogle = ViewBindings.findChildViewById(rootView, id);
      if (dividerSearchGoogle == null) {
        break missingId;
      }

      id = R.id.mSearchByGoogleLl;
      LinearLayout searchByGoogleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchByGoogleLayout == null) {
        break missingId;
      }

      id = R.id.mSearchByGoogleTxt;
      AppCompatTextView searchByGoogleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchByGoogleText == null) {
        break missingId;
      }

      id = R.id.reportLocationLl;
      LinearLayout reportLocationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportLocationLayout == null) {
        break missingId;
      }

      // container needs no lookup or null check. It is the root cast to LinearLayout, so it is
      // never null and never appears in the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      // Looked up after container is set, so an absent txtNoSearchResult is still reported under
      // its own id.
      id = R.id.txtNoSearchResult;
      AppCompatTextView noSearchResultText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultText == null) {
        break missingId;
      }

      return new FooterSearchLocationBinding((LinearLayout) rootView, border, guidePlusCodeLayout,
          helpLayout, dividerSearchGoogle, searchByGoogleLayout, searchByGoogleText,
          reportLocationLayout, container, noSearchResultText);
    }
    // getResourceName turns the failing numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
