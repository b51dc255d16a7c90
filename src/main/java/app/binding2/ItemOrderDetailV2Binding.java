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
 * One item of the order.
 */
public abstract class ItemOrderDetailV2Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView titleTxt;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView optionsText;

    @NonNull
    public final AppCompatTextView priceText;

    protected ItemOrderDetailV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout,
            LinearLayout container,
            AppCompatTextView titleTxt,
            AppCompatTextView titleText,
            AppCompatTextView nameText,
            AppCompatTextView optionsText,
            AppCompatTextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleTxt = titleTxt;
        this.titleText = titleText;
        this.nameText = nameText;
        this.optionsText = optionsText;
        this.priceText = priceText;
    }

    @NonNull
    public static ItemOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemOrderDetailV2Binding>inflateInternal(inflater, R.layout.item_order_detail_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderDetailV2Binding>inflateInternal(inflater, R.layout.item_order_detail_v2, null, false, component);
    }

    public static ItemOrderDetailV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderDetailV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrderDetailV2Binding) bind(component, view, R.layout.item_order_detail_v2);
    }
}
