/*
 * Binds a layout whose root is itself a RecyclerView, so no child lookups are needed and the root
 * and the recyclerView field refer to the same object. inflate produces the view, and bind wraps
 * it after a null check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garrefen.user.R;

public final class DialogMenuBinding implements ViewBinding {
    @androidx.annotation.NonNull
  private final androidx.recyclerview.widget.RecyclerView rootView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private DialogMenuBinding(@androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.recyclerview.widget.RecyclerView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogMenuBinding bind(@androidx.annotation.NonNull View rootView) {
    // No lookup runs that would fail first on a null root, so this explicit check is the only
    // guard, and its message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself; a root of any other type throws ClassCastException.
    androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) rootView;

    return new DialogMenuBinding((androidx.recyclerview.widget.RecyclerView) rootView, recyclerView);
  }
}
