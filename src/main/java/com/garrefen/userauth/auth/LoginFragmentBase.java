package com.garrefen.userauth.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

/**
 * Base of {@link LoginFragment} that holds its component and injects it when attached.
 */
@SuppressWarnings("checkstyle:all")
public abstract class LoginFragmentBase extends LoadingFragment implements zu.c_2 {
  private boolean disableGetContext;

  private ContextWrapper baseContext;

  private volatile wu.g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object P0() {
    return getComponentManager().P0();
  }

  @Override
  public Context getContext() {
    // With no host context this returns null unless disableGetContext is set. In that case the
    // wrapper kept from the earlier attach is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  private void initContext() {
    // Wraps only on the first attach and later attaches reuse it. This is why onAttach(Activity)
    // checks that the activity is unchanged.
    if (baseContext == null) {
      baseContext = wu.g_2.b(super.getContext(), this);
      disableGetContext = su.a_2.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Both onAttach overloads may run, and the injected flag turns the second inject call into a
    // no-op.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the context from wu.g_2.c instead of the plain inflater context.
    return inflater.cloneInContext(wu.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment attached again must stay with the same activity.
    final ContextWrapper baseContext = this.baseContext;
    // Passes on the first attach, while baseContext is still null.
    zu.d_2.d(baseContext == null || wu.g_2.d(baseContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  public final wu.g_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  protected wu.g_2 createComponentManager() {
    return new wu.g_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set first so that injection runs only once.
      injected = true;
      ((LoginFragmentInjector) P0()).injectLoginFragment(((LoginFragment) zu.e_2.a(this)));
    }
  }
}
