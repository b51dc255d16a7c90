/*
 * Shows the confirmation screen for an order with several route stops. It reuses a base
 * create-order screen but swaps in its own layout by overriding the view getters. Order data lives
 * in newOrderInfo from the base, and updateNWUI redraws the fee text, book button and stop list
 * from it again whenever orderViewModel.orderInfo changes. placeOrder sends the order through
 * apiController.previewOrders: on full success it returns the joined order ids to the caller and
 * finishes, on partial failure it keeps only the failed stops and refetches fees, and on error it
 * branches on the exception type and message. RouteStopAdapter lists a header row followed by one
 * row per stop.
 */
package com.garrefen.userprebooking.create

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import app.booking.viewmodel.OrderViewModel
import app.binding4.ActivityNwcreateOrderBinding
import app.binding4.NwPathItemBinding
import app.binding4.PathItemHeaderBinding
import app.dialog2.NotEnoughBalanceDialog
import app.dialog2.PaymentMethodSheet
import app.dialog2.PromoErrorDialog
import app.exception.ApiException
import app.exception.CodeLengthException
import app.exception.NetworkError
import app.exception.ServerErrorWithCode
import app.util.DisplayUtils
import app.util.ErrorMessages
import app.util.NumberFormatter
import app.util.ToastHelper
import app.util.ViewUtils
import app.util2.startActivity
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.voucher.VouchersActivity
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.squareup.picasso.Picasso
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import livedata.repository.Status

/**
 * nwBinding and routeStops are filled in during onCreate and updateNWUI. orderViewModel is shared
 * by the fee refresh calls, the loading observer, the order info observer and the voucher screen
 * launch.
 */
class NWCreateOrderActivity : NWCreateOrderActivityBase() {

    /**
     * Stays null until onCreate inflates it. Every getter override and UI update reads it through
     * ?., so calls made before then fall back to the base or do nothing.
     */
    private var nwBinding: ActivityNwcreateOrderBinding? = null
    private val orderViewModel: OrderViewModel by viewModels()
    /**
     * Copy of the stop list taken at the last updateNWUI. The adapter's item count and header
     * count read it, while stop rows read newOrderInfo.routeStops directly.
     */
    private var routeStops: ArrayList<RouteStop>? = null

    override fun getInfoTxt(): AppCompatTextView {
        // This falls back to the base implementation only while nwBinding is null.
        return nwBinding?.infoTxt ?: super.getInfoTxt()
    }

    override fun getBookBtn(): AppCompatButton {
        return nwBinding?.btnBook ?: super.getBookBtn()
    }

    override fun getFeeInfoImg(): AppCompatImageView {
        return nwBinding?.imvFeeInfo ?: super.getFeeInfoImg()
    }

    override fun getPaymentImg(): AppCompatImageView {
        return nwBinding?.paymentImg ?: super.getPaymentImg()
    }

    override fun getPaymentMethodTxt(): AppCompatTextView {
        return nwBinding?.paymentMethodTxt
            ?: super.getPaymentMethodTxt()
    }

    override fun getTimeTxt(): AppCompatTextView {
        return nwBinding?.timeTxt ?: super.getTimeTxt()
    }

    override fun getTotalPriceText(): AppCompatTextView {
        return nwBinding?.tvTotalPriceText ?: super.getTotalPriceText()
    }

    /**
     * Returns false unconditionally, so scheduling is switched off for this screen.
     */
    override fun getIsSchedulingAllowed(): Boolean {
        return false
    }

