/*
 * Gives AnnouncementActivity Hilt injection on a plain FragmentActivity. The constructor registers
 * a context-available listener that calls inject, and inject casts the lazily built component to
 * AnnouncementActivityInjector. After the superclass onCreate, the activity pulls the
 * SavedStateHandleHolder from its component manager and supplies creation extras when the holder
 * is invalid; onDestroy clears the holder. The manager is built once under a lock, and the default
 * view model factory is wrapped by Hilt.
 */
package com.garrefen.user.announcement;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AnnouncementActivity.
 */
public abstract class AnnouncementActivityBase extends FragmentActivity
        implements GeneratedComponentManagerHolder {

  /**
   * Remains null when the application is not a GeneratedComponentManager; onDestroy relies on that
   * null check.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures the component's inject runs only once for this activity instance.
   */
  private boolean injected = false;

  AnnouncementActivityBase() {
    // Registering in the constructor means injection happens when a context becomes available,
    // before injectIfNeeded runs after super.onCreate.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      // The lock is taken only while the cached manager is still null; rechecking inside it stops
      // a second manager from being created concurrently.
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag flips before the call, so re-entering inject during injection does nothing.
      injected = true;
      ((AnnouncementActivityInjector) generatedComponent())
          .inject(((AnnouncementActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to Hilt as the fallback for view models that Hilt does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(
      this,
      super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Skipped when no holder was obtained in onCreate.
      savedStateHandleHolder.clear();
    }
  }
}
