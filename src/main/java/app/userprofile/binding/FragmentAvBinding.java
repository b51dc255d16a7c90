/*
 * Declares the typed view holder for the fragment_av layout, whose one exposed view is the
 * container FrameLayout. Callers use the three-argument inflate, which passes DataBindingUtil's
 * default component to the four-argument form, and that form lets ViewDataBinding.inflateInternal
 * inflate the layout and build the matching concrete binding.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

public abstract class FragmentAvBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * The container reference is fixed here once and cannot be reassigned later.
   */
  protected FragmentAvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FragmentAvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentAvBinding>inflateInternal(inflater, R.layout.fragment_av, root, attachToRoot, component);
  }
}