    /**
     * A null or blank code resets the field to the default label and coupon icon. Otherwise the
     * upper-cased code is shown, and its icon and toast depend on whether the discount took
     * effect.
     */
    override fun applyPromoCode(promoCode: String?) {
        if (!promoCode.isNullOrBlank()) {
            getInfoTxt().text = promoCode.uppercase(Locale.getDefault())
            val fee = (newOrderInfo?.getNWTotalPrice() ?: 0.0)
            val nwTotalPay = (newOrderInfo?.getNWTotalPay() ?: 0.0)
            // The code counts as applied only when the amount to pay is below the full price and
            // hasNWPromoError() is exactly false; a null newOrderInfo gives null, which fails the
            // check. Example: price 100 and pay 80 with no promo error shows the used-coupon icon,
            // while pay 100 shows the error icon.
            if (nwTotalPay < fee && newOrderInfo?.hasNWPromoError() == false) {
                getInfoTxt().setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_coupon_used,
                    0,
                    0,
                    0
                )
                // Toasts appear only while isToastsEnabled is false. The flag is set true at the
                // end of this branch, so a later call with a code stays silent unless something
                // sets it false again.
                if (isToastsEnabled.not()) {
                    val successMessage = getString(R.string.apply_promo_success)
                    val newBottomHeight = nwBinding?.layoutBottom?.height ?: 0
                    // The toast offset is the bottom panel height minus 8dp. Example: a 200px
                    // panel on a screen where 8dp is 24px gives 176px; with no binding the height
                    // is 0 and the offset is minus 8dp.
                    ToastHelper.showSuccessToast(
                        this,
                        successMessage,
                        newBottomHeight - DisplayUtils.dpToPx(this, 8f).toInt()
                    )
                }
            } else {
                getInfoTxt().setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_promo_error,
                    0,
                    0,
                    0
                )
                if (isToastsEnabled.not()) {
                    val errorMessage = getString(R.string.promo_invalid)
                    val newBottomHeight = nwBinding?.layoutBottom?.height ?: 0
                    ToastHelper.showErrorToast(
                        this,
                        errorMessage,
                        newBottomHeight - DisplayUtils.dpToPx(this, 8f).toInt()
                    )
                }
            }
            isToastsEnabled = true
        } else {
            getInfoTxt().setText(R.string.promotion_code)
            getInfoTxt().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coupon, 0, 0, 0)
        }
    }

    /**
     * Rebuilds the screen from one order snapshot. A fresh adapter is set on each call instead of
     * notifying the old one, so every row rebinds against the new stop list.
     */
    private fun updateNWUI(newOrderInfo: NewOrderInfo) {
        routeStops = newOrderInfo.routeStops
        nwBinding?.nwPathList?.adapter = RouteStopAdapter()
        val priceAfterDiscount: String =
            newOrderInfo.currentService?.currencySymbol + NumberFormatter.instance
                .formatSmart(newOrderInfo.getNWTotalPrice() - newOrderInfo.getNWTotalDiscount())
        val price: String = newOrderInfo.currentService?.currencySymbol +
                NumberFormatter.instance.formatSmart(newOrderInfo.getNWTotalPrice())
        // The two formatted strings differ only when the discount changes the formatted amount. A
        // zero discount, or one too small to change the formatted text, shows the plain price.
        if (priceAfterDiscount != price) {
            val strikethroughSpan = StrikethroughSpan()
            val fontSpan = AbsoluteSizeSpan(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    15f,
                    resources.displayMetrics
                )
                    .toInt(), false
            )
            // Example: price 100 and discount 20 yield "$100 $80". The spans below cover only the
            // first price.length characters, so the old price is grey, struck through and 15sp,
            // while the discounted price keeps the view's own style.
            val text = "$price $priceAfterDiscount"
            nwBinding?.serviceFeeTxt?.setText(text, TextView.BufferType.SPANNABLE)
            // Passing BufferType.SPANNABLE makes getText return a Spannable, which is why this
            // cast works and the spans can be attached in place.
            val sText = nwBinding?.serviceFeeTxt?.text as Spannable
            sText.setSpan(
                ForegroundColorSpan(Color.parseColor("#7A8189")),
                0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sText.setSpan(
                strikethroughSpan, 0, price.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sText.setSpan(fontSpan, 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else

            nwBinding?.serviceFeeTxt?.text = price


        // The button label switches to re-booking whenever newOrderInfo.hasError() is true, and
        // back to confirm otherwise.
        if (newOrderInfo.hasError()) {
            getBookBtn().text = getString(R.string.re_book_order)
        } else {
            getBookBtn().text = getString(R.string.confirm_and_book)
        }

        ViewUtils.show(nwBinding?.serviceFeeTxt)
        ViewUtils.show(nwBinding?.layoutServerFee)
    }


    /**
     * Chooses one of three delivery-time labels by how far the order time lies past the start of
     * today.
     */
    override fun updateTimeText(newOrderInfo: NewOrderInfo) {
        val now = Calendar.getInstance()
        // A time above 1000 is treated as seconds and multiplied into milliseconds; 1000 or less,
        // including zero, uses the current moment. currentTime must be read here, before the apply
        // block below moves the same Calendar back to midnight.
        val currentTime =
            if (newOrderInfo.time > 1000L) newOrderInfo.time.times(1000) else now.timeInMillis
        // start of today; milliseconds are left as they are
        val endTimes = now.apply {
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
        }.timeInMillis
        val diff = currentTime - endTimes

        // Thresholds are milliseconds after the start of today. Example: an order time 30,000,000
        // ms past midnight gives the before-noon label, 40,000,000 gives the second label and
        // 60,000,000 the next-day label; a time on an earlier day gives a negative diff and
        // therefore the first label.
        getTimeTxt().text = if (diff < 37_800_000) {
            getString(R.string.before_noon)
        } else if (diff < 57_600_000L)
            getString(R.string.before_18pm)
        else
            getString(R.string.before_noon_next_day)
    }

    /**
     * Does nothing when newOrderInfo is null. The returned LiveData is observed with this activity
     * as owner, and each call attaches a new observer that handles the loading, success and error
     * states.
     */
    override fun placeOrder() {
        newOrderInfo?.let { newInfo ->
            apiController.previewOrders(
                newInfo
            ).observe(this, {
                when (it.status) {
                    Status.LOADING -> showLoading()

                    Status.SUCCESS -> {
                        // Check whether any of the orders failed
                        val hasFailedOrder =
                            it.data?.filter { item -> item.error.isNullOrEmpty().not() }?.isNotEmpty()

                        // True only when at least one response has a non-empty error. Null data
                        // leaves hasFailedOrder null, which takes the success branch.
                        if (hasFailedOrder == true) {
                            // Update the list of routeStops in newOrderInfo by marking failed orders
                            var i = 0
                            // Stop 0 gets no response and stop i gets response i-1. Example: with
                            // stops [A, B, C] and responses [r0, r1], B gets r0 and C gets r1,
                            // while A keeps whatever response it already had.
                            for (routeStop in newInfo.routeStops) {
                                if (i > 0) {
                                    routeStop.createOrderResponse = it.data?.getOrNull(i - 1)
                                }
                                i++
                            }

                            // Keeps stops with no response and stops whose response has an error,
                            // dropping those that were created. In the example, if r0 succeeded
                            // and r1 failed and A has no response, the list becomes [A, C], and
                            // fees are then refetched for that smaller order.
                            newInfo.routeStops =
                                newInfo.routeStops.filter {
                                    it.createOrderResponse == null || it.createOrderResponse?.error.isNullOrEmpty()
                                        .not()
                                } as ArrayList<RouteStop>

                            orderViewModel.fetchFeesForOrder(newInfo, true)
                            supportActionBar?.setTitle(getString(R.string.book_order_failed))
                        } else {
                            AnalyticsManager.logEvent("PlaceOrder", "order_created", null, null)
                            AnalyticsManager.logAppsFlyerEvent("af_purchase", null)

                            val data = Intent()
                            var orderIdsString = ""
                            // Order ids are joined with semicolons in response order, so ids 11
                            // and 12 give "11;12"; null data leaves the string empty.
                            it.data?.forEach { orderResponse ->
                                orderIdsString =
                                    if (orderIdsString.isNotBlank()) "$orderIdsString;${orderResponse.orderId}"
                                    else orderIdsString + orderResponse.orderId
                            }
                            data.putExtra("order_id", orderIdsString)
                            data.putExtra("skip_detail", true)
                            data.putExtra("nationwide", true)
                            // The caller receives the id string with skip_detail and nationwide
                            // set to true, and this screen closes.
                            setResult(RESULT_OK, data)
                            finish()
                        }
                        // Runs after both success paths, so the stored referral code is cleared
                        // even when some orders failed.
                        UserBaseApp.instance.referralCode = null
                        hideLoading()
                    }


                    Status.ERROR -> {
                        hideLoading()
                        AnalyticsManager.logEvent("PlaceOrder", "order_created_fail", null, null)
                        val error = it.message
                        // CodeLengthException messages are matched as exact strings, the first one
                        // case-insensitively. Each matched case shows its own screen or dialog and
                        // returns before the fee refresh and generic error below.
                        if (error is CodeLengthException) {
                            val errorMsg = error.errorMessage
                            if ("concurrent order not allow" == errorMsg?.lowercase(Locale.getDefault())) {
                                UserDialogUtils.showDialog(
                                    this,
                                    getString(R.string.concurrent_order_error_title),
                                    getString(R.string.concurrent_order_error_message),
                                    0,
                                    R.string.ok,
                                    null
                                )
                                return@observe
                            }
                            if ("Promo not valid" == errorMsg) {
                                // Hands over to confirmBookingWithoutCoupon, which shows the promo
                                // error dialog once the screen is resumed.
                                confirmBookingWithoutCoupon()
                                return@observe
                            }

                            if ("COD is not allowed for individual customer" == errorMsg) {
                                startActivity(Destination.AskingVerifyCOD)
                                return@observe
                            }

                            if ("Not enough credit" == errorMsg) {
                                NotEnoughBalanceDialog.newInstance(
                                    newOrderInfo?.payment
                                ).show(
                                    supportFragmentManager,
                                    "BalanceNotEnoughtDialog"
                                )
                                return@observe
                            }
                            // refresh the fees, then show a generic error
                            orderViewModel.fetchFeesForOrder(newOrderInfo!!, true)
                            ErrorMessages.showError(this, error, R.string.something_went_wrong)
                        } else if (error is ServerErrorWithCode) {
                            // Shows the deactivated-account message and, unlike the code and
                            // network cases, does not refetch fees.
                            ErrorMessages.showError(this, error, R.string.login_account_deactive)
                            return@observe
                        } else if (error is NetworkError) {
                            // Network failures refetch fees before the generic error, the same as
                            // an unmatched CodeLengthException; this needs newOrderInfo to be
                            // non-null.
                            orderViewModel.fetchFeesForOrder(newOrderInfo!!, true)
                            ErrorMessages.showError(this, error, R.string.something_went_wrong)
                            return@observe
                        } else if (error is ApiException) {
                            // Only this one message gets special handling for ApiException; any
                            // other shows the generic error.
                            if ("COD is not allowed for individual customer" == error.errorMessage) {
                                startActivity(Destination.AskingVerifyCOD)
                                return@observe
                            }
                            ErrorMessages.showError(this, error, R.string.something_went_wrong)
                            return@observe
                        } else {
                            ErrorMessages.showError(this, error, R.string.something_went_wrong)
                        }
                    }
                }
            })
        }
    }

    /**
     * Opens the payment sheet only when at least one payment method of type "order" exists and the
     * default payment has a method id; otherwise nothing happens. The sheet receives the order's
     * balances, currency, account flags, service id and total price.
     */
    override fun showPaymentMethodDialog() {
        val payments = paymentViewModel.getPaymentsForType("order")
        if (!payments.isNullOrEmpty()) {
            val fee = newOrderInfo?.getNWTotalPrice()
            defaultPayment?.methodId?.let { methodId ->
                PaymentMethodSheet.newInstance(
                    methodId,
                    userBalance = newOrderInfo?.getNWBalance(),
                    businessBalance = newOrderInfo?.getNWBusinessBalance(),
                    currency = newOrderInfo?.currencySymbol,
                    isChildAccount = newOrderInfo?.nwIsChildAccount() ?: false,
                    allowCashByRecipient = newOrderInfo?.allowCashByRecipient() ?: false,
                    serviceId = newOrderInfo?.currentService?.id,
                    paymentAmount = fee
                ).show(supportFragmentManager, "PaymentMethodListDialog")
            }
        }
    }

    override fun confirmBookingWithoutCoupon() {
        // whenResumed holds the dialog back until the activity is resumed, so a call made while
        // the activity is paused waits rather than showing a fragment then. Cancelling the
        // launched job afterwards ends the coroutine once the dialog has been shown.
        lifecycleScope.launch {
            whenResumed {
                val dialog = PromoErrorDialog()
                dialog.show(
                    supportFragmentManager,
                    "InvalidCouponConfirmDialog"
                )
                this@launch.cancel()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so the overridden getters already return
        // this layout's views if the base setup calls them.
        nwBinding = ActivityNwcreateOrderBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        nwBinding?.let {
            setContentView(it.root)
            setSupportActionBar(it.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }

            // The request list is always hidden here; stops are shown in nwPathList instead. The
            // stored order is drawn once right away, then again on every orderInfo update.
            it.requestList.visibility = View.GONE
            // Initial setup
            newOrderInfo?.let { updateNWUI(it) }

            // Refresh the UI when the order info changes
            orderViewModel.orderInfo.observe(this) { orderInfo ->
                orderInfo?.let { updateNWUI(it) }
            }


            // Any positive loading count shows the spinner; zero or less hides it.
            orderViewModel.loadingState.observe(this) { state ->
                if (state > 0) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            // An empty listener replaces any click handler set earlier, so tapping the total price
            // does nothing here. The fee info icon is hidden.
            getTotalPriceText().setOnClickListener { }
            ViewUtils.hide(getFeeInfoImg())


            it.promoLayout.setOnClickListener {
                openVouchers()
            }

            it.paymentLayout.setOnClickListener {
                onChangePaymentMethod()
            }
        }
    }

    /**
     * Treats string items as commands and ignores other types and strings. BOOK_WITHOUT_PROMO
     * clears the promo code, refetches fees and places the order again; it requires newOrderInfo
     * to be non-null. CHECK_PROMO opens the voucher list with the view model's latest order info,
     * falling back to newOrderInfo.
     */
    override fun onItemAdded(item: Any?) {
        if (item is String) {
            if ("BOOK_WITHOUT_PROMO" == item) {
                newOrderInfo?.promoCode = null
                orderViewModel.fetchFeesForOrder(newOrderInfo!!, true)
                placeOrder()
            } else if ("CHECK_PROMO" == item) {
                VouchersActivity.start(
                    this,
                    orderViewModel.orderInfo.value ?: newOrderInfo,
                    newOrderInfo?.promoCode,
                    orderViewModel.serviceTypes,
                    127
                )
            }
        }
    }


    /**
     * Position 0 is always the header and every later position is a stop row. When routeStops is
     * null the list shows only the header.
     */
    inner class RouteStopAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val headerViewType = 1
        private val stopViewType = 2

        override fun getItemCount(): Int {
            return routeStops?.size ?: 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) headerViewType else stopViewType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            return if (viewType == headerViewType) {
                val binding = PathItemHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            } else {
                val binding = NwPathItemBinding.inflate(inflater, parent, false)
                StopViewHolder(binding)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == headerViewType) {
                val holder = holder as HeaderViewHolder
                // The header counts recipients as stops minus one, so four stops show 3; a null or
                // empty list shows 0.
                if (routeStops.isNullOrEmpty().not()) {
                    holder.binding.numRecipientTxt.setText(
                        getString(
                            R.string.num_recipients,
                            (routeStops!!.size - 1).toString()
                        )
                    )
                } else {
                    holder.binding.numRecipientTxt.setText(
                       getString(
                            R.string.num_recipients, 0.toString()
                        )
                    )

                }

                // show the failure state or the service icon
                if (newOrderInfo?.hasError() == true) {
                    // When the order has an error, the recipient count is hidden and the header
                    // shows the failure title and image.
                    holder.binding.numRecipientTxt.visibility = View.GONE
                    holder.binding.nwTitleTxt.text = getString(R.string.some_order_failed)
                    holder.binding.headImg.setImageResource(R.drawable.ic_crying_order)
                } else {
                    holder.binding.numRecipientTxt.visibility = View.VISIBLE
                    holder.binding.nwTitleTxt.text = getString(R.string.nationwide_delivery)
                    // The service icon is loaded with Picasso; this branch requires newOrderInfo
                    // and its currentService to be non-null.
                    Picasso.get().load(newOrderInfo!!.currentService!!.iconUrl)
                        .into(holder.binding.headImg)
                }

            } else {
                val holder = holder as StopViewHolder
                // Stop rows index newOrderInfo.routeStops by position, so that list must be at
                // least as long as the routeStops copy used for the item count.
                val stop = newOrderInfo!!.routeStops[position]

                val weightKg = getString(R.string.size_kg, "" + stop.nwRecipientInfo?.weight)
                // With an address, the row shows the address and weight in addressText and clears
                // nameText. Without one, nameText shows the short address in orange and
                // addressText is hidden.
                if (stop.address.isNullOrBlank().not()) {
                    holder.binding.addressText.setText(
                        getString(R.string.text_symbol_text, stop.address, weightKg)
                    )
                    holder.binding.addressText.visibility = View.VISIBLE
                    holder.binding.nameText.text = ""
                    holder.binding.nameText.visibility = View.GONE
                    holder.binding.nameText.setTextColor(
                        resources.getColor(
                            R.color.neutral_black,
                            theme
                        )
                    )
                } else {
                    holder.binding.nameText.setText(
                        stop.getShortAddress(
                            this@NWCreateOrderActivity,
                            position,
                            itemCount
                        )
                    )
                    holder.binding.addressText.visibility = View.GONE
                    holder.binding.nameText.visibility = View.VISIBLE
                    holder.binding.nameText.setTextColor(
                        resources.getColor(
                            R.color.orange,
                            theme
                        )
                    )
                }

                // nameText is then forced visible and overwritten by name and phone, name alone or
                // phone alone. Only when both are blank does the earlier text decide: the cleared
                // text in the address case hides it, while the short address keeps it visible.
                holder.binding.nameText.visibility = View.VISIBLE
                if (stop.name.isNullOrBlank().not() && stop.mobile.isNullOrBlank().not()) {
                    holder.binding.nameText.setText(
                        getString(
                            R.string.name_symbol_phone,
                            stop.name,
                            stop.mobile
                        )
                    )
                } else if (stop.name.isNullOrBlank().not()) {
                    holder.binding.nameText.setText(stop.name)
                } else if (stop.mobile.isNullOrBlank().not()) {
                    holder.binding.nameText.setText(stop.mobile)
                } else {
                    holder.binding.nameText.visibility =
                        if (holder.binding.nameText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

                // Fee and COD lines appear only for positive amounts; a null fee counts as 0 and
                // hides the line.
                if ((stop.nwFee?.totalPayAfterDiscount() ?: 0.0) <= 0) {
                    holder.binding.detailText.visibility = View.GONE
                } else {
                    holder.binding.detailText.setText(
                        getString(
                            R.string.shipping_fee,
                            newOrderInfo?.currentService?.currencySymbol +
                                    NumberFormatter.instance.formatSmart(
                                        stop.nwFee?.totalPayAfterDiscount() ?: 0.0
                                    )
                        )
                    )
                    holder.binding.detailText.visibility = View.VISIBLE
                }
                // check cod
                if (stop.cod <= 0) {
                    holder.binding.codText.visibility = View.GONE
                } else {
                    holder.binding.codText.setText(
                        getString(
                            R.string.cod_value,
                            newOrderInfo?.currentService?.currencySymbol +
                                    NumberFormatter.instance.formatSmart(stop.cod)
                        )
                    )

                    holder.binding.codText.visibility = View.VISIBLE
                }

                // check error for place order

                if (stop.createOrderResponse != null && stop.createOrderResponse!!.error.isNullOrEmpty()
                        .not()
                ) {
                    // Stops whose last order response carried an error show it under a divider.
                    // Rows are reused, so the else branch must hide both views again.
                    holder.binding.errorDivider.visibility = View.VISIBLE
                    holder.binding.errorText.visibility = View.VISIBLE
                    holder.binding.errorText.text =
                        stop.createOrderResponse?.error
                } else {
                    holder.binding.errorDivider.visibility = View.GONE
                    holder.binding.errorText.visibility = View.GONE
                }
            }
        }

        /**
         * Both holders only expose their binding; all filling happens in onBindViewHolder.
         */
        inner class HeaderViewHolder(val binding: PathItemHeaderBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class StopViewHolder(val binding: NwPathItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    }
}
