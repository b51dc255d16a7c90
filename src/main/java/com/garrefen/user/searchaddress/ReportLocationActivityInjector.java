/*
 * Contract that BaseReportLocationActivity casts its generated component to, to inject the
 * activity.
 */
package com.garrefen.user.searchaddress;

public interface ReportLocationActivityInjector {
  void injectReportLocationActivity(ReportLocationActivity reportLocationActivity);
}
