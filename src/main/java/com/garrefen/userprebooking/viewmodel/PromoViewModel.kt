/*
 * Combines fee estimates for a chosen coupon with a paged list of promos. A code passed to
 * updateCouponCode emits on promoLiveData, and three switchMaps rerun the route-based estimate,
 * the order estimate list for non-nationwide services and the nationwide estimate list. Whichever
 * of these does not apply returns null. A PromoDataFactory built in init backs promoPagedList, and
 * network and initial-load state follow whichever data source the factory currently exposes.
 */
package com.garrefen.userprebooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.paging.LivePagedListBuilder
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Route
import com.garrefen.library.model.nationwide.NWFeeResponse
import com.garrefen.usercore.model.Promo
import e9.UserApiService
import app.repository.UserRepository
import livedata.repository.NetworkState
import livedata.repository.Resource
import y6.ExecutorProvider
import z9.PromoDataFactory
import z9.PromoDataSource
import javax.inject.Inject
import javax.inject.Named

class PromoViewModel @Inject constructor(
    @Named("token") token: String?,
    userApiService: UserApiService,
    appExecutors: ExecutorProvider,
    val orderRepository: UserRepository
) : ViewModel() {
    var batteryLevel: Int = 0
        private set
    private var newOrderInfo: NewOrderInfo? = null
    private var route: Route? = null
    /**
     * Carries the latest coupon code; each new value retriggers all three switchMaps set up in
     * init.
     */
    private val promoLiveData = MutableLiveData<String>()
    val estimateFeeLiveData: LiveData<Resource<EstimateFeeDetail>>
    private val estimateFeesLiveData: LiveData<Resource<List<EstimateFeeDetail>>>
    private val nwFeesLiveData: LiveData<Resource<List<NWFeeResponse>>>
    val promoPagedList: LiveData<PagedList<Promo>>
    val networkStateLiveData: LiveData<NetworkState?>
    val initialLoadLiveData: LiveData<NetworkState?>
    private val promoDataFactory: PromoDataFactory

    init {
        // Under the lifecycle library, a null return from the switchMap function leaves the result
        // without a source, so it emits nothing for that code.
        estimateFeeLiveData = Transformations.switchMap(promoLiveData) { coupon ->
            loadEstimateFee(
                coupon
            )
        }
        estimateFeesLiveData = Transformations.switchMap(promoLiveData) { coupon ->
            loadEstimateFees(
                coupon
            )
        }
        nwFeesLiveData = Transformations.switchMap(promoLiveData) { coupon ->
            loadNwEstimateFees(
                coupon
            )
        }
        val serviceId: String? = if (newOrderInfo?.currentService != null) {
            newOrderInfo!!.currentService!!.id
        } else {
            null
        }
        val paymentId: String? = if (newOrderInfo?.paymentMethod != null) {
            newOrderInfo!!.paymentMethod!!.value
        } else {
            null
        }
        // route is still null while init runs, so the factory starts without a first route stop
        // and receives one only through setRoute. feeDistance and totalFee are getters without
        // backing fields, so reading them here, ahead of their declarations, works.
        promoDataFactory = PromoDataFactory(
            token, serviceId, paymentId,
            totalFee, feeDistance, route?.getRouteStopAt(0), userApiService, appExecutors)
        val pagedListConfig =
            PagedList.Config.Builder()
                .b(false)
                .c(10)
                .a()
        promoPagedList = LivePagedListBuilder<Int, Promo>(promoDataFactory, pagedListConfig).a()
        // When the factory publishes a new data source, switchMap moves to that source's state, so
        // these track whichever source is current.
        networkStateLiveData = Transformations.switchMap(promoDataFactory.sourceLiveData) { dataSource -> toNetworkState(dataSource) }
        initialLoadLiveData = Transformations.switchMap(promoDataFactory.sourceLiveData) { dataSource -> toInitialLoad(dataSource) }
    }

    private fun toNetworkState(source: PromoDataSource): LiveData<NetworkState?> {
        return source.networkState
    }

    private fun toInitialLoad(source: PromoDataSource): LiveData<NetworkState?> {
        return source.initialLoad
    }

    /**
     * promoCode is not passed on. The coupon reaches this estimate through route.couponCode, which
     * updateCouponCode sets before it emits. Without a route, this returns null.
     */
    private fun loadEstimateFee(promoCode: String?): LiveData<Resource<EstimateFeeDetail>>? {
        return if (route != null) {
            orderRepository.orderEstimateFeeLiveData(route!!, batteryLevel)
        } else null
    }

    private fun loadEstimateFees(promoCode: String?): LiveData<Resource<List<EstimateFeeDetail>>>? {
        // A missing currentService gives a null type, which is not "NATIONWIDE", so such orders
        // take this list-estimate path.
        if (newOrderInfo != null) {
            val serviceType =
                if (newOrderInfo!!.currentService != null) newOrderInfo!!.currentService!!.deliveryType else null
            // Nationwide services are estimated by loadNwEstimateFees instead.
            if (serviceType != "NATIONWIDE") {
                val orderInfo = newOrderInfo!!.copy(promoCode = promoCode)
                return orderRepository.orderEstimateFees(
                    orderInfo,
                    isFullService = false,
                    batteryLevel = batteryLevel
                )
            }
        }
        return null
    }

    private fun loadNwEstimateFees(promoCode: String?): LiveData<Resource<List<NWFeeResponse>>>? {
        if (newOrderInfo != null) {
            val serviceType =
                if (newOrderInfo!!.currentService != null) newOrderInfo!!.currentService!!.deliveryType else null
            // This test is the exact opposite of the one in loadEstimateFees, so for a given order
            // at most one of the two returns a LiveData.
            if (serviceType == "NATIONWIDE") {
                val promoOrderInfo: NewOrderInfo = newOrderInfo!!.copy(promoCode = promoCode)
                return orderRepository.nwOrderEstimateFees(promoOrderInfo)
            }
        }
        return null
    }

    fun updateCouponCode(couponCode: String?) {
        if (route != null) {
            route!!.couponCode = couponCode
        }
        promoLiveData.p(couponCode)
    }

    /**
     * Besides storing the route for loadEstimateFee, this updates the factory's first route stop.
     * It does not emit on promoLiveData, so estimates rerun only on the next updateCouponCode.
     */
    fun setRoute(route: Route) {
        this.route = route
        promoDataFactory!!.setRouteStop(route.getRouteStopAt(0))
    }

    fun invalidatePromos() {
        val sourceLiveData = promoDataFactory!!.sourceLiveData
        // Looks up the factory's current data source; when none has been published yet, the call
        // below is skipped.
        val promoDataSource = sourceLiveData.f() as PromoDataSource?
        promoDataSource?.b()
    }

    fun retryPromoLoad() {
        val sourceLiveData = promoDataFactory!!.sourceLiveData
        val promoDataSource = sourceLiveData.f() as PromoDataSource?
        promoDataSource?.retry()
    }

    private val feeDistance: Double?
        private get() {
            val isNationWide =
                if (newOrderInfo?.currentService != null) newOrderInfo!!.currentService!!.isNationWide else null
            // A null isNationWide counts as not nationwide here, so the distance comes from
            // currentFee; nationwide services send no distance.
            return if (isNationWide == true) null else newOrderInfo?.currentFee?.distance
        }

    private val totalFee: Double?
        private get() {
            val isNationWide =
                if (newOrderInfo?.currentService != null) newOrderInfo!!.currentService!!.isNationWide else null
            // Nationwide services take nwTotalFee and every other case takes currentFee.totalFee;
            // either may be null.
            return if (isNationWide == true) newOrderInfo?.nwTotalFee else newOrderInfo?.currentFee?.totalFee
        }
}
