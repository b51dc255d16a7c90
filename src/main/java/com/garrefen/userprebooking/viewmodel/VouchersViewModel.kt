/*
 * Holds the voucher screen's state for a pending order: its NewOrderInfo, promo code, battery
 * level and the selected banner. It exposes fee estimates, a paged promo list and that list's
 * network state as LiveData. applyPromoCode pushes into promoLiveData, which re-runs both fee
 * lookups through switchMap. Only one lookup makes a request, chosen by whether the current
 * service's delivery type is "NATIONWIDE". The promo factory is built while newOrderInfo is still
 * null, so setNewOrderInfo is what gives it the service, payment, first stop, total and distance.
 */
package com.garrefen.userprebooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.nationwide.NWFeeResponse
import com.garrefen.usercore.model.Promo
import com.garrefen.usercore.model.VoucherBanner
import api.UserApiService
import repository.UserRepository
import repository.VoucherRepository
import network.NetworkConfig
import javax.inject.Inject
import javax.inject.Named
import common.NetworkState
import common.Resource
import common.Status
import executor.ExecutorProvider
import promo.PromoDataSourceFactory

class VouchersViewModel @Inject constructor(
    @Named("token") token: String?,
    userApiService: UserApiService,
    private val voucherRepository: VoucherRepository?,
    appExecutors: ExecutorProvider,
    orderRepository: UserRepository,
    networkConfig: NetworkConfig?
) : ViewModel() {

    /**
     * Sent with every standard fee estimate; stays 0 until setBatteryLevel is called.
     */
    private var batteryLevel: Int = 0
    private var newOrderInfo: NewOrderInfo? = null
    private var promoCode: String? = null
    private val selectedBanner = MutableLiveData<VoucherBanner?>()

    /**
     * Only applyPromoCode writes here, so neither fee stream emits before a promo code is applied.
     */
    private val promoLiveData = MutableLiveData<String?>()
    private val estimateFees: LiveData<Resource<List<EstimateFeeDetail>?>?>
    private val nwEstimateFees: LiveData<Resource<List<NWFeeResponse?>?>?>
    private val promoDataFactory: PromoDataSourceFactory
    private val promoPagedList: LiveData<PagedList<Promo?>?>
    private val networkState: LiveData<NetworkState?>?
    private val bannerObserver: Observer<Resource<List<VoucherBanner>?>>

    init {
        // For nationwide services fetchEstimateFees returns null, so this stream gets no new fee
        // result.
        estimateFees = Transformations.switchMap(promoLiveData) { promo: String? ->
            fetchEstimateFees(
                orderRepository,
                promo
            )
        }
        nwEstimateFees = Transformations.switchMap(promoLiveData) { promo: String? ->
            fetchNwEstimateFees(
                orderRepository,
                promo
            )
        }

        // newOrderInfo is null here, so service id, payment method, total and distance all start
        // as null.
        promoDataFactory = PromoDataSourceFactory(
            token = token,
            serviceId = newOrderInfo?.getCurrentService()?.id,
            paymentMethod = newOrderInfo?.paymentMethod?.value,
            total = getEstimateTotal(),
            distance = getEstimateDistance(),
            createdOrderCode = null,
            developLabApiService = userApiService,
            appExecutors = appExecutors,
            networkConfig = networkConfig
        )

        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .build()
        // Pages of 20 items with placeholders off, so the list grows only as pages load.
        promoPagedList = LivePagedListBuilder(promoDataFactory, config)
            .build()
        // Follows whichever data source the factory currently publishes and forwards that source's
        // network state.
        networkState = Transformations.switchMap(promoDataFactory.sourceLiveData) {
            it.networkState
        }
        // Posts the enabled banner with the lowest order (missing order counts as 0).
        bannerObserver = Observer { resource ->
            when (resource.status) {
                // An error clears any earlier selection.
                Status.ERROR -> selectedBanner.postValue(null)
                Status.SUCCESS -> {
                    val banners = resource.data
                    // Example: orders 3 enabled, null disabled and 1 enabled sort as null (0), 1,
                    // 3, so the banner with order 1 is posted. Other statuses leave the selection
                    // untouched.
                    selectedBanner.postValue(
                        banners?.sortedBy { it.order ?: 0 }
                            ?.firstOrNull { it.enable == true }
                    )
                }
                else -> {
                }
            }
        }
    }

    private fun fetchEstimateFees(orderRepository: UserRepository, promo: String?): LiveData<Resource<List<EstimateFeeDetail>?>?>? {
        // Runs only when order info exists and the service is not NATIONWIDE. The copy carries the
        // promo, so the stored newOrderInfo keeps its own promo field.
        if (newOrderInfo != null && newOrderInfo!!.getCurrentService()?.deliveryType != "NATIONWIDE") {
            val orderEstimateFees = newOrderInfo!!.copy(promoCode = promo)
            return orderRepository.orderEstimateFees(orderEstimateFees, isFullService = false, batteryLevel = batteryLevel)
        }
        return null
    }

    /**
     * Unlike setPromoCode, this also triggers both fee lookups. setValue must run on the main
     * thread.
     */
    fun applyPromoCode(promoCode: String?) {
        this.promoCode = promoCode
        promoLiveData.setValue(promoCode)
    }

    private fun fetchNwEstimateFees(orderRepository: UserRepository, promo: String?): LiveData<Resource<List<NWFeeResponse?>?>?>? {
        // The nationwide request is sent without the battery level.
        return if (newOrderInfo?.getCurrentService()?.deliveryType == "NATIONWIDE") {
            val orderEstimateFees = newOrderInfo?.copy(promoCode = promo)
            orderEstimateFees?.let { orderRepository.nwOrderEstimateFees(it) }
        } else null
    }

    fun setNewOrderInfo(newOrderInfo: NewOrderInfo?) {
        this.newOrderInfo = newOrderInfo
        // Uses the first route stop, or null when there are none.
        promoDataFactory.setStop(newOrderInfo?.routeStops?.getOrNull(0))
        promoDataFactory.serviceId = newOrderInfo?.getCurrentService()?.id
        promoDataFactory.setPaymentValue(newOrderInfo?.paymentMethod?.value)
        // getEstimateTotal and getEstimateDistance read this.newOrderInfo, so the assignment above
        // must come first.
        promoDataFactory.setTotalFee(getEstimateTotal())
        promoDataFactory.setDistance(getEstimateDistance())
    }

    fun getNewOrderInfo(): NewOrderInfo? {
        return newOrderInfo
    }

    fun getVoucherBanners(): LiveData<Resource<List<VoucherBanner>?>>? {
        return voucherRepository?.getBanners()
    }

    fun getSelectedBanner(): MutableLiveData<VoucherBanner?> {
        return selectedBanner
    }

    fun getBannerObserver(): Observer<Resource<List<VoucherBanner>?>> {
        return bannerObserver
    }

    fun getBatteryLevel(): Int {
        return batteryLevel
    }

    fun getEstimateFees(): LiveData<Resource<List<EstimateFeeDetail>?>?> {
        return estimateFees
    }

    fun getNetworkState(): LiveData<NetworkState?>? {
        return networkState
    }

    fun getNwEstimateFees(): LiveData<Resource<List<NWFeeResponse?>?>?> {
        return nwEstimateFees
    }

    fun getPromoPagedList(): LiveData<PagedList<Promo?>?> {
        return promoPagedList
    }

    fun getPromoCode(): String? {
        return promoCode
    }


    fun retryLoad() {
        // Does nothing while the factory has not published a data source.
        val listing = promoDataFactory.sourceLiveData.value
        listing?.retry()
    }

    /**
     * Nationwide services take getNWTotalFee, and others take the current fee's totalFee. The
     * result is null without order info.
     */
    private fun getEstimateTotal() = if (newOrderInfo?.getCurrentService()?.isNationWide == true) {
        newOrderInfo?.getNWTotalFee()
    } else {
        newOrderInfo?.getCurrentFee()?.totalFee
    }

    /**
     * Distance is never sent for nationwide services.
     */
    private fun getEstimateDistance() = if (newOrderInfo?.getCurrentService()?.isNationWide == true) {
        null
    } else {
        newOrderInfo?.getCurrentFee()?.distance
    }

    fun setBatteryLevel(batteryLevel: Int) {
        this.batteryLevel = batteryLevel
    }

    /**
     * Stores the code only; no fee lookup is triggered.
     */
    fun setPromoCode(promoCode: String?) {
        this.promoCode = promoCode
    }
}
