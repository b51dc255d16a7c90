package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;

/**
 * Order id, status, time and service.
 */
public abstract class ItemOrderInfoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutStatus;

    @NonNull
    public final AppCompatTextView tvOrderLabel;

    @NonNull
    public final AppCompatTextView tvOrderId;

    @NonNull
    public final AppCompatTextView tvOrderStatus;

    @NonNull
    public final AppCompatTextView tvOrderTime;

    @NonNull
    public final AppCompatImageView imvService;

    @NonNull
    public final AppCompatTextView tvService;

    @NonNull
    public final AppCompatImageView imvServiceArrow;

    @NonNull
    public final AppCompatTextView tvEditOrder;

    protected ItemOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutStatus,
            AppCompatTextView tvOrderLabel,
            AppCompatTextView tvOrderId,
            AppCompatTextView tvOrderStatus,
            AppCompatTextView tvOrderTime,
            AppCompatImageView imvService,
            AppCompatTextView tvService,
            AppCompatImageView imvServiceArrow,
            AppCompatTextView tvEditOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStatus = layoutStatus;
        this.tvOrderLabel = tvOrderLabel;
        this.tvOrderId = tvOrderId;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderTime = tvOrderTime;
        this.imvService = imvService;
        this.tvService = tvService;
        this.imvServiceArrow = imvServiceArrow;
        this.tvEditOrder = tvEditOrder;
    }

    @NonNull
    public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemOrderInfoBinding>inflateInternal(inflater, R.layout.item_order_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderInfoBinding>inflateInternal(inflater, R.layout.item_order_info, null, false, component);
    }

    public static ItemOrderInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrderInfoBinding) bind(component, view, R.layout.item_order_info);
    }
}
