package com.garrefen.user.appwidget;

/**
 * The object wu.e_2.a(context) returns must implement this for the receiver's cast to succeed.
 */
public interface FavoriteDestinationWidgetInjector {

  void inject(FavoriteDestinationWidget receiver);
  
}
