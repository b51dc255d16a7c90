/*
 * Abstract data binding for the not-supported-area dialog layout, holding its confirm button,
 * close icon and message text as public final views that the constructor sets once. Callers use
 * the three-argument inflate, which passes the default binding component to the deprecated
 * four-argument form; that form casts whatever inflateInternal builds for the layout to this type.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public abstract class DialogNotSupportedAreaBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatTextView messageText;

    /**
     * n, the local field count, goes to ViewDataBinding; the three views are stored exactly as
     * passed.
     */
    protected DialogNotSupportedAreaBinding(final Object o, final View view, final int n, final AppCompatButton confirmButton, final AppCompatImageView closeIcon, final AppCompatTextView messageText) {
        super(o, view, n);
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.messageText = messageText;
    }

    @NonNull
    @Deprecated
    public static DialogNotSupportedAreaBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // b is the attach-to-parent flag forwarded to the inflater along with viewGroup.
        return ((DialogNotSupportedAreaBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_not_supported_area, viewGroup, b, o));
    }

    @NonNull
    public static DialogNotSupportedAreaBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Same as the deprecated form, with DataBindingUtil's default component filled in.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
}
