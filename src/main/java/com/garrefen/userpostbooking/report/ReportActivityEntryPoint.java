/*
 * ReportActivityBase casts its component to this interface to inject ReportActivity's members.
 */
package com.garrefen.userpostbooking.report;

public interface ReportActivityEntryPoint {
  void injectReportActivity(ReportActivity activity);
}
