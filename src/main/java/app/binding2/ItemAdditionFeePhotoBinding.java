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

/**
 * Photo of an extra fee.
 */
public abstract class ItemAdditionFeePhotoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView photo;

    protected ItemAdditionFeePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView photo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
    }

    @NonNull
    public static ItemAdditionFeePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdditionFeePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemAdditionFeePhotoBinding>inflateInternal(inflater, R.layout.item_addition_fee_photo, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAdditionFeePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdditionFeePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAdditionFeePhotoBinding>inflateInternal(inflater, R.layout.item_addition_fee_photo, null, false, component);
    }

    public static ItemAdditionFeePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdditionFeePhotoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAdditionFeePhotoBinding) bind(component, view, R.layout.item_addition_fee_photo);
    }
}
