/*
 * Loads one order's details and returns them paired with an optional card-connect payment URL.
 * loadFromDb fills providerList from tripCache and the repository's cachedPayments before using
 * the base loader, and createCall picks the intercity or the regular detail endpoint. convert
 * fills in provider fields, fetching and caching an unknown provider with a blocking call,
 * requests a card-connect URL for card payments and drops hidden stops. A failure in either extra
 * request is logged and leaves that part empty instead of failing the result.
 */
package app.repository

import app.api.NetworkBoundResource
import app.api.model.PayOrderBody
import app.task.AppExecutors
import app.task.RequestCallback
import app.task.TaskResult
import app.util.Logger
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.Order
import com.garrefen.usercore.api.response.CardConnectUrl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call

internal class PaymentUrlResource(
    private val callback: RequestCallback<Pair<Order?, DataResponse<CardConnectUrl>?>>?,
    private val userRepository: UserOrderRepository,
    private val orderId: String,
    private val isIct: Boolean?,
    appExecutors: AppExecutors
) : NetworkBoundResource<Pair<Order?, DataResponse<CardConnectUrl>?>, Order?>(appExecutors, callback) {

    /**
     * If convert runs while this is still null, enrichment yields null, which counts as a miss, so
     * the provider is fetched.
     */
    private var providerList: ListOfServiceProvider? = null

    override fun loadFromDb(): Pair<Order?, DataResponse<CardConnectUrl>?>? {
        providerList = ListOfServiceProvider()
        val providers = userRepository.db.tripCache.getAllProviders()
        providerList?.serviceProviders = providers.toMutableList()
        if (userRepository.cachedPayments == null) {
            userRepository.cachedPayments = userRepository.db.walletCache.getAll()
        }
        return super.loadFromDb()
    }

    override fun convert(response: Order?): Pair<Order?, DataResponse<CardConnectUrl>?>? {
        var order = response
        var cardConnectDataResponse: DataResponse<CardConnectUrl>? = null
        if (order != null && providerList?.enrichProviderForOrderDetail(order) != true) {
            val call = userRepository.apiService.getServiceProvider(order.serviceId)
            // the provider cache is only written back when the provider was loaded
            var providerLoaded = false
            try {
                val providerResponse = call.execute()
                val result = TaskResult(providerResponse)
                val provider =
                    if (result.hasError()) {
                        // An error reply is rethrown so the catch below handles it like a network
                        // failure.
                        throw result.error!!
                    } else {
                        result.data
                    }
                if (provider != null) {
                    providerList?.addProvider(provider)
                }
                // These fields are assigned even when provider is null, which sets them to null on
                // the order.
                order.serviceName = provider?.getName()
                order.serviceIconUrl = provider?.iconUrl
                order.serviceMapIconUrl = provider?.mapIconUrl
                order.tooltip = provider?.tooltip
                order.groupId = provider?.groupId
                val request = order.requests
                request?.forEach { r ->
                    provider?.enRichRequest(r)
                }
                order.requests = request
                order.provider = provider
                providerLoaded = true
            } catch (e: Throwable) {
                e.printStackTrace()
                Logger.error("orderGetServiceProvider", e.message)
            }

            if (providerLoaded) {
                val list = providerList?.serviceProviders
                if (list != null) {
                    userRepository.db.tripCache.saveAll(list)
                }
            }
        }

        if (order != null) {
            val orderPaymentDetails = order.orderPaymentDetails
            // Requested only for card payments, matched ignoring case, so "Card" qualifies.
            if (orderPaymentDetails != null && orderPaymentDetails.methodType.equals("card", true)) {
                runCatching {
                    // amount is onlinePay converted with toInt. A missing methodId or methodType
                    // is sent as an empty string.
                    userRepository.userApiService
                        .payOrderCardConnect(
                            PayOrderBody(
                                methodId = orderPaymentDetails.methodId ?: "",
                                methodType = orderPaymentDetails.methodType ?: "",
                                orderId = order.id,
                                amount = order.onlinePay.toInt()
                            )
                        )
                        .execute()
                        .body()
                }.onFailure {
                    // A failure is reported to Crashlytics and leaves cardConnectDataResponse
                    // null; a null body has the same result.
                    FirebaseCrashlytics.getInstance().recordException(it)
                }.getOrNull()?.also {
                    cardConnectDataResponse = it
                }
            }
        }

        order?.apply {
            // A null isHidden counts as visible.
            path = path
                ?.filter { it.isHidden != true }
                ?.toMutableList()
        }

        // Either half may be null: the order when the reply held none, the URL when the order is
        // not paid by card or the request failed.
        return Pair(order, cardConnectDataResponse)
    }

    override fun createCall(): Call<out Order?>? {
        // A non-null isIct decides the endpoint. When it is null, an id containing "ICT"
        // (case-sensitive) selects the intercity endpoint. Otherwise the lookup is by query with no extra
        // parameters.
        return if (isIct ?: orderId.contains("ICT")) {
            userRepository.apiService.getIntercityOrder(orderId)
        } else {
            userRepository.apiService.getOrderDetailWithParams(orderId, HashMap())
        }
    }
}
