package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garrefen.userpostbooking.R;

/**
 * One extra fee of the order: its name, amount, types, time span and photos.
 */
public abstract class OrderFeeDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final LinearLayout layoutTypes;

    @NonNull
    public final AppCompatTextView tvTypes;

    @NonNull
    public final LinearLayout layoutDetail;

    @NonNull
    public final LinearLayout layoutTime;

    @NonNull
    public final AppCompatTextView tvStartTime;

    @NonNull
    public final AppCompatTextView tvEndTime;

    @NonNull
    public final RecyclerView rvImages;

    protected OrderFeeDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvName,
            AppCompatTextView tvAmount,
            LinearLayout layoutTypes,
            AppCompatTextView tvTypes,
            LinearLayout layoutDetail,
            LinearLayout layoutTime,
            AppCompatTextView tvStartTime,
            AppCompatTextView tvEndTime,
            RecyclerView rvImages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvAmount = tvAmount;
        this.layoutTypes = layoutTypes;
        this.tvTypes = tvTypes;
        this.layoutDetail = layoutDetail;
        this.layoutTime = layoutTime;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.rvImages = rvImages;
    }

    @NonNull
    public static OrderFeeDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderFeeDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<OrderFeeDetailBindingBase>inflateInternal(inflater, R.layout.item_addition_fee, root, attachToRoot, component);
    }

    @NonNull
    public static OrderFeeDetailBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderFeeDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderFeeDetailBindingBase>inflateInternal(inflater, R.layout.item_addition_fee, null, false, component);
    }

    public static OrderFeeDetailBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderFeeDetailBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (OrderFeeDetailBindingBase) bind(component, view, R.layout.item_addition_fee);
    }
}
