/*
 * Declares the bindable variables and the typed view fields of the password login layout, and
 * inflates fragment_login_password into this type. The inflate overload without a component uses
 * the default binding component. A subclass supplies the four setters for message, fragment,
 * clearVisible and description; each writes the protected field and flags the change for the next
 * rebind.
 */
package app.binding3;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.InputCodeView;
import com.garrefen.userauth.R;
import com.garrefen.userauth.password.LoginPasswordFragment;

public abstract class LoginPasswordFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String message;
    /**
     * The implementation reads this only in its click callbacks, when one of the clickable views
     * is pressed.
     */
    @Bindable
    protected LoginPasswordFragment fragment;
    /**
     * Null counts as hidden: the implementation unboxes it with safeUnbox, which gives false for
     * null.
     */
    @Bindable
    protected Boolean clearVisible;
    /**
     * A null description is passed as true to setInvisible for the description text view.
     */
    @Bindable
    protected SpannableString description;
    /**
     * The title and the password input are only exposed. The back, clear and forgot views get
     * click listeners, and errorText shows message.
     */
    public final InputCodeView edtPassword;
    public final AppCompatImageView backButton;
    public final AppCompatTextView clearButton;
    public final AppCompatTextView forgotText;
    public final AppCompatTextView errorText;
    public final AppCompatTextView titleText;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * implementation passes zero.
     */
    protected LoginPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, InputCodeView edtPassword, AppCompatImageView backButton, AppCompatTextView clearButton, AppCompatTextView forgotText, AppCompatTextView errorText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtPassword = edtPassword;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.forgotText = forgotText;
        this.errorText = errorText;
        this.titleText = titleText;
    }

    @NonNull
    public static LoginPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object bindingComponent) {
        // If the layout resolves to a binding of another class, the cast throws
        // ClassCastException.
        return (LoginPasswordFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_password, root, attachToRoot, bindingComponent);
    }

    public abstract void setMessage(@Nullable String Message);

    public abstract void setFragment(@Nullable LoginPasswordFragment Fragment);

    @Nullable
    public Boolean getClearVisible() {
        return clearVisible;
    }

    public abstract void setClearVisible(@Nullable Boolean ClearVisible);

    public abstract void setDescription(@Nullable SpannableString Description);

}
