/*
 * Binds the voucher details fragment layout, a CoordinatorLayout holding an app bar with a
 * collapsing toolbar, a thumbnail, title and expiry texts, HTML text content, a WebView and an
 * apply button. inflate builds the tree detached, optionally adds it to the given parent, and
 * passes it to bind. bind resolves nine required views in a fixed order and either returns an
 * instance holding them or throws a NullPointerException naming the first id that was not found.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garrefen.library.widget.HtmlTextView;
import com.garrefen.userprebooking.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final HtmlTextView contentText;

  @NonNull
  public final AppCompatTextView expiredTimeText;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WebView webContent;

  /**
   * Parameters follow the lookup order in bind (thumbImage before toolbar before contentText), not
   * the field declaration order, so positional arguments must match this list.
   */
  private VoucherDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton applyButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatImageView thumbImage,
      @NonNull Toolbar toolbar, @NonNull HtmlTextView contentText,
      @NonNull AppCompatTextView expiredTimeText, @NonNull AppCompatTextView titleText,
      @NonNull WebView webContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.applyButton = applyButton;
    this.collapsingToolbar = collapsingToolbar;
    this.thumbImage = thumbImage;
    this.toolbar = toolbar;
    this.contentText = contentText;
    this.expiredTimeText = expiredTimeText;
    this.titleText = titleText;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; if attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_voucher_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the layout ids in alphabetical order, not the field names: applyButton is
      // found as btnApply and collapsingToolbar as collapseToolbar, so an error message reports
      // those ids rather than the fields.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.collapseToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imvThumb;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The assignment checks the type, so a view with this id that is not an HtmlTextView throws
      // ClassCastException rather than the missing-view error.
      HtmlTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvExpiredTime;
      AppCompatTextView expiredTimeText = ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webContent;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout for this cast to succeed.
      return new VoucherDetailsBinding((CoordinatorLayout) rootView, appBar, applyButton,
          collapsingToolbar, thumbImage, toolbar, contentText, expiredTimeText, titleText,
          webContent);
    }
    // Reached only via break; id is the failed lookup, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
