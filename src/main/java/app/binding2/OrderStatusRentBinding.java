/*
 * Binding holder for item_order_status_rent. It exposes an animation view, an icon and two text
 * views, statusText and statusDetail, as final fields, and the concrete subclass fills them
 * through the protected constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;
import com.airbnb.lottie.LottieAnimationView;

public abstract class OrderStatusRentBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView statusDetail;
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * The parameter order is animation, icon, statusText, statusDetail, which differs from the
     * field declaration order. Subclasses pass views by position, so this order decides which view
     * lands in which field, and the two text views share a type, so a swap would not fail.
     */
    protected OrderStatusRentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animation
        , AppCompatImageView icon
        , AppCompatTextView statusText
        , AppCompatTextView statusDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.icon = icon;
        this.statusText = statusText;
        this.statusDetail = statusDetail;
    }
    @NonNull
    public static OrderStatusRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderStatusRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the library creates for item_order_status_rent; the cast throws at
        // runtime if that layout is bound to a different class.
        return ((OrderStatusRentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_status_rent, root, attachToRoot, component));
    }
}
