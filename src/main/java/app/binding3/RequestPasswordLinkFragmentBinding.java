/*
 * Declares the request-password-link screen's views and its email, showResend and fragment
 * variables, and inflates the matching layout into a concrete binding. The static inflate methods
 * return the concrete binding cast to this type. The subclass implements the abstract setters:
 * each stores its value in the protected field and marks the dependent views for rebinding. The
 * getters return the stored values.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userauth.R;
import com.garrefen.userauth.password.RequestPasswordLinkFragment;

public abstract class RequestPasswordLinkFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivBackIcon;
    @NonNull
    public final AppCompatImageView ivResetPasswordLink;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvNotGetResetLink;
    @NonNull
    public final AppCompatTextView tvResend;
    @NonNull
    public final AppCompatTextView tvBack;
    @NonNull
    public final AppCompatTextView tvHelp;
    /**
     * There is no getter; the subclass reads this field when a click arrives.
     */
    protected RequestPasswordLinkFragment mFragment;
    /**
     * Returns the last value passed to setEmail, or null before any call.
     */
    @Nullable
    public String getEmail() {
        return mEmail;
    }

    public abstract void setEmail(@Nullable String Email);
    protected String mEmail;
    /**
     * May be null; the subclass treats null as false when it updates views.
     */
    @Nullable
    public Boolean getShowResend() {
        return mShowResend;
    }

    public abstract void setShowResend(Boolean ShowResend);
    protected Boolean mShowResend;
    public abstract void setFragment(@Nullable RequestPasswordLinkFragment Fragment);
    /**
     * Delegates using whatever default component DataBindingUtil currently holds.
     */
    @NonNull
    public static RequestPasswordLinkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload takes an explicit component. The cast assumes the binding created for this
     * layout is of this type.
     */
    @NonNull
    @Deprecated
    public static RequestPasswordLinkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RequestPasswordLinkFragmentBinding)inflateInternal(inflater, R.layout.fragment_request_password_link, root, attachToRoot, component);
    }

    /**
     * The views arrive already located in the inflated layout and stay fixed for the binding's
     * life.
     */
    protected RequestPasswordLinkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivBackIcon
        , AppCompatImageView ivResetPasswordLink
        , AppCompatTextView tvTitle
        , AppCompatTextView tvSubtitle
        , AppCompatTextView tvNotGetResetLink
        , AppCompatTextView tvResend
        , AppCompatTextView tvBack
        , AppCompatTextView tvHelp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackIcon = ivBackIcon;
        this.ivResetPasswordLink = ivResetPasswordLink;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvNotGetResetLink = tvNotGetResetLink;
        this.tvResend = tvResend;
        this.tvBack = tvBack;
        this.tvHelp = tvHelp;
    }
}
