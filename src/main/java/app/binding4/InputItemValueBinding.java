/*
 * Declares the shape of a data-bound input row. It exposes four views as final fields and four
 * bindable variables (type, value, count and maxCount), whose setters a subclass supplies. Both
 * inflate methods end in inflateInternal with the item_input_item_value layout and cast the result
 * to this type.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.delivery.CodEntryDialog.StopAdapter.ItemData;

@SuppressWarnings("unchecked")
abstract public class InputItemValueBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.garrefen.library.widget.AhaEditText input;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView title;
    @Bindable
    protected ItemData type;
    @Bindable
    protected String value;
    @Bindable
    protected Integer count;
    @Bindable
    protected Integer maxCount;

    /**
     * The constructor takes input before container, unlike the field order, so a subclass must
     * pass the views in this parameter order.
     */
    protected InputItemValueBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.garrefen.library.widget.AhaEditText input, android.widget.FrameLayout container, androidx.appcompat.widget.AppCompatImageView icon, androidx.appcompat.widget.AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setType(@Nullable ItemData type);
    public abstract void setValue(@Nullable String value);
    public abstract void setCount(@Nullable Integer count);
    public abstract void setMaxCount(@Nullable Integer maxCount);

    @NonNull
    public static InputItemValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InputItemValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root; the cast assumes the layout's
        // binding is of this type.
        return ((InputItemValueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_input_item_value, root, attachToRoot, component));
    }
}
