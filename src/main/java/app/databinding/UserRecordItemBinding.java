/*
 * Binds a list item whose LinearLayout root holds one OrderItemView. inflate builds the view
 * detached and attaches it only when asked. bind then finds the order view by id under the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.user.R;
import com.garrefen.userwidget.OrderItemView;

public final class UserRecordItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final OrderItemView orderView;

    private UserRecordItemBinding(@NonNull LinearLayout rootView,
            @NonNull OrderItemView orderView) {
        this.rootView = rootView;
        this.orderView = orderView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_records_list_item, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserRecordItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before the lookup so the exception can name the missing view through
        // getResourceName. The root must be a LinearLayout or the cast throws.
        missingId: {
            id = R.id.orderView;
            OrderItemView orderView = (OrderItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (orderView == null) {
                break missingId;
            }

            return new UserRecordItemBinding((LinearLayout) rootView, orderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
