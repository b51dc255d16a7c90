package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.order.route.OrderEditViewModel;
import com.garrefen.userpostbooking.R;
import java.lang.Boolean;
import java.lang.String;

/**
 * Bottom sheet to change the drop-off of an order: the new address, its fee and the payment.
 */
public abstract class BottomSheetChangeDropoffBinding extends ViewDataBinding {

    @NonNull
    public final View addressDivider;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView btnTopUp;

    @NonNull
    public final ConstraintLayout clNewDropOff;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Group noteGroup;

    @NonNull
    public final Group actionGroup;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView ivPaymentIcon;

    @NonNull
    public final LinearLayoutCompat optionsLayout;

    @NonNull
    public final LinearLayoutCompat lnWarning;

    @NonNull
    public final RecyclerView rvDropOff;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView feeText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView tvTitleCenter;

    @NonNull
    public final AppCompatTextView valueText;

    @Nullable
    protected String dropoffAddress;

    @Nullable
    protected Boolean showSaveButton;

    @Nullable
    protected Boolean showDropoffTitle;

    @Nullable
    protected Boolean enabled;

    @Nullable
    protected Boolean showRecipientName;

    @Nullable
    protected OrderEditViewModel viewModel;

    protected BottomSheetChangeDropoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View addressDivider,
            AppCompatTextView btnCancel,
            AppCompatTextView titleView,
            AppCompatTextView subtitleText,
            AppCompatTextView btnTopUp,
            ConstraintLayout clNewDropOff,
            ConstraintLayout contentLayout,
            Group noteGroup,
            Group actionGroup,
            AppCompatImageView closeIcon,
            AppCompatImageView ivPaymentIcon,
            LinearLayoutCompat optionsLayout,
            LinearLayoutCompat lnWarning,
            RecyclerView rvDropOff,
            AppCompatTextView addressText,
            AppCompatTextView tvConfirm,
            AppCompatTextView actionText,
            AppCompatTextView cancelText,
            AppCompatTextView detailText,
            AppCompatTextView feeText,
            AppCompatTextView hintText,
            AppCompatTextView labelText,
            AppCompatTextView statusText,
            AppCompatTextView tvTitleCenter,
            AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressDivider = addressDivider;
        this.btnCancel = btnCancel;
        this.titleView = titleView;
        this.subtitleText = subtitleText;
        this.btnTopUp = btnTopUp;
        this.clNewDropOff = clNewDropOff;
        this.contentLayout = contentLayout;
        this.noteGroup = noteGroup;
        this.actionGroup = actionGroup;
        this.closeIcon = closeIcon;
        this.ivPaymentIcon = ivPaymentIcon;
        this.optionsLayout = optionsLayout;
        this.lnWarning = lnWarning;
        this.rvDropOff = rvDropOff;
        this.addressText = addressText;
        this.tvConfirm = tvConfirm;
        this.actionText = actionText;
        this.cancelText = cancelText;
        this.detailText = detailText;
        this.feeText = feeText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.tvTitleCenter = tvTitleCenter;
        this.valueText = valueText;
    }

    public abstract void setDropoffAddress(@Nullable String dropoffAddress);

    @Nullable
    public String getDropoffAddress() {
        return dropoffAddress;
    }

    public abstract void setShowSaveButton(@Nullable Boolean showSaveButton);

    @Nullable
    public Boolean getShowSaveButton() {
        return showSaveButton;
    }

    public abstract void setShowDropoffTitle(@Nullable Boolean showDropoffTitle);

    @Nullable
    public Boolean getShowDropoffTitle() {
        return showDropoffTitle;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }

    public abstract void setShowRecipientName(@Nullable Boolean showRecipientName);

    @Nullable
    public Boolean getShowRecipientName() {
        return showRecipientName;
    }

    public abstract void setViewModel(@Nullable OrderEditViewModel viewModel);

    @Nullable
    public OrderEditViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BottomSheetChangeDropoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetChangeDropoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<BottomSheetChangeDropoffBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_dropoff, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetChangeDropoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetChangeDropoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetChangeDropoffBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_dropoff, null, false, component);
    }

    public static BottomSheetChangeDropoffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetChangeDropoffBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetChangeDropoffBinding) bind(component, view, R.layout.bottom_sheet_change_dropoff);
    }
}
