package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;

/**
 * Recipient info.
 */
public abstract class RecipientInfoLayoutUserBinding extends ViewDataBinding {

    protected RecipientInfoLayoutUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RecipientInfoLayoutUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecipientInfoLayoutUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<RecipientInfoLayoutUserBinding>inflateInternal(inflater, R.layout.recipient_info_layout_user, root, attachToRoot, component);
    }

    @NonNull
    public static RecipientInfoLayoutUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecipientInfoLayoutUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecipientInfoLayoutUserBinding>inflateInternal(inflater, R.layout.recipient_info_layout_user, null, false, component);
    }

    public static RecipientInfoLayoutUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecipientInfoLayoutUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecipientInfoLayoutUserBinding) bind(component, view, R.layout.recipient_info_layout_user);
    }
}
