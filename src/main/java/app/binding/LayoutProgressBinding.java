/*
 * Wraps the layout_progress layout, a LinearLayout holding a spinner image and a message text.
 * inflate creates the tree, attaches it to parent only when asked and passes it to bind. bind
 * requires both children and otherwise throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.library.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imvSpin;

  @NonNull
  public final AppCompatTextView tvMessage;

  private LayoutProgressBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imvSpin,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.imvSpin = imvSpin;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the attach happens below through addView. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's resource id.
    int id;
    // imvSpin is checked before tvMessage, so if both are missing the error names imvSpin.
    missingId: {
      id = R.id.imvSpin;
      AppCompatImageView imvSpin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvSpin == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast requires bind to be given the LinearLayout at the top of this layout; any
      // other root type throws ClassCastException.
      return new LayoutProgressBinding((LinearLayout) rootView, imvSpin, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
