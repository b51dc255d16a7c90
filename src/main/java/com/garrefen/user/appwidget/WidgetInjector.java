package com.garrefen.user.appwidget;

/**
 * The object dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context) returns must implement this, or WidgetReceiverBase fails on the
 * cast.
 */
public interface WidgetInjector {

  void inject(Widget receiver);
  
}
