/*
 * Holds the three views of an image-with-progress layout as final fields: a badge image, a main
 * image and a progress bar. There are no inflate helpers, so an instance exists only through a
 * subclass calling the protected constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageProgressBinding extends ViewDataBinding {
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ProgressBar progress;

    protected ImageProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView badge
        , ImageView image
        , ProgressBar progress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.image = image;
        this.progress = progress;
    }
}
