/*
 * Abstract base that wires BankPaymentActivity into Dagger Hilt. The constructor adds a
 * context-available listener whose callback injects the concrete activity once through
 * BankPaymentActivity_GeneratedInjector. onCreate then keeps the SavedStateHandleHolder from the
 * component manager, and onDestroy releases it. That ActivityComponentManager is built on first
 * use behind a lock and also backs generatedComponent, while the default ViewModel factory comes
 * from the Hilt library.
 */
package com.garrefen.user.payment;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

public abstract class Hilt_BankPaymentActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

  /**
   * volatile so that the check outside the lock in componentManager reads either null or a fully
   * built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_BankPaymentActivity() {
    // The listener is added before any lifecycle callback, so it is in place when the context
    // first becomes available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_BankPaymentActivity.this.injectActivity();
          }
        });
  }

  private void inject() {
    // When the application is not a dagger.hilt.internal.GeneratedComponentManager, componentManager stays null and onDestroy skips its
    // cleanup.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      this.componentManager = componentManager().getSavedStateHandleHolder();
      // A holder that is still valid keeps its existing extras; only an invalid one gets this
      // activity's defaults.
      if (this.componentManager.isInvalid())
        this.componentManager.setExtras(getDefaultViewModelCreationExtras()); 
    } 
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager = this.componentManager;
    if (activityComponentManager != null)
      activityComponentManager.clear(); 
  }

  // Created lazily, at most once, under the lock.
  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The outer null check skips the lock after the first call, and the inner one keeps two
    // threads from both creating a manager.
    if (this.component == null)
      synchronized (this.componentLock) {
        if (this.component == null)
          this.component = createComponentManager(); 
      }  
    return this.component;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!this.injected) {
      // The flag is set ahead of injection, so a re-entrant call or a repeated context event does
      // nothing, and an inject that throws is not retried.
      this.injected = true;
      ((BankPaymentActivity_GeneratedInjector) generatedComponent()).inject((BankPaymentActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    } 
  }
}
