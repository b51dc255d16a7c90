/*
 * Abstract data binding for the new-order activity layout. The one-argument inflate passes the
 * library's default binding component to the deprecated two-argument form, which builds the
 * binding for that layout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public abstract class ActivityNewOrderBinding extends ViewDataBinding {
    protected ActivityNewOrderBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    @Deprecated
    public static ActivityNewOrderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // Inflates with no parent and does not attach, so the returned root stands alone until the
        // caller places it; o is passed through as the binding component.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_new_order, (ViewGroup)null, false, o);
    }

    @NonNull
    public static ActivityNewOrderBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
