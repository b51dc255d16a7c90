/*
 * Holds the two views of a route footer item, an image and a description text, in public final
 * fields set by the constructor. inflate builds the binding from item_route_footer_v2, and the
 * three-argument overload supplies DataBindingUtil's default component.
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

public abstract class RouteFooterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView descriptionText;

    protected RouteFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView iconView
            , AppCompatTextView descriptionText
    ) {
        // The superclass constructor runs before the two views are stored, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static RouteFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root right away or only takes
        // its layout parameters from it.
        return inflateInternal(inflater, R.layout.item_route_footer_v2, root, attachToRoot, component);
    }

}
