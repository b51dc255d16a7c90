/*
 * Injects AnnouncementDetailActivity once, as soon as a context is available. It overrides the
 * injectOnce hook of NotificationActivity and takes the component from the activity's own
 * generatedComponent() instead of holding a component manager.
 */
package com.garrefen.user.balance;

import android.content.Context;

import com.garrefen.usercore.NotificationActivity;

public abstract class AnnouncementDetailActivityBase extends NotificationActivity {
  private boolean injected = false;

  AnnouncementDetailActivityBase() {
    // Registered in the constructor so the listener is already in place when the context becomes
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
      // Set before the lookup, so a failing cast or injection is not retried on a later call.
      injected = true;
      // Throws ClassCastException unless the unwrapped activity is a dagger.hilt.internal.GeneratedComponentManagerHolder whose P0() result
      // implements the injector.
      AnnouncementDetailActivityInjector injector = (AnnouncementDetailActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
      injector.inject((AnnouncementDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
