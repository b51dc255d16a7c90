/*
 * Wraps the contacts permission layout, whose root `LinearLayout` is the only view it exposes. No
 * children are looked up, so `bind` cannot fail because a child view is missing.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrefen.userwidget.R;

public final class AskReadContactsPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AskReadContactsPermissionLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskReadContactsPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskReadContactsPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so the returned view is the layout root. A
    // true `attachToParent` requires a non-null parent.
    View root = inflater.inflate(R.layout.ask_read_contacts_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskReadContactsPermissionLayoutBinding bind(@NonNull View rootView) {
    // An explicit check, because `@NonNull` is only an annotation. A null root fails here with the
    // message `rootView`, and a root that is not a `LinearLayout` fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AskReadContactsPermissionLayoutBinding((LinearLayout) rootView);
  }
}
