/*
 * View binding for the service group item layout, whose root is itself an AppCompatTextView, so
 * the binding exposes that one view twice: as getRoot and as textView.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.userprebooking.R;

public final class ServiceGroupItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textView;

  private ServiceGroupItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. Adding the view afterwards needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_service_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceGroupItemBinding bind(@NonNull View rootView) {
    // Explicit check because no child lookup runs that would otherwise fail; a null root gets an
    // exception whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup. The cast assumes the layout's root is an AppCompatTextView, and rootView
    // and textView end up as the same object.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new ServiceGroupItemBinding((AppCompatTextView) rootView, textView);
  }
}
