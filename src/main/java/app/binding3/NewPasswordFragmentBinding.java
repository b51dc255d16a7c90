/*
 * Holds the bindable state and the typed view fields of the new-password layout, and inflates
 * fragment_new_password into this type. A subclass supplies the setters for password, fragment,
 * title and subtitle; each writes the protected field and flags the change for the next rebind.
 * The getters return the stored values, nulls included. The fragment has no getter.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.InputCodeView;
import com.garrefen.userauth.R;
import com.garrefen.userauth.password.NewPasswordFragment;

public abstract class NewPasswordFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String password;
    /**
     * The implementation reads this only when the back button is clicked.
     */
    @Bindable
    protected NewPasswordFragment fragment;
    /**
     * The implementation shows this in titleText.
     */
    @Bindable
    protected String title;
    /**
     * The implementation shows this in a text view that has no public field here.
     */
    @Bindable
    protected String subtitle;
    /**
     * Filled from the view with id clToolbar. The root of the layout is a separate
     * LinearLayoutCompat, which the implementation holds.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Filled from the view with id edtPassword. It is exposed only and never updated by the
     * binding.
     */
    public final InputCodeView passwordInput;
    public final AppCompatImageView backButton;
    /**
     * The implementation puts the password value into this view and shows the view only when the
     * value is non-empty.
     */
    public final AppCompatTextView hintText;
    public final AppCompatTextView titleText;

    /**
     * _localFieldCount is the number of observable fields a subclass tracks. The implementation
     * passes zero.
     */
    protected NewPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, InputCodeView passwordInput, AppCompatImageView backButton, AppCompatTextView hintText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.passwordInput = passwordInput;
        this.backButton = backButton;
        this.hintText = hintText;
        this.titleText = titleText;
    }

    @NonNull
    public static NewPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object bindingComponent) {
        // If the layout resolves to a binding of another class, the cast throws
        // ClassCastException.
        return (NewPasswordFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_password, root, attachToRoot, bindingComponent);
    }

    /**
     * The implementation registers and notifies this variable under BR.message.
     */
    @Nullable
    public String getPassword() {
        return password;
    }

    public abstract void setPassword(@Nullable String Password);

    public abstract void setFragment(@Nullable NewPasswordFragment Fragment);

    /**
     * Returns the last value passed to setTitle, null included.
     */
    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getSubtitle() {
        // Returns the last value passed to setSubtitle, null included.
        return subtitle;
    }

    public abstract void setSubtitle(@Nullable String Subtitle);

}
