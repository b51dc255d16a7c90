/*
 * Binds the item_home_banner layout: a ConstraintLayout holding background and logo images plus
 * title, subtitle and view-now texts. inflate inflates the layout detached, attaches it if asked
 * and forwards it to bind. bind checks each of the five ids and builds the binding only when all
 * of them resolve.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id imvBannerBackground.
   */
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Bound to id tvViewNow and typed as a text view.
   */
  @NonNull
  public final AppCompatTextView viewNow;

  private ItemHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageView logo,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView viewNow) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.logo = logo;
    this.subtitle = subtitle;
    this.title = title;
    this.viewNow = viewNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, because the inflater is told not to attach.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can name the missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that failed.
    missingId: {
      id = R.id.imvBannerBackground;
      AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imvLogo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // tvTitle is also mapped in ContactBinding. The lookup is scoped to this root, so only this
      // banner's view is found.
      id = R.id.tvTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvViewNow;
      AppCompatTextView viewNow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewNow == null) {
        break missingId;
      }

      return new ItemHomeBannerBinding((ConstraintLayout) rootView, backgroundImage, logo, subtitle,
          title, viewNow);
    }
    // Produces the readable id name for the exception text, for example the name of tvSubTitle
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
