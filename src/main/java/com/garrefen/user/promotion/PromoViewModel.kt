/*
 * Drives the promo picker: a paged list of Promo built from a ViewUtils factory with its load
 * states, plus a fee estimate recomputed each time applyCoupon pushes a code into promoLiveData.
 * The estimate only starts once setRoute has supplied a route, and setRoute also passes the
 * route's first stop to the factory. retry and refresh act on whichever PromoDataSource the
 * factory last published.
 */
package com.garrefen.user.promotion

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Promo
import com.garrefen.library.model.Route
import com.garrefen.library.model.nationwide.NWFeeResponse
import common.AppExecutors
import network.Resource
import network.ResourceState
import orderdata.OrderRepository
import userdata.UserApiService
import javax.inject.Inject
import javax.inject.Named

class PromoViewModel @Inject constructor(
    @Named("token") token: String?,
    userApiService: UserApiService,
    appExecutors: AppExecutors,
    orderRepository: OrderRepository
) : ViewModel() {
    private val orderRepository: OrderRepository = orderRepository
    private val promoLiveData: MutableLiveData<String?> = MutableLiveData<String?>()
    private var newOrderInfo: NewOrderInfo? = null
    private var route: Route? = null
    private val estimateFeeData: LiveData<Resource<EstimateFeeDetail>>
    private val promoDataFactory: ViewUtils
    private val pagedPromoList: LiveData<PagedList<Promo>>
    private val networkStateData: LiveData<ResourceState>
    private val initialLoadLiveData: LiveData<ResourceState>


    /**
     * The switchMaps below rerun whenever promoLiveData changes; returning null makes the result
     * stop following any earlier source, so without a route no estimate is emitted.
     */
    init {
        this.estimateFeeData =
            Transformations.switchMap<String?, Resource<EstimateFeeDetail>>(
                this.promoLiveData,
                Function { promo: String? ->
                    if (this.route == null) {
                        return@Function null
                    }
                    this.orderRepository.orderEstimateFeeLiveData(route!!)
                })

        val nationwideFeesLiveData =
            Transformations.switchMap<String?, Resource<List<NWFeeResponse>>>(
                this.promoLiveData,
                Function { promo: String? ->
                    if (newOrderInfo?.getCurrentService()?.deliveryType == "NATIONWIDE") {
                        val orderInfo = newOrderInfo
                        if (orderInfo != null) {
                            val orderInfoForFees: NewOrderInfo = orderInfo.copy(
                                promoCode = promo
                            )
                            return@Function orderRepository
                                .nwOrderEstimateFees(orderInfoForFees)
                        }
                    }
                    null
                })
        val estimateFeesLiveData =
            Transformations.switchMap<String?, Resource<EstimateFeeDetail>>(
                this.promoLiveData,
                Function { promo: String? ->
                    val orderInfo = newOrderInfo ?: return@Function null
                    if (orderInfo.getCurrentService()?.deliveryType != "NATIONWIDE") {
                        val orderInfoForFees: NewOrderInfo = orderInfo.copy(
                            promoCode = promo
                        )
                        return@Function orderRepository.orderEstimateFees(orderInfoForFees, isFullService = false)
                    }
                    null
                })
        // This runs during construction, while newOrderInfo and route are still null, so the
        // service id, payment method, fees and route stop given to ViewUtils here are all null;
        // the route stop is set later by setRoute.
        val serviceId = this.newOrderInfo?.getCurrentService()?.id
        val paymentMethod = this.newOrderInfo?.paymentMethod?.value

        this.promoDataFactory = ViewUtils(
            token,
            serviceId,
            paymentMethod,
            this.totalFee,
            this.estimatedDistance,
            this.route?.getRouteStopAt(0),
            userApiService,
            appExecutors,
        )
        // Pages of 10 promos, with no placeholders for items not yet loaded.
        val config =
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(10).build()

        this.pagedPromoList = LivePagedListBuilder<Int, Promo>(this.promoDataFactory, config)
            .build()
        // Both states follow the latest PromoDataSource from the factory, switching whenever a new
        // one is created; a null source would throw on obj!!.
        this.networkStateData = Transformations.switchMap<PromoDataSource?, ResourceState>(
            promoDataFactory.sourceLiveData,
            Function { obj: PromoDataSource? -> obj!!.networkState })

        this.initialLoadLiveData = Transformations.switchMap<PromoDataSource?, ResourceState>(
            promoDataFactory.sourceLiveData,
            Function { obj: PromoDataSource? -> obj!!.initialLoad })
    }

    /**
     * Nationwide services use the nationwide total from newOrderInfo, others the current fee's
     * total; null while newOrderInfo is unset.
     */
    private val totalFee: Double?
        get() {
            val isNationWide = this.newOrderInfo?.getCurrentService()?.isNationWide() == true
            return (if (isNationWide) this.newOrderInfo?.getNWTotalFee() else this.newOrderInfo?.currentFee?.getTotalFee())
        }

    /**
     * No distance is given for nationwide services.
     */
    private val estimatedDistance: Double?
        get() {
            val isNationWide = this.newOrderInfo?.getCurrentService()?.isNationWide() == true
            return (if (isNationWide) null else this.newOrderInfo?.currentFee?.getDistance())
        }


    /**
     * The coupon is set on the route before promoLiveData changes, so the estimate triggered by
     * the new value is requested with the route already carrying that coupon.
     */
    fun applyCoupon(couponCode: String?) {
        this.route?.setCouponCode(couponCode)
        this.promoLiveData.value = couponCode
    }

    val estimateFeeLiveData: LiveData<Resource<EstimateFeeDetail>>
        get() = this.estimateFeeData

    val networkStateLiveData: LiveData<ResourceState>
        get() = this.networkStateData

    fun getOrderRepository(): OrderRepository {
        return orderRepository
    }

    val promoList: LiveData<PagedList<Promo>>
        get() = this.pagedPromoList

    fun getInitialLoadLiveData(): LiveData<ResourceState> {
        return initialLoadLiveData
    }

    /**
     * Invalidating the current source makes the paged list ask the factory for a new one; nothing
     * happens if no source exists yet.
     */
    fun retry() {
        val listing = (promoDataFactory.sourceLiveData.value as PromoDataSource?)
        listing?.invalidate()
    }

    /**
     * Calls reload on the current source instead of replacing it; does nothing when no source has
     * been created.
     */
    fun refresh() {
        val listing = (promoDataFactory.sourceLiveData.value as PromoDataSource?)
        listing?.reload()
    }

    /**
     * Must run before applyCoupon for the fee estimate to produce anything.
     */
    fun setRoute(route: Route) {
        this.route = route
        this.promoDataFactory.setRouteStop(route.getRouteStopAt(0))
    }
}
