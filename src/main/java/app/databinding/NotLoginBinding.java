/*
 * Holds the login and sign-up buttons of a not-logged-in layout under a linear layout root, built
 * only through bind, which fails on the first of the two ids that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;
import com.google.android.material.button.MaterialButton;

public final class NotLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final MaterialButton signUp;

  private NotLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton loginBtn,
      @NonNull MaterialButton signUp) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.not_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids use snake case (login_btn, sign_up) while fields use camel case; lookup goes only by
      // the id.
      id = R.id.login_btn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.sign_up;
      MaterialButton signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // Reached only when both buttons were found.
      return new NotLoginBinding((LinearLayout) rootView, loginBtn, signUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If login_btn is missing, sign_up is never searched and the message names login_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
