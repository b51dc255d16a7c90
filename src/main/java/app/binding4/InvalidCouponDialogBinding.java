/*
 * Binds the invalid-coupon confirmation dialog layout, exposing two buttons and two text views
 * under a LinearLayoutCompat root. The only inflate variant takes a parent and an attach flag; it
 * inflates detached, adds the root to the parent itself when asked, then hands off to bind, which
 * resolves the four views in order and throws on the first one it cannot find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InvalidCouponDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton bookButton;

  @NonNull
  public final AppCompatButton checkPromoButton;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView serviceNameText;

  private InvalidCouponDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton bookButton, @NonNull AppCompatButton checkPromoButton,
      @NonNull AppCompatTextView errorText, @NonNull AppCompatTextView serviceNameText) {
    this.rootView = rootView;
    this.bookButton = bookButton;
    this.checkPromoButton = checkPromoButton;
    this.errorText = errorText;
    this.serviceNameText = serviceNameText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InvalidCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_invalid_coupon_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvalidCouponDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Field names differ from the layout ids (bookButton reads R.id.bookBtn, errorText reads
      // R.id.errorTxt), so a missing-view message names the id, such as bookBtn, not the field.
      id = R.id.bookBtn;
      AppCompatButton bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.checkPromoBtn;
      AppCompatButton checkPromoButton = ViewBindings.findChildViewById(rootView, id);
      if (checkPromoButton == null) {
        break missingId;
      }

      id = R.id.errorTxt;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.serviceNameTxt;
      AppCompatTextView serviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameText == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException even after all four lookups passed.
      return new InvalidCouponDialogBinding((LinearLayoutCompat) rootView, bookButton,
          checkPromoButton, errorText, serviceNameText);
    }
    // id still holds the lookup that failed when the labeled block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
