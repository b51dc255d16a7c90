/*
 * Contract for sending a named event with a Bundle of parameters.
 */
package app.crashlytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {

  void logEvent(String name, Bundle params);

}
