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
import com.garrefen.userwidget.DisableTouchRecyclerView;

/**
 * List of the order's special requests under a header.
 */
public abstract class ItemRequestV2Binding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView requestHeader;

    @NonNull
    public final DisableTouchRecyclerView requestList;

    protected ItemRequestV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView requestHeader,
            DisableTouchRecyclerView requestList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.requestHeader = requestHeader;
        this.requestList = requestList;
    }

    @NonNull
    public static ItemRequestV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRequestV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRequestV2Binding>inflateInternal(inflater, R.layout.item_request_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRequestV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRequestV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRequestV2Binding>inflateInternal(inflater, R.layout.item_request_v2, null, false, component);
    }

    public static ItemRequestV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRequestV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRequestV2Binding) bind(component, view, R.layout.item_request_v2);
    }
}
