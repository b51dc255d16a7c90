package com.garrefen.userpostbooking.aharent;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

/**
 * The package-private constructor limits subclasses to this package.
 */
public abstract class RentOrderBaseActivity extends BaseActivity implements zu.c_2 {
  /**
   * Volatile so the unlocked read in componentManager sees a fully built manager.
   */
  private volatile wu.a_2 cachedComponentManager;

  private final Object componentLock = new Object();

  private wu.h_2 lifecycleHandle;

  private boolean injected = false;

  RentOrderBaseActivity() {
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
      // Stays null unless the application implements zu.b_2; onDestroy then skips it.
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
        // Rechecked under the lock so only one manager is ever created.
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
      // Set first, so a failed injection is never retried. Casting throws unless P0() implements
      // RentOrderInjector and this is a RentOrderDetailActivity.
      injected = true;
      ((RentOrderInjector) P0()).injectActivity((RentOrderDetailActivity) zu.e_2.a(this));
    }
  }
}
