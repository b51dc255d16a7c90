/*
 * Binds a layout holding a RecyclerView of route stops. Its inflate takes only an inflater,
 * because the layout is always inflated with no parent and is not attached to one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userpostbooking.R;

public abstract class UpdateRouteActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView routeStopList;

    protected UpdateRouteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView routeStopList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.routeStopList = routeStopList;
    }

    @NonNull
    public static UpdateRouteActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return UpdateRouteActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdateRouteActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root and false means the inflated layout gets no parent layout
        // parameters, and the caller must attach it, for example through setContentView.
        return ViewDataBinding.<UpdateRouteActivityBinding>inflateInternal(inflater, R.layout.activity_update_route, null, false, component);
    }
}
