/*
 * Connects the password activity to Hilt. One ActivityComponentManager is built lazily, and fields
 * are injected once when the activity gains a context. A SavedStateHandleHolder is fetched in
 * onCreate and cleared in onDestroy. The injection listener is registered in the constructor, so
 * it is in place before any context becomes available.
 */
package com.garrefen.userauth.password;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PasswordActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile for the double-checked lock in componentManager, so one manager is created and every
   * thread sees it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Stays null unless the application implements GeneratedComponentManager; onDestroy checks for
   * null before clearing it.
   */
  private SavedStateHandleHolder retainedComponentManager;

  Hilt_PasswordActivity() {
    // Registered in the constructor, because the listener must exist before the activity's context
    // becomes available.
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

  private void initRetainedComponentManager() {
    // Without GeneratedComponentManager the field stays null and onDestroy skips a().
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedComponentManager = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the default view-model creation extras before it is used.
      if (retainedComponentManager.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's activity factory, whose result is returned in its
    // place.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initRetainedComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (retainedComponentManager != null) {
      retainedComponentManager.clear();
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Hook for custom component creation.
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Hook for injecting into the Activity.
  protected void injectActivity() {
    if (!injected) {
      // Set before the entry point call, so a repeated context-available callback injects nothing.
      injected = true;
      ((PasswordActivityEntryPoint) generatedComponent()).injectPasswordActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
