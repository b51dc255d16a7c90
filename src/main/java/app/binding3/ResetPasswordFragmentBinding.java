/*
 * Declares the reset-password screen's views and variables, and inflates the matching layout into
 * a concrete binding. Only the fragment and title setters are abstract. Loading, showError and
 * errorMessage are plain protected fields that the subclass sets through its own setters. The
 * static inflate methods return the concrete binding cast to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.InputCodeView;
import com.garrefen.userauth.R;
import com.garrefen.userauth.password.ResetPasswordFragment;

public abstract class ResetPasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final InputCodeView edtPassword;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvPasswordError;
    /**
     * Written by the subclass's setLoading; nothing in this class reads it.
     */
    protected Boolean mLoading;
    public abstract void setFragment(@Nullable ResetPasswordFragment Fragment);
    /**
     * Returns the last title passed to setTitle, or null before any call.
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String Title);
    protected ResetPasswordFragment mFragment;
    protected String mTitle;
    protected Boolean mShowError;
    protected SpannableString mErrorMessage;
    /**
     * Delegates using the default DataBindingUtil component.
     */
    @NonNull
    public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ResetPasswordFragmentBinding)inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
    }

    /**
     * The views arrive already located in the inflated layout and stay fixed for the binding's
     * life.
     */
    protected ResetPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InputCodeView edtPassword
        , AppCompatImageView ivBack
        , AppCompatTextView tvTitle
        , AppCompatTextView tvPasswordError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtPassword = edtPassword;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvPasswordError = tvPasswordError;
    }
}
