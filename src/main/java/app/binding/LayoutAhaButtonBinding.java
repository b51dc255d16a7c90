package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrefen.library.R;

/** View binding of layout_aha_button.xml. */
public final class LayoutAhaButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView buttonCard;

  @NonNull
  public final AppCompatImageView imvDropdownRight;

  @NonNull
  public final AppCompatTextView tvButton;

  private LayoutAhaButtonBinding(@NonNull LinearLayout rootView, @NonNull CardView buttonCard, @NonNull AppCompatImageView imvDropdownRight, @NonNull AppCompatTextView tvButton) {
    this.rootView = rootView;
    this.buttonCard = buttonCard;
    this.imvDropdownRight = imvDropdownRight;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAhaButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAhaButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_aha_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAhaButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonCard;
      CardView buttonCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonCard == null) {
        break missingId;
      }

      id = R.id.imvDropdownRight;
      AppCompatImageView imvDropdownRight = ViewBindings.findChildViewById(rootView, id);
      if (imvDropdownRight == null) {
        break missingId;
      }

      id = R.id.tvButton;
      AppCompatTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      return new LayoutAhaButtonBinding((LinearLayout) rootView, buttonCard, imvDropdownRight, tvButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
