/*
 * Holds the type icon and the user type RecyclerView of the fragment_user_type layout and inflates
 * that layout, optionally into a parent view, through the data binding library. Both fields are
 * set once in the constructor.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprofile.R;

public abstract class FragmentUserTypeBinding extends ViewDataBinding {
  public final AppCompatImageView typeIcon;

  public final RecyclerView rcvUserType;

  protected FragmentUserTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView typeIcon, RecyclerView rcvUserType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeIcon = typeIcon;
    this.rcvUserType = rcvUserType;
  }

  /**
   * With attachToRoot false the view stays unattached and root only supplies layout parameters;
   * the default component comes from DataBindingUtil.
   */
  public static FragmentUserTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserTypeBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast relies on this resource mapping to this binding type.
    return (FragmentUserTypeBinding)inflateInternal(inflater, R.layout.fragment_user_type, root, attachToRoot, _bindingComponent);
  }
}
