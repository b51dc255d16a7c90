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
 * One special request.
 */
public abstract class RequestRecyclerViewItemV2Binding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImg;

    @NonNull
    public final AppCompatTextView requestName;

    @NonNull
    public final AppCompatTextView requestQuantity;

    @NonNull
    public final AppCompatTextView requestValue;

    @NonNull
    public final View vDivider;

    @NonNull
    public final LinearLayout lnViewAllDocument;

    protected RequestRecyclerViewItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconImg,
            AppCompatTextView requestName,
            AppCompatTextView requestQuantity,
            AppCompatTextView requestValue,
            View vDivider,
            LinearLayout lnViewAllDocument) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImg = iconImg;
        this.requestName = requestName;
        this.requestQuantity = requestQuantity;
        this.requestValue = requestValue;
        this.vDivider = vDivider;
        this.lnViewAllDocument = lnViewAllDocument;
    }

    @NonNull
    public static RequestRecyclerViewItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RequestRecyclerViewItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<RequestRecyclerViewItemV2Binding>inflateInternal(inflater, R.layout.request_recycler_view_item_v2, root, attachToRoot, component);
    }

    @NonNull
    public static RequestRecyclerViewItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RequestRecyclerViewItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RequestRecyclerViewItemV2Binding>inflateInternal(inflater, R.layout.request_recycler_view_item_v2, null, false, component);
    }

    public static RequestRecyclerViewItemV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RequestRecyclerViewItemV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (RequestRecyclerViewItemV2Binding) bind(component, view, R.layout.request_recycler_view_item_v2);
    }
}
