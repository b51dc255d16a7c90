/*
 * Shows an order passed in the launching intent and offers menu actions for it. onCreate reads the
 * "cancelable" flag and the order, which together decide in onCreateOptionsMenu which menu is
 * inflated. Cancelling goes through a confirmation dialog, then dataRepository.cancelOrder with
 * OrderCancelCallback, which finishes this activity on success. Help opens either a web help
 * center or ZendeskHelpActivity depending on a feature flag.
 */
package com.garrefen.user.order.create

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.Order
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.help.ZendeskHelpActivity
import f8.DataRepository
import `in`.StringUtils
import javax.inject.Inject
import w7.AppLocale
import w7.Dialer
import x8.DialogHelper
import x8.FeatureFlags
import y6.AppConfig

/**
 * Order detail screen with cancel, help and call actions.
 */
class PartnerOrderDetail : BaseActivity() {

    @Inject lateinit var dataRepository: DataRepository

    /**
     * Read by OrderCancelCallback for its analytics event; filled from the order's id in onCreate
     * and left null when no order was passed.
     */
    @JvmField var orderId: String? = null

    private var cancelable: Boolean = false
    private var order: Order? = null

    private fun showCancelDialog() {
        val msg = getString(R.string.cancel_confirm)
        DialogHelper.show(this, getString(R.string.ga_cancel_order_title), msg,
                R.string.ga_cancel_order, R.string.dialog_close,
                object : MaterialDialog.ButtonCallback() {
                    // OrderCancelCallback hides the loading shown here in its onFinally and closes
                    // the screen on success.
                    override fun onPositive(dialog: MaterialDialog?) {
                        super.onPositive(dialog)
                        showLoading()
                        val reasonText = getString(R.string.cancel_by_user_prefix)
                        dataRepository.cancelOrder(orderId!!, reasonText, true, OrderCancelCallback(this@PartnerOrderDetail))
                    }

                    override fun onNegative(dialog: MaterialDialog?) {
                        super.onNegative(dialog)
                        dialog!!.dismiss()
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        if (intent != null) {
            cancelable = getIntent().getBooleanExtra("cancelable", false)
            order = intent.getParcelableExtra("order")
            if (order != null) {
                orderId = order!!.id
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val orderId = this.orderId
        // The full menu is inflated only for a non-empty order id together with a true
        // "cancelable" extra; otherwise the reduced menu is used.
        if (orderId != null && !StringUtils.isEmpty(orderId) && cancelable) {
            getMenuInflater().inflate(R.menu.delivery_menu_partner_order_detail, menu)
        } else {
            getMenuInflater().inflate(R.menu.delivery_menu_partner_order_detail_less, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        if (id == R.id.cancel) {
            showCancelDialog()
        } else if (id == R.id.support) {
            if (FeatureFlags.isEnabled("user_help_center_url")) {
                val formText: String = AppConfig.instance.current().helpUrlFormat()
                // The format string receives the user id, the order id (falling back to the
                // orderId field when there is no order), the access token and the locale, in that
                // order.
                val helpUrl = String.format(formText, App.R.session().userId(),
                        order?.id ?: orderId, App.R.session().accessToken(), AppLocale.current())
                WebViewActivity.open(this, getString(R.string.text_help_center), helpUrl, true)
            } else {
                val intent = Intent(this, ZendeskHelpActivity::class.java)
                intent.putExtra("order", order)
                startActivity(intent)
            }
        } else if (id == R.id.call) {
            Dialer.call(this, "1900123456")
        }
        // Every branch still falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    companion object {
    }
}
