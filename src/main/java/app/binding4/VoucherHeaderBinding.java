/*
 * Binds the voucher header card with plain view binding. inflate builds the tree from
 * R.layout.layout_voucher_header, and bind looks up five required children by ID in a fixed order
 * and wraps them with the CardView root. Lookups stop at the first missing view, whose resource
 * name goes into a NullPointerException, so no partial binding is ever returned.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.garrefen.userprebooking.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherHeaderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as CardView.
   */
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final AppCompatImageView imvBannerBackground;

  @NonNull
  public final AppCompatImageView imvThumb;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private VoucherHeaderBinding(@NonNull CardView rootCard,
      @NonNull AppCompatImageView imvBannerBackground, @NonNull AppCompatImageView imvThumb,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootCard = rootCard;
    this.imvBannerBackground = imvBannerBackground;
    this.imvThumb = imvThumb;
    this.tvAction = tvAction;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static VoucherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned rather than parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_voucher_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing
    int id;
    // Each missing view breaks out past the return; for example, if imvBannerBackground and
    // imvThumb are found but tvAction is not, id still holds R.id.tvAction when the throw runs.
    missingId: {
      id = R.id.imvBannerBackground;
      AppCompatImageView imvBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (imvBannerBackground == null) {
        break missingId;
      }

      id = R.id.imvThumb;
      AppCompatImageView imvThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvThumb == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type fails with a
      // ClassCastException.
      return new VoucherHeaderBinding((CardView) rootView, imvBannerBackground, imvThumb, tvAction,
          tvDescription, tvTitle);
    }
    // Converts the ID left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
