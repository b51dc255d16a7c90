package com.garrefen.user.appwidget;

/**
 * The object wu.e_2.a(context) returns must implement this, or WidgetReceiverBase fails on the
 * cast.
 */
public interface WidgetInjector {

  void inject(Widget receiver);
  
}
