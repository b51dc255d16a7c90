/*
 * Injects the Widget app widget provider once, on the first broadcast it receives, using the
 * component obtained from that broadcast's context.
 */
package com.garrefen.user.appwidget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

public abstract class WidgetReceiverBase extends AppWidgetProvider {
  private volatile boolean injected = false;
  private final Object injectLock = new Object();

  protected void inject(Context context) {
    // The volatile flag lets later broadcasts skip the lock, and the second check inside stops two
    // threads from both injecting.
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          WidgetInjector injector
              = ((WidgetInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context));
          injector.inject(((Widget) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Must come before super.onReceive, which dispatches to the widget callbacks that use the
    // injected fields.
    inject(context);
    super.onReceive(context, intent);
  }
}
