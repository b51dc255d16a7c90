/*
 * Injects UserBalanceActivity once, when its context becomes available. It overrides the
 * injectOnce hook of NotificationActivity and takes the component from the activity's own
 * generatedComponent().
 */
package com.garrefen.user.balance;

import android.content.Context;

import com.garrefen.usercore.NotificationActivity;

public abstract class UserBalanceActivityBase extends NotificationActivity {
  private boolean injected = false;

  UserBalanceActivityBase() {
    // Registered in the constructor so the listener is in place before the context becomes
    // available during creation.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  protected void injectOnce() {
    if (!injected) {
      // The flag is set before the lookup, so even a failed cast is not retried.
      injected = true;
      // Throws ClassCastException unless the unwrapped activity is a dagger.hilt.internal.GeneratedComponentManagerHolder whose P0() result
      // implements the injector.
      UserBalanceActivityInjector injector = (UserBalanceActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
      injector.inject((UserBalanceActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
