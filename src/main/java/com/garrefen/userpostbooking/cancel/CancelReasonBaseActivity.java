/*
 * Injects CancelReasonActivity via Hilt. The constructor's context-available listener calls
 * injectOnce, which casts the component, obtained through a lazily created
 * ActivityComponentManager, to CancelReasonInjector and injects this activity. onCreate, after
 * super.onCreate, takes the saved-state handle holder from that manager, and onDestroy clears it.
 * Hilt's activity factory, wrapping the superclass factory, serves default ViewModel requests.
 */
package com.garrefen.userpostbooking.cancel;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

public abstract class CancelReasonBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile for the double-checked read in componentManager, so a non-null value is seen fully
   * built.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycleHandle;

  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it; the listener is in place
   * before any lifecycle callback.
   */
  CancelReasonBaseActivity() {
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
      // Stays null unless the application implements dagger.hilt.internal.GeneratedComponentManager; onDestroy then skips it.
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
   * Checks once without the lock and again inside it, so at most one manager is stored; a null
   * from createComponentManager is not cached and is retried.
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
      // Set before injecting, so repeat callbacks skip it; the casts throw ClassCastException if
      // the component is not a CancelReasonInjector or this is not a CancelReasonActivity.
      injected = true;
      ((CancelReasonInjector) generatedComponent()).injectActivity((CancelReasonActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
