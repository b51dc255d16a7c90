/*
 * Declares the binding holder for the item_addition_fee_description layout, which exposes its
 * single text view as the public final field description. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with that layout id. The data-binding library then builds the
 * concrete subclass and passes the view into the protected constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public abstract class AdditionFeeDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView description;

    protected AdditionFeeDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView description
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
    }
    @NonNull
    public static AdditionFeeDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever default component was registered with DataBindingUtil, which is null if
        // none was set, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdditionFeeDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((AdditionFeeDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_addition_fee_description, root, attachToRoot, component));
    }
}
