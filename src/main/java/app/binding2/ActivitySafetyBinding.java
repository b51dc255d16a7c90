package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;

/**
 * Safety centre: share the trip, get help, call emergency.
 */
public abstract class ActivitySafetyBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout shareBtn;

    @NonNull
    public final LinearLayout helpBtn;

    @NonNull
    public final LinearLayout emergencyBtn;

    protected ActivitySafetyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar toolbar,
            LinearLayout shareBtn,
            LinearLayout helpBtn,
            LinearLayout emergencyBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.shareBtn = shareBtn;
        this.helpBtn = helpBtn;
        this.emergencyBtn = emergencyBtn;
    }

    @NonNull
    public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySafetyBinding>inflateInternal(inflater, R.layout.activity_safety, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySafetyBinding>inflateInternal(inflater, R.layout.activity_safety, null, false, component);
    }

    public static ActivitySafetyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySafetyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySafetyBinding) bind(component, view, R.layout.activity_safety);
    }
}
