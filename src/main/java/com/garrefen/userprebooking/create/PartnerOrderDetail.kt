/*
 * Shows a partner order through the base activity's page and adds cancel, report and call actions
 * to its menu. onCreate reads the parcelled order and a cancelable flag from the intent. It then
 * keeps collecting tokens from the view model and passes each non-empty one to the page as JSON
 * through evaluateJavascript. Which menu is inflated depends on those intent values. Cancelling
 * goes through a confirmation dialog and the order facade, and the screen finishes once the facade
 * reports success.
 */
package com.garrefen.userprebooking.create

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.client.util.RemoteConfigHelper
import app.config3.AppConfig
import app.repository.OrderFacade
import app.task.RequestCallback
import app.util.AppUtil
import app.util.DisplayUtils
import app.util2.startActivity
import app.viewmodel.UserWebViewViewModel
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.Order
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.UserDialogUtils
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

class PartnerOrderDetail : PartnerOrderDetailActivityBase() {
    companion object

    /**
     * Shared with refreshToken: that call asks this view model for a new token, and onCreate
     * collects its token flow for as long as the activity's lifecycle scope is alive.
     */
    private val viewModel: UserWebViewViewModel by viewModels()

    /**
     * Copied from the parcelled order's id. It stays null when the intent carries no order, and a
     * null or blank value always selects the not-cancel menu.
     */
    private var orderId: String? = null

    private var order: Order? = null

    /**
     * Field-injected. Its only use here is sending the cancellation request from the confirm
     * action of the cancel dialog.
     */
    @Inject
    lateinit var dataRepository: OrderFacade

    /**
     * Read from the "cancelable" extra and false by default. Together with a non-blank orderId it
     * selects the partner_order_detail menu instead of partner_order_detail_not_cancel.
     */
    private var cancelable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are read here, before any menu exists, so onCreateOptionsMenu sees the final
        // values of cancelable and orderId.
        intent?.let { intent ->
            cancelable = intent.getBooleanExtra("cancelable", false)

            order = intent.getParcelableExtra("order")
            orderId = order?.id
        }

        lifecycleScope.launch {
            // Each emitted token is wrapped in a JSON object whose only key is "token" and handed
            // to evaluateJavascript. Collection stops when the lifecycle scope is cancelled as the
            // activity is destroyed.
            viewModel.token.collect { token ->
                if (token.isNotEmpty()) {
                    val data = JSONObject()
                    data.put("token", token)
                    evaluateJavascript(data)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Both conditions must hold. An order without an id, or one opened with cancelable false,
        // gets the partner_order_detail_not_cancel menu instead.
        if (!orderId.isNullOrBlank() && cancelable) {
            menuInflater.inflate(R.menu.partner_order_detail, menu)
        } else {
            menuInflater.inflate(R.menu.partner_order_detail_not_cancel, menu)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_cancel -> {
                showCancelDialog()
            }
            R.id.action_report_this_order -> {
                // A remote-config flag picks the help center web page. When the flag is off, the
                // order is handed to the ZendeskHelp destination instead.
                if (RemoteConfigHelper.getBooleanFlag("user_help_center_url")) {
                    // Fills the configured format with the session id, the order id, the user's
                    // phone and the language code, in that order. The format's placeholders must
                    // match that order and that count.
                    val url = String.format(
                        AppConfig.getInstance().helpCenterUrlFormat,
                        UserBaseApp.instance.sessionId,
                        order?.id ?: orderId,
                        UserBaseApp.instance.userPhone,
                        DisplayUtils.getLanguageCode()
                    )
                    WebViewActivity.start(
                        this,
                        getString(R.string.report_order),
                        url,
                        true
                    )
                } else {
                    startActivity(Destination.ZendeskHelp, "order" to order)
                }
            }
            R.id.action_call_ghn_cs -> {
                AppUtil.dialNumber(this, "1900000000")
            }
        }
        // Every item, handled above or not, is also passed to the superclass, whose value is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    private fun showCancelDialog() {
        val message = getString(R.string.cancel_confirm)
        // Only the confirm action runs the lambda below, which starts the cancellation. The
        // message and title come from string resources.
        UserDialogUtils.showDialog(
            this,
            getString(R.string.cancel_dialog_title),
            message,
            R.string.no,
            R.string.confirm,
            {
                showLoading()
                // orderId is forced non-null here. The menu that leads to this dialog is inflated
                // only when orderId is non-blank, and that is the precondition the !! relies on.
                dataRepository.rebroadcastOrder(
                    orderId!!,
                    getString(R.string.cancel_by_user_prefix),
                    null,
                    false,
                    true,
                    object : RequestCallback<Unit>() {
                        override fun onError(error: Throwable): Boolean {
                            // A long toast reports the failure. The base callback's onError then
                            // decides the returned value.
                            Toast.makeText(
                                this@PartnerOrderDetail,
                                getString(R.string.cancel_fail),
                                Toast.LENGTH_LONG
                            ).show()
                            return super.onError(error)
                        }

                        override fun onRequest() {
                            // Pairs with the showLoading call made just before the request, so the
                            // spinner is hidden from this callback.
                            hideLoading()
                        }

                        override fun onSuccess(model: Unit) {
                            // Raises the app-wide order_cancel event carrying the cancelled id,
                            // then closes the screen.
                            UserBaseApp.instance.notifyEventWithData("order_cancel", orderId)
                            finish()
                        }
                    }
                )
            }
        )
    }

    /**
     * This asks for a new token. The collector in onCreate then passes it to the page.
     */
    override fun refreshToken() {
        viewModel.refreshToken()
    }
}
