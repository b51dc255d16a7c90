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
 * Special requests of an hourly rental order.
 */
public abstract class ItemRequestBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView requestHeader;

    @NonNull
    public final DisableTouchRecyclerView requestList;

    protected ItemRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView requestHeader,
            DisableTouchRecyclerView requestList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.requestHeader = requestHeader;
        this.requestList = requestList;
    }

    @NonNull
    public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRequestBinding>inflateInternal(inflater, R.layout.item_request_aharent, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRequestBinding>inflateInternal(inflater, R.layout.item_request_aharent, null, false, component);
    }

    public static ItemRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRequestBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRequestBinding) bind(component, view, R.layout.item_request_aharent);
    }
}
