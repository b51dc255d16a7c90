package com.garrefen.user.appwidget;

/**
 * The object dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context) returns must implement this for the receiver's cast to succeed.
 */
public interface FavoriteDestinationWidgetInjector {

  void inject(FavoriteDestinationWidget receiver);
  
}
