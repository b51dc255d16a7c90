/*
 * Wraps the search history header layout, which exposes no child views, so the holder keeps only
 * its LinearLayout root. inflate builds the view, and bind checks it for null and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garrefen.user.R;

public final class SearchHistoryHeaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  private SearchHistoryHeaderBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SearchHistoryHeaderBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_history_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SearchHistoryHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard against a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; any other type throws ClassCastException.
    return new SearchHistoryHeaderBinding((LinearLayout) rootView);
  }
}
