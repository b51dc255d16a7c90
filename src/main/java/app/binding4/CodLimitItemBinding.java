/*
 * Inflates item_cod_limit_layout, or wraps an existing tree, and resolves its three text views
 * into final fields. bind checks the ids in order and throws on the first missing one; otherwise
 * it returns a binding rooted at the LinearLayout. There is no one-argument inflate here, so
 * callers always pass a parent or null.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;

public final class CodLimitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView maxCodPspText;

  @NonNull
  public final AppCompatTextView maxCodText;

  @NonNull
  public final AppCompatTextView nameText;

  private CodLimitItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView maxCodPspText, @NonNull AppCompatTextView maxCodText,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.maxCodPspText = maxCodPspText;
    this.maxCodText = maxCodText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodLimitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root, not the parent. Attaching
    // is then done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cod_limit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodLimitItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // The id maxCODPSTxt fills the field maxCodPspText, whose spelling differs from the id.
      id = R.id.maxCODPSTxt;
      AppCompatTextView maxCODPSTxt = ViewBindings.findChildViewById(rootView, id);
      if (maxCODPSTxt == null) {
        break missingId;
      }

      id = R.id.maxCODTxt;
      AppCompatTextView maxCODTxt = ViewBindings.findChildViewById(rootView, id);
      if (maxCODTxt == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      AppCompatTextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new CodLimitItemBinding((LinearLayout) rootView, maxCODPSTxt, maxCODTxt, nameTxt);
    }
    // The message carries the resource name of the failed id, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
