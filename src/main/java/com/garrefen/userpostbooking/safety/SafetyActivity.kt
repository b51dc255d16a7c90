/*
 * Shows safety actions for an order read from the "extra_order" intent extra: sharing the order,
 * getting help, and dialling the police through AppUtil. onCreate must read the order before
 * setupButtons, because each button's visibility comes from the order's status and each button is
 * hidden when there is no order. Sharing fetches a link through OrderFacade and hands it to a
 * system share chooser. Help opens a web help page, a report-type dialog or a help destination,
 * depending on a remote flag and the order's store id.
 */
package com.garrefen.userpostbooking.safety

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.config3.AppConfig
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.Order
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.userpostbooking.R
import com.garrefen.userpostbooking.report.ReportTypeDialogFragment
import app.binding2.ActivitySafetyBinding
import app.util2.startActivity
import app.client.util.RemoteConfigHelper
import app.repository.OrderFacade
import app.task.RequestCallback
import app.util.AppUtil
import app.util.DisplayUtils
import app.util.ErrorMessages
import javax.inject.Inject

class SafetyActivity : SafetyActivityBase() {
    companion object

    @Inject
    lateinit var dataRepository: OrderFacade

    private var order: Order? = null
    private lateinit var binding: ActivitySafetyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySafetyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setSupportActionBar(binding.toolbar)
        }
        // From API 33 the typed overload is used. Older versions cast the untyped extra, which
        // gives null if the extra is not an Order.
        order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_order", Order::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("extra_order") as? Order
        }
        setupButtons(binding)
    }

    private fun shareOrder() {
        // Does nothing without an order. Loading stays visible until onRequest hides it, and
        // errors fall back to a generic message.
        order?.let {
            showLoading()
            dataRepository.getOrderShareLink(it.id, object : RequestCallback<String>(this) {
                override fun onSuccess(data: String) {
                    startShareIntent(data)
                }

                override fun onError(t: Throwable): Boolean {
                    ErrorMessages.showError(this@SafetyActivity, t, R.string.something_went_wrong)
                    return true
                }

                // Hides the loading shown before getOrderShareLink.
                override fun onRequest() {
                    hideLoading()
                }
            })
        }
    }

    private fun setupButtons(binding: ActivitySafetyBinding) {
        binding.shareBtn.let {
            // A null order gives a null status, which matches neither value, so the button stays
            // hidden.
            val show = order?.status.let { status ->
                status == "ACCEPTED" || status == "IN PROCESS"
            }
            it.visibility = if (show) View.VISIBLE else View.GONE
            it.setOnClickListener { shareOrder() }
        }

        binding.helpBtn.let {
            // Help needs one of five statuses and enableReport() to be true. Comparing with ==
            // true turns a null order into false.
            val show = order?.status.let { status ->
                listOf(
                    "ACCEPTED",
                    "IN PROCESS",
                    "COMPLETED",
                    "CANCELLED",
                    "FAILED"
                ).contains(status)
            } == true && order?.enableReport() == true
            it.visibility = if (show) View.VISIBLE else View.GONE
            it.setOnClickListener { openHelp() }
        }

        // Emergency uses the same two statuses as share.
        binding.emergencyBtn.let {
            val show = order?.status.let { status ->
                status == "ACCEPTED" || status == "IN PROCESS"
            }
            it.visibility = if (show) View.VISIBLE else View.GONE
            it.setOnClickListener {
                AppUtil.dialPolice(this)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The link is passed as the argument of a string resource and sent as plain text through a
     * chooser.
     */
    private fun startShareIntent(link: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val shareUrl = getString(R.string.share_ride_order_detail_link, link)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
        startActivity(
            Intent.createChooser(
                shareIntent,
                resources.getString(R.string.action_share)
            )
        )
    }


    /**
     * With the remote flag on, the base url is filled by position with the user id, order id,
     * session token and language code, so its placeholders must follow that order. Otherwise, an
     * order with a positive store id opens the report-type dialog with its id. Any other order,
     * including a null one, goes to the help destination with the order attached.
     */
    private fun openHelp() {
        val isOpenUrlEnable =
            RemoteConfigHelper.getBooleanFlag("user_help_center_url")
        if (isOpenUrlEnable) {
            val baseUrl = AppConfig.getInstance().getOrderHelpCenterUrl()
            val url = String.format(
                baseUrl,
                UserBaseApp.getInstance().currentUserId(),
                order?.id,
                UserBaseApp.getInstance().sessionToken,
                DisplayUtils.getLanguageCode()
            )
            WebViewActivity.Companion.start(this, getString(R.string.report_ride_order), url, true)
        } else {
            if (order?.storeId != null && order?.storeId!! > 0) {
                ReportTypeDialogFragment.newInstance(order?.id)
                    .show(supportFragmentManager, ReportTypeDialogFragment::class.java.simpleName)
            } else {
                startActivity(Destination.ZendeskHelp, "order" to order)
            }
        }
    }
}
