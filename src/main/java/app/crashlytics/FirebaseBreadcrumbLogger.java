/*
 * Turns incoming events into breadcrumb strings for whatever receiver has been registered. Events
 * that arrive before setReceiver is called are silently dropped.
 */
package app.crashlytics;

import android.os.Bundle;

import logging.CrashlyticsLogger;

import breadcrumbs.BreadcrumbReceiver;
import breadcrumbs.BreadcrumbRegistrar;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseBreadcrumbLogger implements BreadcrumbEventListener, BreadcrumbRegistrar {

  private BreadcrumbReceiver receiver;

  @Override
  public void setReceiver(BreadcrumbReceiver receiver) {
    this.receiver = receiver;
    CrashlyticsLogger.getInstance().info("Registered Firebase Analytics event receiver for breadcrumbs");
  }

  @Override
  public void onEvent(String name, Bundle params) {
    // Reads the field once, so the null check and the call use the same receiver even if
    // setReceiver replaces it meanwhile.
    final BreadcrumbReceiver r = this.receiver;

    if (r != null) {
      try {
        // For example, event "open" with one param count=2 becomes the "$A$:" prefix plus
        // {"name":"open","parameters":{"count":2}}.
        r.onBreadcrumb("$A$:" + serializeEvent(name, params));
      } catch (JSONException e) {
        // A serialization failure is only logged, so one bad event never reaches the caller as an
        // exception.
        CrashlyticsLogger.getInstance().warn("Unable to serialize Firebase Analytics event to breadcrumb.");
      }
    }
  }

  private static String serializeEvent(String name, Bundle params)
      throws JSONException {

    JSONObject json = new JSONObject();
    JSONObject jsonParams = new JSONObject();

    // A null params Bundle throws NullPointerException here. An empty Bundle gives empty
    // "parameters".
    for (String key : params.keySet()) {
      jsonParams.put(key, params.get(key));
    }

    json.put("name", name);
    json.put("parameters", jsonParams);

    return json.toString();
  }

}
