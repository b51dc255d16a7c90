package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the home map layout (layout_home_map) binding: the container the map fragment goes in.
 */
public abstract class LayoutMapBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout mapContainer;

    protected LayoutMapBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout mapContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapContainer = mapContainer;
    }
}
