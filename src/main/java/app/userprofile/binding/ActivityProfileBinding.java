/*
 * Abstract binding for the activity_profile_new layout, with no view fields of its own; its static
 * inflate methods build the concrete binding through the data binding library's inflateInternal.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

public abstract class ActivityProfileBinding extends ViewDataBinding {


    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProfileBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the inflated root comes back detached
        // and the caller must attach it.
        return (ActivityProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_new, null, false, bindingComponent);
    }
}
