/*
 * Builds a fee-estimate request from a NewOrderInfo and turns the server's answers into one or
 * more EstimateFeeDetail entries per requested service. createCall fills a NewOrderRequest field
 * by field from newOrderInfo, the two flags and the battery level, then sends it through
 * userApiService with the device language. processResponse matches the response entries to
 * newOrderInfo.services by service id, so the output follows the order of the services list, not
 * the response.
 */
package app.repository

import androidx.lifecycle.LiveData
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.ServiceProvider
import com.garrefen.usercore.api.request.DataLogs
import com.garrefen.usercore.api.request.NewOrderRequest
import com.garrefen.usercore.api.request.PackageDetailRequest
import com.garrefen.usercore.api.response.EstimateFeeResponse
import app.api.model.ServiceProviderRequest
import livedata.repository.NetworkBoundResource
import app.task.AppExecutors
import app.task.TaskResult
import com.garrefen.library.model.order.toItemDescriptionsRequest

/**
 * [NetworkBoundResource] that requests fee estimates for [newOrderInfo] and
 * pairs each service in NewOrderInfo.services with its matching
 * [EstimateFeeResponse], or with an empty [EstimateFeeDetail] if none matches.
 */
internal class EstimateFeeFetcher(
    private val newOrderInfo: NewOrderInfo,
    private val isFirst: Boolean?,
    private val isSecond: Boolean?,
    private val batteryLevel: Int,
    private val userRepository: UserOrderRepository,
    appExecutors: AppExecutors,
) : NetworkBoundResource<List<EstimateFeeDetail>, List<EstimateFeeResponse>>(appExecutors) {
    override fun createCall(): LiveData<TaskResult<List<EstimateFeeResponse>>> {
        val newOrderRequest = NewOrderRequest()
        // When the flags are null, services are chosen as if isFirst were true and isSecond false,
        // but convertToServiceRequest below receives isFirst exactly as given, which may be null.
        val serviceProviders: List<ServiceProvider> =
            newOrderInfo.getServicesRequestBy(isFirst ?: true, isSecond ?: false)
        val serviceRequests: MutableList<ServiceProviderRequest> = mutableListOf()
        for (provider in serviceProviders) {
            val newOrderService: ServiceProviderRequest = userRepository.convertToServiceRequest(provider, newOrderInfo, isFirst)
            serviceRequests.add(newOrderService)
        }
        newOrderRequest.services = serviceRequests

        // The route-stop path is used only when a flag is explicitly true; null or false for both
        // selects the new-order stops.
        newOrderRequest.path =
            if (isFirst == true || isSecond == true) {
                newOrderInfo.generateRouteStopRequest()
            } else {
                newOrderInfo.generateStopsForNewOrder()
            }
        // Without a payment or payment code, the request falls back to "cash".
        newOrderRequest.paymentMethod = newOrderInfo.payment?.paymentCode ?: "cash"
        newOrderRequest.promoCode = newOrderInfo.promoCode
        newOrderRequest.orderTime = newOrderInfo.time
        // idleUntil is sent only for truck services and equals the order time.
        if (newOrderInfo.currentService?.isTruck() == true) {
            newOrderRequest.idleUntil = newOrderInfo.time
        }
        val remarks = newOrderInfo.remarks
        // Empty image lists and empty remark text are sent as null rather than as empty values.
        newOrderRequest.images = remarks?.array?.takeIf { it.isNotEmpty() }
        newOrderRequest.remarks = remarks?.input?.takeIf { it.isNotEmpty() }
        // Only an explicit false turns suggestPromotion on; null leaves it unset.
        if (newOrderInfo.suggestedPromo == false) {
            newOrderRequest.suggestPromotion = true
        }
        newOrderRequest.packageDetail =
            newOrderInfo.packageDetails
                ?.map { PackageDetailRequest(it) }
                ?.takeIf { it.isNotEmpty() }
        newOrderRequest.dataLogs = DataLogs()
        newOrderRequest.dataLogs?.batteryLevel = batteryLevel
        newOrderRequest.packageSize = newOrderInfo.packageSize
        newOrderRequest.packageWeight = newOrderInfo.packageWeight
        newOrderRequest.itemDescriptions =
            newOrderInfo.itemDescriptions?.map { item ->
                item.toItemDescriptionsRequest()
            }
        return userRepository.userApiService.estimateOrdersFee(
            newOrderRequest,
            java.util.Locale.getDefault().language,
        )
    }

    /**
     * Example: services [A, B] and a response holding only an entry for A gives [detail for A,
     * empty EstimateFeeDetail]; two response entries for A would add two details for A. Null
     * services give an empty list.
     */
    override fun processResponse(response: TaskResult<List<EstimateFeeResponse>>): List<EstimateFeeDetail> {
        val feeEstimateDetails: MutableList<EstimateFeeDetail> = mutableListOf()
        newOrderInfo.services?.forEach { service ->
            var isDataExist = false
            response.data?.forEach { data ->
                if (data.serviceId == service.id) {
                    isDataExist = true
                    // The response's own feeDetail object is modified in place; error fields are
                    // always overwritten, so an entry without an error leaves them null.
                    val fee = data.feeDetail ?: EstimateFeeDetail()
                    fee.serviceId = data.serviceId ?: ""
                    fee.title = data.error?.title
                    fee.description = data.error?.description
                    fee.httpCode = data.error?.code
                    feeEstimateDetails.add(fee)
                }
            }
            if (!isDataExist) {
                feeEstimateDetails.add(EstimateFeeDetail())
            }
        }
        return feeEstimateDetails
    }
}
