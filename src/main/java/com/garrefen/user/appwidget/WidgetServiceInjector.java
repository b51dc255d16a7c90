/*
 * WidgetServiceBase.inject() casts its service component to this and passes itself.
 */
package com.garrefen.user.appwidget;

public interface WidgetServiceInjector {

  void inject(WidgetService activity);
  
}
