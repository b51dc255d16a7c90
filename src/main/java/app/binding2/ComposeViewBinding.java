/*
 * Binds the compose_view layout. Inflate passes its id to the data-binding library and returns the
 * concrete subclass, which stores the layout's ComposeView in the composeView field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public abstract class ComposeViewBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    protected ComposeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
    @NonNull
    public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding created for
        // R.layout.compose_view. attachToRoot follows the usual LayoutInflater rules, so with a
        // null root the view comes back unattached.
        return ((ComposeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.compose_view, root, attachToRoot, component));
    }
}
