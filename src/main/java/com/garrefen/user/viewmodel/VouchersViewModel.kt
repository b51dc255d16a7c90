/*
 * Holds a voucher screen's state: the chosen promo code, the current order, fee estimates with the
 * code applied, a paged promo list and one banner. setPromoCode pushes the code into
 * promoLiveData, where two switchMaps turn it into a fee request: one for services that are not
 * NATIONWIDE and one for those that are. The newOrderInfo setter copies order details into the
 * factory behind the paged list and networkState.
 */
package com.garrefen.user.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Promo
import com.garrefen.library.model.nationwide.NWFeeResponse
import com.garrefen.library.model.user.VoucherBanner
import com.garrefen.user.promotion.PromoDataSource
import com.garrefen.user.promotion.PromoDataSourceFactory
import executor.AppExecutors
import network.Resource
import network.ResourceState
import network.ResourceStatus
import paging.LivePagedListBuilder
import paging.PagedList
import remote.UserApiService
import remote.VoucherRepository
import repository.OrderRepository
import javax.inject.Inject
import javax.inject.Named

class VouchersViewModel @Inject constructor(@Named("token") token: String?,
                                            userApiService: UserApiService,
                                            private val voucherRepository: VoucherRepository?,
                                            appExecutors: AppExecutors,
                                            orderRepository: OrderRepository,
                                            manager: CacheManager?) : ViewModel() {
    private var promoCode: String? = null
    val voucherBannerLiveData = MutableLiveData<VoucherBanner?>()
    private val promoLiveData = MutableLiveData<String?>()
    val estimateFeesLiveData: LiveData<Resource<List<EstimateFeeDetail>>>
    val nwFeesLiveData: LiveData<Resource<List<NWFeeResponse>>>
    private val promoDataFactory: PromoDataSourceFactory
    val promoPagedList: LiveData<PagedList<Promo>>
    val networkState: LiveData<ResourceState>
    val voucherBannerObserver: Observer<Resource<List<VoucherBanner>>>

    /**
     * Stores and emits the code on the main thread, so each call reruns both fee switchMaps
     * against the order as it stands then; assign newOrderInfo before this.
     */
    fun setPromoCode(promoCode: String?) {
        this.promoCode = promoCode
        promoLiveData.setValue(promoCode)
    }

    /**
     * Returns null when no repository was injected; the caller attaches voucherBannerObserver to
     * the result.
     */
    fun loadVoucherBanners(): LiveData<Resource<List<VoucherBanner>>>? {
        return voucherRepository?.getVoucherBanners()
    }

    fun getPromoCode(): String? {
        return promoCode
    }

    /**
     * Retries the source the factory created most recently, and does nothing if it has not created
     * one yet.
     */
    fun retryPromoLoad() {
        val listing = promoDataFactory.sourceLiveData.value as PromoDataSource?
        listing?.retry()
    }

    private fun toNetworkState(networkState: PromoDataSource): LiveData<ResourceState> {
        return networkState.networkState
    }

    /**
     * field is set first because getTotalFee and getDistanceFee read it; a missing first route
     * stop is passed on as null.
     */
    var newOrderInfo: NewOrderInfo? = null
        set(newOrderInfo) {
            field = newOrderInfo
            promoDataFactory.setRouteStop(newOrderInfo?.routeStops?.getOrNull(0))
            promoDataFactory.setServiceId(if (newOrderInfo?.currentService != null) newOrderInfo.currentService!!.id else null)
            promoDataFactory.setPaymentMethod(if (newOrderInfo?.paymentMethod != null) newOrderInfo.paymentMethod!!.value else null)
            promoDataFactory.setTotalFee(getTotalFee())
            promoDataFactory.setDistance(getDistanceFee())
        }

    /**
     * Changes the stored code without emitting, so no fee request starts.
     */
    fun setPromoCodeSilently(promoCode: String?) {
        this.promoCode = promoCode
    }

    /**
     * Sorts by order, counting null as 0, and keeps the first enabled banner: orders 3, null and
     * 1, with the null one disabled, sort to null, 1, 3 and yield order 1. No data or no enabled
     * banner posts null, as does ERROR; other statuses change nothing.
     */
    private fun onVoucherBannersLoaded(p: Resource<List<VoucherBanner>>) {
        when (p.status) {
            ResourceStatus.SUCCESS -> {
                var voucherBanner: VoucherBanner? = null
                val voucherBanners = p.data
                if (voucherBanners != null) {
                    val sortedList = voucherBanners.sortedWith { o1, o2 -> compareValues(o1.order ?: 0, o2.order ?: 0) }
                    if (sortedList != null) {
                        for (it in sortedList) {
                            if (it.enable == true) {
                                voucherBanner = it
                                break
                            }
                        }
                    }
                }
                voucherBannerLiveData.postValue(voucherBanner)
            }
            ResourceStatus.ERROR -> {
                voucherBannerLiveData.postValue(null)
            }
            else -> {
            }
        }
    }

    init {
        // Returning null leaves the result without a source, so it emits nothing for NATIONWIDE or
        // missing orders; the code goes into a copy, leaving newOrderInfo unchanged.
        estimateFeesLiveData = Transformations.switchMap(promoLiveData)
        { promoCode ->
            if (newOrderInfo != null && newOrderInfo?.currentService?.deliveryType != "NATIONWIDE")
                orderRepository.orderEstimateFees(newOrderInfo!!.copy(promoCode = promoCode), isFullService = false)
            else
                null
        }
        // Checks the same deliveryType value, while getTotalFee and getDistanceFee decide by
        // isNationWide instead.
        nwFeesLiveData = Transformations.switchMap(promoLiveData)
        {
            var estimateFee: LiveData<Resource<List<NWFeeResponse>>>? = null
            if (newOrderInfo?.currentService != null && newOrderInfo?.currentService!!.deliveryType == "NATIONWIDE") {
                estimateFee = newOrderInfo?.let { info -> orderRepository.nwOrderEstimateFees(info.copy(promoCode = it)) }
            }
            estimateFee
        }
        // newOrderInfo is still null here, so service id, payment method, total and distance all
        // start as null until the setter runs.
        promoDataFactory =
            PromoDataSourceFactory(
                token,
                newOrderInfo?.currentService?.id,
                newOrderInfo?.paymentMethod?.value,
                getTotalFee(),
                getDistanceFee(),
                null,
                userApiService,
                appExecutors,
                manager
            )
        promoPagedList = LivePagedListBuilder(
            promoDataFactory,
            PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(20).build()
        ).build()
        // Follows each new data source, so the state always belongs to the source the list uses
        // now.
        networkState = Transformations.switchMap(promoDataFactory.sourceLiveData, Function<PromoDataSource, LiveData<ResourceState>>(this::toNetworkState))
        voucherBannerObserver = Observer { p -> onVoucherBannersLoaded(p) }
    }

    /**
     * Nationwide orders give nwTotalFee and no distance; without an order both are null.
     */
    private fun getTotalFee(): Double? {
        return if (newOrderInfo?.currentService?.isNationWide == true) {
            newOrderInfo?.nwTotalFee
        } else {
            newOrderInfo?.currentFee?.totalFee
        }
    }

    private fun getDistanceFee(): Double? {
        return if (newOrderInfo?.currentService?.isNationWide == true) {
            null
        } else {
            newOrderInfo?.currentFee?.distance
        }
    }
}
