package app.order.route

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.payment.OrderResult
import app.repository.OrderFacade
import app.repository.UserOrderRepository
import app.task.RequestCallback
import app.util.NumberFormatter
import app.util2.toArrayList
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.InputObject
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import app.client.util.BatteryUtils
import com.garrefen.library.BaseApplication
import com.garrefen.usercore.api.request.ChangeDropOffBody
import com.garrefen.usercore.api.request.ChangeStopPoint
import com.garrefen.usercore.api.response.CardConnectUrl
import com.garrefen.userpostbooking.R
import livedata.repository.Status
import java.util.Locale
import javax.inject.Inject

/**
 * Holds the state for changing one stop of an existing order: the order, a working copy of its
 * path, the stop being edited beside its original, the latest fee estimate and the chosen payment.
 * Results reach the UI through observable fields and LiveData. Calls run in this order: set order,
 * then selectStop, then changes of location or payment (each starts a new estimate), then submit.
 */
class OrderEditViewModel @Inject constructor(
    private val dataRepository: OrderFacade,
    private val userOrderRepository: UserOrderRepository
) : ViewModel() {
    /**
     * Assigning rebuilds provider requests, routeStops and selectedPayment through
     * refreshOrderState, so the order must be set before selectStop or any estimate.
     */
    var order : Order?=null
        set(value) {
            field = value
            refreshOrderState()
        }
    /**
     * Only applyFeeEstimate sets this, and only for an estimate whose total price is non-zero, so
     * a rejected estimate keeps the previous one.
     */
    var feeDetail : EstimateFeeDetail? = null
        private set
    private var pendingSubmit = false
    /**
     * Index 0 is the pickup, so the stop chosen as selectedIndex n sits at n + 1 here and in the
     * order's path.
     */
    val routeStops = arrayListOf<RouteStop>()
    /**
     * Stays -1 until selectStop succeeds; buildChangeBody sends selectedIndex + 1, so with no
     * selection the path index sent is 0.
     */
    var selectedIndex = -1
        private set
    /**
     * originalStop and editingStop get separate clones of the path stop, so edits to editingStop
     * leave originalStop and the order's path unchanged.
     */
    val originalStop= ObservableField<RouteStop>()
    val editingStop= ObservableField<RouteStop>()
    val originalPriceText= ObservableField<String>()
    val newPriceText= ObservableField<String>()
    val selectedPayment= ObservableField<Payment>()
    val loading= MutableLiveData<Boolean>()
    /**
     * Holds the new total minus the order total, the estimate's own balance, and that balance as
     * formatted text; isBalancePositive and needsPaymentCharge read only the second value.
     */
    val feeBalance= MutableLiveData<Triple<Double, Double,String>>()
    val error = MutableLiveData<Throwable>()
    val updateSuccess = MutableLiveData<Boolean>()
    val cardConnectUrl: MutableLiveData<DataResponse<CardConnectUrl>> =
        MutableLiveData()
    val paymentResponse: MutableLiveData<PaymentResponse> = MutableLiveData()
    val result: MutableLiveData<OrderResult> = MutableLiveData()

    /**
     * Forces bound views to redraw even when the same objects were set again after an in-place
     * change.
     */
    private fun notifyFieldsChanged() {
        editingStop.notifyChange()
        originalStop.notifyChange()
        newPriceText.notifyChange()
        originalPriceText.notifyChange()
    }

    private fun buildChangeBody(): ChangeDropOffBody =
        changeDropOffBody(order, editingStop.get(), selectedIndex + 1, selectedPayment.get())

    private fun refreshOrderState() {
        // Mark the order's requests as selected and copy their values onto the matching provider requests
        order?.requests?.forEach { request ->
            request.selected=true
            // For each order request, every provider request of the same category takes its value,
            // quantity, optionCode and tierCode and is marked selected.
            order?.provider?.requests?.forEach {
                if (it.category == request.category) {
                    it.selected=true
                    it.value=request.value
                    it.quantity=request.quantity
                    it.optionCode=request.optionCode
                    it.tierCode=request.tierCode
                }
            }
            // Delivery options are also appended to the provider list, which is why the next step
            // may remove one.
            if (request.isDeliveryOption) order?.provider?.requests?.add(request)
        }
        // i ends on the last delivery option whose pathIndex is negative; only that entry is
        // removed, so with such entries at 2 and 5 only the one at 5 goes.
        var i = -1
        order?.provider?.requests?.forEachIndexed { index, serviceRequest ->
            if (serviceRequest.isDeliveryOption && serviceRequest.pathIndex < 0) i= index}
        if (i >= 0)  order?.provider?.requests?.removeAt(i)
        // routeStops is replaced wholesale, so stop edits made before the order is reassigned are
        // dropped.
        routeStops.clear()
        routeStops.addAll(order?.path ?: emptyList())
        selectedPayment.set(orderPayment(order))
    }

    /**
     * isAutoDebit is passed straight to changeDropOffAutoDebit; success only raises updateSuccess.
     */
    fun submitChange(isAutoDebit: Boolean = false) {
        dataRepository.changeDropOffAutoDebit(isAutoDebit,
            buildChangeBody(), object : RequestCallback<MessageResponse>() {
                override fun onSuccess(response: MessageResponse) {
                    updateSuccess.value = true
                }

                override fun onError(t: Throwable): Boolean {
                    error.value = t
                    return true
                }

                // onRequest clears the loading flag that submit raised.
                override fun onRequest() {
                    loading.value = false
                }
            })
    }

    /**
     * Returns null and keeps the previous selection when the path has no element at index + 1; a
     * successful pick resets the payment to the order's own.
     */
    fun selectStop(index: Int): RouteStop? {
        val temp = order?.path?.getOrNull(index + 1) ?: return null
        selectedIndex = index
        originalStop.set(temp.clone())
        editingStop.set(temp.clone())
        selectedPayment.set(orderPayment(order))
        return temp
    }

    /**
     * A null payment is ignored; a real one triggers a new estimate, since the price may depend on
     * the method.
     */
    fun selectPayment(payment: Payment?) {
        if (payment == null) return
        selectedPayment.set(payment)
        selectedPayment.notifyChange()
        fetchFeeEstimate()
    }

    /**
     * A RouteStop under "location" takes priority over a GeoAddress under "address"; if neither is
     * present the stop is unchanged but still re-estimated.
     */
    fun onLocationResult(data: Intent?) {
        if (data == null) return
        val locationStop: RouteStop?
        val geoAddress: GeoAddress?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            locationStop = data.getParcelableExtra("location",
                RouteStop::class.java)
            geoAddress = data.getParcelableExtra("address",
                GeoAddress::class.java)
        } else {
            locationStop = data.getParcelableExtra<Parcelable>("location") as? RouteStop
            geoAddress = data.getParcelableExtra<Parcelable>("address") as? GeoAddress
        }
        // Without a prior selectStop there is no editing stop and nothing is applied.
        val selectedStop = editingStop.get()?:return
        if(locationStop!=null){
            selectedStop.address= locationStop.address
            selectedStop.setShortAddress(locationStop.getShortAddress())
            selectedStop.addressCode = locationStop.addressCode
            selectedStop.addressType = locationStop.addressType
            selectedStop.setLocation(locationStop.getLocation())
            selectedStop.locationType = locationStop.locationType
            selectedStop.addressSource= locationStop.addressSource
            // mobile and name are kept from the edited stop when the picked location has none.
            if(!locationStop.mobile.isNullOrEmpty())selectedStop.mobile = locationStop.mobile
            if(!locationStop.name.isNullOrEmpty())selectedStop.name=locationStop.name
            }
        else if(geoAddress!=null){
            selectedStop.address= geoAddress.formattedAddress
            selectedStop.setShortAddress(geoAddress.shortestAddress)
            selectedStop.setLocation(geoAddress.geoLocation)
            selectedStop.addressSource= geoAddress.properties?.source
        }
        // Writing at selectedIndex + 1 keeps routeStops in line with the path offset, so the next
        // estimate uses the new location.
        routeStops[selectedIndex+1]=selectedStop
        editingStop.set(selectedStop)
        fetchFeeEstimate()
    }

    /**
     * A zero total counts as failure: its description becomes the error. Otherwise, with an order
     * total of 100 and a new total of 130, the first balance value is 30.
     */
    fun applyFeeEstimate(newFeeRes: EstimateFeeDetail) {
        val oldOrder = order ?: return
        if (newFeeRes.totalPrice == 0.0) {
                error.value = Throwable(newFeeRes.description)
            return
        }
        feeDetail = newFeeRes
        val currency = oldOrder.currency
        val originalPrice = oldOrder.totalPrice
        // The currency is prefixed with no separator, so "$" and 130 give "$130" (digits as
        // formatSmart renders them).
        newPriceText.set(currency+NumberFormatter.formatSmart(
            newFeeRes.totalPrice
        ))
        originalPriceText.set(currency+NumberFormatter.formatSmart(originalPrice))
        feeBalance.value = Triple(
            newFeeRes.totalPrice - originalPrice,
            newFeeRes.getMTotalBalance(),
            newFeeRes.totalBalanceWithCurrency
        )
        notifyFieldsChanged()
    }

    fun setPendingSubmit( b: Boolean){
        pendingSubmit = b
    }

    /**
     * Card route: the server answers with a card connection URL, delivered to the UI through
     * cardConnectUrl.
     */
    fun requestCardConnect() {
        dataRepository.changeDropOffCard(
            buildChangeBody(),
            object : RequestCallback<DataResponse<CardConnectUrl>>() {
                override fun onSuccess(response: DataResponse<CardConnectUrl>) {
                    cardConnectUrl.value = response
                }

                override fun onError(t: Throwable): Boolean {
                    error.value = t
                    return true
                }

                override fun onRequest() {
                    loading.value = false
                }
            })
    }

    /**
     * Charge route used by submit for e-wallets other than isZaloPay without auto charge.
     */
    fun requestPaymentUpdate() {
        dataRepository.changeDropOffCharge(
            buildChangeBody(),
            object : RequestCallback<PaymentResponse>() {
                override fun onSuccess(response: PaymentResponse) {
                    if (response != null) {
                        paymentResponse.value = response
                    } else {
                        error.value = null
                    }
                }

                override fun onError(t: Throwable): Boolean {
                    error.value = t
                    return true
                }

                override fun onRequest() {
                    loading.value = false
                }
            })
    }

    /**
     * Settle route used by submit for isZaloPay payments without auto charge; the outcome goes to
     * result.
     */
    fun requestPaymentResult() {
        dataRepository.changeDropOffSettle(buildChangeBody(),
            object : RequestCallback<OrderResult>() {
                override fun onSuccess(response: OrderResult) {
                    result.value = response
                }

                override fun onError(t: Throwable): Boolean {
                    error.value = t
                    return true
                }

                override fun onRequest() {
                    loading.value = false
                }
            })
    }

    /**
     * Routing: balance not positive or a non-card, non-e-wallet payment sends a plain change; a
     * card connects a card; an e-wallet with auto charge allowed sends an auto-debit change;
     * otherwise isZaloPay settles and other e-wallets charge.
     */
    fun submit() {
        pendingSubmit = true
        loading.value = true
        val payment =selectedPayment.get()?:return
        // isBalancePositive reads the estimate balance, so before any estimate it is 0 and a plain
        // change is sent.
        if (!isBalancePositive){
            submitChange()
        } else{
            // isCard is checked before isEWallet, so a payment flagged as both takes the card
            // route.
            if(payment.isCard){
                requestCardConnect()
            }else if(payment.isEWallet){
                // E-wallets with auto charge enabled are debited directly
                val isAutoDebit:Boolean? = if(payment.isZaloPay)UserBaseApp.instance.user?.allowAutoChargeZaloPay()
                else if(payment.isShopeePay)UserBaseApp.instance.user?.allowAutoChargeShopeePay()
                else null
                if(isAutoDebit==true){
                    submitChange(true)
                }else{
                    if(payment.isZaloPay) {
                        requestPaymentResult()
                    }else {
                        requestPaymentUpdate()
                    }
                }
            }else{
                submitChange()
            }
        }
    }

    /**
     * Builds the estimate request from the current routeStops plus the order's service, requests,
     * remarks, photos and promotion code.
     */
    private fun fetchFeeEstimate() {
        val orderInfo = NewOrderInfo()
        orderInfo.routeStops =ArrayList(routeStops)
        // When the provider's requireTo() is false, the first stop is left out of the estimate.
        if(order?.provider?.requireTo()==false){
            orderInfo.routeStops.removeAt(0)
        }
        val serviceProvider = ServiceProvider()
        serviceProvider.id = order?.serviceId ?: ""
        serviceProvider.requests = order?.requests?.toMutableList()
        orderInfo.services = mutableListOf(serviceProvider)
        orderInfo.remarks = InputObject(order?.remarks,order?.photos?.toArrayList())
        orderInfo.promoCode= order?.promotionCode
        // Each call registers a new observer; errors go to error, and the first result of a
        // success goes to applyFeeEstimate.
        userOrderRepository.orderEstimateFees(orderInfo, false, false, BatteryUtils.getBatteryLevel(BaseApplication.getInstance())).observeForever { resource ->
            if(resource.status== Status.ERROR)
                error.value=resource.message
            else if(resource.status== Status.SUCCESS){
                // A first result with an empty serviceId is not applied and only posts a null
                // error.
                if(resource.data?.firstOrNull()?.serviceId.isNullOrEmpty()){
                    error.value=null
                    return@observeForever
                }
                applyFeeEstimate(
                    resource.data?.firstOrNull() ?: return@observeForever
                )
            }
        }
    }

    /**
     * Returns "" before any estimate, and null for a postpaid estimate when no context is given to
     * read the string.
     */
    fun getPriceText(context: Context?): String? {
        val feeDetail = feeDetail ?: return ""
        if (feeDetail.isPostpaid()) {
            if (context != null) {
                return context.getString(R.string.postpaid)
            }
            return null
        } else {
            return feeDetail.totalBalanceWithCurrency
        }
    }

    /**
     * Returns null when the first and last stops share a latitude, which includes an empty list.
     * Otherwise each element is a list rendered as text, such as "[a, b]".
     */
    val routeSummary: Triple<String, String, String>?
        get() {
            val firstStop = routeStops.firstOrNull()
            if (firstStop?.lat== routeStops.lastOrNull()?.lat) return null
            return Triple(
                routeStops.map { it.address }.toString(),
                routeStops.map { it.lat }.toString(),
                routeStops.map { it.lng }.toString()
            )
        }
    val isBalancePositive:Boolean
        get(){
            return (feeBalance.value?.second?:0.0) > 0.0
        }

    /**
     * True only for a negative balance with a payment known to be non-cash; no selected payment
     * gives false.
     */
    val needsPaymentCharge: Boolean
        get() {
            return (feeBalance.value?.second?:0.0) < 0.0 && selectedPayment.get()?.isCash() == false
        }
}

