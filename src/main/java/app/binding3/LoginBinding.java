/*
 * Abstract binding for the login fragment layout. It holds references to the background, logo,
 * phone input, login and register buttons, social row, bottom space, a nested fragment container
 * and the included header binding, plus one fragment variable. Only the fragment setter is
 * declared, and the concrete subclass implements it. inflate builds the tree under an optional
 * parent using the default component.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userauth.R;
import com.garrefen.userauth.auth.LoginFragment;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final View viewBackground;

  @NonNull
  public final AhaButton btnLogin;

  @NonNull
  public final AhaButton btnRegister;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final AhaEditText edtPhone;

  /**
   * The included header is exposed as its own binding rather than as a view, so its variables are
   * set through that object.
   */
  @NonNull
  public final LayoutAuthenticateTopHeaderBinding includedHeader;

  @NonNull
  public final LinearLayoutCompat layoutSocial;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Holds the value last given to setFragment for the subclass to read; it is null until then.
   */
  protected LoginFragment mFragment;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewBackground, AhaButton btnLogin, AhaButton btnRegister,
      ConstraintLayout layoutContainer, ImageView ivLogo, Space spaceBottom, AhaEditText edtPhone,
      LayoutAuthenticateTopHeaderBinding includedHeader, LinearLayoutCompat layoutSocial,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBackground = viewBackground;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.layoutContainer = layoutContainer;
    this.ivLogo = ivLogo;
    this.spaceBottom = spaceBottom;
    this.edtPhone = edtPhone;
    this.includedHeader = includedHeader;
    this.layoutSocial = layoutSocial;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setFragment(@Nullable LoginFragment fragment);

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This form takes an explicit binding component, which inflateInternal uses instead of the
    // default.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }
}
