/*
 * Fetches one page of orders, optionally filtered by status, and builds a ListOfOrders enriched
 * with provider and payment details. For page 0, loadFromDb builds the list from couponCache and
 * the providers cached in tripCache; other pages use the base loading. convert attaches matching
 * cached payment methods and fills provider data for each order, fetching unknown providers with
 * blocking calls. It also drops hidden stops, stores recipient info and writes the orders, plus
 * any new providers, back to the caches. providerList is state shared between loadFromDb and
 * convert.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import app.task.TaskResult
import app.util.Logger
import app.util.TextHelper
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.ListOfOrders
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.Order
import com.garrefen.library.model.RecipientInfo
import retrofit2.Call

internal class OrderListResource constructor(
    private val callback: RequestCallback<ListOfOrders>?,
    private val userRepository: UserOrderRepository,
    private val page: Int,
    private val pageSize: Int,
    private val status: String?,
    appExecutors: AppExecutors
) : NetworkBoundResource<ListOfOrders, List<Order>>(
    appExecutors,
    callback
) {
    /**
     * Set by loadFromDb on page 0 when providers are cached, otherwise created in convert; it also
     * collects providers fetched during convert.
     */
    private var providerList: ListOfServiceProvider? = null

    override fun loadFromDb(): ListOfOrders? {
        var orders : ListOfOrders?

        if (page == 0) {
            val providers = userRepository.db.tripCache.getAllProviders()
            // With no status the cached page is unfiltered; otherwise only orders with that status
            // are read.
            val list = if (status == null) {
                userRepository.db.couponCache.getPage(pageSize, page)
            } else {
                userRepository.db.couponCache.getByStatus(status, pageSize, page)
            }

            orders = ListOfOrders()
            orders.orders = list?.toMutableList()
            // With no cached providers, providerList stays unset here and the cached orders are
            // returned without provider enrichment.
            if(providers != null) {
                providerList = ListOfServiceProvider()
                providerList?.serviceProviders = providers.toMutableList()
                providerList?.enrichProvider(orders)
            }
        } else {
            orders = super.loadFromDb()
        }
        return orders
    }

    override fun convert(response: List<Order>): ListOfOrders? {
        val orders = ListOfOrders()
        try{
        orders.orders = response?.toMutableList()

        if (providerList == null) {
            providerList = ListOfServiceProvider()
            val providers = userRepository.db.tripCache.getAllProviders()
            if (providers != null) {
                providerList?.serviceProviders = providers.toMutableList()
            }
        }

        // Filled only while still null, so later resources reuse the list already loaded from
        // walletCache.
        if (userRepository.cachedPayments == null) {
            userRepository.cachedPayments = userRepository.db.walletCache.getAll()
        }

        val list = orders.orders ?: arrayListOf()
        val failIds = arrayListOf<String>()
        var hasNewProvider = false
        for (i in list) {
            // Codes match ignoring case, e.g. value "cash" matches code "CASH". If several codes
            // match, the last one wins.
            userRepository.cachedPayments?.forEach {
                if (it.code.equals(i.paymentMethod?.value, true)) {
                    i.paymentDetail = it
                }
            }
            // False means no known provider matched. The provider is then fetched with execute(),
            // which blocks the thread running convert.
            if (providerList?.enrichProviderForOrderDetail(i) == false) {
                // failIds is keyed by order id, so a repeated order is fetched at most once. A
                // later order with the same service usually finds the provider added by the
                // earlier fetch.
                if (!failIds.contains(i.id)) {
                    val call = userRepository.apiService.getServiceProvider(i.serviceId)
                    try {
                        val providerResponse = call.execute()
                        val result = TaskResult(providerResponse)
                        if (result.hasError()) {
                            val error = result.error
                            Logger.error("orderGetServiceProvider", error?.message)
                            hasNewProvider = false
                        } else {
                            val provider = result.data
                            if (provider != null) {
                                providerList?.addProvider(provider)
                            }
                            providerList?.enrichProviderForOrderDetail(i)
                            hasNewProvider = true
                        }
                    } catch (e: Throwable) {
                        Logger.error("orderGetServiceProvider", e.message)
                    }
                    // The id is recorded whether the fetch succeeded, returned an error or threw.
                    failIds.add(i.id)
                }
            }
            // A null isHidden counts as visible. Filtering happens before recipient extraction, so
            // the indexes below refer to visible stops only.
            i.path = i.path?.filter { it.isHidden != true }?.toMutableList()
            val stops = i.path ?: arrayListOf()
            // recipients are taken from every stop except the first one
            for (index in 1 until stops.size) {
                val stop = stops[index]
                // Stops without a mobile number produce no recipient record.
                if (!TextHelper.isNullOrEmpty(stop.mobile)) {
                    val info = RecipientInfo()
                    info.cloneFrom(stop)
                    userRepository.db.paymentCache.saveRecipientInfo(info)
                }
            }
        }
        userRepository.db.couponCache.saveAll(list)
        // A page whose providers were all already known writes nothing to tripCache.
        if (hasNewProvider) {
            val savedProviders = providerList?.serviceProviders
            if (savedProviders != null) {
                userRepository.db.tripCache.saveAll(savedProviders)
            }
        }
        }catch (e:Exception){
            // An exception skips the remaining work, but the orders object is still returned,
            // possibly only partly enriched.
            e.printStackTrace()
        }
        return orders
    }

    override fun saveCallResult(item: List<Order>?) {
        // Only a non-empty first page is written, and only when pageSize is above 1.
        if (item != null && item.isNotEmpty() && page == 0) {
            if (pageSize > 1) {
                //only cache first page
                userRepository.db.couponCache.saveAll(item)
            }
        }
    }

    override fun createCall(): Call<out List<Order>>? {
        val map = HashMap<String, String>()
        map["fields"] = "tracking_link,path,service_id,total_fee,request_fee,total_pay,total_price,currency,status,_id,order_time,distance,store_id,surge_rate,distance_fee,stop_fee,special_request_price,vat_fee,item_fee,item_discount,item_vat_fee,discount,partner_fee,partner_discount,user_main_account,user_bonus_account,supplier_id,store_name,surcharge,requests,supplier_payment_response_transid,notify_package_return,return_time,group_id,child_ids,max_cod,supplier_subtotal_price,accept_time,create_time,complete_time,pay_by_balance,pay_by_cash,commission_fee,liability,collect_cash_for_aha,supplier_special_request_price,supplier_stoppoint_price,supplier_distance_price,supplier_total_price,supplier_total_price_before_accept,hours_of_rental,child_rent_ids,booking_description,reimbursement,sub_status"
        if (status != null) {
            // Spaces become '+', e.g. "in progress" is sent as "in+progress".
            map["status"] = status.replace(" ", "+")
        }

        // A missing session token is sent as an empty string.
        return userRepository.apiService.getOrderList(BaseApplication.getInstance().sessionToken.orEmpty(), pageSize, page, map)
    }
}
