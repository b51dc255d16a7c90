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
 * The header row of a group of cancel reasons: its title and the expand arrow.
 */
public abstract class GroupReasonItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivArrow;

    protected GroupReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvTitle,
            AppCompatImageView ivArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivArrow = ivArrow;
    }

    @NonNull
    public static GroupReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<GroupReasonItemBinding>inflateInternal(inflater, R.layout.item_group_reason, root, attachToRoot, component);
    }

    @NonNull
    public static GroupReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GroupReasonItemBinding>inflateInternal(inflater, R.layout.item_group_reason, null, false, component);
    }

    public static GroupReasonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GroupReasonItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (GroupReasonItemBinding) bind(component, view, R.layout.item_group_reason);
    }
}
