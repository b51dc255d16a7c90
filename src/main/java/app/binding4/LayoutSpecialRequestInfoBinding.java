package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

/**
 * Abstract base for the special-request info layout. Its description and title variables are
 * applied by the generated subclass through the two setters.
 */
public abstract class LayoutSpecialRequestInfoBinding extends ViewDataBinding
{
    // views
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView descriptionView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView actionView;

    // variables
    protected String description;

    protected String title;

    /**
     * Bind items for the binding.
     * @param component The binding component.
     * @param root The root view.
     * @param localFieldCount The number of local variable fields.
     * @param iconView The icon view.
     * @param titleView The title view.
     * @param descriptionView The description view.
     * @param actionView The action view.
     */
    protected LayoutSpecialRequestInfoBinding(Object component, View root, int localFieldCount, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView descriptionView, AppCompatTextView actionView)
    {
        // The parameter order is icon, title, description, action, which differs from the field
        // order. Callers must follow the parameters.
        super(component, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
    }

    /**
     * The inflater for binding a view.
     * @param inflater The layout inflater to inflate the view.
     * @param root The parent view.
     * @param attachToRoot Whether or not to attach the views to the root.
     */
    @NonNull
    public static LayoutSpecialRequestInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot)
    {
        // Uses the app-wide default binding component and otherwise delegates to the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflater for binding a view.
     * @param inflater The layout inflater to inflate the view.
     * @param root The parent view.
     * @param attachToRoot Whether or not to attach the views to the root.
     * @param component The binding component.
     */
    @Deprecated
    @NonNull
    public static LayoutSpecialRequestInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot, @Nullable final Object component)
    {
        // inflateInternal inflates layout_special_request_info and returns its generated binding.
        // With attachToRoot true, the root must be non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_special_request_info, root, attachToRoot, component);
    }

    /**
     * The setter for the description variable.
     * @param description The description to bind.
     */
    public abstract void setDescription(@Nullable String description);

    /**
     * The setter for the title variable.
     * @param title The title to bind.
     */
    public abstract void setTitle(@Nullable String title);
}
