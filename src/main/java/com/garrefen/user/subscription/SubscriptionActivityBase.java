/*
 * Gives an activity lazy access to its Dagger Hilt activity component, injects the subclass once
 * when a context becomes available, and ties a saved-state holder to the activity's lifecycle. The
 * constructor registers the context listener, which ComponentActivity fires inside super.onCreate,
 * so injection is done before initComponentHolder runs. The holder fetched in onCreate is released
 * again in onDestroy, and view models are created through a factory that wraps the default one.
 */
package com.garrefen.user.subscription;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of {@link SubscriptionActivity} that holds its component and injects it once a context is available.
 */
@SuppressWarnings("checkstyle:all")
public abstract class SubscriptionActivityBase extends ComponentActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Assigned only in initComponentHolder, so it stays null for the whole lifecycle when the
   * application does not supply components.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHolder;

  private final Object componentLock = new Object();

  /**
   * Volatile so the unlocked first check in componentManager() sees a fully constructed manager
   * published by another thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the parent's factory so view models requested from this activity can receive injected
    // dependencies, with the parent factory passed in as the delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under componentLock so two threads that both saw null create only one manager.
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
      ((SubscriptionActivityInjector) generatedComponent()).injectSubscriptionActivity(((SubscriptionActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  SubscriptionActivityBase() {
    super();
    // Registered in the constructor so the listener is in place before the activity first gets a
    // context, which is the moment injection happens.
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
    // Stays null if the application is not a dagger.hilt.internal.GeneratedComponentManager, so release is skipped then.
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
      // An invalid holder is given the activity's default view model creation extras; a holder
      // that is already valid is left unchanged.
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
}
