/*
 * Abstract data-binding base for the package-size item layout, holding its single text view. Both
 * inflate helpers inflate that layout through ViewDataBinding and cast the result, so they rely on
 * the generated binding for the layout being a subclass of this type; the three-argument form
 * supplies the default binding component.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public abstract class ItemPackageSizeBinding extends ViewDataBinding {

    public final AppCompatTextView tvSize;

    protected ItemPackageSizeBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppCompatTextView tvSize) {
        super(bindingComponent, root, localFieldCount);
        this.tvSize = tvSize;
    }

    @NonNull
    public static ItemPackageSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with whatever default component DataBindingUtil currently holds, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPackageSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPackageSizeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_package_size, root, attachToRoot, component);
    }

}
