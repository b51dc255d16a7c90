package com.garrefen.userauth.auth;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

/**
 * Base of {@link AuthenticateActivity} that holds its component and injects it once a context is available.
 */
@SuppressWarnings("checkstyle:all")
public abstract class AuthenticateActivityBase extends BaseActivity implements zu.c_2 {
  private wu.h_2 componentHolder;

  private final Object componentLock = new Object();

  private volatile wu.a_2 componentManager;

  private boolean injected = false;

  @Override
  public final Object P0() {
    return getComponentManager().P0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Lazy, single instance: the volatile field and the lock keep concurrent first callers from
   * building two managers.
   */
  public final wu.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  protected wu.a_2 createComponentManager() {
    return new wu.a_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set first so that injection runs only once.
      injected = true;
      ((AuthenticateActivityInjector) P0()).injectAuthenticateActivity(((AuthenticateActivity) zu.e_2.a(this)));
    }
  }

  AuthenticateActivityBase() {
    super();
    // Registered in the constructor so the listener exists before any context is available. The
    // first context event then triggers injection.
    registerContextListener();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a zu.b_2, so there is nothing to release then.
    if (componentHolder != null) {
      componentHolder.a();
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void initComponentHolder() {
    // The holder is only set up when the application provides the components.
    if (getApplication() instanceof zu.b_2) {
      componentHolder = getComponentManager().b();
      if (componentHolder.b()) {
        componentHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }
}
