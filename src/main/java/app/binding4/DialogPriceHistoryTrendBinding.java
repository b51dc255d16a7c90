/*
 * Binds the price-history trend dialog layout to typed references under a FrameLayout root. These
 * are a remind button, a divider, a close icon, a loading overlay, the PriceHistoryChart and three
 * text views. inflate always inflates unattached, adds the view to the parent itself when asked,
 * then hands the view to bind. bind looks up each view by id in a fixed order and throws on the
 * first one that is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;
import com.garrefen.user.widget.PriceHistoryChart;

public final class DialogPriceHistoryTrendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnRemind;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final PriceHistoryChart priceChart;

  @NonNull
  public final AppCompatTextView tvPriceFor;

  @NonNull
  public final AppCompatTextView tvSuggest;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPriceHistoryTrendBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnRemind, @NonNull View divider, @NonNull AppCompatImageView imvClose,
      @NonNull FrameLayout layoutLoading, @NonNull PriceHistoryChart priceChart,
      @NonNull AppCompatTextView tvPriceFor, @NonNull AppCompatTextView tvSuggest,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnRemind = btnRemind;
    this.divider = divider;
    this.imvClose = imvClose;
    this.layoutLoading = layoutLoading;
    this.priceChart = priceChart;
    this.tvPriceFor = tvPriceFor;
    this.tvSuggest = tvSuggest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceHistoryTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root rather than the parent, which
    // is what bind casts. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_price_history_trend, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceHistoryTrendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each step writes its id into id before searching, so after a break, id names the first view
    // not found. For example, if divider is absent, the block exits there and the six later ids
    // are never searched.
    missingId: {
      id = R.id.btnRemind;
      AppCompatButton btnRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.priceChart;
      PriceHistoryChart priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.tvPriceFor;
      AppCompatTextView tvPriceFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFor == null) {
        break missingId;
      }

      id = R.id.tvSuggest;
      AppCompatTextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must itself be a FrameLayout, or
      // this cast throws ClassCastException.
      return new DialogPriceHistoryTrendBinding((FrameLayout) rootView, btnRemind, divider,
          imvClose, layoutLoading, priceChart, tvPriceFor, tvSuggest, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
