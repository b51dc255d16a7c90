/*
 * Lets an activity take part in Hilt injection. A listener registered in the constructor injects
 * the activity once through LinkSocialAccountActivityInjector when its context becomes available.
 * The ActivityComponentManager is built lazily with double-checked locking. onCreate obtains a
 * SavedStateHandleHolder when the application manages components, and onDestroy clears it. The
 * default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.garrefen.userprofile;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

public abstract class LinkSocialAccountActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponent;

  LinkSocialAccountActivityBase() {
    // Registering in the constructor ensures injection runs during creation, before code placed
    // after super.onCreate.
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
    // The first check avoids the lock once the manager exists; the second, under the lock, keeps
    // two racing threads from building two managers.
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
   * Invoked at most once per instance, by componentManager().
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

  /**
   * Set on the first injection, so later context-available events do nothing.
   */
  private boolean injected = false;

  /**
   * Shares its name with the componentManager() method but holds the saved-state holder; it stays
   * null unless injectIfNeeded fetched it.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

  private void injectIfNeeded() {
    // Skipped unless the application implements dagger.hilt.internal.GeneratedComponentManager. componentManager then stays null.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      componentManager = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid.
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
    // Null when the application does not implement GeneratedComponentManager, so there is nothing
    // to clear.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  protected void injectActivity() {
    if (injected) {
      return;
    }
    // The flag is set before the injector call, so injection runs at most once per activity.
    injected = true;
    ((LinkSocialAccountActivityInjector) generatedComponent()).injectLinkSocialAccountActivity((LinkSocialAccountActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }
}
