/*
 * Abstract binding for the authentication activity layout, holding the app bar, toolbar and
 * fragment container, plus fields for four variables. Only setActivity is declared here; the
 * subclass adds setters for subtitle, loading and progress. inflate builds the view tree from the
 * activity layout with the default component.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garrefen.userauth.R;
import com.garrefen.userauth.auth.AuthenticateActivity;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AuthenticateBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FragmentContainerView authenticateFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * These fields are protected so the subclass setters can store into them; nothing in this class
   * reads them.
   */
  protected String mSubtitle;

  protected Boolean mLoading;

  protected AuthenticateActivity mActivity;

  protected Integer mProgress;

  protected AuthenticateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, FragmentContainerView authenticateFragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.authenticateFragmentContainer = authenticateFragmentContainer;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable AuthenticateActivity activity);

  @NonNull
  public static AuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach leave the root unattached for the caller to install.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_authenticate, null, false, component);
  }
}
