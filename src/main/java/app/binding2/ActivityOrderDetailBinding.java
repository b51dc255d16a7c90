package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.ToolbarCenterTitleBinding;
import com.garrefen.userpostbooking.R;

/**
 * Hourly rental order detail screen: a toolbar over the list of order parts.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarCenterTitleBinding toolbarCenterTitle;

    @NonNull
    public final RecyclerView rvReasonGroup;

    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarCenterTitleBinding toolbarCenterTitle,
            RecyclerView rvReasonGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarCenterTitle = toolbarCenterTitle;
        this.rvReasonGroup = rvReasonGroup;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail_aharent, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail_aharent, null, false, component);
    }

    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrderDetailBinding) bind(component, view, R.layout.activity_order_detail_aharent);
    }
}
