/*
 * Snapshots an order's pricing, payment and delivery fields into mostly private state under a view
 * type code. extractFromOrder copies the fields and sums per-stop cash payments. It also sums each
 * stop's positive supplier COD amount, so values 5, 0 and 3 give 8 and a null path gives 0.0. It
 * then builds a formatted COD total. getType chooses its code from the ride, new-flow, rental and
 * store flags, so it reflects the last extraction. An optional Boolean argument sets the flow flag
 * before the copy.
 */
package app.order.extract

import app.extensions.orFalse
import app.extensions.orZero
import app.util.NumberFormatter
import app.util.OrderHelper
import com.garrefen.library.model.Order
import com.garrefen.library.model.OrderPaymentDetails
import com.garrefen.library.model.order.ReimbursementData
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod

class OrderPriceInfo : OrderExtractor {

    // --- Identity & Basic Info ---
    private var providerName: String? = null
    private var serviceDescription: String? = null
    private var iconUrl: String? = null
    private var status: String? = null
    private var currency: String? = null

    // --- Storage for various logical calculations ---
    private var onlinePay: Double = 0.0
    private var hasPaymentTransId: Boolean = false
    private var surcharge: Double = 0.0
    private var supplierDescription: String? = null
    private var requestFee: Double = 0.0
    private var paymentMethod: PaymentMethod? = null
    private var cashPayment: Double = 0.0

    // --- UI Pricing & Formatting ---
    private var displayTotal: String? = null
    private var displayPrice: Double = 0.0
    private var supplierCODTotalPrice: Double = 0.0

    // --- Thông tin giá gốc ---
    private var totalPrice: Double = 0.0
    private var partnerFee: Double = 0.0
    private var itemFee: Double = 0.0
    private var distance: Double = 0.0
    private var totalDistance: Double = 0.0
    private var totalPrices: Double = 0.0
    private var itemDiscount: Double = 0.0
    private var partnerDiscount: Double = 0.0
    private var discount: Double = 0.0
    private var userMainAccount: Double = 0.0
    private var userBonusAccount: Double = 0.0
    private var itemVatFee: Double = 0.0
    private var storeId: Int = 0

    // --- Payment & Delivery Meta ---
    private var orderTime: Double = 0.0
    private var createTime: Double = 0.0
    private var totalPay: Double = 0.0
    private var totalFee: Double = 0.0
    private var payByCash: Double = 0.0
    private var payByBalance: Double = 0.0
    private var paymentType: String? = null
    var orderPaymentDetails: OrderPaymentDetails? = null
        private set
    private var paymentDetail: Payment? = null
    private var needVerification: Boolean = false
    private var verified: Boolean = false
    private var deliveryType: String? = null
    private var supplierPaymentType: String? = null

    // --- Reimbursement & Logistics ---
    var reimbursement: ReimbursementData? = null
        private set
    private var isRentalDelivery: Boolean = false
    private var hasSupplierId: Boolean = false
    private var incentiveReward: Double = 0.0
    private var hoursOfRental: Double = 0.0
    private var pickupTime: Double = 0.0
    private var isPromoted: Boolean = false
    private var actualPrice: Double = 0.0

    // --- View type flags ---
    private var isNewFlow: Boolean = true
    private var isRideOrRental: Boolean = false

    var isDisplayDetails: Boolean = true

    /**
     * Built from currency and the formatted totalPrice on every read; a null currency puts the
     * text null in front, because Kotlin's nullable String plus prints null.
     */
    val displayTotalPrice: String
        get() = currency + NumberFormatter.formatSmart(totalPrice)

