/*
 * Wraps the featured_announcement_item layout, a LinearLayoutCompat holding a title text and a
 * nested RecyclerView, as a typed binding. Only the three-argument inflate exists, so callers must
 * say whether to attach to a parent. It inflates the layout detached and hands the root to bind.
 * bind requires both children and throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeaturedAnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView featuredList;

  @NonNull
  public final AppCompatTextView featureTitle;

  private FeaturedAnnouncementItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView featuredList, @NonNull AppCompatTextView featureTitle) {
    this.rootView = rootView;
    this.featuredList = featuredList;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, so the parent only supplies layout params. Attaching on request happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.featured_announcement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedAnnouncementItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can name the missing view.
    int id;
    // The ids are checked in order, featuredList then tvFeatureTitle, so if both are absent the
    // message names featuredList.
    missingId: {
      id = R.id.featuredList;
      RecyclerView featuredList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (featuredList == null) {
        break missingId;
      }

      id = R.id.tvFeatureTitle;
      AppCompatTextView featureTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root with missing children
      // reports the missing id before any cast problem appears.
      return new FeaturedAnnouncementItemBinding((LinearLayoutCompat) rootView, featuredList,
          featureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
