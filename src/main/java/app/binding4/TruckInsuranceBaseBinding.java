package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.api.model.ServiceRequest;
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;

/**
 * Data binding base for layout_truck_insurance, the truck order's insurance card: the insured
 * vehicle row and the item value row. The layout-specific subclass (TruckInsuranceBindingImpl)
 * implements the setters.
 */
public abstract class TruckInsuranceBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbxInsurance;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clVehicle;

  @NonNull
  public final ConstraintLayout clItemValue;

  @NonNull
  public final AppCompatImageView ivItemValue;

  @NonNull
  public final AppCompatImageView ivItemValueArrow;

  @NonNull
  public final AppCompatImageView ivVehicleInfo;

  @NonNull
  public final AppCompatImageView ivVehicle;

  @NonNull
  public final AppCompatTextView tvInsuranceDes;

  @NonNull
  public final AppCompatTextView tvItemValue;

  @NonNull
  public final AppCompatTextView tvInsuranceTitle;

  @NonNull
  public final AppCompatTextView tvInactive;

  @NonNull
  public final AppCompatTextView tvVehicleName;

  @NonNull
  public final AppCompatTextView tvItemValueDes;

  @NonNull
  public final AppCompatTextView tvItemValueLabel;

  @NonNull
  public final View v2;

  @NonNull
  public final View vVehicleDivider;

  @Bindable
  protected TruckHomeFragment mFragment;

  @Bindable
  protected ServiceRequest mVehicleItem;

  @Bindable
  protected Boolean mInsuranceEnabled;

  @Bindable
  protected String mItemValueText;

  protected TruckInsuranceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbxInsurance, ConstraintLayout clRoot, ConstraintLayout clVehicle,
      ConstraintLayout clItemValue, AppCompatImageView ivItemValue,
      AppCompatImageView ivItemValueArrow, AppCompatImageView ivVehicleInfo,
      AppCompatImageView ivVehicle, AppCompatTextView tvInsuranceDes, AppCompatTextView tvItemValue,
      AppCompatTextView tvInsuranceTitle, AppCompatTextView tvInactive,
      AppCompatTextView tvVehicleName, AppCompatTextView tvItemValueDes,
      AppCompatTextView tvItemValueLabel, View v2, View vVehicleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbxInsurance = cbxInsurance;
    this.clRoot = clRoot;
    this.clVehicle = clVehicle;
    this.clItemValue = clItemValue;
    this.ivItemValue = ivItemValue;
    this.ivItemValueArrow = ivItemValueArrow;
    this.ivVehicleInfo = ivVehicleInfo;
    this.ivVehicle = ivVehicle;
    this.tvInsuranceDes = tvInsuranceDes;
    this.tvItemValue = tvItemValue;
    this.tvInsuranceTitle = tvInsuranceTitle;
    this.tvInactive = tvInactive;
    this.tvVehicleName = tvVehicleName;
    this.tvItemValueDes = tvItemValueDes;
    this.tvItemValueLabel = tvItemValueLabel;
    this.v2 = v2;
    this.vVehicleDivider = vVehicleDivider;
  }

  public abstract void setFragment(@Nullable TruckHomeFragment fragment);

  public abstract void setVehicleItem(@Nullable ServiceRequest vehicleItem);

  public abstract void setInsuranceEnabled(@Nullable Boolean insuranceEnabled);

  public abstract void setItemValueText(@Nullable String itemValueText);
}
