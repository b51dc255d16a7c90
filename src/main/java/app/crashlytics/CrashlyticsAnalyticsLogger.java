/*
 * Passes each logged event to the injected analytics client. The name and Bundle go through
 * unchanged, with the fixed first argument "clx".
 */
package app.crashlytics;

import android.os.Bundle;

import analytics.AnalyticsClient;

public class CrashlyticsAnalyticsLogger implements AnalyticsEventLogger {

  private final AnalyticsClient analytics;

  public CrashlyticsAnalyticsLogger(AnalyticsClient analytics) {
    this.analytics = analytics;
  }

  @Override
  public void logEvent(String name, Bundle params) {
    analytics.logEvent("clx", name, params);
  }

}
