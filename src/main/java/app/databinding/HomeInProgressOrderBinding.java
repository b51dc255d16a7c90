/*
 * Holds the order view and its label for a data-binding layout. A subclass fills them through the
 * protected constructor, which also passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.OrderItemView;

public abstract class HomeInProgressOrderBinding extends ViewDataBinding {
    @NonNull
    public final OrderItemView orderView;
    @NonNull
    public final AppCompatTextView tvOrderLabel;

    protected HomeInProgressOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OrderItemView orderView, AppCompatTextView tvOrderLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderView = orderView;
        this.tvOrderLabel = tvOrderLabel;
    }
}
