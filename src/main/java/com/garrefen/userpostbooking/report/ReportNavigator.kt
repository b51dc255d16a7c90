/*
 * Lets ReportPresenter open the report form without knowing the screen.
 */
package com.garrefen.userpostbooking.report

interface ReportNavigator {
    fun navigateToReport(type: String?, title: String?, reportTitle: String?, storeId: String?)
}
