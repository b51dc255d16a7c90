/*
 * Shows a dialog with three problem buttons. A tap is handed to ReportPresenter with index 0, 1 or
 * 2, and the presenter calls back into navigateToReport, which closes the dialog and starts
 * ReportActivity with the extras that activity reads in onResume. Each tap is also logged to
 * analytics under a second set of titles. The order id travels from newInstance through the
 * fragment arguments into the presenter.
 */
package com.garrefen.userpostbooking.report

import app.analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garrefen.userpostbooking.R
import app.binding2.DialogReportProblemBinding

class ReportTypeDialogFragment // Required empty public constructor
    : DialogFragment(), ReportNavigator, View.OnClickListener {
    private var presenter: ReportPresenter? = null
    private var binding: DialogReportProblemBinding? = null
    private var reportTitles: Array<String>? = null
    // Holds the titles used for the analytics event. They are also passed to the presenter as its
    // report titles.
    private var zendeskTitles: Array<String>? = null

    /**
     * Starts ReportActivity for the selected problem type
     */
    override fun navigateToReport(
        type: String?,
        title: String?,
        reportTitle: String?,
        orderId: String?
    ) {
        // The dialog is closed before the activity starts.
        dismiss()
        val reportData = Intent(context, ReportActivity::class.java)
        reportData.putExtra("EXTRA_TYPE", type)
        reportData.putExtra("EXTRA_TITLE", title)
        reportData.putExtra("EXTRA_REPORT_TITLE", reportTitle)
        // The order id extra is added only when it is present, so ReportActivity reads null
        // otherwise.
        if (orderId != null) {
            reportData.putExtra("EXTRA_ORDER_ID", orderId)
        }
        startActivity(reportData)
    }

    // Buttons 0 to 2 navigate first and then log. An unknown view id skips navigation but still
    // logs an event with an empty title.
    override fun onClick(v: View) {
        var title = ""
        if (v.getId() == R.id.not_working_problem) {
            presenter!!.onProblemSelected(0)
            title = zendeskTitles?.getOrNull(0) ?: ""
        } else if (v.getId() == R.id.wrong_problem) {
            presenter!!.onProblemSelected(1)
            title = zendeskTitles?.getOrNull(1) ?: ""
        } else if (v.getId() == R.id.general_problem) {
            presenter!!.onProblemSelected(2)
            title = zendeskTitles?.getOrNull(2) ?: ""
        }
        val bundle = Bundle().also { b ->
            b.putString("report_title", title)
        }
        AnalyticsManager.logEvent(
            "OrderDetail",
            "report",
            null,
            bundle,
            AnalyticsManager.DataGroup.BasicGroup
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme argument of 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is created here, so clicks can only reach it once the view exists.
        binding = DialogReportProblemBinding.inflate(inflater, container, false)
        binding?.let { b ->
            b.notWorkingProblem?.setOnClickListener(this)
            b.wrongProblem?.setOnClickListener(this)
            b.generalProblem?.setOnClickListener(this)
        }

        presenter = ReportPresenter(this)

        // The presenter stores these as its problems, so they become EXTRA_TITLE.
        reportTitles = arrayOf(
            getString(R.string.something_not_work),
            getString(R.string.something_wrong),
            getString(R.string.general_problem)
        )

        // The presenter stores these as its report titles, so they become EXTRA_REPORT_TITLE.
        zendeskTitles = arrayOf(
            getString(R.string.zendesk_something_not_work),
            getString(R.string.zendesk_something_wrong),
            getString(R.string.zendesk_general_problem)
        )

        // Arguments are absent when newInstance got a null id, so the id stays null.
        val orderId = if (arguments != null) requireArguments().getString("order_id") else null
        presenter!!.setReportData(orderId, reportTitles, zendeskTitles)

        return binding?.root
    }

    companion object {
        /**
         * Sets arguments only for a non-null id.
         */
        fun newInstance(oderId: String?): ReportTypeDialogFragment {
            val fragment = ReportTypeDialogFragment()
            oderId?.let {
                val args = Bundle().also { b ->
                    b.putString("order_id", oderId)
                }
                fragment.arguments = args
            }
            return fragment
        }
    }
}
