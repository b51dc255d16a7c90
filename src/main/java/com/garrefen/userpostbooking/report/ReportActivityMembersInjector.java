/*
 * Stores the given OrderFacade in ReportActivity's dataRepository field, with no null check.
 */
package com.garrefen.userpostbooking.report;

import app.repository.OrderFacade;

public final class ReportActivityMembersInjector {
  public static void injectReportValue(ReportActivity instance, OrderFacade reportValue) {
    instance.dataRepository = reportValue;
  }
}
