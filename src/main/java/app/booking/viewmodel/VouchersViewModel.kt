package app.booking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.repository.UserOrderRepository
import app.repository.UserRepository
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.nationwide.IntercityOrderEstimateBody
import com.garrefen.library.model.nationwide.IntercityOrderEstimateResponse
import com.garrefen.usercore.model.Promo
import com.garrefen.usercore.model.VoucherBanner
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import livedata.repository.NetworkState
import livedata.repository.Resource
import livedata.repository.Status

class VouchersViewModel @Inject constructor(
    @Named("token") val token: String?,
    private val userRepository: UserRepository?,
    private val voucherRepository: VoucherRepository?,
    orderRepository: UserOrderRepository
) : ViewModel() {

    // ---- State ----
    val banners = MutableLiveData<VoucherBanner?>()
    /**
     * Each getPromoList call replaces this with a new flow.
     */
    var promoPages: Flow<PagingData<Promo>>? = null
    var selectedDeliveryTypes: List<String>? = null
    val loadingState = MutableLiveData<NetworkState>()

    /** Triggers estimate fee / NW estimate LiveData re-fetches when the promo code changes. */
    private val promoCodeInput = MutableLiveData<String?>()

    /** The currently snapshot order info, updated via [updateOrderState]. */
    var orderInfo: NewOrderInfo? = null
        private set

    /** Nationwide (inter-city) estimate request body, if applicable. */
    private var nwEstimateBody: IntercityOrderEstimateBody? = null

    /** The promo code the user has selected (or null if none). */
    var promoCode: String? = null

    /** Delivery types passed to the promo list request. */
    private var deliveryTypes: List<String>? = null

    /**
     * Only a positive value is ever stored, and nothing resets it. Once set, it wins over the
     * resolved fee in every later promo request.
     */
    private var totalFeeOverride: Int? = null

    /**
     * This is read only when the promo code changes. Changing it alone does not re-fetch.
     */
    var selectedIndex: Int = 0

    // ---- LiveData ----

    /**
     * Estimate fee for the current [orderInfo] with the entered promo code;
     * null when there is no order or its service is nationwide.
     * Re-fetched whenever [promoCodeInput] changes.
     */
    val estimateFeeLiveData: LiveData<Resource<List<EstimateFeeDetail>>> =
        promoCodeInput.switchMap { code ->
            val info = orderInfo ?: return@switchMap null
            // Nationwide orders are estimated by nwEstimateLiveData instead. Returning null
            // detaches the previous source.
            if (info.currentService?.deliveryType == "NATIONWIDE") return@switchMap null
            // The promo code goes only into this copy, so orderInfo keeps its own code.
            val orderEstimateInfo = info.copy(promoCode = code)
            orderRepository.orderEstimateFees(orderEstimateInfo, isFullService = false, batteryLevel = selectedIndex)
        }

    /**
     * Nationwide estimate for [nwEstimateBody] with the entered promo code;
     * re-fetched whenever [promoCodeInput] changes.
     */
    val nwEstimateLiveData: LiveData<Resource<List<IntercityOrderEstimateResponse>>> =
        promoCodeInput.switchMap { code ->
            println("what:$code")
            println("what nwEst:$nwEstimateBody")
            val body = nwEstimateBody ?: return@switchMap null
            val nwEstimateInfo = body.copy(promoCode = code)
            orderRepository.estimateIntercityOrder(nwEstimateInfo)
        }

    /**
     * Observer for the banner list result. On success the first
     * [VoucherBanner.enable]`== true` entry, sorted by [BannerOrderComparator],
     * is posted to [banners]; if none are active the value is `null`.
     */
    val bannerList: Observer<Resource<List<VoucherBanner>>> =
        Observer { resource -> handleBannersResult(resource) }

    // ---- Public API ----

    /** Resolves the current service from [orderInfo], or null. */
    val currentService: ServiceProvider?
        get() = orderInfo?.currentService

    /**
     * Updates the snapshot state used for fee and promo computations.
     *
     * @param newOrderInfo The order snapshot.
     * @param nwEstimateFeeBody  Intercity order body (nationwide only).
     * @param deliveryTypes      Delivery types for the promo list request.
     * @param totalFee           Total fee override; kept only when positive.
     */
    fun updateOrderState(
        newOrderInfo: NewOrderInfo?,
        nwEstimateFeeBody: IntercityOrderEstimateBody?,
        deliveryTypes: List<String>?,
        totalFee: Int?
    ) {
        // This does not re-fetch estimates. Only a new promoCodeInput value does.
        orderInfo = newOrderInfo
        nwEstimateBody = nwEstimateFeeBody
        this.deliveryTypes = deliveryTypes
        // A null, zero or negative fee keeps the earlier override rather than clearing it.
        if (totalFee != null && totalFee > 0) {
            totalFeeOverride = totalFee
        }
    }

    /**
     * Applies the chosen promo code, storing it locally and triggering a
     * re-estimate via [promoCodeInput].
     */
    fun applyPromoCode(selectedPromo: String?) {
        promoCode = selectedPromo
        // setValue must run on the main thread. It dispatches even when the code is unchanged, so
        // reapplying the same code re-fetches both estimates.
        promoCodeInput.value = selectedPromo
    }

    /** Loads the voucher banner list, or null without a user repository. */
    fun loadVoucherBanners(): LiveData<Resource<List<VoucherBanner>>>? =
        userRepository?.getVoucherBannerList()

    /**
     * Sorts the banner list and posts the first active banner to [banners].
     *
     * On error the selection is cleared.
     */
    private fun handleBannersResult(resource: Resource<List<VoucherBanner>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // Sorting before filtering picks the enabled banner with the lowest order. For
                // orders 3 (enabled), 1 (disabled) and 2 (enabled), the banner ordered 2 wins.
                // Equal orders keep their list order.
                banners.postValue(
                    resource.data
                        ?.sortedWith(BannerOrderComparator())
                        ?.firstOrNull { it.enable == true }
                )
            }

            // An error clears the banner. A loading state leaves the previous one in place.
            Status.ERROR -> {
                banners.postValue(null)
            }
            
            else -> {}
        }
    }

    // ---- Private computation helpers ----

    /** Order distance, or null for nationwide. */
    private fun resolveDistance(): Double? {
        // Nationwide orders send no distance with the promo request.
        if (orderInfo?.currentService?.isNationWide == true) return null
        return orderInfo?.currentFee?.distance
    }

    /**
     * Total fee used for the promo request: the nationwide total fee for
     * nationwide services, otherwise the current estimate's total fee.
     */
    private fun resolveTotalFee(): Double? {
        if (orderInfo?.currentService?.isNationWide == true) {
            return orderInfo?.nwTotalFee
        }
        return orderInfo?.currentFee?.totalFee
    }

    /**
     * Launches promo list fetching in [viewModelScope] (on the main thread, at once)
     * and stores the resulting paging flow in [promoPages].
     */
    fun getPromoList() {
        // promoPages is assigned before this call returns, so the list screen, which reads it right
        // after, observes this flow.
        viewModelScope.launch {
            // A positive override wins. For example, 50000 becomes 50000.0 here and is sent as
            // 50000.
            promoPages = voucherRepository?.getPromoList(
                token = token,
                serviceId = orderInfo?.currentService?.id,
                payment = orderInfo?.payment?.paymentCode,
                orderFee = totalFeeOverride?.toDouble() ?: resolveTotalFee(),
                distance = resolveDistance(),
                location = orderInfo?.routeStops?.firstOrNull(),
                deliveryTypes = deliveryTypes,
                networkState = loadingState,
            )
        }
    }

}
