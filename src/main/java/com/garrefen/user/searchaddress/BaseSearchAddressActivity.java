/*
 * Wires Hilt injection into SearchAddressActivity on top of LocationActivity. A context-available
 * listener registered in the constructor calls injectActivity. That method hands this activity,
 * through SearchAddressActivityInjector, to the component of a lazily built
 * ActivityComponentManager. After super.onCreate, injectIfNeeded seeds the manager's
 * SavedStateHandleHolder with view-model creation extras, and onDestroy clears it. The injected
 * flag guards injection, and double-checked locking guards creation of the manager.
 */
package com.garrefen.user.searchaddress;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LocationActivity;

public abstract class BaseSearchAddressActivity extends LocationActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;

  /**
   * Volatile so the unlocked read in getComponentManager never sees a partly built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set true before the inject call, so later listener or subclass calls skip injection.
   */
  private boolean injected = false;

  /**
   * Registering in the constructor makes injection run when the context becomes available, with no
   * call needed from subclasses.
   */
  BaseSearchAddressActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void injectIfNeeded() {
    // extrasHolder stays null unless the application implements dagger.hilt.internal.GeneratedComponentManager; onDestroy checks for that.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      extrasHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are written only while the holder reports itself invalid; a valid holder keeps the
      // ones it has.
      if (extrasHolder.isInvalid()) {
        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops two racing
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  /**
   * generatedComponent may build the manager first; a component that does not implement
   * SearchAddressActivityInjector fails at the cast with ClassCastException.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((SearchAddressActivityInjector) generatedComponent()).injectSearchAddressActivity((SearchAddressActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (extrasHolder != null) {
      extrasHolder.clear();
    }
  }
}
