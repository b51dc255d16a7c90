/*
 * Singleton entry point that forwards order, payment, user and location requests to three injected
 * repositories, mostly one call each. Results arrive asynchronously through the RequestCallback
 * objects passed straight through, and the facade holds no state of its own. A few methods add
 * work before forwarding. Place lookups attach RemoteConfigHelper.superKey, and reverse geocoding
 * can attach the signed-in user's phone. Order notifications merge the message and image URLs into
 * one body, and paging fixes an extra flag to true.
 */
package app.repository

import android.graphics.Bitmap
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.model.Announcement
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ListOfGeoAddress
import com.garrefen.library.model.ListOfOrders
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.User
import com.garrefen.library.model.nationwide.NWProvince
import com.garrefen.library.model.osrm.Matching
import com.garrefen.library.model.rating.RatingReason
import com.garrefen.library.model.rating.RatingSuggestion
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.ChangeDropOffBody
import com.garrefen.usercore.api.response.CardConnectUrl
import com.garrefen.usercore.model.FavoriteDriver
import app.api.LocationRepository
import app.client.util.RemoteConfigHelper
import app.task.RequestCallback
import app.payment.OrderResult
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The injection graph builds one shared instance from the three repositories.
 */
@Singleton
class OrderFacade @Inject constructor(
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val orderRepository: UserOrderRepository
) {
    /**
     * Forwards every argument unchanged. The callback may be null here, as in most methods of this
     * class.
     */
    fun payOrder(orderId: String, methodId: String, methodType: String, amount: Int, phone: String, data: String, callback: RequestCallback<Unit>?) =
        orderRepository.payOrder(orderId, methodId, methodType, amount, phone, data, callback)

    /**
     * Forwards to confirmPayment, which answers with a MessageResponse. It takes the same order,
     * method and amount arguments as payOrder, without phone and data.
     */
    fun sendPaymentRequest(orderId: String, methodId: String, methodType: String, amount: Int, callback: RequestCallback<MessageResponse>?) =
        orderRepository.confirmPayment(orderId, methodId, methodType, amount, callback)

    /**
     * Forwards to createPaymentUrlForMethod. The callback receives the card-connect URL wrapped in
     * a DataResponse.
     */
    fun startCardConnect(orderId: String, methodId: String, methodType: String, amount: Int, callback: RequestCallback<DataResponse<CardConnectUrl>>?) =
        orderRepository.createPaymentUrlForMethod(orderId, methodId, methodType, amount, callback)

    /**
     * Takes one method string instead of an id and type pair, and forwards to
     * createPaymentWithMethod.
     */
    fun chargeOrder(orderId: String, method: String, amount: Int, callback: RequestCallback<PaymentResponse>?) =
        orderRepository.createPaymentWithMethod(orderId, method, amount, callback)

    /**
     * Forwards to createPaymentMethodRequest; the callback receives an OrderResult.
     */
    fun settleOrder(orderId: String, methodId: String, methodType: String, amount: Int, callback: RequestCallback<OrderResult>?) =
        orderRepository.createPaymentMethodRequest(orderId, methodId, methodType, amount, callback)

    /**
     * Forwards the Rate to submitDriverRate.
     */
    fun rateOrder(rate: Rate, callback: RequestCallback<Unit>?) =
        orderRepository.submitDriverRate(rate, callback)

    fun refreshFirebaseToken(callback: RequestCallback<String>?) =
        userRepository.refreshFirebaseToken(callback)

    /**
     * Removes the driver from the favourites (the favourite drivers screen's remove). The outcome
     * arrives through the callback.
     */
    fun removeFavoriteDriver(driverId: String, callback: RequestCallback<Unit>) =
        userRepository.removeFavoriteDriver(driverId, callback)

    /**
     * Sends the config superKey with the query. Compare autocompleteAddress, which calls the
     * fallback variant with the same arguments.
     */
    fun searchAddresses(center: GeoLocation?, address: String, sessionToken: String?, callback: RequestCallback<ListOfGeoAddress>?) =
        locationRepository.autocompleteAddress(center, address, RemoteConfigHelper.superKey, sessionToken, callback)

    fun fetchBooleanFlag(callback: RequestCallback<Boolean>?) =
        userRepository.fetchFlag(callback)

    /**
     * The three drop-off changes return the same result shapes as startCardConnect, chargeOrder
     * and settleOrder, but take their input from a ChangeDropOffBody.
     */
    fun changeDropOffCard(request: ChangeDropOffBody, callback: RequestCallback<DataResponse<CardConnectUrl>>?) =
        orderRepository.createPaymentUrl(request, callback)

    fun changeDropOffCharge(request: ChangeDropOffBody, callback: RequestCallback<PaymentResponse>?) =
        orderRepository.changeDropOffPayment(request, callback)

    fun changeDropOffSettle(request: ChangeDropOffBody, callback: RequestCallback<OrderResult>?) =
        orderRepository.changeDropOffFee(request, callback)

    /**
     * usingVNNode is passed through as given; the callback receives a String.
     */
    fun uploadFile(file: File, fileType: String, usingVNNode: Boolean, callback: RequestCallback<String>?) =
        userRepository.uploadFile(file, fileType, usingVNNode, callback)

    /**
     * A null isCache is treated as false, and refreshUser's second argument is always true.
     */
    fun fetchCurrentUser(callback: RequestCallback<User>?, isCache: Boolean?) =
        userRepository.refreshUser(isCache ?: false, true, callback)

    /**
     * Calls updateReferralCode with the code.
     */
    fun updateReferralCode(code: String, callback: RequestCallback<String>?) =
        userRepository.updateReferralCode(code, callback)

    fun submitOrderFeedback(order: Order, uniformFeedback: Int, callback: RequestCallback<Unit>?) =
        orderRepository.submitFeedback(order, uniformFeedback, callback)

    /**
     * Adds the driver (by phone number) to the favourites.
     */
    fun addFavoriteDriver(driverId: String, callback: RequestCallback<Unit>) =
        userRepository.addFavoriteDriver(driverId, callback)

    fun addAddressToHistory(address: GeoAddress, callback: RequestCallback<ListOfGeoAddress>?) =
        locationRepository.addAddressToHistory(address, callback)

    /**
     * Place details are looked up with the config superKey attached.
     */
    fun geocodeAddress(address: GeoAddress, callback: RequestCallback<GeoAddress>?) =
        locationRepository.lookupPlaceDetails(address, RemoteConfigHelper.superKey, callback)

    /**
     * Argument order differs from this method's parameters: reBroadcastOrder receives nationWide
     * before reBroadcast.
     */
    fun rebroadcastOrder(orderId: String, comment: String, code: String?, reBroadcast: Boolean, nationWide: Boolean, callback: RequestCallback<Unit>?) =
        orderRepository.reBroadcastOrder(orderId, comment, code, nationWide, reBroadcast, callback)

    /**
     * Unlike rebroadcastOrder, this takes no callback and returns whatever cancelOrder returns.
     */
    fun cancelOrder(orderId: String, comment: String, code: String?) =
        orderRepository.cancelOrder(orderId, comment, code)

    fun markAnnouncementRead(announcement: Announcement, callback: RequestCallback<Unit>?) =
        userRepository.markAnnouncementRead(announcement, callback)

    /**
     * Forwards to getOrderHistory; compare fetchOrderPage for paged lists.
     */
    fun fetchOrders(callback: RequestCallback<ListOfOrders>?) =
        orderRepository.getOrderHistory(callback)

    /**
     * Builds one text body and sends it through submitComplaint, with title, type and orderId in
     * their own slots.
     */
    fun sendOrderNotification(orderId: String?, type: String, title: String, message: String?, imageUrls: List<String>?, callback: RequestCallback<Unit>?) {
        // A null message starts an empty body, so the text then opens with a line break if URLs
        // follow.
        val body = StringBuilder(message ?: "")
        // Each URL goes on its own line. For example, "Late" with two URLs gives
        // "Late\nurl1\nurl2".
        imageUrls?.forEach { url ->
            body.appendLine().append(url)
        }
        // The third and sixth arguments are always null.
        orderRepository.submitComplaint(title, body.toString(), null, type, orderId, null, callback)
    }

    /**
     * With detectFav set, the signed-in user's phone is sent, or null when UserBaseApp holds no
     * user; otherwise null is sent.
     */
    fun resolveLocation(location: GeoLocation, detectFav: Boolean, callback: RequestCallback<GeoAddress>?) =
        locationRepository.reverseGeocode(location, if (detectFav) UserBaseApp.getInstance().user?.phone else null, callback)

    fun fetchNearbyAddresses(location: GeoLocation, callback: RequestCallback<List<GeoAddress>>?) =
        locationRepository.findNearbyAddresses(location, callback)

    fun loadImage(url: String, callback: RequestCallback<Bitmap>?) =
        userRepository.loadImage(url, callback)

    /**
     * Same arguments as searchAddresses, but routed to autocompleteAddressWithFallback.
     */
    fun autocompleteAddress(center: GeoLocation?, address: String, sessionToken: String?, callback: RequestCallback<ListOfGeoAddress>?) =
        locationRepository.autocompleteAddressWithFallback(center, address, RemoteConfigHelper.superKey, sessionToken, callback)

    /**
     * The callback may receive a null Matching.
     */
    fun matchRouteUpdate(orderId: String, userId: String?, lastLocations: GeoLocation?, newLocation: GeoLocation?, callback: RequestCallback<Matching?>?) =
        orderRepository.matchOrderLocation(orderId, userId, lastLocations, newLocation, callback)

    /**
     * isIntercityOrder may be null and is passed as is.
     */
    fun getOrder(orderId: String, userId: String?, isIntercityOrder: Boolean?, callback: RequestCallback<Order>?) =
        orderRepository.fetchOrderDetail(orderId, userId, isIntercityOrder, callback)

    /**
     * The callback receives a pair whose order and payment URL response may each be null.
     */
    fun fetchOrderWithPayment(orderId: String, isIntercityOrder: Boolean?, callback: RequestCallback<Pair<Order?, DataResponse<CardConnectUrl>?>>?) =
        orderRepository.getPaymentUrl(orderId, isIntercityOrder, callback)

    /**
     * status may be null to leave the filter open, and getOrderList's fourth argument is always
     * true.
     */
    fun fetchOrderPage(count: Int, offset: Int, status: String?, callback: RequestCallback<ListOfOrders>?) =
        orderRepository.getOrderList(count, offset, status, true, callback)

    fun fetchRatingReasons(deliveryType: String?, callback: RequestCallback<List<RatingReason>>?) =
        orderRepository.getRatingReasons(deliveryType, callback)

    /**
     * The signed-in user's city ids, from the cache (onCacheLoaded).
     */
    fun loadCityIds(stringAsyncCallback: RequestCallback<List<String>>?) =
        userRepository.loadCityIds(stringAsyncCallback)

    fun fetchSavedAddresses(callback: RequestCallback<ListOfGeoAddress>?) =
        locationRepository.loadSavedAddresses(callback)

    /**
     * Unlike most methods here, the callback must be non-null.
     */
    fun fetchFavoriteDrivers(callback: RequestCallback<List<FavoriteDriver>>) =
        userRepository.getFavoriteDrivers(callback)

    /**
     * Forwards to loadDistrictsAsync, yet the callback is typed for a list of provinces.
     */
    fun fetchProvinces(asyncCallback: RequestCallback<List<NWProvince>>) =
        locationRepository.loadDistrictsAsync(asyncCallback)

    /**
     * ratingList is an Int passed straight to loadRatingSuggestions.
     */
    fun fetchRatingSuggestions(ratingList: Int, asyncCallback: RequestCallback<List<RatingSuggestion>>) =
        userRepository.loadRatingSuggestions(ratingList, asyncCallback)

    /**
     * Forwards to getOrderReceipt; the callback receives the text as a String.
     */
    fun fetchOrderText(order: Order, callback: RequestCallback<String>?) =
        orderRepository.getOrderReceipt(order, callback)

    /**
     * Calls getOrderShareLink with the order ID.
     */
    fun getOrderShareLink(orderId: String, callback: RequestCallback<String>?) =
        orderRepository.getOrderShareLink(orderId, callback)

    /**
     * isAutoDebit goes first, ahead of the drop-off body.
     */
    fun changeDropOffAutoDebit(isAutoDebit: Boolean, request: ChangeDropOffBody, callback: RequestCallback<MessageResponse>?) =
        orderRepository.changeDropOff(isAutoDebit, request, callback)

    /**
     * Same signature as chargeOrder, but forwards to createPayment instead of
     * createPaymentWithMethod.
     */
    fun retryPayment(orderId: String, method: String, amount: Int, callback: RequestCallback<PaymentResponse>?) =
        orderRepository.createPayment(orderId, method, amount, callback)

    companion object {
        /** Orders asked for per page of the order history. */
        const val PAGE_SIZE = 20
    }
}
