/*
 * Tracks the drivers assigned to the current order on a map by combining a polling loop that runs
 * every 5 seconds with a websocket subscription that pushes lists of locations. Incoming locations
 * are published to driverLocationsLive until markers exist; addDriverMarkers builds markers from
 * that list, and after that each update animates the existing markers instead. resume chooses
 * between restarting the polling loop and reconnecting the socket, while stopTracking closes the
 * socket and cancels both the polling loop and the ping timer. The order held in orderLive must be
 * set first, because fetching returns early without an order id and the socket messages carry that
 * id.
 */
package app.order.route

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.client.util.MarkerAnimator
import app.config3.AppConfig
import app.repository.OrderFacade
import app.repository.UserOrderRepository
import app.task.RequestCallback
import app.util.AppUtil
import app.util.Logger
import com.garrefen.library.model.Order
import com.garrefen.library.model.chat.RDChatMessage
import com.garrefen.library.model.order.RentalSupplier
import com.garrefen.userpostbooking.AuthInterceptor
import com.garrefen.usercore.model.DriverLocation
import com.garrefen.usercore.model.ListLocationSocketMessage
import com.garrefen.usercore.model.SocketSendMessage
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class TrackingDriverViewModel @Inject constructor(
    private val dataRepository: OrderFacade,
    private val userRepository: UserOrderRepository
) : ViewModel() {

    // Socket
    private var socket: WebSocket? = null
    private var pingTask: TimerTask? = null
    private var pingTimer: Timer? = null
    /**
     * Holds the polling coroutine; resume restarts the loop only when this job exists and is
     * inactive, because a null job compares as null rather than false.
     */
    private var trackingJob: Job? = null
    /**
     * Set when a connection attempt starts and cleared only in stopTracking, so connectSocket
     * cannot start a second client while this flag is set.
     */
    private var socketConnecting: Boolean = false

    // Data
    private val driverLocationsLive = MutableLiveData<List<DriverLocation>>()
    /**
     * Filled by addDriverMarkers; while it is empty, updateDriverLocations publishes raw lists
     * rather than animating markers.
     */
    private val driverMarkers = arrayListOf<Marker>()
    /**
     * Written by countUnreadMessages and keyed by the userFirebaseId of each message's sender.
     */
    private var unreadCounts: Map<String, Int> = emptyMap()
    private val selectedPositionLive = MutableLiveData<LatLng>()

    val driverLocations: MutableLiveData<List<DriverLocation>> get() = driverLocationsLive

    val selectedPosition: MutableLiveData<LatLng> get() = selectedPositionLive

    val orderLive = MutableLiveData<Order>()

    val order: Order? get() = orderLive.value

    /**
     * Leaves out suppliers whose id is the placeholder "ASSIGNING"; this filtered list is what
     * getDriverLocations receives.
     */
    val availableSuppliers: List<RentalSupplier>? get() {
        return order?.rentalSuppliers?.filter { it.supplierId != "ASSIGNING" }
    }

    val socketUrl: String get() {
        return AppConfig.getInstance().socketUrl
    }

    // Driver marker
    var selectedIndex = -1

    var selectedSupplier: RentalSupplier? = null

    // Driver marker icons
    val markerIcons = mutableListOf<Pair<Bitmap?, Bitmap?>>()

    // Loading state
    val loadingState = MutableLiveData<Boolean>()

    /**
     * The first ping fires after 170,000 ms (50 s plus 120 s) and then repeats every 170,000 ms;
     * if the socket has been nulled by then, the safe call skips the send.
     */
    private fun startPingTimer() {
        pingTask = object : TimerTask() {
            override fun run() {
                Logger.log("Socket", "Sending ping...")
                val message = SocketSendMessage("ping")
                socket?.send(message.toJsonString())
            }
        }
        // The timer is reused across subscriptions and is recreated only after stopTracking has
        // nulled it.
        if (pingTimer == null) {
            pingTimer = Timer()
        }
        pingTimer?.scheduleAtFixedRate(pingTask, 50 * 1000L + 120 * 1000L, 170 * 1000L)
    }

    /**
     * The previous job is cancelled first, so only one loop runs; the loop runs on Main and
     * fetches, then waits 5000 ms, until it is cancelled.
     */
    fun startDriverTracking() {
        trackingJob?.cancel()
        trackingJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                fetchDriverLocations()
                delay(5000)
            }
        }
    }

    fun stopTracking() {
        closeSocket()
        trackingJob?.cancel()
        socketConnecting = false
        pingTimer?.cancel()
        pingTimer = null
    }

    /**
     * Makes no request without an order id; onRequest clears the loading flag that loadOrder sets.
     */
    fun fetchDriverLocations() {
        val orderId = order?.id ?: return
        userRepository.getDriverLocations(orderId, availableSuppliers, object : RequestCallback<List<DriverLocation>>() {

            override fun onSuccess(result: List<DriverLocation>) {
                updateDriverLocations(result)
            }

            override fun onRequest() {
                loadingState.value = false
            }

        })
    }

    /**
     * Before any markers exist, an incoming list of 3 locations is published for addDriverMarkers
     * to use; once markers exist, the same list moves those markers instead.
     */
    fun updateDriverLocations(locations: List<DriverLocation>) {
        if (driverMarkers.isEmpty()) {
            driverLocationsLive.value = locations
        } else {
            updateDriverMarkers(locations)
        }
    }

    /**
     * For marker i, picks the first location whose id equals the supplierId of rentalSuppliers[i];
     * locations with a null id are skipped, and a marker with no match stays where it is.
     */
    fun updateDriverMarkers(locationList: List<DriverLocation>) {
        driverMarkers.forEachIndexed { i, marker ->
            var driverLocation: DriverLocation? = null
            for (location in locationList) {
                if (location.getId() == null) continue
                if (location.getId() == order?.rentalSuppliers?.get(i)?.supplierId) {
                    driverLocation = location
                    break
                }
            }
            driverLocation?.let { driverLoc ->
                val markerAnimator = MarkerAnimator()
                driverLoc.getLatLng()?.let { latLng ->
                    markerAnimator.animate(marker, marker.position, latLng)
                    // Only the selected driver's new position is pushed, so observers can follow
                    // that driver.
                    if (i == selectedIndex) {
                        selectedPositionLive.value = latLng
                    }
                }
            }
        }
    }

    /**
     * Returns quietly when selectedIndex is -1 or no icon pair exists; the second bitmap of the
     * pair is the selected icon and the first is the normal one.
     */
    fun updateSelectedMarkerIcon(isSelected: Boolean) {
        val markerSelected = driverMarkers.getOrNull(selectedIndex) ?: return
        val selectedMarkerIcon = when {
            isSelected -> markerIcons.getOrNull(selectedIndex)?.second
            else -> markerIcons.getOrNull(selectedIndex)?.first
        } ?: return
        markerSelected.setIcon(BitmapDescriptorFactory.fromBitmap(selectedMarkerIcon))
    }

    /**
     * Sends unsubscribe before closing with code 1000, then nulls the socket so resume and
     * connectSocket can open a new one.
     */
    fun closeSocket() {
        if (socket != null) {
            Logger.log("Socket", "Closing socket...")
            val orderId = order?.id
            val message = SocketSendMessage("unsubscribe", arrayListOf("order_tracking"), null, orderId)
            socket?.send(message.toJsonString())
            socket?.close(1000, "Goodbye, World!")
            socket = null
        }
    }

    /**
     * Uses only the first stop of the path, anchors the icon at its bottom centre and moves the
     * camera there at zoom 16.
     */
    fun showDestinationMarker(bitmap: Bitmap, googleMap: GoogleMap) {
        val stop = order?.path?.firstOrNull() ?: return
        val latLng = LatLng(stop.lat, stop.lng)
        val markerOptions = MarkerOptions()
            .anchor(0.5f, 1f)
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        googleMap.addMarker(markerOptions)
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f))
    }

    fun addDriverMarkers(googleMap: GoogleMap) {
        // Drivers without an icon or a LatLng are skipped; each added marker keeps its list index
        // in its tag.
        driverLocationsLive.value?.forEachIndexed { i, driverLocation ->
            val markerOptions = MarkerOptions()
                .anchor(0.5f, 1f)
                .icon(BitmapDescriptorFactory.fromBitmap(markerIcons.getOrNull(i)?.first ?: return@forEachIndexed))
                .position(driverLocation.getLatLng() ?: return@forEachIndexed)
            val marker = googleMap.addMarker(markerOptions) ?: return@forEachIndexed
            marker.tag = i
            driverMarkers.add(marker)
        }
    }

    fun loadOrder() {
        // The loading flag is set before the id check, and onRequest clears it.
        loadingState.value = true
        val orderId = order?.id ?: return
        val isNationWide = order?.isNationWide
        dataRepository.getOrder(orderId, null, isNationWide, object : RequestCallback<Order>() {

            override fun onSuccess(result: Order) {
                result?.let {
                    orderLive.value = it
                }
            }

            override fun onRequest() {
                loadingState.value = false
            }

            override fun onError(error: Throwable): Boolean {
                return true
            }
        })
    }

    /**
     * For example, messages from senders A, A and B give {A=2, B=1}; with a selectedSupplier whose
     * id is A the result is 2, and with no selected supplier or no match it is 0.
     */
    fun countUnreadMessages(unreadMessagesList: List<RDChatMessage>): Int {
        val groupedMessages = unreadMessagesList.groupBy { it.userFirebaseId }
        val unreadMessagesCountMap = groupedMessages.mapValues { it.value.size }
        unreadCounts = unreadMessagesCountMap
        return selectedSupplier?.supplierId?.let { unreadMessagesCountMap.get(it) } ?: 0
    }

    fun onOrderEvent(type: String?, obj: Any?) {
        // A non-String obj returns here; the id is trimmed after a hyphen before it is compared
        // with the order id.
        val id = (obj as? String)?.let { AppUtil.trimAfterHyphen(it) } ?: return
        // Any type starting with "order_" passes, so the two listed types are already covered by
        // the prefix check.
        if (id == order?.id && (listOf("order_complete", "order_rebroadcast").contains(type) || type?.startsWith("order_") == true)) {
            loadOrder()
        }
    }

    fun isOrderFinished(): Boolean {
        // && binds tighter than ||, so this reads as (completed and needReturn() is false) or
        // cancelled.
        return "COMPLETED" == order?.status && order?.needReturn() == false || "CANCELLED" == order?.status
    }

    fun reset() {
        selectedSupplier = null
        selectedIndex = -1
    }

    fun resume() {
        // A job that has ended restarts polling and skips the socket; otherwise, with no socket,
        // one fetch runs immediately and a connection is attempted.
        if (trackingJob?.isActive == false) {
            startDriverTracking()
            return
        }
        if (socket == null) {
            fetchDriverLocations()
            connectSocket()
        }
    }

    fun connectSocket() {
        if (socket == null && !socketConnecting) {
            // Cleared again only by stopTracking, so a later call keeps skipping while this stays
            // true, even after a failed attempt.
            socketConnecting = true
            // init client
            val builder = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor())
                .pingInterval(160, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
            val client = builder.build()
            // Start connect socket
            client.newWebSocket(Request.Builder().url(socketUrl).build(), object : WebSocketListener() {

                private val gson = Gson()

                override fun onMessage(webSocket: WebSocket, text: String) {
                    super.onMessage(webSocket, text)
                    Logger.log("Socket", "onMessage: $text")
                    when (text) {
                        // The subscription acknowledgement is what starts the ping timer, so pings
                        // begin only after a successful subscribe.
                        SocketSendMessage.MSG_SUBSCRIBED("order_tracking") -> {
                            Logger.log("Socket", "startPingTimer")
                            startPingTimer()
                            return
                        }
                        "\"pong\"\n" -> {
                            return
                        }
                        SocketSendMessage.MSG_UNSUBSCRIBED("order_tracking") -> {
                            return
                        }
                        else -> {
                            // Any other non-empty text is parsed as a location message, and parse
                            // errors are printed instead of being thrown.
                            try {
                                if (text.isNotEmpty()) {
                                    val type = object : TypeToken<ListLocationSocketMessage>() {}.type
                                    val message: ListLocationSocketMessage? = gson.fromJson(text, type)
                                    message?.getListLocationContent()?.let {
                                        // OkHttp calls this listener off the main thread, and
                                        // LiveData.setValue must run on the main thread, so the
                                        // update is posted to Main.
                                        CoroutineScope(Dispatchers.Main).launch { updateDriverLocations(it) }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosed(webSocket, code, reason)
                    Logger.log("Socket", "[Service] On Closed: $reason")
                    // Nulling the socket lets resume and connectSocket treat it as disconnected.
                    socket = null
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    Logger.log("Socket", "[Service] On Failure: ${t.message}")
                    Logger.log("Socket", "[Service] On Failure: ${response?.message}")
                    response?.headers?.names()?.forEach {
                        Logger.log("Socket", "[Service] On Failure Header: ${response.header(it)}")
                    }
                    // On failure, tracking falls back to polling through startDriverTracking.
                    startDriverTracking()
                }

                override fun onOpen(ws: WebSocket, response: Response) {
                    super.onOpen(ws, response)
                    // The socket is stored only once the connection opens, so closeSocket and the
                    // pings do nothing before this point.
                    socket = ws
                    Logger.log("Socket", "[Service] On Open: ${response.message}")
                    val orderId = order?.id
                    val msgSend = SocketSendMessage("subscribe", arrayListOf("order_tracking"), null, orderId)
                    // Subscribing to "order_tracking" for this order makes the server send the
                    // MSG_SUBSCRIBED acknowledgement handled above.
                    socket?.send(msgSend.toJsonString())
                }
            })
            client.dispatcher.executorService.shutdown()
        }
    }

    companion object

}
