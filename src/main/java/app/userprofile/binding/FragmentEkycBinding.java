/*
 * Holds the single RecyclerView of the fragment_ekyc layout and inflates that layout, optionally
 * into a parent view, through the data binding library.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprofile.R;

public abstract class FragmentEkycBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected FragmentEkycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it; with true it is added.
   */
  public static FragmentEkycBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEkycBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The cast relies on fragment_ekyc mapping to this binding type.
    return (FragmentEkycBinding)inflateInternal(inflater, R.layout.fragment_ekyc, root, attachToRoot, _bindingComponent);
  }
}
