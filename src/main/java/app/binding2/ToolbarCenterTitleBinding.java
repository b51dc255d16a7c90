package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;

/**
 * Toolbar with a back button and a centred title.
 */
public abstract class ToolbarCenterTitleBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton ivBack;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final View vDividerToolbar;

    protected ToolbarCenterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton ivBack,
            AppCompatTextView title,
            View vDividerToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.title = title;
        this.vDividerToolbar = vDividerToolbar;
    }

    @NonNull
    public static ToolbarCenterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarCenterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ToolbarCenterTitleBinding>inflateInternal(inflater, R.layout.toolbar_center_title, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarCenterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolbarCenterTitleBinding>inflateInternal(inflater, R.layout.toolbar_center_title, null, false, component);
    }

    public static ToolbarCenterTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarCenterTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolbarCenterTitleBinding) bind(component, view, R.layout.toolbar_center_title);
    }
}
