package com.garrefen.userprebooking.voucher;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

/**
 * Base for VouchersActivity. Fields are injected when the context becomes available, which
 * ComponentActivity signals inside onCreate.
 */
public abstract class VouchersActivityBase extends BaseActivity implements zu.c_2 {
  private final Object componentLock = new Object();

  private volatile wu.a_2 activityComponent;

  VouchersActivityBase() {
    // Registered in the constructor so the listener exists before the first context-available
    // event fires.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new e.b_2() {
          @Override
          public void a(Context context) {
            injectActivity();
          }
        });
  }

  public final wu.a_2 getActivityComponent() {
    if (activityComponent == null) {
      synchronized (componentLock) {
        if (activityComponent == null) {
          activityComponent = createActivityComponent();
        }
      }
    }
    return activityComponent;
  }

  protected wu.a_2 createActivityComponent() {
    return new wu.a_2(this);
  }

  @Override
  public final Object P0() {
    return getActivityComponent().P0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  private wu.h_2 componentManager;

  private void injectIfNeeded() {
    // Runs only when the application implements zu.b_2. Otherwise componentManager stays null and
    // onDestroy skips it.
    if (getApplication() instanceof zu.b_2) {
      componentManager = getActivityComponent().b();
      if (componentManager.b()) {
        componentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when injectIfNeeded skipped the application check.
    if (componentManager != null) {
      componentManager.a();
    }
  }

  protected void injectActivity() {
    // The listener can fire again on recreation of the context, so this guard keeps injection to
    // once per instance.
    if (injected) {
      return;
    }
    injected = true;
    ((VouchersActivityInjector) P0()).injectVouchersActivity((VouchersActivity) zu.e_2.a(this));
  }
}
