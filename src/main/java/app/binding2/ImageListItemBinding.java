/*
 * Exposes the root linear layout and the RecyclerView of an image list item, and inflates that
 * item layout through the data binding runtime. The three-argument inflate supplies the default
 * binding component and delegates to the four-argument form, which calls inflateInternal.
 * attachToRoot follows LayoutInflater, so with true the new views are added to root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userpostbooking.R;

public abstract class ImageListItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final LinearLayout rootLayout;

    protected ImageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, RecyclerView imageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageList = imageList;
    }

    @NonNull
    public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set globally for data binding, which
        // may be null.
        return ImageListItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImageListItemBinding>inflateInternal(inflater, R.layout.item_image_list_v2, root, attachToRoot, component);
    }
}
