/*
 * Shows a multi-stop delivery order for review before booking, submits it, and handles the
 * outcome. Order data arrives from newOrderViewModel.orderInfo, and bindOrderInfo copies its stops
 * into routeStops, rebuilds RouteStopAdapter and renders the price and book button. submitOrder
 * feeds each repository emission to onPlaceOrderState. On full success the activity returns the
 * created ids and finishes. On partial failure it attaches each server response to its stop, keeps
 * only the unresolved stops and pushes the order back through the view model so the list
 * re-renders with error rows.
 */
package com.garrefen.user.order.create

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.format.DateUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.nationwide.NWOrderCreateResponse
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.order.voucher.VouchersActivity
import com.garrefen.user.profile.AskingVerifyCODActivity
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.activity_nationwide_create_order.*

import java.util.Calendar

import resource.Resource
import resource.ResourceStatus

import dialog.BalanceNotEnoughtDialog
import dialog.InvalidCouponConfirmDialog

import analytics.Analytics

import exception.ApiException
import exception.CodException
import exception.ConnectionException
import exception.NetworkException

import util.AlertUtils
import util.AppLocale
import util.ErrorHandler
import util.NumberFormatUtils
import util.ViewUtils

import ui.DialogUtils

class NWCreateOrderActivity : BaseActivity() {
    /**
     * Snapshot of the stops from the last bound order; RouteStopAdapter uses it for the item count
     * and header text, and it is replaced each time bindOrderInfo runs.
     */
    private var routeStops: ArrayList<RouteStop>? = null

    /**
     * Ignores the layout id passed in and always inflates the nationwide layout, so any layout id
     * the base class supplies is replaced.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(R.layout.activity_nationwide_create_order)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestList.visibility = View.GONE
        newOrderViewModel.orderInfo.observe(this, { orderInfo ->
            onNewOrderInfo(orderInfo)
        })
        // Binds at once if an order is already available, rather than waiting for the observer to
        // deliver it.
        val orderInfo = currentOrderInfo()
        if (orderInfo != null) {
            bindOrderInfo(orderInfo)
        }
        newOrderViewModel.loadingProgress.observe(this) {
            onLoadingChanged(it)
        }

        tvTotalPriceText.setOnClickListener {
            onTotalPriceClick(it)
        }

        val feeButton = imvFeeInfo
        if (feeButton != null) {
            ViewUtils.hide(feeButton)
        }
    }

    /**
     * A null progress leaves the loading state as it is; any positive count shows the loader and
     * zero or negative hides it.
     */
    private fun onLoadingChanged(loadingProgress: Int?) {
        if (loadingProgress != null) {
            if (loadingProgress > 0) showLoading() else hideLoading()
        }
    }

    // Tapping the total price does nothing on this screen
    private fun onTotalPriceClick(view: View) {
    }


    private fun onNewOrderInfo(newOrderInfo: NewOrderInfo) {
        bindOrderInfo(newOrderInfo)
    }

