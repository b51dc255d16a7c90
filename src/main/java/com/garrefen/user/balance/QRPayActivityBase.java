package com.garrefen.user.balance;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

/**
 * Base class that injects {@link QRPayActivity} through its generated component.
 */
public abstract class QRPayActivityBase extends BaseActivity
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  // Created lazily by getComponentManager().
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Guards the lazy creation of componentManager, so racing first calls share one instance.
   */
  private final Object componentLock = new Object();

  // Makes sure injection happens only once.
  private boolean injected = false;

  QRPayActivityBase() {
    // Registered in the constructor so inject() runs as soon as the context becomes available.
    addContextListener();
  }
  
  private void addContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandle() {
    // Skipped unless the application is a dagger.hilt.internal.GeneratedComponentManager. savedStateHandleHolder then stays null and
    // onDestroy skips it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)  {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a dagger.hilt.internal.GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Returns the component manager of this Activity, creating it on first use.
   */
  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking. Because the field is volatile, the unlocked read sees a fully built
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Injects the dependencies of this Activity, only the first time it is called.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a failed injection is not retried on a later call.
      injected = true;
      // Throws ClassCastException unless P0() returns a QRPayActivityInjector.
      QRPayActivityInjector activityInjector = ((QRPayActivityInjector) this.generatedComponent());
      activityInjector.inject((QRPayActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
  
}
