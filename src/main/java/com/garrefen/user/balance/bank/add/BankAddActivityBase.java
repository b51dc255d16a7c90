/*
 * Ties SearchBankNameActivity to Dagger Hilt. Construction registers a context listener that runs
 * injectActivity, onCreate obtains the SavedStateHandleHolder from the component manager, and
 * onDestroy clears it. One ActivityComponentManager, created lazily, serves generatedComponent,
 * componentManager and the holder lookup, so all callers share it.
 */
package com.garrefen.user.balance.bank.add;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;


public abstract class BankAddActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until onCreate runs, and it stays null when the application does not implement
   * GeneratedComponentManager; onDestroy only clears it when it is non-null.
   */
  private SavedStateHandleHolder componentHolder;
  BankAddActivityBase() {
    super();
    // Registering here, during construction, ensures injection happens as soon as the context
    // arrives, before onCreate.
    registerContextListener();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentHolder();
  }

  // Injection runs as soon as the activity's context becomes available.
  private void registerContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initComponentHolder() {
    // The holder exists only when the application implements GeneratedComponentManager; otherwise it stays null, and
    // onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras, so a valid holder keeps its
      // own.
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes ViewModel creation through Hilt's activity factory, with the superclass factory given
    // as the delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Copied to a local once; null means no holder was assigned in onCreate.
    SavedStateHandleHolder holder = componentHolder;
    if (holder != null) {
      holder.clear();
    }
  }

  /**
   * Volatile so a thread that skips the lock in getComponentManager still sees a completely built
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object lock = new Object();

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Unlocked fast path once set; the inner recheck under the lock lets only one of several
    // racing threads create the manager.
    if (componentManager == null) {
      synchronized(lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager returned by getComponentManager().
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Ensures fields are filled once per instance.
   */
  private boolean injected = false;

  protected void injectActivity() {
    // The flag is set before injecting; the call goes through BankAddActivityInjector, and the
    // cast requires this object to be a SearchBankNameActivity.
    if (!injected) {
      injected = true;
      ((BankAddActivityInjector) generatedComponent()).injectSearchBankNameActivity((SearchBankNameActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
