package com.garrefen.userauth.password;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

import wu.a_2;
import wu.h_2;
import zu.b_2;
import zu.c_2;
import zu.e_2;

public abstract class Hilt_PasswordActivity extends BaseActivity implements c_2 {
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private h_2 retainedComponentManager;

  Hilt_PasswordActivity() {
    // Registered in the constructor so injection runs once the context becomes available, during
    // super.onCreate and before subclass onCreate code.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  private void initRetainedComponentManager() {
    // Without b_2 the field stays null and onDestroy skips a().
    if (getApplication() instanceof b_2) {
      retainedComponentManager = getComponentManager().b();
      if (retainedComponentManager.b()) {
        retainedComponentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override public final Object P0() {
    return getComponentManager().P0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.a(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initRetainedComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (retainedComponentManager != null) {
      retainedComponentManager.a();
    }
  }

  public final a_2 getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: volatile makes the instance built under the lock visible without
      // locking, so only one is created.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Hook for custom component creation.
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  // Hook for injecting into the Activity.
  protected void injectActivity() {
    // The guard keeps injection to one run even if the context listener fires again.
    if (!injected) {
      injected = true;
      ((PasswordActivityEntryPoint) P0()).injectPasswordActivity(e_2.a(this));
    }
  }
}
