/*
 * Discards every event and writes only an info line to the Crashlytics logger.
 */
package app.crashlytics;

import android.os.Bundle;

import logging.CrashlyticsLogger;

public class NoOpAnalyticsLogger implements AnalyticsEventLogger {

  @Override
  public void logEvent(String name, Bundle params) {
    CrashlyticsLogger.getInstance().info("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
  }

}
