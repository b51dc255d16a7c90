/*
 * Abstract binding for the fragment_verify_business layout that exposes its recycler list as a
 * public final field and offers inflate methods that create the concrete binding.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

public abstract class VerifyBusinessBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected VerifyBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static VerifyBusinessBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component, then delegates to the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VerifyBusinessBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Passes the caller's parent and attach flag through to the inflater.
        return (VerifyBusinessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify_business, root, attachToRoot, bindingComponent);
    }
}
