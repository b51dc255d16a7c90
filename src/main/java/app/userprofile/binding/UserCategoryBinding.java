/*
 * Abstract binding for the activity_user_category layout that exposes its content frame, set once
 * in the constructor, and inflates the concrete binding detached from any parent.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

public abstract class UserCategoryBinding extends ViewDataBinding {

    public final android.widget.FrameLayout layoutContent;

    protected UserCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout layoutContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
    }

    public static UserCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserCategoryBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Null parent and attachToRoot false: the caller receives an unattached root view to place
        // itself.
        return (UserCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_category, null, false, bindingComponent);
    }
}
