/*
 * Injection entry that CoreBaseActivity calls after casting its generated component.
 */
package com.garrefen.usercore;

public interface CoreInjector {
  void injectActivity(NotificationActivity activity);
}
