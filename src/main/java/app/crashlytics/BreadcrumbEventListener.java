/*
 * Callback contract that receives each named event along with its Bundle parameters.
 */
package app.crashlytics;

import android.os.Bundle;

public interface BreadcrumbEventListener {

  void onEvent(String name, Bundle params);

}
