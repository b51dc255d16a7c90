/*
 * Declares an abstract data-binding class for a draft-order layout, holding an order item view, a
 * constraint group, an icon and four text views, plus two bindable variables: a home fragment and
 * an enabled flag. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and keeps each view reference. How the two variables are set is left to a
 * concrete subclass, which must implement both setters.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.delivery.DeliveryHomeFragment;
import com.garrefen.userwidget.OrderItemView;

public abstract class DeliveryDraftOrderBinding extends ViewDataBinding {

    @NonNull
    public final OrderItemView orderItemView;

    /**
     * A ConstraintLayout Group shows or hides all the views it references together, so one
     * visibility change covers several views.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final AppCompatTextView tertiaryText;

    @NonNull
    public final AppCompatTextView quaternaryText;

    /**
     * Bindable fields are read by the layout's binding expressions, so a subclass must set them
     * and request a rebind for the views to update.
     */
    @Bindable
    protected DeliveryHomeFragment mHomeFragment;
    @Bindable
    protected Boolean enabled;

    /**
     * Only stores references. The views were found by the concrete subclass before it calls this
     * constructor, so none of them is looked up here.
     */
    protected DeliveryDraftOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , OrderItemView orderItemView
            , Group group
            , AppCompatImageView icon
            , AppCompatTextView primaryText
            , AppCompatTextView secondaryText
            , AppCompatTextView tertiaryText
            , AppCompatTextView quaternaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderItemView = orderItemView;
        this.group = group;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
    }


    public abstract void setHomeFragment(@Nullable DeliveryHomeFragment homeFragment);

    public abstract void setHomeEnabled(@Nullable Boolean enabled);
}
