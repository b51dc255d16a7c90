/*
 * Supplies Hilt wiring for NotificationActivity. A context-available listener, added at
 * construction, calls injectOnce, which casts the component from the lazily created
 * ActivityComponentManager to CoreInjector and passes this activity in. Once super.onCreate
 * returns, the same manager yields a saved-state handle holder that onDestroy clears. The default
 * ViewModel factory is Hilt's activity factory wrapping the superclass one.
 */
package com.garrefen.usercore;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

public abstract class CoreBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked read in componentManager sees a fully constructed manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycleHandle;

  private boolean injected = false;

  CoreBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  private void injectIfNeeded() {
    // Hands the default creation extras to the handle when it reports that it still needs them.
    if ((getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)) {
      // Left null when the application is not a dagger.hilt.internal.GeneratedComponentManager, which onDestroy checks.
      lifecycleHandle = componentManager().getSavedStateHandleHolder();
      if (lifecycleHandle.isInvalid()) {
        lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates the component manager; subclasses may override this to supply their own.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Built at most once per instance while createComponentManager returns non-null: the unlocked
   * check avoids synchronizing after creation, and the locked recheck stops a racing thread from
   * making a second one.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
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
    if (lifecycleHandle != null) {
      lifecycleHandle.clear();
    }
  }

  protected void injectOnce() {
    if (!injected) {
      // Flipped before the call, so later callbacks skip injection; ClassCastException follows if
      // the component is not a CoreInjector or this is not a NotificationActivity.
      injected = true;
      ((CoreInjector) generatedComponent()).injectActivity((NotificationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
