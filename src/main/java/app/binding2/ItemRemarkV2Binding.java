package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;

/**
 * Note for the driver.
 */
public abstract class ItemRemarkV2Binding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView remarkText;

    protected ItemRemarkV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText,
            AppCompatTextView remarkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.remarkText = remarkText;
    }

    @NonNull
    public static ItemRemarkV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRemarkV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRemarkV2Binding>inflateInternal(inflater, R.layout.item_remark_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRemarkV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRemarkV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRemarkV2Binding>inflateInternal(inflater, R.layout.item_remark_v2, null, false, component);
    }

    public static ItemRemarkV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRemarkV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRemarkV2Binding) bind(component, view, R.layout.item_remark_v2);
    }
}
