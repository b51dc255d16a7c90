/*
 * Holds typed references to the views of the estimate-fee detail dialog layout and inflates that
 * layout through the data binding library. Callers get an instance from one of the two inflate
 * overloads, and the library's inflateInternal creates the concrete subclass that passes each view
 * into the protected constructor. Every field is final and set once, so each reference stays tied
 * to the view tree it was inflated with.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.databinding.LayoutBillingInfoBinding;

public abstract class DialogEstimateFeeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LayoutBillingInfoBinding includedBillingInfo;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout surchargeLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatTextView tvTotal;

  protected DialogEstimateFeeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, LayoutBillingInfoBinding includedBillingInfo,
      AppCompatButton btnConfirm, AppCompatButton btnCancel, AppCompatImageView imgClose,
      LinearLayout surchargeLayout, AppCompatTextView tvTitle, View divider,
      AppCompatImageView imgArrow, AppCompatTextView tvTotal) {
    // Registers the binding component, root view and count of observed local fields with
    // ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.includedBillingInfo = includedBillingInfo;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
    this.imgClose = imgClose;
    this.surchargeLayout = surchargeLayout;
    this.tvTitle = tvTitle;
    this.divider = divider;
    this.imgArrow = imgArrow;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static DialogEstimateFeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and delegates to the four-argument
    // overload, so both overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEstimateFeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_estimate_fee_detail; when attachToRoot is true the inflated tree is
    // added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<DialogEstimateFeeDetailBinding>inflateInternal(inflater, R.layout.dialog_estimate_fee_detail, root, attachToRoot, component);
  }
}
