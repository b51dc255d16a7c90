package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.delivery.DeliveryHomeFragment;

/**
 * Abstract base for the delivery home layout. The generated subclass stores the fragment and
 * writes it to the views.
 */
public abstract class SavedPlaceBinding extends ViewDataBinding
{
    // views
    @NonNull
    public final RecyclerView orderList;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatTextView title;

    // variables
    protected DeliveryHomeFragment fragment;

    /**
     * Bind items for the binding.
     * @param component The binding component.
     * @param root The root view.
     * @param localFieldCount The number of local variable fields.
     * @param orderList The order list.
     * @param title The title.
     * @param container The container.
     */
    protected SavedPlaceBinding(Object component, View root, int localFieldCount, RecyclerView orderList, AppCompatTextView title, LinearLayoutCompat container)
    {
        // The parameters arrive as orderList, title, container, which differs from the field
        // declaration order. Subclasses must pass the views in parameter order.
        super(component, root, localFieldCount);
        this.orderList = orderList;
        this.title = title;
        this.container = container;
    }

    /**
     * The setter for the fragment variable.
     * @param fragment The delivery home fragment.
     */
    public abstract void setFragment(@Nullable DeliveryHomeFragment fragment);
}