/** The order's own payment: its paymentDetail, else one built from its orderPaymentDetails. */
fun orderPayment(order: Order?): Payment? =
    order?.paymentDetail ?: order?.orderPaymentDetails?.toMapToPayment(order.paymentMethod?.value ?: "")

/**
 * The change of drop-off sent for the stop at path [index] of [order] (the pickup is 0), paid by [payment]. The
 * order edit sheet and the route editor (OrderRoutePresenter) both send it.
 */
fun changeDropOffBody(order: Order?, stop: RouteStop?, index: Int, payment: Payment?): ChangeDropOffBody {
    // lat and lng come from geoLocation and are null when the stop or its location is missing.
    val point = ChangeStopPoint(
            lat = stop?.geoLocation?.latitude,
            lng =stop?.geoLocation?.longitude,
            address = stop?.address,
            shortAddress = stop?.getShortAddress()
        )
    // Each optional field is copied only when non-empty, so empty values leave the point's own
    // defaults.
    stop?.types?.let {
        if (it.isNotEmpty()) point.types = it
    }
    stop?.name?.let {
        if (it.isNotEmpty()) point.name = it
    }
    stop?.mobile?.let {
        if (it.isNotEmpty()) point.mobile = it
    }
    stop?.remarks?.let {
        if (it.isNotEmpty()) point.remarks = it
    }
    // Card payments return to the web page, everything else to the order detail deep link
    val uri = (if (payment != null && payment.isCard) "https://deliveryapp.example" else null)
        ?: ("deliveryapp://order_detail/order_id/" + order?.id)
    // The method type is lowercased with Locale.ROOT so the result does not depend on the device
    // language.
    return ChangeDropOffBody(
        uri,
        order?.id, index, payment?.methodId, payment?.methodType?.lowercase(
            Locale.ROOT
        ), point
    )
}
