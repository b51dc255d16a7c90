/*
 * Base type for the light toolbar layout's binding: it holds the back button, the title view and a
 * bindable title that a subclass stores in setTitle and renders.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WvLightToolbarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Written by the subclass's setTitle and read during its binding pass.
     */
    @Bindable
    protected String title;

    protected WvLightToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
    }

    public abstract void setTitle(@Nullable String Title);

}
