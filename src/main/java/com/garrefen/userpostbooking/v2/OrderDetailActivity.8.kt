package com.garrefen.userpostbooking.v2

import app.analytics.AnalyticsManager
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.ScaleGestureDetector
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.client.util.AnalyticsSink
import com.garrefen.library.EventTracker
import com.garrefen.library.model.Order
import com.garrefen.library.model.OrderPaymentDetails
import com.garrefen.library.model.Route
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.userpostbooking.R
import com.garrefen.userpostbooking.safety.SafetyActivity
import com.garrefen.userpostbooking.showBillDetailDialog
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import app.binding2.ActivityOrderDetailsV2Binding
import dialogs.BaseDialog
import dialogs.DialogListener
import extensions.isRideOrRental
import extensions.showToast
import imagepicker.CameraListener
import imagepicker.CropListener
import kotlinx.coroutines.launch
import app.payment.PaymentDetailsDialog
import rating.RateDriverDialog
import app.util.ViewUtils

class OrderDetailActivity : OrderDetailActivityBase(), DialogListener,
    ScaleGestureDetector.OnScaleGestureListener, CameraListener,
    PostBookingView, BaseDialog.Listener, UserDialogUtils.DialogListener, EventTracker, AnalyticsSink,
    View.OnClickListener, CropListener, OrderActionListener {

    private var order: Order? = null
    private lateinit var binding: ActivityOrderDetailsV2Binding

    private var isDialogMode = false

    private var presenter: OrderDetailPresenter? = null

    private lateinit var addressLauncher: ActivityResultLauncher<Intent>

    override fun setUserNameVisible(visible: Boolean, userName: String) {
        if (visible) {
            // Names longer than 12 characters are cut and end with "..."
            val displayName = if (userName.length <= 12) userName else userName.replaceRange(12, userName.length, "...")
            // A 15-character name shows its first 12 characters plus "...", 15 in all.
            binding.tvTotal.text = displayName
        }
        // The share button follows the flag either way, but tvTotal keeps its old text when
        // hidden.
        binding.btnShareBookForOther.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun clearMap() {
        showToast(this, R.string.cancel_timeout)
    }

    override fun showCancelDialog(order: Order) {
        lifecycleScope.launch {
            UserDialogUtils.showCancelOrderDialog(this@OrderDetailActivity, null, null, this@OrderDetailActivity)
        }
    }

    override fun showData(data: Any?) {
        val orderPaymentDetails = data as? OrderPaymentDetails
        // Without a loaded order nothing is shown. A null or differently typed data still opens a
        // dialog, with null payment details.
        val orderValue = order ?: return
        val route = Route().apply {
            serviceProvider = orderValue.provider
            routeStops = orderValue.path
        }
        // Rental is checked first, so a rental order never reaches the bike or truck branch and
        // always opens collapsed.
        if (orderValue.isRental) {
            showBillDetailDialog(
                this,
                orderValue.billDetail,
                route,
                orderPaymentDetails,
                orderValue.provider?.nameBaseOnLocale.orEmpty(),
                R.drawable.bg_white_corner_radius_12,
                isExpanded = false
            )
        } else if (orderValue.provider?.isBike == true || orderValue.provider?.isTruck == true) {
            PaymentDetailsDialog.create(orderValue.billDetail, orderPaymentDetails?.iconUrl)
                .show(supportFragmentManager, PaymentDetailsDialog::class.java.name)
        } else {
            showBillDetailDialog(
                this,
                orderValue.billDetail,
                route,
                orderPaymentDetails,
                orderValue.provider?.nameBaseOnLocale.orEmpty(),
                R.drawable.bg_white_corner_radius_12,
                (orderValue.isRideOrRental)
            )
        }
    }

    override fun showRating(rate: Int) {
        // If the order is gone by the time a dialog is built, the method returns without showing
        // anything.
        val dialog = if (order != null && order?.isRental == true) {
            RateDriverDialog.newInstance(
                order ?: return,
                rate,
                isDialogMode,
                order?.driverId,
                ::finish
            )
        } else {
            RateDriverDialog.create(
                order ?: return,
                rate,
                isDialogMode,
                onRated = ::finish
            )
        }
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }

    override fun showOrderUpdate(order: Order) {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first matching branch runs.
        when {
            requestCode == 124 && resultCode == Activity.RESULT_OK -> {
                presenter?.reloadOrder()
            }

            992 == requestCode && Activity.RESULT_OK == resultCode -> {
                finish()
            }

            // The result is read only when extras came back; a null intent falls through with no
            // action.
            requestCode == 125 && Activity.RESULT_OK == resultCode && data != null -> {
                val orderId = data.getStringExtra("result_order_id")
                // On API 33 and above the typed lookup is used; older versions read an untyped
                // Parcelable and the safe cast leaves payment null for any other type.
                val payment =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                        "result_payment_method",
                        Payment::class.java
                    ) else data.getParcelableExtra<Parcelable>("result_payment_method") as? Payment
                openOrderHistory(
                    orderId = orderId,
                    payNow = payment?.code != PaymentMethod.BALANCE.value,
                    payment = payment
                )
            }

            // Any result from request 126 refreshes the chat preview, whatever the result code.
            requestCode == 126 -> {
                loadChatPreview()
            }
        }
    }

    /**
     * The super call is skipped, so Back does not close the screen by itself; the presenter
     * decides what happens.
     */
    override fun onBackPressed() {
        presenter?.onAppear()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnCancel -> {
                presenter?.onCancelAction()
                AnalyticsManager.logEvent("OrderDetail", "cancel_btn", null)
            }

            R.id.skip_btn -> presenter?.onActionClick(14, null)
            R.id.yes_btn -> presenter?.onActionClick(15, null)
            R.id.no_btn -> presenter?.onActionClick(16, null)
            R.id.btnPayNow -> presenter?.onActionClick(1, null)
            // The header stars update at once, and the star count goes to the presenter with
            // action 10.
            R.id.imvOneStar -> {
                binding.layoutOrderHeader.setRatingStars(1)
                presenter?.onActionClick(10, 1)
            }

            R.id.imvTwoStar -> {
                binding.layoutOrderHeader.setRatingStars(2)
                presenter?.onActionClick(10, 2)
            }

            R.id.imvThreeStar -> {
                binding.layoutOrderHeader.setRatingStars(3)
                presenter?.onActionClick(10, 3)
            }

            R.id.imvFourStar -> {
                binding.layoutOrderHeader.setRatingStars(4)
                presenter?.onActionClick(10, 4)
            }

            R.id.imvFiveStar -> {
                binding.layoutOrderHeader.setRatingStars(5)
                presenter?.onActionClick(10, 5)
            }

            R.id.safetyBtn -> {
                val intent = Intent(this, SafetyActivity::class.java)
                // The extra is null when no order is loaded.
                intent.putExtra("extra_order", order)
                startActivity(intent)
            }
            R.id.btnShareBookForOther -> {
                shareOrder(isShareForSb = true)
            }
            R.id.icCloseSuggestService -> {
                // The panel is hidden before its layout is set up again.
                ViewUtils.gone(binding.llPanel)
                setupPanelLayout()
            }
        }
    }
}
