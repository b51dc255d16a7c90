/*
 * Abstract base of the data binding for the delivery-service list layout. It exposes a back icon,
 * a container, a touch-intercepting layout and a list. Instances come from the inflate methods,
 * which defer to the data binding library's inflateInternal with this layout's resource. The
 * library chooses the concrete object, and callers work through this abstract type.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public abstract class FragmentDeliveryServiceListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backBtn;

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final com.garrefen.userwidget.TouchEventInterceptorLayout touchLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView serviceList;

    /**
     * The views arrive already looked up by the subclass. The local field count goes to
     * ViewDataBinding to size its tracking of observed fields.
     */
    protected FragmentDeliveryServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backBtn
        , android.widget.LinearLayout container
        , com.garrefen.userwidget.TouchEventInterceptorLayout touchLayout
        , androidx.recyclerview.widget.RecyclerView serviceList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.container = container;
        this.touchLayout = touchLayout;
        this.serviceList = serviceList;
    }

    @NonNull
    public static FragmentDeliveryServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies whatever default binding component DataBindingUtil
        // currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDeliveryServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument only fixes the static type of the result; the object created for
        // fragment_delivery_service_list is chosen by the library.
        return ViewDataBinding.<FragmentDeliveryServiceListBinding>inflateInternal(inflater, R.layout.fragment_delivery_service_list, root, attachToRoot, component);
    }
}
