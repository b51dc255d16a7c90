package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.library.widget.HtmlTextView;
import com.garrefen.userpostbooking.R;

/**
 * Who the order was booked for.
 */
public abstract class ItemOrderBookForOtherInfoBinding extends ViewDataBinding {

    @NonNull
    public final HtmlTextView tvBookForOtherTitle;

    @NonNull
    public final Group groupUserInfo;

    @NonNull
    public final AppCompatTextView userName;

    @NonNull
    public final AppCompatTextView phoneNumber;

    protected ItemOrderBookForOtherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HtmlTextView tvBookForOtherTitle,
            Group groupUserInfo,
            AppCompatTextView userName,
            AppCompatTextView phoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBookForOtherTitle = tvBookForOtherTitle;
        this.groupUserInfo = groupUserInfo;
        this.userName = userName;
        this.phoneNumber = phoneNumber;
    }

    @NonNull
    public static ItemOrderBookForOtherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderBookForOtherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemOrderBookForOtherInfoBinding>inflateInternal(inflater, R.layout.item_order_book_for_other_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderBookForOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderBookForOtherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderBookForOtherInfoBinding>inflateInternal(inflater, R.layout.item_order_book_for_other_info, null, false, component);
    }

    public static ItemOrderBookForOtherInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderBookForOtherInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrderBookForOtherInfoBinding) bind(component, view, R.layout.item_order_book_for_other_info);
    }
}
