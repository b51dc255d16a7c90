/*
 * Injects the FavoriteDestinationWidget app widget provider at most once. This happens lazily on
 * the first broadcast it receives, using the component that BroadcastReceiverComponentManager
 * obtains from the delivered context.
 */
package com.garrefen.user.appwidget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

public abstract class FavoriteDestinationWidgetReceiverBase extends AppWidgetProvider {
  private volatile boolean injected = false;
  private final Object injectLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          FavoriteDestinationWidgetInjector injector
              = ((FavoriteDestinationWidgetInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context));
          injector.inject(((FavoriteDestinationWidget) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
          // Set only after inject returns, so if injection throws, the flag stays false and the
          // next broadcast tries again.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Runs before super.onReceive, because that call dispatches to the widget callbacks that read
    // the injected fields.
    inject(context);
    super.onReceive(context, intent);
  }
}
