package com.garrefen.userprebooking.create

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.model.ServiceRequest
import app.client.util.AnalyticsSink
import app.binding4.ActivityCreateOrderBinding
import app.booking.viewmodel.DeliveryViewModel
import app.dialog2.PaymentMethodSheet
import app.dialog2.TimePickerSheet
import app.dialog2.TierSelectionDialog
import app.exception.CodeLengthException
import app.gateway.DataGateway
import app.task.RequestCallback
import app.userdata.FavoriteDriverCache
import app.util.DateFormatUtils
import app.util.ErrorMessages
import app.viewmodel.PaymentViewModel
import com.garrefen.library.api.response.CreateOrderResponse
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.payment.Payment
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.voucher.VouchersActivity
import com.garrefen.userwidget.dialog.UserDialogUtils
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Review and confirm step of a delivery order made on the new order screen. The order comes in as
 * "new_order_info"; the screen shows the chosen service with its fee, the pick-up time, payment,
 * promo code, remarks and the service's requests, estimates the fee again when a request changes,
 * and books the order. A booked order returns RESULT_OK with "order_id"; going back returns the
 * order as edited here in "new_order_info".
 */
open class CreateOrderActivity : CreateOrderActivityBase(), UserDialogUtils.DialogListener, AnalyticsSink {

    companion object {
        /** A tier or option was picked in a request's dialog: the request at [index] toggles. */
        fun toggleRequestFromDialog(activity: CreateOrderActivity, index: Int) {
            activity.toggleRequest(index)
        }

        /** The info dialog's select button: the (inactive) request at [index] is added. */
        fun addRequestFromDialog(activity: CreateOrderActivity, index: Int) {
            activity.toggleRequest(index)
        }
    }

    @Inject
    lateinit var apiController: DataGateway

    @Inject
    lateinit var cacheHelper: FavoriteDriverCache

    lateinit var binding: ActivityCreateOrderBinding

    internal val viewModel: DeliveryViewModel by viewModels()

    protected val paymentViewModel: PaymentViewModel by viewModels()

    /** While true, a promo result is shown without a toast; a code picked on the vouchers screen shows one. */
    protected var isToastsEnabled: Boolean = true

    private var isBooking: Boolean = false

    protected val defaultPayment: Payment? get() = newOrderInfo.payment

    open fun getInfoTxt(): AppCompatTextView = binding.infoText

    open fun getBookBtn(): AppCompatButton = binding.bookButton

    open fun getFeeInfoImg(): AppCompatImageView = binding.feeInfoImage

    open fun getPaymentImg(): AppCompatImageView = binding.paymentImage

    open fun getPaymentMethodTxt(): AppCompatTextView = binding.paymentMethodText

    open fun getTimeTxt(): AppCompatTextView = binding.timeText

    open fun getTotalPriceText(): AppCompatTextView = binding.totalPriceText

    open fun getIsSchedulingAllowed(): Boolean = true

    internal val newOrderInfo: NewOrderInfo get() = viewModel.newOrderInfo

