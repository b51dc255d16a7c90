/*
 * Holds the inflated activity_vouchers layout and its single fragment container, so an activity
 * can use the root as content and host fragments in fragmentContainer.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garrefen.userprebooking.R;

public abstract class ActivityVouchersBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected ActivityVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVouchersBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes no parent and does not attach, then casts the result, so this layout must produce an
    // ActivityVouchersBinding.
    return (ActivityVouchersBinding)ViewDataBinding.<ActivityVouchersBinding>inflateInternal(inflater, R.layout.activity_vouchers, null, false, component);
  }
}
