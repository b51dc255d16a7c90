package com.garrefen.user.subscription;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of {@link SubscriptionActivity} that holds its component and injects it once a context is available.
 */
@SuppressWarnings("checkstyle:all")
public abstract class SubscriptionActivityBase extends ComponentActivity implements zu.c_2 {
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
   * Created lazily and only once. The volatile field plus the lock make concurrent first calls
   * share one manager.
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
      ((SubscriptionActivityInjector) P0()).injectSubscriptionActivity(((SubscriptionActivity) zu.e_2.a(this)));
    }
  }

  SubscriptionActivityBase() {
    super();
    // Registered in the constructor so the listener is in place before any context exists.
    // ComponentActivity fires it inside super.onCreate, so injection precedes initComponentHolder.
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
    // Stays null if the application is not a zu.b_2, so release is skipped then.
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
