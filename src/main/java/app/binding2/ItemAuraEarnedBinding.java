package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;

/**
 * Points earned with the order.
 */
public abstract class ItemAuraEarnedBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView auraEarnedTxt;

    @NonNull
    public final AppCompatImageView auraInfoBtn;

    protected ItemAuraEarnedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView auraEarnedTxt,
            AppCompatImageView auraInfoBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auraEarnedTxt = auraEarnedTxt;
        this.auraInfoBtn = auraInfoBtn;
    }

    @NonNull
    public static ItemAuraEarnedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAuraEarnedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemAuraEarnedBinding>inflateInternal(inflater, R.layout.item_aura_earned, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAuraEarnedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAuraEarnedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAuraEarnedBinding>inflateInternal(inflater, R.layout.item_aura_earned, null, false, component);
    }

    public static ItemAuraEarnedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAuraEarnedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAuraEarnedBinding) bind(component, view, R.layout.item_aura_earned);
    }
}
