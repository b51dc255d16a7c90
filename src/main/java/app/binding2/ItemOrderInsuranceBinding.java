package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;

/**
 * Insurance of the order.
 */
public abstract class ItemOrderInsuranceBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imvInsurance;

    @NonNull
    public final AppCompatTextView tvInsuranceTitle;

    protected ItemOrderInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imvInsurance,
            AppCompatTextView tvInsuranceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvInsurance = imvInsurance;
        this.tvInsuranceTitle = tvInsuranceTitle;
    }

    @NonNull
    public static ItemOrderInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemOrderInsuranceBinding>inflateInternal(inflater, R.layout.item_order_insurance, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderInsuranceBinding>inflateInternal(inflater, R.layout.item_order_insurance, null, false, component);
    }

    public static ItemOrderInsuranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderInsuranceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrderInsuranceBinding) bind(component, view, R.layout.item_order_insurance);
    }
}
