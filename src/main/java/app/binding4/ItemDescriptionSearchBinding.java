/*
 * Binds a search screen with a search view, a back image, a result list, a result summary text and
 * an error container, all under a LinearLayoutCompat root. inflate builds the tree without
 * attaching, optionally adds it to the parent, then hands it to bind. bind resolves the five ids
 * in order and throws on the first absent one. All fields are final and non-null once bind
 * returns.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.AhaSearchView;
import com.garrefen.userprebooking.R;

public final class ItemDescriptionSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A container, not a single view; this binding only finds it and leaves its visibility
   * untouched.
   */
  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final AppCompatImageView backImage;

  /**
   * Filled from rcvSearchResult; this binding sets no adapter, so filling the list is up to the
   * caller.
   */
  @NonNull
  public final RecyclerView resultsRecyclerView;

  @NonNull
  public final AhaSearchView searchView;

  /**
   * Filled from tvSearchResult, which differs from the list's id rcvSearchResult only in its
   * prefix; take care not to swap the two lookups.
   */
  @NonNull
  public final AppCompatTextView resultSummaryText;

  private ItemDescriptionSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat errorLayout, @NonNull AppCompatImageView backImage,
      @NonNull RecyclerView resultsRecyclerView, @NonNull AhaSearchView searchView,
      @NonNull AppCompatTextView resultSummaryText) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.backImage = backImage;
    this.resultsRecyclerView = resultsRecyclerView;
    this.searchView = searchView;
    this.resultSummaryText = resultSummaryText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is layout_add_item_description, not a name derived from this class;
    // parent is passed only so the inflater can build fitting layout params.
    View root = inflater.inflate(R.layout.layout_add_item_description, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.errorLayout;
      LinearLayoutCompat errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.imvBack;
      AppCompatImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.rcvSearchResult;
      RecyclerView rcvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearchResult == null) {
        break missingId;
      }

      id = R.id.searchView;
      AhaSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      AppCompatTextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayoutCompat; the argument order follows the
      // constructor, so errorLayout comes first and the summary text last.
      return new ItemDescriptionSearchBinding((LinearLayoutCompat) rootView, errorLayout, imvBack,
          rcvSearchResult, searchView, tvSearchResult);
    }
    // The resource name of the failed id goes into the message in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
