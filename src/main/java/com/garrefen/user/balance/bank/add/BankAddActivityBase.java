package com.garrefen.user.balance.bank.add;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

import wu.h_2;

import zu.b_2;
import zu.c_2;
import zu.e_2;

public abstract class BankAddActivityBase extends BaseActivity implements c_2 {
  private h_2 componentHolder;
  /**
   * The constructor is package-private, so only package subclasses can extend it; the listener is
   * registered before any lifecycle callback.
   */
  BankAddActivityBase() {
    super();
    registerContextListener();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentHolder();
  }

  // Injection runs as soon as the activity's context becomes available.
  private void registerContextListener() {
    this.addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  private void initComponentHolder() {
    // The holder exists only when the application implements b_2; otherwise it stays null, and
    // onDestroy checks for that.
    if (getApplication() instanceof b_2) {
      componentHolder = getComponentManager().b();
      if (componentHolder.b()) {
        componentHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object P0() {
    return getComponentManager().P0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Read into a local so the null check and the call see the same value.
    h_2 holder = componentHolder;
    if (holder != null) {
      holder.a();
    }
  }

  private volatile wu.a_2 componentManager;

  private final Object lock = new Object();

  public final wu.a_2 getComponentManager() {
    // The volatile field is rechecked under the lock, so createComponentManager runs at most once,
    // even across threads.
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
  protected wu.a_2 createComponentManager() {
    return new wu.a_2(this);
  }

  private boolean injected = false;

  protected void injectActivity() {
    // The flag keeps injection to one run; the injected object is cast to SearchBankNameActivity
    // through BankAddActivityInjector.
    if (!injected) {
      injected = true;
      ((BankAddActivityInjector) P0()).injectSearchBankNameActivity((SearchBankNameActivity) e_2.a(this));
    }
  }
}
