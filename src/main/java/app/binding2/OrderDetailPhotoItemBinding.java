/*
 * Gives typed access to the single image view of an order photo item and inflates that item
 * layout. The short inflate overload fills in the default binding component, and the deprecated
 * one passes the given component straight to inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public abstract class OrderDetailPhotoItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView photoImage;

    protected OrderDetailPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView photoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoImage = photoImage;
    }

    @NonNull
    public static OrderDetailPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root lets the inflated image view take its layout parameters from that parent,
        // even when attachToRoot is false.
        return OrderDetailPhotoItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderDetailPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderDetailPhotoItemBinding>inflateInternal(inflater, R.layout.order_detail_photo_item, root, attachToRoot, component);
    }
}