    /**
     * Called for every order emission; a new adapter is set each time, so the whole stop list is
     * rebuilt from the fresh routeStops.
     */
    private fun bindOrderInfo(newOrderInfo: NewOrderInfo) {
        routeStops = newOrderInfo.routeStops
        nwPathList.adapter = RouteStopAdapter()
        val promoPrice =
            "${newOrderInfo.currentService?.currencySymbol}${NumberFormatUtils.format(newOrderInfo.nwTotalPrice - newOrderInfo.nwTotalDiscount)}"
        val originPrice =
            "${newOrderInfo.currentService?.currencySymbol}${NumberFormatUtils.format(newOrderInfo.nwTotalPrice)}"

        // The two strings are compared after formatting, so a discount too small to change the
        // formatted text shows a single price. For example, total 100 and discount 20 with symbol
        // "$" give "$100 $80", with "$100" greyed, struck through and sized to 15sp.
        if (originPrice != promoPrice) {
            val strikethroughSpan = StrikethroughSpan()
            val largeSize = AbsoluteSizeSpan(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    15f,
                    resources.displayMetrics
                ).toInt(), false
            )
            val fee = originPrice + " " + promoPrice
            serviceFeeTxt.setText(fee, TextView.BufferType.SPANNABLE)
            // setText with BufferType.SPANNABLE makes the view keep a Spannable, which is why this
            // cast holds and the spans below can be applied to the displayed text.
            val str = serviceFeeTxt.text as Spannable
            str.setSpan(
                ForegroundColorSpan(Color.parseColor("#7A8189")),
                0,
                originPrice.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            str.setSpan(
                strikethroughSpan,
                0,
                originPrice.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            str.setSpan(largeSize, 0, originPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            serviceFeeTxt.text = originPrice
        }

        // An order carrying errors, such as one left over from a partly failed submission, gets
        // the send-request label instead of book now.
        if (newOrderInfo.hasError()) {
            bookBtn.text = getString(R.string.nw4_send_request)
        } else bookBtn.text = getString(R.string.bookNowButton)

        ViewUtils.show(serviceFeeTxt)

        layoutServerFee?.let {
            ViewUtils.show(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Request code 127 is the one onItemAdded passes to VouchersActivity for
            // "CHECK_PROMO", so this branch handles the voucher picker's result; a missing promo
            // extra is ignored.
            requestCode == 127 && resultCode == Activity.RESULT_OK && data != null -> {
                data.getStringExtra("selected_promo_code")?.also {
                    applyPromoCode(it)
                }
            }
        }
    }

    /**
     * newOrderInfo is the instance captured at submit time, not a fresh read, so partial-failure
     * updates are applied to the order that was sent.
     */
    private fun onPlaceOrderState(newOrderInfo: NewOrderInfo, r: Resource<List<NWOrderCreateResponse>>) {
        when (r.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                // Counts responses whose error text is non-empty; a null data list counts as zero
                // errors and takes the success path.
                val errors = r.data?.filter { it.error.isNullOrEmpty().not() }?.size ?: 0
                // When every order succeeded, return the created order ids and close
                if (errors == 0) {
                    Analytics.logEvent(
                        "PlaceOrder",
                        "order_created", null, null)
                    Analytics.logAppsFlyer("af_purchase", null)
                    val data = Intent()
                    // Joins order ids with ";", so ids 11 and 12 produce "11;12" and a single
                    // order produces just its id.
                    var idList = ""
                    r.data?.forEach {
                        idList = if (idList.isBlank()) {
                            idList + it.orderId
                        } else {
                            idList + ";" + it.orderId
                        }
                    }
                    data.putExtra("order_id", idList)
                    data.putExtra("skip_detail", true)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else {
                    // Responses line up with stops shifted by one: response 0 belongs to stop 1,
                    // and stop 0 gets none. data is non-null here because errors is above zero,
                    // but it must hold at least routeStops.size - 1 entries.
                    val newRouteStops = newOrderInfo.routeStops
                    newRouteStops.forEachIndexed { index, routeStop ->
                        if (index != 0) {
                            routeStop.createOrderResponse = r.data!![index - 1]
                        }
                    }
                    // Keeps stops with no response (stop 0) or an error, dropping the successful
                    // ones. Stops S0..S3 with responses ok, error, ok leave S0 and S2.
                    newOrderInfo.routeStops = newRouteStops.filter {
                        it.createOrderResponse == null || !it.createOrderResponse!!.error.isNullOrEmpty()
                    }.toCollection(ArrayList())
                    newOrderViewModel.updateOrderInfoDefaults(newOrderInfo)
                    supportActionBar?.title = getString(R.string.nw4_some_orders_failed)
                }

                // Runs after both success and partial failure, so the stored payment method is
                // cleared whenever the server answered.
                App.session.setPaymentMethod(null)
                hideLoading()
            }
            ResourceStatus.ERROR -> {
                hideLoading()
                Analytics.logEvent(
                    "PlaceOrder",
                    "order_created_fail", null, null)
                when (val error = r.error) {

                    is ApiException -> {
                        // Only this message is compared case-insensitively; the other ApiException
                        // messages must match exactly, including case.
                        if ("concurrent order not allow" == error.errorMessage?.lowercase()) {
                            DialogUtils.showDialog(
                                this,
                                getString(R.string.concurrent_order_not_allow_title),
                                getString(R.string.concurrent_order_not_allow_message),
                                0,
                                R.string.call_hotline_button,
                                null
                            )
                        } else if ("Promo not valid" == error.errorMessage) {
                            showInvalidCouponDialog()
                        } else if ("COD is not allowed for individual customer" == error.errorMessage) {
                            startActivity(Intent(this, AskingVerifyCODActivity::class.java))
                        } else if ("Not enough credit" == error.errorMessage) {
                            BalanceNotEnoughtDialog.newInstance(currentOrderInfo()?.paymentMethod).show(supportFragmentManager,"BalanceNotEnoughtDialog")
                        } else {
                            // Re-publishes the current order so observers rebind before the
                            // generic error is shown; the NetworkException branch does not do
                            // this.
                            newOrderViewModel.updateOrderInfoDefaults(currentOrderInfo()!!)
                            ErrorHandler.handle(this, error, R.string.errorPlaceOrder)
                        }
                    }
                    is NetworkException -> {
                        ErrorHandler.handle(this, error, R.string.error_ERR_00)
                    }
                    is ConnectionException -> {
                        newOrderViewModel.updateOrderInfoDefaults(currentOrderInfo()!!)
                        ErrorHandler.handle(this, error, R.string.errorPlaceOrder)
                    }

                    is CodException -> {
                        if ("COD is not allowed for individual customer" == error.errorMessage) {
                            startActivity(Intent(this, AskingVerifyCODActivity::class.java))
                        } else ErrorHandler.handle(this, error, R.string.errorPlaceOrder)
                    }
                    else -> {
                        ErrorHandler.handle(this, error, R.string.errorPlaceOrder)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Each call adds a new observer to a fresh LiveData from the repository, and every status it
     * emits is routed through onPlaceOrderState.
     */
    override fun submitOrder() {
        val order = currentOrderInfo()
        if (order != null) {
            nwOrderRepository.createOrder(order).observe(this) {
                onPlaceOrderState(order, it)
            }
        }
    }

    /**
     * A blank or null code resets to the add-promo label and tag icon; otherwise the code is shown
     * in upper case and marked valid or invalid.
     */
    override fun showPromoCode(promoCode: String?) {
        if (promoCode.isNullOrBlank()) {
            promoTxt.setText(R.string.addPromoButtonTxt)
            promoTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag, 0, 0, 0)
        } else {
            promoTxt.text = promoCode.uppercase()
            // The code counts as applied only when the amount to pay is below the total and there
            // is no promo error. Total 100 and pay 80 give a checkmark; pay 100 gives the info
            // icon. With no order both sides are 0.0, so the invalid branch is taken.
            val totalPrice = currentOrderInfo()?.nwTotalPrice ?: 0.0
            if ((currentOrderInfo()?.nwTotalPay
                    ?: 0.0) < totalPrice && currentOrderInfo()?.hasNWPromoError() == false
            ) {
                promoTxt.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fluent_checkmark_16_filled,
                    0,
                    0,
                    0
                )
                // Toasts appear only while isPromoShown is false, and they are placed 8dp lower
                // than the height of the bottom layout.
                if (!isPromoShown) {
                    val message = getString(R.string.apply_promo_success)
                    AlertUtils.showSuccessToast(
                        this,
                        message,
                        layoutBottom.height - AppLocale.dpToPx(this, 8f).toInt()
                    )
                }
            } else {
                promoTxt.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fluent_info_16_filled,
                    0,
                    0,
                    0
                )
                if (!isPromoShown) {
                    val message = getString(R.string.promo_invalid)
                    AlertUtils.showErrorToast(
                        this,
                        message,
                        layoutBottom.height - AppLocale.dpToPx(this, 8f).toInt()
                    )
                }
            }

            updatePromoState(true)
        }
    }

    override fun isPromoApplicable(): Boolean = false

    override fun showInvalidCouponDialog() {
        InvalidCouponConfirmDialog().show(supportFragmentManager, "InvalidCouponConfirmDialog")
    }

    /**
     * newOrderInfo.time is treated as seconds; values of 1000 or less mean no time was chosen, and
     * the current time is used instead.
     */
    override fun updateTimeText(newOrderInfo: NewOrderInfo) {
        val calendar = Calendar.getInstance()
        var timeInMillis = calendar.timeInMillis
        if (newOrderInfo.time > 1000L) {
            timeInMillis = newOrderInfo.time * 1000
        }
        // Truncates the calendar to today's midnight. Milliseconds are not reset, so the base
        // keeps the current millisecond value.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)

        // Time since today's midnight decides the label
        val dayDelta = timeInMillis - calendar.timeInMillis
        // Hour bands after midnight: 09:00 (9h) reads today, 14:00 (14h) reads tonight, and 20:00
        // or any later day reads tomorrow. A time on an earlier day gives a negative delta and
        // reads today.
        timeTxt.text = if (dayDelta < 10.5 * DateUtils.HOUR_IN_MILLIS) {
            getString(R.string.time_today)
        } else if (dayDelta < 16 * DateUtils.HOUR_IN_MILLIS) {
            getString(R.string.time_tonight)
        } else {
            getString(R.string.time_tomorrow)
        }
    }

    /**
     * Does nothing while the "order" payment cache is empty. Otherwise it needs a current order,
     * since several reads use !! and would throw without one.
     */
    override fun showPaymentMethods() {
        val serviceAveInfo = paymentCache.getItems("order")
        if (serviceAveInfo.isNullOrEmpty().not()) {
            // The order's own payment method wins, and the session's stored one is the fallback.
            val paymentSelected = currentOrderInfo()?.paymentMethod
                ?: App.session.getPaymentMethod()
            val balanceStr = if (currentOrderInfo()!!.nwIsPostPaid()) getString(R.string.postpaid) else currentOrderInfo()!!.nwBalanceAsString
            val isChildAccount = currentOrderInfo()!!.nwIsChildAccount()
            val allowCashByRecipient = currentOrderInfo()!!.allowCashByRecipient()
            val serviceId = currentOrderInfo()?.currentService?.id
            val dialog = PaymentMethodListDialog.newInstance(
                paymentSelected,
                balanceStr,
                isChildAccount,
                allowCashByRecipient,
                serviceId)
            dialog.show(supportFragmentManager, "PaymentMethodList")
        }
    }

    /**
     * "BOOK_WITHOUT_PROMO" clears the promo, republishes the order and submits right away.
     * "CHECK_PROMO" opens the voucher list with request code 127, which onActivityResult handles.
     */
    override fun onItemAdded(item: Any?) {
        when (item) {
            is String -> when (item) {
                "BOOK_WITHOUT_PROMO" -> {
                    currentOrderInfo()?.promoCode = null
                    newOrderViewModel.updateOrderInfoDefaults(currentOrderInfo()!!)
                    submitOrder()
                }
                "CHECK_PROMO" -> {
                    val newOrderInfo = newOrderViewModel.orderInfo.value!!
                    VouchersActivity.Launcher.start(
                        this,
                        newOrderInfo, currentOrderInfo()?.promoCode, 127
                    )
                }
            }
        }
    }

    /**
     * Row 0 is a header and every later row is a stop. Stops are read by adapter position, so
     * position 1 is routeStops[1], and stop 0 has no row of its own.
     */
    inner class RouteStopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val headerViewType = 1
        private val stopViewType = 2

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) headerViewType else stopViewType
        }

        override fun getItemCount(): Int {
            // With no stops bound, one item is reported so the header still appears; an empty list
            // reports zero and shows nothing.
            return routeStops?.size ?: 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == headerViewType) {
                HeaderViewHolder(inflater.inflate(R.layout.adapter_nationwide_header, parent, false))
            } else {
                StopViewHolder(
                    inflater.inflate(
                        R.layout.adapter_nationwide_createorder,
                        parent,
                        false
                    )
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            if (viewType == headerViewType) {
                val holderView = (holder as HeaderViewHolder).containerView!!
                if (routeStops.isNullOrEmpty()) {
                    holderView.findViewById<AppCompatTextView>(R.id.numRecipientTxt).text = getString(R.string.nw4_total_information, "0")
                } else {
                    // The header count excludes the first stop, so four stops read as "3".
                    holderView.findViewById<AppCompatTextView>(R.id.numRecipientTxt).text = getString(R.string.nw4_total_information, "${routeStops!!.size-1}")
                }
                // An order with errors shows the intercity title and a bundled icon. Otherwise the
                // service icon is loaded from its URL, which requires currentService to be set.
                if(currentOrderInfo() != null && currentOrderInfo()!!.hasError() ) {
                    holderView.findViewById<AppCompatTextView>(R.id.numRecipientTxt).visibility = View.GONE
                    holderView.findViewById<AppCompatTextView>(R.id.nwTitleTxt).text = getString(R.string.service_nw6_intercity)
                    holderView.findViewById<AppCompatImageView>(R.id.headImg).setImageResource(R.drawable.ic_intercity_colorful)
                } else {
                    holderView.findViewById<AppCompatTextView>(R.id.numRecipientTxt).visibility = View.VISIBLE
                    holderView.findViewById<AppCompatTextView>(R.id.nwTitleTxt).text = getString(R.string.generalNW)
                    Picasso.get().load(currentOrderInfo()!!.currentService!!.iconUrl)
                        .into(holderView.findViewById<ImageView>(R.id.headImg))
                }
            } else {
                val holderView = (holder as StopViewHolder).containerView!!
                // Stop data comes from currentOrderInfo() while the row count comes from the
                // routeStops field, so both must hold lists of the same length.
                val stop = currentOrderInfo()!!.routeStops!![position]
                val weight = "${stop.nwRecipientInfo.weight}"
                val weightFormatted = getString(R.string.size_kg,weight)
                if (!stop.address.isNullOrBlank()) {
                    holderView.findViewById<AppCompatTextView>(R.id.addressTxt).text = getString(R.string.cn_nwCreateOrder_addressTxt_text, stop.address, weightFormatted)
                    holderView.findViewById<AppCompatTextView>(R.id.addressTxt).visibility = View.VISIBLE
                    holderView.findViewById<AppCompatTextView>(R.id.nameTxt).visibility = View.GONE
                    // Clearing the text lets the fallback branch below hide nameTxt again when the
                    // stop has no name or mobile.
                    holderView.findViewById<AppCompatTextView>(R.id.nameTxt).text = ""
                    holderView.findViewById<AppCompatTextView>(R.id.nameTxt).setTextColor(resources.getColor(R.color.secondary_dark_3))
                } else {
                    holderView.findViewById<AppCompatTextView>(R.id.nameTxt).text = stop.getShortAddress(this@NWCreateOrderActivity, position, itemCount)
                    holderView.findViewById<AppCompatTextView>(R.id.addressTxt).visibility = View.GONE
                    holderView.findViewById<AppCompatTextView>(R.id.nameTxt).visibility = View.VISIBLE
                    holderView.findViewById<AppCompatTextView>(R.id.nameTxt).setTextColor(resources.getColor(R.color.gray_1))
                }
                // Forces nameTxt visible before the name and mobile checks. It stays hidden only
                // when none are present and its text is empty, which is the case when an address
                // was shown.
                holderView.findViewById<AppCompatTextView>(R.id.nameTxt).visibility = View.VISIBLE
                if (!stop.name.isNullOrBlank() && !stop.mobile.isNullOrBlank()) {
                    holderView.findViewById<AppCompatTextView>(R.id.nameTxt).text = getString(R.string.cn_nwCreateOrder_nameTxt_text, stop.name, stop.mobile)
                } else if (!stop.name.isNullOrBlank()) {
                    holderView.findViewById<AppCompatTextView>(R.id.nameTxt).text = stop.name
                } else if (!stop.mobile.isNullOrBlank()) {
                    holderView.findViewById<AppCompatTextView>(R.id.nameTxt).text = stop.mobile
                } else {
                    holderView.findViewById<AppCompatTextView>(R.id.nameTxt).visibility = if (holderView.findViewById<AppCompatTextView>(R.id.nameTxt).text.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

                // A fee row is shown only for a positive amount after discount; a missing fee
                // counts as zero.
                if ((stop.nwFee?.totalPayAfterDiscount() ?: 0.0) > 0.0) {
                    val currencySymbol = currentOrderInfo()?.currentService?.currencySymbol
                    holderView.findViewById<AppCompatTextView>(R.id.detailTxt).text = getString(
                        R.string.cn_create_order_detail_fee,
                        "${currencySymbol}${NumberFormatUtils.format(stop.nwFee?.totalPayAfterDiscount() ?: 0.0)}")
                    holderView.findViewById<AppCompatTextView>(R.id.detailTxt).visibility = View.VISIBLE
                }else{
                    holderView.findViewById<AppCompatTextView>(R.id.detailTxt).visibility = View.GONE
                }

                if (stop.cod > 0.0){
                    val currencySymbol = currentOrderInfo()?.currentService?.currencySymbol
                    holderView.findViewById<AppCompatTextView>(R.id.codTxt).text = getString(
                        R.string.cn_nwCreateOrder_codTxt_text,"${currencySymbol}${NumberFormatUtils.format(stop.cod)}")
                    holderView.findViewById<AppCompatTextView>(R.id.codTxt).visibility = View.VISIBLE
                }else{
                    holderView.findViewById<AppCompatTextView>(R.id.codTxt).visibility = View.GONE
                }

                // createOrderResponse is attached only by onPlaceOrderState after a partial
                // failure, so error rows appear only on stops the server rejected.
                val createOrderResponse = stop.createOrderResponse
                if (createOrderResponse != null && !createOrderResponse.error.isNullOrEmpty()){
                    holderView.findViewById<View>(R.id.errorDivider).visibility = View.VISIBLE
                    holderView.findViewById<AppCompatTextView>(R.id.errorTxt).visibility = View.VISIBLE
                    holderView.findViewById<AppCompatTextView>(R.id.errorTxt).text = stop.createOrderResponse!!.error
                } else {
                    holderView.findViewById<View>(R.id.errorDivider).visibility = View.GONE
                    holderView.findViewById<AppCompatTextView>(R.id.errorTxt).visibility = View.GONE
                }

            }
        }

        /**
         * Holds the inflated stop row. The view must be non-null because it is force-unwrapped for
         * the base constructor.
         */
        inner class StopViewHolder internal constructor(val containerView: View?): RecyclerView.ViewHolder(containerView!!)

        inner class HeaderViewHolder internal constructor(val containerView: View?): RecyclerView.ViewHolder(containerView!!)
    }
}
