package com.garrefen.user.payment;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.BaseTransferActivity;

/**
 * Base class for MoneyTransferActivity. Injection runs from a context-available listener
 * registered in the constructor.
 */
public abstract class Hilt_MoneyTransferActivity extends BaseTransferActivity implements zu.c_2 {
  private wu.h_2 componentManager;

  private volatile wu.a_2 component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_MoneyTransferActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new e.b_2() {
          @Override
          public void a(Context context) {
            Hilt_MoneyTransferActivity.this.injectActivity();
          }
        });
  }

  private void inject() {
    // When the application is not a zu.b_2, componentManager stays null and onDestroy skips its
    // cleanup.
    if (getApplication() instanceof zu.b_2) {
      this.componentManager = generatedComponent().b();
      if (this.componentManager.b())
        this.componentManager.c(getDefaultViewModelCreationExtras());
    }
  }

  // Created lazily, at most once, under the lock.
  public final wu.a_2 generatedComponent() {
    if (this.component == null)
      synchronized (this.componentLock) {
        if (this.component == null)
          this.component = createComponentManager();
      }
    return this.component;
  }

  protected wu.a_2 createComponentManager() {
    return new wu.a_2(this);
  }

  protected void injectActivity() {
    // The flag is set first, so repeated context callbacks inject at most once.
    if (!this.injected) {
      this.injected = true;
      ((MoneyTransferActivity_GeneratedInjector) P0()).inject((MoneyTransferActivity) zu.e_2.a(this));
    }
  }

  @Override
  public final Object P0() {
    return generatedComponent().P0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when inject skipped setup, so the cleanup call is guarded.
    wu.h_2 activityComponentManager = this.componentManager;
    if (activityComponentManager != null)
      activityComponentManager.a();
  }


}
