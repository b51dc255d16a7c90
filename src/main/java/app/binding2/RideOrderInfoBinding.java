/*
 * Holds the views of a ride order info item in public final fields, each set once by the
 * constructor: two image views, a details container and time, price, address and status texts. The
 * static inflate methods build the binding from item_order_info_ride, and the shorter one uses
 * DataBindingUtil's default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public abstract class RideOrderInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconStart;
    @NonNull
    public final AppCompatImageView imvServiceArrow;
    @NonNull
    public final LinearLayoutCompat detailsLayout;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView addressText;
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * A subclass passes the mapped views to this constructor by position. Swapping two arguments
     * of the same type would still compile but would store the wrong view in each field.
     */
    protected RideOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView iconStart
            , AppCompatImageView imvServiceArrow
            , LinearLayoutCompat detailsLayout
            , AppCompatTextView timeText
            , AppCompatTextView priceText
            , AppCompatTextView addressText
            , AppCompatTextView statusText
    ) {
        // The superclass receives the component, root and local field count before the seven views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStart = iconStart;
        this.imvServiceArrow = imvServiceArrow;
        this.detailsLayout = detailsLayout;
        this.timeText = timeText;
        this.priceText = priceText;
        this.addressText = addressText;
        this.statusText = statusText;
    }

    @NonNull
    public static RideOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RideOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root is not yet a child of it.
        return inflateInternal(inflater, R.layout.item_order_info_ride, root, attachToRoot, component);
    }

}
