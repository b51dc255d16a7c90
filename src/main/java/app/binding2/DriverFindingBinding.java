package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;
import com.garrefen.library.widget.CircleImageView;

/**
 * One driver of an hourly rental order.
 */
public abstract class DriverFindingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clDriverInfo;

    @NonNull
    public final LinearLayout groupTitle;

    @NonNull
    public final AppCompatTextView tvTitleCount;

    @NonNull
    public final LinearLayout groupFinding;

    @NonNull
    public final CircleImageView imvDriver;

    @NonNull
    public final AppCompatTextView tvDriverName;

    @NonNull
    public final AppCompatTextView tvDriverSubtitle;

    @NonNull
    public final AppCompatTextView driverRateTxt;

    @NonNull
    public final AppCompatTextView tvDriverRating;

    @NonNull
    public final AppCompatTextView tvTripCount;

    @NonNull
    public final AppCompatTextView tvCheckTime;

    @NonNull
    public final Group groupAmount;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final Group groupDriverContact;

    @NonNull
    public final AppCompatImageView btnCallDriver;

    @NonNull
    public final AppCompatImageView btnContactDriver;

    @NonNull
    public final View dividerBottom;

    protected DriverFindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clDriverInfo,
            LinearLayout groupTitle,
            AppCompatTextView tvTitleCount,
            LinearLayout groupFinding,
            CircleImageView imvDriver,
            AppCompatTextView tvDriverName,
            AppCompatTextView tvDriverSubtitle,
            AppCompatTextView driverRateTxt,
            AppCompatTextView tvDriverRating,
            AppCompatTextView tvTripCount,
            AppCompatTextView tvCheckTime,
            Group groupAmount,
            AppCompatTextView tvAmount,
            Group groupDriverContact,
            AppCompatImageView btnCallDriver,
            AppCompatImageView btnContactDriver,
            View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDriverInfo = clDriverInfo;
        this.groupTitle = groupTitle;
        this.tvTitleCount = tvTitleCount;
        this.groupFinding = groupFinding;
        this.imvDriver = imvDriver;
        this.tvDriverName = tvDriverName;
        this.tvDriverSubtitle = tvDriverSubtitle;
        this.driverRateTxt = driverRateTxt;
        this.tvDriverRating = tvDriverRating;
        this.tvTripCount = tvTripCount;
        this.tvCheckTime = tvCheckTime;
        this.groupAmount = groupAmount;
        this.tvAmount = tvAmount;
        this.groupDriverContact = groupDriverContact;
        this.btnCallDriver = btnCallDriver;
        this.btnContactDriver = btnContactDriver;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    public static DriverFindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DriverFindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DriverFindingBinding>inflateInternal(inflater, R.layout.item_driver_info_rent, root, attachToRoot, component);
    }

    @NonNull
    public static DriverFindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DriverFindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DriverFindingBinding>inflateInternal(inflater, R.layout.item_driver_info_rent, null, false, component);
    }

    public static DriverFindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DriverFindingBinding bind(@NonNull View view, @Nullable Object component) {
        return (DriverFindingBinding) bind(component, view, R.layout.item_driver_info_rent);
    }
}
