/*
 * Holds typed references to the seventeen views of the announcement detail screen, which sit under
 * a coordinator layout root. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up each id
 * in a fixed order and calls the private constructor only after every lookup has succeeded, so a
 * finished instance never holds a null field. The first id that is not found stops the search and
 * is reported in an exception naming that resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AnnouncementDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. Bind casts the given
   * root to CoordinatorLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView bannerImg;

  @NonNull
  public final AppCompatButton bookNowBtn;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final AppCompatTextView contentTxt;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final AppCompatTextView copyBtn;

  @NonNull
  public final AppCompatImageView featureCatImg;

  @NonNull
  public final AppCompatTextView featureCatTxt;

  @NonNull
  public final AppCompatButton learnMoreBtn;

  /**
   * Held as a plain View, so callers get only the base View methods on it unless they cast.
   */
  @NonNull
  public final View promoCodeDivider;

  @NonNull
  public final LinearLayout promoCodeLayout;

  @NonNull
  public final AppCompatTextView promoCodeTxt;

  @NonNull
  public final AppCompatTextView timeTxt;

  @NonNull
  public final AppCompatTextView titleTxt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all lookups have returned non-null views; each argument is stored
   * as given in the field of the same name.
   */
  private AnnouncementDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView bannerImg,
      @NonNull AppCompatButton bookNowBtn, @NonNull LinearLayout bottomButtonLayout,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull AppCompatTextView contentTxt,
      @NonNull WebView contentWebView, @NonNull AppCompatTextView copyBtn,
      @NonNull AppCompatImageView featureCatImg, @NonNull AppCompatTextView featureCatTxt,
      @NonNull AppCompatButton learnMoreBtn, @NonNull View promoCodeDivider,
      @NonNull LinearLayout promoCodeLayout, @NonNull AppCompatTextView promoCodeTxt,
      @NonNull AppCompatTextView timeTxt, @NonNull AppCompatTextView titleTxt,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerImg = bannerImg;
    this.bookNowBtn = bookNowBtn;
    this.bottomButtonLayout = bottomButtonLayout;
    this.collapseToolbar = collapseToolbar;
    this.contentTxt = contentTxt;
    this.contentWebView = contentWebView;
    this.copyBtn = copyBtn;
    this.featureCatImg = featureCatImg;
    this.featureCatTxt = featureCatTxt;
    this.learnMoreBtn = learnMoreBtn;
    this.promoCodeDivider = promoCodeDivider;
    this.promoCodeLayout = promoCodeLayout;
    this.promoCodeTxt = promoCodeTxt;
    this.timeTxt = timeTxt;
    this.titleTxt = titleTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root instance on every call, typed as CoordinatorLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static AnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs. The parent is still passed so the root gets layout params that
    // suit it.
    View root = inflater.inflate(R.layout.activity_announcement_detail_v2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException; attaching happens before bind, so the view stays attached even if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id still holds the failed one. For
      // example, if bannerImg is absent, id is R.id.bannerImg and the fourteen views after it are
      // never searched.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerImg;
      AppCompatImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.bookNowBtn;
      AppCompatButton bookNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookNowBtn == null) {
        break missingId;
      }

      id = R.id.bottomButtonLayout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      // The resource id is collapse_toolbar while the field is collapseToolbar; lookup goes only
      // by the id, so renaming the field does not change which view is found.
      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.contentTxt;
      AppCompatTextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.contentWebView;
      // The web view is only located here; nothing in bind configures or loads it.
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      AppCompatTextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.featureCatImg;
      AppCompatImageView featureCatImg = ViewBindings.findChildViewById(rootView, id);
      if (featureCatImg == null) {
        break missingId;
      }

      id = R.id.featureCatTxt;
      AppCompatTextView featureCatTxt = ViewBindings.findChildViewById(rootView, id);
      if (featureCatTxt == null) {
        break missingId;
      }

      id = R.id.learnMoreBtn;
      AppCompatButton learnMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreBtn == null) {
        break missingId;
      }

      id = R.id.promoCodeDivider;
      View promoCodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeDivider == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      LinearLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.promoCodeTxt;
      AppCompatTextView promoCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTxt == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      AppCompatTextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the root to be a
      // CoordinatorLayout.
      return new AnnouncementDetailBinding((CoordinatorLayout) rootView, appBarLayout, bannerImg,
          bookNowBtn, bottomButtonLayout, collapseToolbar, contentTxt, contentWebView, copyBtn,
          featureCatImg, featureCatTxt, learnMoreBtn, promoCodeDivider, promoCodeLayout,
          promoCodeTxt, timeTxt, titleTxt, toolbar);
    }
    // getResourceName gives the full package:type/name form of the failed id, which becomes part
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at once with its resource name, instead of returning a binding
    // with an unusable field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
