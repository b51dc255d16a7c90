/*
 * Exposes the registration layout's views as typed fields plus one bindable fragment variable, and
 * inflates fragment_register into this type. It uses either the default binding component or one
 * the caller gives. A subclass supplies setFragment and decides when the views pick up the
 * fragment; this base class only holds the field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userauth.R;
import com.garrefen.userauth.auth.RegisterFragment;

public abstract class RegisterFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected RegisterFragment fragment;
    /**
     * View references are final. They are assigned once in the constructor and stay the same for
     * the life of the binding.
     */
    public final AhaEditText emailInput;
    public final AhaEditText phoneInput;
    public final View divider;
    public final AhaEditText nameInput;
    public final AhaEditText referralInput;
    public final ScrollView scrollView;
    public final AhaButton registerButton;
    public final AhaButton cancelButton;
    public final AppCompatTextView termsText;
    public final AppCompatTextView referralMessage;

    /**
     * Assigns each view exactly once. _localFieldCount tells the base class how many observable
     * fields a subclass tracks.
     */
    protected RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AhaEditText emailInput, AhaEditText phoneInput, View divider, AhaEditText nameInput, AhaEditText referralInput, ScrollView scrollView, AhaButton registerButton, AhaButton cancelButton, AppCompatTextView termsText, AppCompatTextView referralMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.divider = divider;
        this.nameInput = nameInput;
        this.referralInput = referralInput;
        this.scrollView = scrollView;
        this.registerButton = registerButton;
        this.cancelButton = cancelButton;
        this.termsText = termsText;
        this.referralMessage = referralMessage;
    }

    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If the layout resolves to a binding of another class, the cast throws
        // ClassCastException.
        return (RegisterFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }

    /**
     * Accepts null, which clears the stored fragment.
     */
    public abstract void setFragment(@Nullable RegisterFragment Fragment);

}
