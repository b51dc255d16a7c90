/*
 * Declares the typed view fields of the help screen's data-binding layout and the static entry
 * points that inflate it. Both inflate overloads go through ViewDataBinding.inflateInternal, so
 * the object returned is the binding registered for that layout, cast to this abstract type. That
 * subclass fills the fields through the protected constructor, which also passes the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.ClickDetectedTextView;
import com.garrefen.user.R;

public abstract class ActivityHelpBinding extends ViewDataBinding {
    @NonNull
    public final ClickDetectedTextView tvHelpItemOne;
    @NonNull
    public final ClickDetectedTextView tvHelpItemTwo;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView tvTitle;

    protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClickDetectedTextView tvHelpItemOne, ClickDetectedTextView tvHelpItemTwo,
            Toolbar toolbar, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHelpItemOne = tvHelpItemOne;
        this.tvHelpItemTwo = tvHelpItemTwo;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is attached to nothing and the
        // caller must add it to a container.
        return (ActivityHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_help, null, false, bindingComponent);
    }
}
