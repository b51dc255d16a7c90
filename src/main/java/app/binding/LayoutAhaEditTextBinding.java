package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrefen.library.R;
import com.garrefen.library.widget.InstantAutoComplete;

/** View binding of layout_aha_edit_text.xml. */
public final class LayoutAhaEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InstantAutoComplete editText;

  @NonNull
  public final AppCompatImageView imvEndIcon;

  @NonNull
  public final AppCompatImageView imvLeadingIcon;

  @NonNull
  public final LinearLayout layoutEditText;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvHelper;

  @NonNull
  public final AppCompatTextView tvLabel;

  private LayoutAhaEditTextBinding(@NonNull LinearLayout rootView, @NonNull InstantAutoComplete editText, @NonNull AppCompatImageView imvEndIcon, @NonNull AppCompatImageView imvLeadingIcon, @NonNull LinearLayout layoutEditText, @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvHelper, @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.editText = editText;
    this.imvEndIcon = imvEndIcon;
    this.imvLeadingIcon = imvLeadingIcon;
    this.layoutEditText = layoutEditText;
    this.tvError = tvError;
    this.tvHelper = tvHelper;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAhaEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAhaEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_aha_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAhaEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      InstantAutoComplete editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imvEndIcon;
      AppCompatImageView imvEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvEndIcon == null) {
        break missingId;
      }

      id = R.id.imvLeadingIcon;
      AppCompatImageView imvLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvLeadingIcon == null) {
        break missingId;
      }

      id = R.id.layoutEditText;
      LinearLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHelper;
      AppCompatTextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new LayoutAhaEditTextBinding((LinearLayout) rootView, editText, imvEndIcon, imvLeadingIcon, layoutEditText, tvError, tvHelper, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
