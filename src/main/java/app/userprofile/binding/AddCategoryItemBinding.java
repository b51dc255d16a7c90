/*
 * Abstract binding for the item_add_category layout, holding no view references;
 * AddCategoryButtonBinding is its concrete form, whose root is a button.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

public abstract class AddCategoryItemBinding extends ViewDataBinding {


    protected AddCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static AddCategoryItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddCategoryItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Casts the result to this type; the parent and attach flag reach the inflater unchanged.
        return (AddCategoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_category, root, attachToRoot, bindingComponent);
    }
}
