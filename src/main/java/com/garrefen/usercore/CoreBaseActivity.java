package com.garrefen.usercore;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

/**
 * Only classes in this package can subclass it, since the constructor is package-private.
 */
public abstract class CoreBaseActivity extends BaseActivity implements zu.c_2 {
  /**
   * Volatile so a thread skipping the lock still sees a completely constructed manager.
   */
  private volatile wu.a_2 cachedComponentManager;

  private final Object componentLock = new Object();

  private wu.h_2 lifecycleHandle;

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
    if ((getApplication() instanceof zu.b_2)) {
      // Left null when the application is not a zu.b_2, which onDestroy checks.
      lifecycleHandle = componentManager().b();
      if (lifecycleHandle.b()) {
        lifecycleHandle.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object P0() {
    return componentManager().P0();
  }

  /**
   * Creates the component manager; subclasses may override this to supply their own.
   */
  protected wu.a_2 createComponentManager() {
    return new wu.a_2(this);
  }

  public final wu.a_2 componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        // Second check under the lock keeps createComponentManager to a single call.
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.a(this, super.getDefaultViewModelProviderFactory());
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
      lifecycleHandle.a();
    }
  }

  protected void injectOnce() {
    if (!injected) {
      // Flag is set before injecting, so an exception is not retried. Casts throw unless P0()
      // implements CoreInjector and this is a NotificationActivity.
      injected = true;
      ((CoreInjector) P0()).injectActivity((NotificationActivity) zu.e_2.a(this));
    }
  }
}
