/*
 * Builds a paged stream of promos available for an order, fetched from the user API, and keeps the
 * favorite-driver cache in step with each loaded page. getPromoList wraps a Pager whose factory
 * creates a new OffsetPagingSource each time it is invoked, capturing the request arguments. Its
 * loader asks for params.loadSize promos at offset params.key, or 0 when the key is null. Its
 * response handler passes each page and its key to the cache, then returns the page unchanged.
 * Load progress goes to the caller's networkState.
 */
package app.booking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.RemoteRepository
import app.api.UploadService
import app.gateway.UserApi
import app.repository.OffsetPagingSource
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.model.Promo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import livedata.repository.NetworkState

/**
 * Scoped as a singleton, so injections within that scope share one instance and one cache manager.
 * Request arguments are normalized before the call: a null token or null delivery types become
 * empty strings, and delivery types are comma-joined. The fee is truncated to Int, so 45.9 is sent
 * as 45.
 */
@Singleton
class VoucherRepository @Inject constructor(
    apiService: UploadService,
    appExecutors: AppExecutors,
    private val userApiService: UserApi,
    private val cacheManager: FavoriteDriverCache
) : RemoteRepository(apiService, appExecutors) {

    /** Pages the promos available for an order, handing every loaded page to the cache. */
    fun getPromoList(
        token: String?,
        serviceId: String?,
        payment: String?,
        orderFee: Double?,
        distance: Double?,
        location: RouteStop?,
        deliveryTypes: List<String>?,
        networkState: MutableLiveData<NetworkState>
    ): Flow<PagingData<Promo>> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20,
                enablePlaceholders = false
            ),
            initialKey = 0,
            pagingSourceFactory = {
                OffsetPagingSource<List<Promo>, Promo>(
                    startOffset = 0, // matches `initialKey`
                    networkState = networkState,
                    handleResponseFunc = { promos, pageKey ->
                        cacheManager.updatePromos(
                            promos = promos,
                            starPosition = pageKey
                        )
                        promos
                    },
                    loader = { params ->
                        userApiService.getPromotions(
                            serviceId = serviceId,
                            paymentMethod = payment,
                            orderFee = orderFee?.toInt(),
                            distance = distance,
                            token = token.orEmpty(),
                            count = params.loadSize,
                            offset = params.key ?: 0,
                            lat = location?.getLocation()?.latitude,
                            lng = location?.getLocation()?.longitude,
                            deliveryTypes = deliveryTypes?.joinToString(",").orEmpty()
                        )
                    }
                )
            }
        ).flow
}
