/*
 * Wraps a horizontal voucher row whose root is a RelativeLayout holding a thumbnail, a left
 * FrameLayout, four text views and a divider. inflate builds the row from its layout resource and
 * passes it to bind. bind looks up the seven children by id and returns a binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVoucherHorizontalBinding implements ViewBinding {
  /**
   * The root stays private; callers get it through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imvVoucherThumb;

  @NonNull
  public final FrameLayout layoutLeft;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvExpiredAt;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider1;

  /**
   * The constructor is private; instances come only from bind, after every view has been found.
   */
  private ItemVoucherHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imvVoucherThumb, @NonNull FrameLayout layoutLeft,
      @NonNull AppCompatTextView tvApply, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvExpiredAt, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDivider1) {
    this.rootView = rootView;
    this.imvVoucherThumb = imvVoucherThumb;
    this.layoutLeft = layoutLeft;
    this.tvApply = tvApply;
    this.tvCount = tvCount;
    this.tvExpiredAt = tvExpiredAt;
    this.tvTitle = tvTitle;
    this.vDivider1 = vDivider1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ItemVoucherHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_voucher_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherHorizontalBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error path can name the view that was not found.
    int id;
    // Breaking out of this block on the first null skips the remaining lookups. For example, a
    // missing tvCount means tvExpiredAt, tvTitle and vDivider1 are never searched.
    missingId: {
      id = R.id.imvVoucherThumb;
      AppCompatImageView imvVoucherThumb = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvVoucherThumb == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      FrameLayout layoutLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.tvApply;
      AppCompatTextView tvApply = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvExpiredAt;
      AppCompatTextView tvExpiredAt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredAt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      // The divider is looked up as a plain View, so any view class with this id is accepted.
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must be a RelativeLayout or this
      // cast throws.
      return new ItemVoucherHorizontalBinding((RelativeLayout) rootView, imvVoucherThumb,
          layoutLeft, tvApply, tvCount, tvExpiredAt, tvTitle, vDivider1);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
