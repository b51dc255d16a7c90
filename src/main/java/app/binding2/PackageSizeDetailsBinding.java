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
import com.garrefen.userpostbooking.R;

/**
 * Package size and weight.
 */
public abstract class PackageSizeDetailsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView packageSize;

    @NonNull
    public final AppCompatTextView packageWeight;

    @NonNull
    public final LinearLayout collapseInfoForm;

    protected PackageSizeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView packageSize,
            AppCompatTextView packageWeight,
            LinearLayout collapseInfoForm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.packageSize = packageSize;
        this.packageWeight = packageWeight;
        this.collapseInfoForm = collapseInfoForm;
    }

    @NonNull
    public static PackageSizeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PackageSizeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<PackageSizeDetailsBinding>inflateInternal(inflater, R.layout.item_order_package_size_details, root, attachToRoot, component);
    }

    @NonNull
    public static PackageSizeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PackageSizeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PackageSizeDetailsBinding>inflateInternal(inflater, R.layout.item_order_package_size_details, null, false, component);
    }

    public static PackageSizeDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PackageSizeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (PackageSizeDetailsBinding) bind(component, view, R.layout.item_order_package_size_details);
    }
}
