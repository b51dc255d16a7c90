/*
 * Gives typed access to the five required children of the activity_saved_places layout, rooted in
 * a ConstraintLayout: a toolbar with its title, the saved places RecyclerView, an empty-state
 * layout and an add button. inflate creates the view tree and delegates to bind. bind looks up
 * every id and throws on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySavedPlacesBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to ConstraintLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addPlaceButton;

  @NonNull
  public final LinearLayout emptyPlaceLayout;

  @NonNull
  public final RecyclerView savedPlacesList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ActivitySavedPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addPlaceButton, @NonNull LinearLayout emptyPlaceLayout,
      @NonNull RecyclerView savedPlacesList, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.addPlaceButton = addPlaceButton;
    this.emptyPlaceLayout = emptyPlaceLayout;
    this.savedPlacesList = savedPlacesList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so attaching stays under this method's control, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_saved_places, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedPlacesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can name the missing view.
    int id;
    // The order of lookups decides which id is reported. With both btnAddPlace and toolbar absent,
    // only btnAddPlace is named, because the block is left at the first null.
    missingId: {
      id = R.id.btnAddPlace;
      AppCompatButton addPlaceButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (addPlaceButton == null) {
        break missingId;
      }

      id = R.id.layoutEmptyPlace;
      LinearLayout emptyPlaceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceLayout == null) {
        break missingId;
      }

      id = R.id.rcvListSavedPlaces;
      RecyclerView savedPlacesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (savedPlacesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivitySavedPlacesBinding((ConstraintLayout) rootView, addPlaceButton,
          emptyPlaceLayout, savedPlacesList, toolbar, toolbarTitle);
    }
    // Converts the numeric id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
