/*
 * Injects an activity once, from a context-available listener registered in the constructor. It
 * asks the Hilt component for the OrderDetailEntryPoint and passes itself in as an
 * OrderDetailActivity.
 */
package com.garrefen.userpostbooking.v2;

import android.content.Context;

import com.garrefen.usercore.NotificationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OrderDetailActivityBase extends NotificationActivity {
  private boolean injected = false;
  OrderDetailActivityBase() {
    registerContextListener();
  }
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectOnce();
          }
        });
  }
  @Override protected void injectOnce() {
    if (injected) {
      return;
    }
    // This class does not implement GeneratedComponentManager, so the cast relies on the runtime
    // object doing so. The flag is set first, so a failure is not retried.
    injected = true;
    ((OrderDetailEntryPoint) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOrderDetailActivity(UnsafeCasts.unsafeCast(this));
  }
}