    /**
     * Unlike the other extractors here, the order parameter is non-null, so callers must pass an
     * order.
     */
    override fun extractFromOrder(order: Order, additionalData: Any?) {
        // Any non-Boolean argument leaves isNewFlow at its previous value, which starts as true.
        if (additionalData is Boolean) {
            this.isNewFlow = additionalData
        }

        // Basic Identity
        providerName = order.provider?.nameVN
        serviceDescription = order.serviceDescription
        iconUrl = order.provider?.iconUrl
        status = order.status
        currency = order.currency
        orderTime = order.orderTime
        createTime = order.createTime

        // Financial Totals & Fees
        totalPay = order.totalPay
        totalFee = order.totalFee
        totalPrices = order.supplierPriceDetails?.subtotalPrices.orZero()
        // Both sums come from OrderHelper; displayPrice holds the COD sum that displayTotal
        // formats below.
        totalDistance = OrderHelper.sumTotalCompletedDistance(order)
        displayPrice = OrderHelper.sumAllCod(order)
        totalPrice = order.totalPrice
        partnerFee = order.partnerFee
        itemFee = order.itemFee
        distance = order.distance
        itemVatFee = order.itemVATFee
        storeId = order.storeId

        // Discounts & Accounts
        discount = order.discount
        itemDiscount = order.itemDiscount
        partnerDiscount = order.partnerDiscount
        userMainAccount = order.userMainAccount
        userBonusAccount = order.userBonusAccount
        payByCash = order.payByCash
        payByBalance = order.payByBalance

        // Payment Meta
        paymentType = order.paymentType?.lowercase()
        onlinePay = order.onlinePay
        // Only records whether a transaction id exists, not its value.
        hasPaymentTransId = order.paymentTransId != null
        supplierPaymentType = order.supplierPaymentType
        paymentMethod = order.paymentMethod
        paymentDetail = order.paymentDetail
        orderPaymentDetails = order.orderPaymentDetails
        // Reset before summing so a second extraction does not add onto the previous total; e.g.
        // stops paying 20 and 30 give 50.
        cashPayment = 0.0
        for (stop in order.path.orEmpty()) {
            cashPayment += stop.cashPayment
        }

        // Flags
        surcharge = order.surcharge
        // supplierDescription changes only when a provider exists; with no provider the value from
        // an earlier extraction stays.
        order.provider?.let { supplierDescription = it.supplierDescriptionLocale }
        requestFee = order.request_fee
        needVerification = OrderHelper.hasTransferCod(order)
        verified = OrderHelper.isTransferCodSettled(order)
        deliveryType = order.provider?.deliveryType

        reimbursement = order.reimbursement
        isRideOrRental = order.isRide || order.isRental
        // The delivery type is compared exactly, so a lowercase rental value does not count as
        // RENTAL.
        isRentalDelivery = order.provider?.deliveryType == "RENTAL"
        // Blank ids count as missing, as do null ones.
        hasSupplierId = !order.supplierId.isNullOrBlank()
        incentiveReward = order.incentiveReward?.point.orZero()
        hoursOfRental = order.hoursOfRental.orZero().toDouble()
        pickupTime = order.pickupTime
        isPromoted = order.incentiveReward?.isPromoted.orFalse()
        actualPrice = order.supplierPriceDetails?.actualReceivedAmount.orZero()

        // Prices Logic
        supplierCODTotalPrice = order.path
            ?.filter { it.supplierCOD > 0 }
            ?.sumOf { it.supplierCOD } ?: 0.0

        val displayPriceStr = NumberFormatter.formatSmart(displayPrice)
        // An order with an item request gets a leading ~ before the currency and formatted COD
        // sum; otherwise the text is currency plus the formatted sum.
        displayTotal = if (order.hasItemRequest()) {
            "~${order.currency}$displayPriceStr"
        } else {
            "${order.currency}$displayPriceStr"
        }
    }

    override fun getType(): Int {
        // Checked in order: ride or rental gives 40 regardless of flow. In the new flow a RENTAL
        // delivery gives 40 and others give 2. Otherwise a positive storeId gives 13 and zero or
        // less gives 14, e.g. isNewFlow false with storeId 7 gives 13.
        return when {
            isRideOrRental -> 40
            isNewFlow -> {
                if (isRentalDelivery) 40 else 2
            }
            else -> {
                if (storeId > 0) 13 else 14
            }
        }
    }
}
