/*
 * Lets an activity take part in Hilt injection. The constructor registers a context-available
 * listener that injects the activity once through VouchersActivityInjector. The
 * ActivityComponentManager behind generatedComponent() is created lazily with double-checked
 * locking. onCreate fetches a SavedStateHandleHolder, and onDestroy clears it. The default
 * ViewModel factory is routed through Hilt.
 */
package com.garrefen.userprebooking.voucher;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

public abstract class VouchersActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponent;

  VouchersActivityBase() {
    // Registered during construction so that injection fires when androidx dispatches the context
    // during creation, before code placed after super.onCreate runs.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile activityComponent: the common path skips the lock,
    // and the inner check stops two threads from each creating a manager.
    if (activityComponent == null) {
      synchronized (componentLock) {
        if (activityComponent == null) {
          activityComponent = createActivityComponent();
        }
      }
    }
    return activityComponent;
  }

  /**
   * componentManager() calls this at most once per instance.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createActivityComponent() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  /**
   * Unrelated to the componentManager() method despite the shared name; it stays null unless
   * injectIfNeeded assigned it.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

  private void injectIfNeeded() {
    // Runs only when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise componentManager stays null and
    // onDestroy skips it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      componentManager = componentManager().getSavedStateHandleHolder();
      // Creation extras are supplied only while the holder reports itself invalid; a valid holder
      // is left as it is.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers applications that are not GeneratedComponentManager, for which nothing
    // was fetched.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  protected void injectActivity() {
    if (injected) {
      return;
    }
    // Set before the injector call, so repeated context-available events inject only once.
    injected = true;
    ((VouchersActivityInjector) generatedComponent()).injectVouchersActivity((VouchersActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }
}
