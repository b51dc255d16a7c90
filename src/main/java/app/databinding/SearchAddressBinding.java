/*
 * Holds the twenty-one views of the address search screen under a ConstraintLayout root: an edit
 * text, image views, two progress bars, two recycler views, a toolbar, and several layouts and
 * text views. The one-argument inflate creates a detached tree, and the three-argument one
 * optionally adds it to a parent. Both pass the tree to bind, which looks up every view in a fixed
 * order and either builds the holder or throws an exception naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;

public final class SearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Written with the qualified name, as imvMyLocation is. It is the same AppCompatImageView type
   * as pinIcon and searchIcon.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView clearIcon;

  /**
   * Typed as plain View, so a view of any kind at dividerAddPlace passes the lookup.
   */
  @NonNull
  public final View dividerAddPlace;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imvMyLocation;

  @NonNull
  public final LinearLayout layoutMyLocation;

  @NonNull
  public final LinearLayout layoutSavedPlaces;

  @NonNull
  public final NestedScrollView layoutScrolling;

  @NonNull
  public final CardView layoutSearch;

  @NonNull
  public final AppCompatTextView mCurrentAddressTxt;

  @NonNull
  public final AppCompatImageView pinIcon;

  @NonNull
  public final LinearLayout pinll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarGetMyLocation;

  @NonNull
  public final RecyclerView rcvListSavedPlaces;

  @NonNull
  public final RecyclerView rcvSearchResult;

  @NonNull
  public final AppCompatEditText searchBox;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final View searchLayoutDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout tvAddPlace;

  @NonNull
  public final AppCompatTextView tvSavedPlaces;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so
   * swapping two of them would still compile and bind the wrong views.
   */
  private SearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearIcon, @NonNull View dividerAddPlace,
      @NonNull AppCompatImageView imvMyLocation, @NonNull LinearLayout layoutMyLocation,
      @NonNull LinearLayout layoutSavedPlaces, @NonNull NestedScrollView layoutScrolling,
      @NonNull CardView layoutSearch, @NonNull AppCompatTextView mCurrentAddressTxt,
      @NonNull AppCompatImageView pinIcon, @NonNull LinearLayout pinll,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarGetMyLocation,
      @NonNull RecyclerView rcvListSavedPlaces, @NonNull RecyclerView rcvSearchResult,
      @NonNull AppCompatEditText searchBox, @NonNull AppCompatImageView searchIcon,
      @NonNull View searchLayoutDivider, @NonNull Toolbar toolbar, @NonNull LinearLayout tvAddPlace,
      @NonNull AppCompatTextView tvSavedPlaces, @NonNull AppCompatTextView tvToolbarTitle) {
    // rootView is kept only for getRoot, which returns it typed as ConstraintLayout.
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.dividerAddPlace = dividerAddPlace;
    this.imvMyLocation = imvMyLocation;
    this.layoutMyLocation = layoutMyLocation;
    this.layoutSavedPlaces = layoutSavedPlaces;
    this.layoutScrolling = layoutScrolling;
    this.layoutSearch = layoutSearch;
    this.mCurrentAddressTxt = mCurrentAddressTxt;
    this.pinIcon = pinIcon;
    this.pinll = pinll;
    this.progressBar = progressBar;
    this.progressBarGetMyLocation = progressBarGetMyLocation;
    this.rcvListSavedPlaces = rcvListSavedPlaces;
    this.rcvSearchResult = rcvSearchResult;
    this.searchBox = searchBox;
    this.searchIcon = searchIcon;
    this.searchLayoutDivider = searchLayoutDivider;
    this.toolbar = toolbar;
    this.tvAddPlace = tvAddPlace;
    this.tvSavedPlaces = tvSavedPlaces;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was given to bind, already cast in the constructor call.
    return rootView;
  }

  @NonNull
  public static SearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the tree gets that parent's layout params but is not attached. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clearIcon;
      // Each lookup is typed by its variable. A view of another type at the id throws
      // ClassCastException here, not the missing-view error.
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.dividerAddPlace;
      // Both dividers are plain View, so only their presence is checked.
      View dividerAddPlace = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddPlace == null) {
        break missingId;
      }

      id = R.id.imvMyLocation;
      AppCompatImageView imvMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imvMyLocation == null) {
        break missingId;
      }

      id = R.id.layoutMyLocation;
      // layoutMyLocation, layoutSavedPlaces, pinll and tvAddPlace are all LinearLayouts. Swapping
      // their ids in the layout would not fail any cast.
      LinearLayout layoutMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyLocation == null) {
        break missingId;
      }

      id = R.id.layoutSavedPlaces;
      LinearLayout layoutSavedPlaces = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavedPlaces == null) {
        break missingId;
      }

      id = R.id.layoutScrolling;
      NestedScrollView layoutScrolling = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrolling == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      CardView layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.mCurrentAddressTxt;
      AppCompatTextView mCurrentAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (mCurrentAddressTxt == null) {
        break missingId;
      }

      // The pinIcon field comes from the id pin_icon, the only id here spelled differently from
      // its field.
      id = R.id.pin_icon;
      AppCompatImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.pinll;
      LinearLayout pinll = ViewBindings.findChildViewById(rootView, id);
      if (pinll == null) {
        break missingId;
      }

      // The two ProgressBar lookups use separate ids. Both views must exist in the tree, even if
      // one is hidden.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarGetMyLocation;
      ProgressBar progressBarGetMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGetMyLocation == null) {
        break missingId;
      }

      // The same holds for the two RecyclerViews: saved places and search results each need their
      // own id.
      id = R.id.rcvListSavedPlaces;
      RecyclerView rcvListSavedPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rcvListSavedPlaces == null) {
        break missingId;
      }

      id = R.id.rcvSearchResult;
      RecyclerView rcvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearchResult == null) {
        break missingId;
      }

      id = R.id.searchBox;
      // searchBox is the only edit text in the holder.
      AppCompatEditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchLayoutDivider;
      View searchLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutDivider == null) {
        break missingId;
      }

      // This is the AppCompat Toolbar, so a platform android.widget.Toolbar at this id fails the
      // cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddPlace;
      LinearLayout tvAddPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlace == null) {
        break missingId;
      }

      id = R.id.tvSavedPlaces;
      // tvSavedPlaces and tvToolbarTitle, like mCurrentAddressTxt, are AppCompatTextViews, so only
      // their ids tell them apart.
      AppCompatTextView tvSavedPlaces = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedPlaces == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException on this cast.
      return new SearchAddressBinding((ConstraintLayout) rootView, clearIcon, dividerAddPlace,
          imvMyLocation, layoutMyLocation, layoutSavedPlaces, layoutScrolling, layoutSearch,
          mCurrentAddressTxt, pinIcon, pinll, progressBar, progressBarGetMyLocation,
          rcvListSavedPlaces, rcvSearchResult, searchBox, searchIcon, searchLayoutDivider, toolbar,
          tvAddPlace, tvSavedPlaces, tvToolbarTitle);
    }
    // id holds the last id tried, which is the missing one. For example, if every view through
    // searchBox is found but searchIcon is absent, the message names the searchIcon resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
