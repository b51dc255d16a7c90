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
 * Stars the user gave.
 */
public abstract class ItemRatedOrderV2Binding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imvOneStar;

    @NonNull
    public final AppCompatImageView imvTwoStar;

    @NonNull
    public final AppCompatImageView imvThreeStar;

    @NonNull
    public final AppCompatImageView imvFourStar;

    @NonNull
    public final AppCompatImageView imvFiveStar;

    protected ItemRatedOrderV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imvOneStar,
            AppCompatImageView imvTwoStar,
            AppCompatImageView imvThreeStar,
            AppCompatImageView imvFourStar,
            AppCompatImageView imvFiveStar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvOneStar = imvOneStar;
        this.imvTwoStar = imvTwoStar;
        this.imvThreeStar = imvThreeStar;
        this.imvFourStar = imvFourStar;
        this.imvFiveStar = imvFiveStar;
    }

    @NonNull
    public static ItemRatedOrderV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRatedOrderV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRatedOrderV2Binding>inflateInternal(inflater, R.layout.item_rated_order_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRatedOrderV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRatedOrderV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRatedOrderV2Binding>inflateInternal(inflater, R.layout.item_rated_order_v2, null, false, component);
    }

    public static ItemRatedOrderV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRatedOrderV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRatedOrderV2Binding) bind(component, view, R.layout.item_rated_order_v2);
    }
}
