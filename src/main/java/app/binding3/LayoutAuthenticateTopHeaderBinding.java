/*
 * Declares the header binding's two text views and its title and description slots. A subclass
 * supplies the views through the constructor and implements the setters, which store into mTitle
 * and mDescription and then update the views.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAuthenticateTopHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDescription;
    protected String mTitle;
    public abstract void setTitle(@Nullable String Title);
    protected CharSequence mDescription;
    public abstract void setDescription(@Nullable CharSequence Description);

    /**
     * The views arrive already located in the inflated layout and stay fixed for the binding's
     * life.
     */
    protected LayoutAuthenticateTopHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
        , TextView tvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }
}
