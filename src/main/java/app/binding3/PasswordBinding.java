/*
 * Abstract binding for the password activity layout with no view fields or variables; it only
 * offers inflate, which builds a detached root from that layout with the default component.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userauth.R;

public abstract class PasswordBinding extends ViewDataBinding {
  /**
   * Subclasses supply the local field count; the shown one passes zero because nothing is
   * observed.
   */
  protected PasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_password, null, false, component);
  }
}