    private val requests: List<ServiceRequest>
        get() = newOrderInfo.currentService?.requests.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // A recreated screen keeps the order it was editing; the intent only seeds the first one.
        if (savedInstanceState == null) {
            intentOrderInfo()?.let { viewModel.newOrderInfo = withIntentService(it) }
        }
        binding.requestList.layoutManager = LinearLayoutManager(this)
        getBookBtn().setOnClickListener { placeOrder() }
        binding.promoLayout.setOnClickListener { openVouchers() }
        binding.paymentLayout.setOnClickListener { onChangePaymentMethod() }
        binding.timeLayout.setOnClickListener {
            if (getIsSchedulingAllowed()) TimePickerSheet.create(newOrderInfo.time * 1000, this).show(supportFragmentManager, "TimePickerSheet")
        }
        // The payment sheet lists the methods loaded here.
        paymentViewModel.setPaymentType("order")
        lifecycleScope.launch {
            viewModel.newOrderInfoFlow.collect { bindOrder(it) }
        }
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_OK, Intent().putExtra("new_order_info", newOrderInfo))
                finish()
            }
        })
    }

    private fun intentOrderInfo(): NewOrderInfo? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("new_order_info", NewOrderInfo::class.java)
        else intent.getParcelableExtra<Parcelable>("new_order_info") as? NewOrderInfo

    /**
     * NewOrderInfo's service list is not parcelled: the chosen service comes as "extra_current_service"
     * and stands at the selected index, so the order's fees keep theirs.
     */
    private fun withIntentService(info: NewOrderInfo): NewOrderInfo {
        val service = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("extra_current_service", ServiceProvider::class.java)
        else intent.getParcelableExtra<Parcelable>("extra_current_service") as? ServiceProvider
        if (info.currentService == null && service != null) {
            info.services = MutableList(info.selectedService + 1) { service }
        }
        return info
    }

    /** The vouchers screen (request 127) hands back the code picked there. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 127 && resultCode == RESULT_OK) {
            data?.getStringExtra("selected_promo_code")?.let { onPromoCodeSelected(it) }
        }
    }

    /** The payment sheet reports the method picked as ("select_payment_method", payment). */
    override fun trackEventValue(action: String, data: Any?) {
        if (action == "select_payment_method") (data as? Payment)?.let { viewModel.selectPayment(it) }
    }

    private fun bindOrder(info: NewOrderInfo) {
        val service = info.currentService
        val fee = info.currentFee
        binding.serviceFeeText.text = service?.getName()
        binding.totalPriceText.text = fee?.totalString ?: "-"
        // The original price is shown only when a discount lowers it.
        binding.originFeeText.visibility =
            if (fee != null && fee.subTotalPrice > fee.totalPrice) View.VISIBLE else View.GONE
        binding.originFeeText.text = fee?.subtotalString
        binding.numberDropOffText.text = (info.routeStops.size - 1).coerceAtLeast(0).toString()
        updateTimeText(info)
        getPaymentMethodTxt().text = info.payment?.name()
        binding.infoText.text = info.promoCode?.takeIf { it.isNotBlank() }?.uppercase(Locale.getDefault())
            ?: getString(R.string.promotion_code)
        binding.remarksButton.text = info.remarks?.input ?: getString(R.string.remarks_for_driver)
        binding.bookButton.isEnabled = fee != null && !isBooking
        binding.requestList.adapter = ServiceRequestAdapter(
            this, requests, service?.currencySymbol.orEmpty(), fee,
            { view -> onRequestClick(view.tag as? Int ?: return@ServiceRequestAdapter) },
            { view -> onRequestInfoClick(view.tag as? Int ?: return@ServiceRequestAdapter) },
        )
    }

    open fun updateTimeText(newOrderInfo: NewOrderInfo) {
        getTimeTxt().text = if (newOrderInfo.time > 0) DateFormatUtils.formatDateTime(newOrderInfo.time * 1000)
        else getString(R.string.now)
    }

    /** Shows the order's promo code on the promo row. */
    open fun applyPromoCode(promoCode: String?) {
        if (promoCode.isNullOrBlank()) getInfoTxt().setText(R.string.promotion_code)
        else getInfoTxt().text = promoCode.uppercase(Locale.getDefault())
        isToastsEnabled = true
    }

    /** A code picked on the vouchers screen goes on the order, which is estimated again. */
    open fun onPromoCodeSelected(promoCode: String) {
        isToastsEnabled = false
        viewModel.applyPromoCode(promoCode)
        applyPromoCode(promoCode)
    }

    /** Opens the vouchers screen for a result under request code 127 ("selected_promo_code"). */
    open fun openVouchers() {
        VouchersActivity.start(this, newOrderInfo, newOrderInfo.promoCode, viewModel.deliveryTypes(), 127)
    }

    open fun onChangePaymentMethod() {
        showPaymentMethodDialog()
    }

    /** The payment sheet opens once the order's payment methods are loaded and the order has a method. */
    open fun showPaymentMethodDialog() {
        val payments = paymentViewModel.getPaymentsForType("order")
        val methodId = defaultPayment?.methodId
        if (payments.isNullOrEmpty() || methodId == null) return
        PaymentMethodSheet.newInstance(
            methodId,
            currency = newOrderInfo.currentService?.currencySymbol,
            isChildAccount = false,
            allowCashByRecipient = newOrderInfo.allowCashByRecipient(),
            serviceId = newOrderInfo.currentService?.id,
            paymentAmount = newOrderInfo.currentFee?.totalPrice
        ).show(supportFragmentManager, "PaymentMethodListDialog")
    }

    /** The invalid promo dialog offers to book without the code or to pick another. */
    open fun confirmBookingWithoutCoupon() {
        lifecycleScope.launch { ResumedCouponCoroutine(lifecycle, null, this@CreateOrderActivity)(this) }
    }

    /** The invalid promo dialog's answer: "BOOK_WITHOUT_PROMO" or "CHECK_PROMO". */
    override fun onItemAdded(item: Any?) {
        if ("BOOK_WITHOUT_PROMO" == item) {
            newOrderInfo.promoCode = null
            viewModel.updateNewOrderInfo(newOrderInfo)
            placeOrder()
        } else if ("CHECK_PROMO" == item) {
            openVouchers()
        } else if (item is Date) {
            // The time picker's pick, in milliseconds; a time not in the future books for now (0).
            newOrderInfo.time = if (item.time > System.currentTimeMillis()) item.time / 1000 else 0
            viewModel.updateNewOrderInfo(newOrderInfo)
        }
    }

    /** A request with tiers asks for its tier first; any other request toggles at once. */
    private fun onRequestClick(index: Int) {
        val request = requests.getOrNull(index) ?: return
        if (!request.isActive && request.hasTiers()) {
            TierSelectionDialog.show(
                supportFragmentManager, request, request.resolveTier(),
                newOrderInfo.currentService?.currencySymbol,
                TierSelectionHandler(request, this, index)
            )
        } else {
            toggleRequest(index)
        }
    }

    private fun onRequestInfoClick(index: Int) {
        val request = requests.getOrNull(index) ?: return
        lifecycleScope.launch { ResumedInfoDialogCoroutine(lifecycle, null, this@CreateOrderActivity, request, index)(this) }
    }

    /** Switches the request at [index] on or off and estimates the fee of the changed order. */
    private fun toggleRequest(index: Int) {
        val request = requests.getOrNull(index) ?: return
        request.selected = !request.isActive
        viewModel.updateNewOrderInfo(newOrderInfo)
    }

    /**
     * Books the order. The button stays disabled while the request runs so the order is not sent
     * twice; an invalid promo code offers to book without it.
     */
    open fun placeOrder() {
        if (newOrderInfo.currentFee == null) return
        binding.bookButton.isEnabled = false
        isBooking = true
        showLoading()
        apiController.createOrder(newOrderInfo, object : RequestCallback<CreateOrderResponse>(this) {
            override fun onRequest() {
                hideLoading()
            }

            override fun onSuccess(result: CreateOrderResponse) {
                val orderId = result.order?.id ?: result.orderId
                setResult(RESULT_OK, Intent().putExtra("order_id", orderId))
                finish()
            }

            override fun onError(error: Throwable): Boolean {
                isBooking = false
                binding.bookButton.isEnabled = true
                if ((error as? CodeLengthException)?.errorCode == "INVALID_PROMOTION") {
                    confirmBookingWithoutCoupon()
                } else {
                    ErrorMessages.showError(this@CreateOrderActivity, error, R.string.something_went_wrong)
                }
                return true
            }
        })
    }
}
