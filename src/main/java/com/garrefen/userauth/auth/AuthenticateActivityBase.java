/*
 * Gives an activity built on BaseActivity lazy access to its Dagger Hilt activity component,
 * injects the subclass once when the activity first has a context, and manages a saved-state
 * holder across the lifecycle. The constructor registers the context listener that calls inject,
 * onCreate fetches the holder after the parent has run, and onDestroy releases it. View models
 * come from a factory that wraps the parent's default factory.
 */
package com.garrefen.userauth.auth;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

/**
 * Base of {@link AuthenticateActivity} that holds its component and injects it once a context is available.
 */
@SuppressWarnings("checkstyle:all")
public abstract class AuthenticateActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Assigned only by initComponentHolder and only when the application supplies components;
   * otherwise it is never set.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHolder;

  private final Object componentLock = new Object();

  /**
   * Volatile so a thread taking the unlocked path in componentManager() never sees a half-built
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The parent's factory is handed over as the delegate, so view models requested from this
    // activity can have injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check under componentLock stops two threads that raced past the first
        // check from each creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set first so that injection runs only once.
      injected = true;
      ((AuthenticateActivityInjector) generatedComponent()).injectAuthenticateActivity(((AuthenticateActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  AuthenticateActivityBase() {
    super();
    // Registered during construction, before any context exists, so inject runs as soon as the
    // activity gets one.
    registerContextListener();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The parent's onCreate runs first, and the component is reached through componentManager()
    // afterwards.
    super.onCreate(savedInstanceState);
    initComponentHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a dagger.hilt.internal.GeneratedComponentManager, so there is nothing to release then.
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initComponentHolder() {
    // The holder is only set up when the application provides the components.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      componentHolder = componentManager().getSavedStateHandleHolder();
      // Extras are only set on an invalid holder; a holder that is already valid keeps what it
      // has.
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
}
