/*
 * Declares the social sign-in screen's views (a LoginButton, two MaterialCardViews and a text
 * view) and its fragment variable, and inflates the matching layout into a concrete binding. The
 * subclass implements setFragment and sends the two cards' clicks to the fragment.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userauth.R;
import com.garrefen.userauth.auth.SocialNetworkSignInFragment;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.card.MaterialCardView;

public abstract class SocialNetworkSignInFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LoginButton btnFacebookLogin;
    @NonNull
    public final MaterialCardView btnGoogleLogin;
    @NonNull
    public final MaterialCardView btnFacebookCard;
    @NonNull
    public final AppCompatTextView tvGoogleLogin;
    /**
     * Read by the subclass when a click arrives; there is no getter.
     */
    protected SocialNetworkSignInFragment mFragment;
    public abstract void setFragment(@Nullable SocialNetworkSignInFragment Fragment);
    /**
     * Delegates using the default DataBindingUtil component. The cast assumes the binding created
     * for this layout is of this type.
     */
    @NonNull
    public static SocialNetworkSignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SocialNetworkSignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SocialNetworkSignInFragmentBinding)inflateInternal(inflater, R.layout.fragment_social_network_sign_in, root, attachToRoot, component);
    }

    /**
     * The views arrive already located in the inflated layout and stay fixed for the binding's
     * life.
     */
    protected SocialNetworkSignInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoginButton btnFacebookLogin
        , MaterialCardView btnGoogleLogin
        , MaterialCardView btnFacebookCard
        , AppCompatTextView tvGoogleLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFacebookLogin = btnFacebookLogin;
        this.btnGoogleLogin = btnGoogleLogin;
        this.btnFacebookCard = btnFacebookCard;
        this.tvGoogleLogin = tvGoogleLogin;
    }
}
