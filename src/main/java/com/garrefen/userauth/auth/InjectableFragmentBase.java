package com.garrefen.userauth.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

/**
 * Base of {@link RegisterFragment} that holds its component and injects it when attached.
 */
@SuppressWarnings("checkstyle:all")
public abstract class InjectableFragmentBase extends LoadingFragment implements zu.c_2 {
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
    // Returns null before attach unless disableGetContext is set. In that case the wrapper from
    // the earlier attach is returned.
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
    // Built once and reused across attaches, so the activity must not change (see
    // onAttach(Activity)).
    if (baseContext == null) {
      baseContext = wu.g_2.b(super.getContext(), this);
      disableGetContext = su.a_2.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Both attach overloads call inject, and the injected flag limits it to one run.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here receive the context from wu.g_2.c.
    return inflater.cloneInContext(wu.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment attached again must stay with the same activity.
    final ContextWrapper baseContext = this.baseContext;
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

  /**
   * Injects through FragmentInjector and casts to RegisterFragment, so only a RegisterFragment may
   * extend this class. Any other subclass fails the cast.
   */
  protected void inject() {
    if (!injected) {
      // Set first so that injection runs only once.
      injected = true;
      ((FragmentInjector) P0()).injectFragment(((RegisterFragment) zu.e_2.a(this)));
    }
  }
}
