package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the truck screen's fee row (layout_truck_fee, included as lTruckFee): the order's
 * total fee and the fee's description.
 */
public abstract class FeeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView feeDescriptionTxt;

  @NonNull
  public final AppCompatTextView feeTxt;

  protected FeeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView feeDescriptionTxt, AppCompatTextView feeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feeDescriptionTxt = feeDescriptionTxt;
    this.feeTxt = feeTxt;
  }
}
