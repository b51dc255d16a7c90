/*
 * Exposes typed references to the 38 views of the layout_billing_info layout, from the outer
 * LinearLayoutCompat to each fee row's container, label, value and info icon, on top of
 * ViewDataBinding. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to the overloads that take one. Those overloads
 * pass layout_billing_info to ViewDataBinding, which inflates or maps the views and creates the
 * concrete binding. The result is cast back to this abstract type, whose protected constructor
 * receives every view from a subclass in a fixed parameter order.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.R;

public abstract class LayoutBillingInfoBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View codDividerV;

    /**
     * Container fields such as this LinearLayout are held apart from the text view of the same
     * name prefix, so a caller can change the container, for example its visibility, without
     * touching the text.
     */
    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final AppCompatTextView discountTxt;

    /**
     * An image view, unlike the text fields, so callers set a drawable or a click listener on it
     * rather than text.
     */
    @NonNull
    public final AppCompatImageView feeInfoIcon;

    @NonNull
    public final LinearLayout hourFeeLayout;

    @NonNull
    public final AppCompatTextView hourFeeTxt;

    @NonNull
    public final LinearLayout itemFeeLayout;

    @NonNull
    public final AppCompatTextView itemFeeTxt;

    /**
     * Typed as a LinearLayout, so only its container methods are available; no text view is tied
     * to it in this class.
     */
    @NonNull
    public final LinearLayout llSpecialRequestFeeDescription;

    /**
     * Typed LinearLayoutCompat, unlike the other containers here, which are plain LinearLayout.
     */
    @NonNull
    public final LinearLayoutCompat lnBillingInfoContainer;

    @NonNull
    public final AppCompatImageView premiumFeeInfo;

    @NonNull
    public final LinearLayout premiumFeeLayout;

    @NonNull
    public final AppCompatTextView premiumFeeTxt;

    @NonNull
    public final AppCompatTextView requestFeeLabel;

    @NonNull
    public final LinearLayout requestFeeLayout;

    /**
     * Text value alongside requestFeeTierLevelInfo, the image view that follows it in this class.
     */
    @NonNull
    public final AppCompatTextView requestFeeTierLevel;

    @NonNull
    public final AppCompatImageView requestFeeTierLevelInfo;

    @NonNull
    public final AppCompatTextView requestFeeTxt;

    @NonNull
    public final AppCompatTextView serviceFeeLabel;

    @NonNull
    public final AppCompatTextView serviceFeeTxt;

    @NonNull
    public final LinearLayout standardFeeLayout;

    @NonNull
    public final AppCompatTextView stopFeeLabel;

    @NonNull
    public final LinearLayout stopFeeLayout;

    @NonNull
    public final AppCompatTextView stopFeeTxt;

    @NonNull
    public final AppCompatTextView subTotalLabel;

    @NonNull
    public final LinearLayout subTotalLayout;

    @NonNull
    public final AppCompatTextView subTotalTxt;

    /**
     * One of the image views, alongside vatImg, premiumFeeInfo, feeInfoIcon and
     * requestFeeTierLevelInfo; all are AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView totalCODInfoImg;

    @NonNull
    public final LinearLayout totalCODLayout;

    @NonNull
    public final AppCompatTextView totalCODTxt;

    @NonNull
    public final LinearLayout totalLayout;

    @NonNull
    public final AppCompatTextView totalTxt;

    @NonNull
    public final LinearLayout vatFeeLayout;

    @NonNull
    public final AppCompatImageView vatImg;

    @NonNull
    public final AppCompatTextView vatTxt;

    @NonNull
    public final LinearLayout weightFeeLayout;

    /**
     * This row names its text views Title and Value rather than the Label and Txt suffixes used by
     * other rows.
     */
    @NonNull
    public final AppCompatTextView weightFeeTitle;

    @NonNull
    public final AppCompatTextView weightFeeValue;

    /**
     * Parameters come in the same alphabetical order as the fields, not in layout order; many
     * neighbouring parameters share a type, so a subclass that swaps two of them still compiles
     * but binds the wrong view to each field.
     */
    protected LayoutBillingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View codDividerV, LinearLayout discountLayout, AppCompatTextView discountTxt,
        AppCompatImageView feeInfoIcon, LinearLayout hourFeeLayout,
        AppCompatTextView hourFeeTxt, LinearLayout itemFeeLayout,
        AppCompatTextView itemFeeTxt, LinearLayout llSpecialRequestFeeDescription,
        LinearLayoutCompat lnBillingInfoContainer, AppCompatImageView premiumFeeInfo,
        LinearLayout premiumFeeLayout, AppCompatTextView premiumFeeTxt,
        AppCompatTextView requestFeeLabel, LinearLayout requestFeeLayout,
        AppCompatTextView requestFeeTierLevel, AppCompatImageView requestFeeTierLevelInfo,
        AppCompatTextView requestFeeTxt, AppCompatTextView serviceFeeLabel,
        AppCompatTextView serviceFeeTxt, LinearLayout standardFeeLayout,
        AppCompatTextView stopFeeLabel, LinearLayout stopFeeLayout,
        AppCompatTextView stopFeeTxt, AppCompatTextView subTotalLabel,
        LinearLayout subTotalLayout, AppCompatTextView subTotalTxt,
        AppCompatImageView totalCODInfoImg, LinearLayout totalCODLayout,
        AppCompatTextView totalCODTxt, LinearLayout totalLayout, AppCompatTextView totalTxt,
        LinearLayout vatFeeLayout, AppCompatImageView vatImg, AppCompatTextView vatTxt,
        LinearLayout weightFeeLayout, AppCompatTextView weightFeeTitle,
        AppCompatTextView weightFeeValue) {
        // The superclass takes the component, root and local field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.codDividerV = codDividerV;
        this.discountLayout = discountLayout;
        this.discountTxt = discountTxt;
        this.feeInfoIcon = feeInfoIcon;
        this.hourFeeLayout = hourFeeLayout;
        this.hourFeeTxt = hourFeeTxt;
        this.itemFeeLayout = itemFeeLayout;
        this.itemFeeTxt = itemFeeTxt;
        this.llSpecialRequestFeeDescription = llSpecialRequestFeeDescription;
        this.lnBillingInfoContainer = lnBillingInfoContainer;
        this.premiumFeeInfo = premiumFeeInfo;
        this.premiumFeeLayout = premiumFeeLayout;
        this.premiumFeeTxt = premiumFeeTxt;
        this.requestFeeLabel = requestFeeLabel;
        this.requestFeeLayout = requestFeeLayout;
        this.requestFeeTierLevel = requestFeeTierLevel;
        this.requestFeeTierLevelInfo = requestFeeTierLevelInfo;
        this.requestFeeTxt = requestFeeTxt;
        this.serviceFeeLabel = serviceFeeLabel;
        this.serviceFeeTxt = serviceFeeTxt;
        this.standardFeeLayout = standardFeeLayout;
        this.stopFeeLabel = stopFeeLabel;
        this.stopFeeLayout = stopFeeLayout;
        this.stopFeeTxt = stopFeeTxt;
        this.subTotalLabel = subTotalLabel;
        this.subTotalLayout = subTotalLayout;
        this.subTotalTxt = subTotalTxt;
        this.totalCODInfoImg = totalCODInfoImg;
        this.totalCODLayout = totalCODLayout;
        this.totalCODTxt = totalCODTxt;
        this.totalLayout = totalLayout;
        this.totalTxt = totalTxt;
        this.vatFeeLayout = vatFeeLayout;
        this.vatImg = vatImg;
        this.vatTxt = vatTxt;
        this.weightFeeLayout = weightFeeLayout;
        this.weightFeeTitle = weightFeeTitle;
        this.weightFeeValue = weightFeeValue;
    }

    @NonNull
  public static LayoutBillingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_billing_info and creates its binding; attachToRoot true adds
    // the view to root, which must then be non-null.
    return (LayoutBillingInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_billing_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root gives the top view no layout params from a container.
    return (LayoutBillingInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_billing_info, null, false, component);
  }

  public static LayoutBillingInfoBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBillingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding created for layout_billing_info is of this type;
    // otherwise it throws ClassCastException.
    return (LayoutBillingInfoBinding)ViewDataBinding.bind(component, view, R.layout.layout_billing_info);
  }
}
