/*
 * Turns a chosen problem index into a report type, two display titles and an order id, and passes
 * them to a ReportNavigator. setReportData must run before onProblemSelected, or the titles and
 * order id come through as null.
 */
package com.garrefen.userpostbooking.report

class ReportPresenter(private val view: ReportNavigator) {
    private var problems: Array<String>? = null
    private var reportTitles: Array<String>? = null
    private var orderId: String? = null

    /**
     * Missing titles give null through getOrNull, but reportTypes is indexed directly, so the
     * index must be 0, 1 or 2.
     */
    fun onProblemSelected(type: Int) {
        val title = problems?.getOrNull(type)
        val reportTitle = reportTitles?.getOrNull(type)
        view.navigateToReport(reportTypes[type], title, reportTitle, orderId)
    }

    fun setReportData(orderId: String?, problems: Array<String>?, reportTitles: Array<String>?) {
        this.orderId = orderId
        this.problems = problems
        this.reportTitles = reportTitles
    }

    companion object {
        private val reportTypes = arrayOf<String?>(
            "lala_issue_report",
            "lala_order_report",
            "lala_feedback"
        )
    }
}
