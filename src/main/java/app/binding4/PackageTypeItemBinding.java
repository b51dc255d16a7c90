/*
 * Declares the data-binding base for the package-type list item, holding its single TextView. It
 * inflates item_package_type through the data binding library, which supplies the concrete
 * subclass.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public abstract class PackageTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView packageTypeText;

  protected PackageTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView packageTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageTypeText = packageTypeText;
  }

  @NonNull
  public static PackageTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component registered through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PackageTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library created for it. The
    // cast holds only while that layout's binding is this type.
    return (PackageTypeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_package_type, parent, attachToParent, component);
  }
}
