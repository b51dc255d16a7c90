package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.garrefen.userpostbooking.R;

/**
 * Status of a nationwide order.
 */
public abstract class ItemProcessViewBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final LottieAnimationView findingAnimation;

    protected ItemProcessViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView, LottieAnimationView findingAnimation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.findingAnimation = findingAnimation;
    }

    @NonNull
    public static ItemProcessViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProcessViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemProcessViewBinding>inflateInternal(inflater, R.layout.item_process_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProcessViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProcessViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemProcessViewBinding>inflateInternal(inflater, R.layout.item_process_view, null, false, component);
    }

    public static ItemProcessViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProcessViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemProcessViewBinding) bind(component, view, R.layout.item_process_view);
    }
}
