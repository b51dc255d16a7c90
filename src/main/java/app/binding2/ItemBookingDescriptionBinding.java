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

/**
 * Booking description with show more / less.
 */
public abstract class ItemBookingDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvBookingDescription;

    @NonNull
    public final AppCompatTextView tvShowMoreLess;

    protected ItemBookingDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvBookingDescription,
            AppCompatTextView tvShowMoreLess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBookingDescription = tvBookingDescription;
        this.tvShowMoreLess = tvShowMoreLess;
    }

    @NonNull
    public static ItemBookingDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBookingDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemBookingDescriptionBinding>inflateInternal(inflater, R.layout.item_booking_description, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBookingDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBookingDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBookingDescriptionBinding>inflateInternal(inflater, R.layout.item_booking_description, null, false, component);
    }

    public static ItemBookingDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBookingDescriptionBinding) bind(component, view, R.layout.item_booking_description);
    }
}
