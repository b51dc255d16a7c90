/*
 * Wraps the package type item layout, whose root is a single TextView. The static inflate and bind
 * methods create or wrap that view, and getRoot returns it.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrefen.userwidget.R;

public final class LayoutItemEstimateFeePackageTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutItemEstimateFeePackageTypeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEstimateFeePackageTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEstimateFeePackageTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the layout parameters come from the parent,
    // then attaches separately below.
    View root = inflater.inflate(R.layout.layout_item_estimate_fee_package_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEstimateFeePackageTypeBinding bind(@NonNull View rootView) {
    // The explicit check names the argument in the exception instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view whose class is not a TextView makes this cast throw a ClassCastException.
    return new LayoutItemEstimateFeePackageTypeBinding((TextView) rootView);
  }
}
