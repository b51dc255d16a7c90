/*
 * Tracks the drivers of one order on a map by combining a WebSocket feed of driver locations with
 * REST fetches and a polling fallback. startSocket opens the socket and subscribes to order
 * tracking for the current order id once it opens. It starts pinging after the subscription is
 * acknowledged and hands parsed location lists to handleDriverLocations on the main thread. The
 * first list is published through driverLocationsLiveData and turned into markers by
 * addDriverMarkers, after which later lists only move those markers. A socket failure switches to
 * polling, stopTracking tears down the socket, job and timer, and handleOrderEvent reloads the
 * order when an event names it.
 */
package com.garrefen.userpostbooking.viewmodel

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import b8.Logger2
import b8.TextUtils2
import c7.AppConfig
import com.garrefen.library.model.Order
import com.garrefen.library.model.chat.RDChatMessage
import com.garrefen.library.model.order.RentalSupplier
import com.garrefen.usercore.model.DriverLocation
import com.garrefen.usercore.model.ListLocationSocketMessage
import com.garrefen.usercore.model.SocketSendMessage
import com.garrefen.userpostbooking.RequestTokenInterceptor
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import f9.DataRepository
import f9.UserRepository
import j9.MarkerAnimator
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
import y6.ApiCallback

class TrackingDriverViewModel @Inject constructor(
    private val dataRepository: DataRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Set only in onOpen and cleared in onClosed and closeSocket; while it is non-null,
     * refreshTracking neither fetches nor opens another socket.
     */
    private var webSocket: WebSocket? = null

    private var pingTask: TimerTask? = null

    private var pingTimer: Timer? = null

    /**
     * Becomes true when a connection starts and is cleared only by stopTracking, so startSocket
     * does nothing again until then; onOpen reads it to close a socket that opens after tracking
     * stopped.
     */
    private var connecting = false

    private var trackingJob: Job? = null

    /**
     * Unread message counts keyed by sender userFirebaseId; a null key collects messages without a
     * sender id.
     */
    private var unreadCounts = mapOf<String?, Int>()

    /**
     * Index shared by driverMarkers and driverAvatarBitmaps; -1 means none, and getOrNull turns
     * that into a no-op in applyMarkerIcon.
     */
    var selectedIndex = -1

    var selectedSupplier: RentalSupplier? = null

    /**
     * One pair per driver location position: applyMarkerIcon uses first for the normal icon and
     * second for the selected one.
     */
    val driverAvatarBitmaps = mutableListOf<Pair<Bitmap, Bitmap>>()

    val loadingLiveData = MutableLiveData<Boolean>()

    val orderLiveData = MutableLiveData<Order>()

    val driverLocationsLiveData = MutableLiveData<List<DriverLocation>>()

    val markerPositionLiveData = MutableLiveData<LatLng>()

    val driverMarkers = mutableListOf<Marker>()

    /**
     * Remembers the location each marker was built from, so updates can be matched by driver id
     * rather than by list position.
     */
    private val markerLocations = mutableMapOf<Marker, DriverLocation>()

    val order: Order? get() = orderLiveData.value

    private fun startSocket() {
        if (webSocket == null && !connecting) {
            connecting = true
            // Besides the app-level ping, OkHttp sends protocol pings every 160 seconds; failed
            // connections are not retried but fall through to onFailure.
            val client = OkHttpClient.Builder()
                .addInterceptor(RequestTokenInterceptor())
                .pingInterval(160, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build()
            client.newWebSocket(
                Request.Builder().url(
                    AppConfig.getInstance().getSocketUrl()
                ).build(),
                object : WebSocketListener() {
                    val gson = Gson()
                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        super.onOpen(webSocket, response)
                        // A connection that finishes opening after stopTracking reset connecting
                        // is closed at once with the normal close code instead of being kept.
                        if (!connecting) {
                            webSocket.close(1000, null)
                            return
                        }
                        this@TrackingDriverViewModel.webSocket = webSocket
                        Logger2.log("Socket", "[Service] On Open: " + response.message())
                        val subscribe = SocketSendMessage(
                            "subscribe",
                            arrayListOf("order_tracking"),
                            orderId = order?.id
                        )
                        this@TrackingDriverViewModel.webSocket?.send(subscribe.toJsonString())
                    }

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        super.onMessage(webSocket, text)
                        Logger2.log("Socket", "onMessage: $text")
                        if (text == SocketSendMessage.MSG_SUBSCRIBED("order_tracking")) {
                            Logger2.log("Socket", "startPingTimer")
                            startPingTimer()
                            return
                        }
                        // The pong reply is compared exactly, trailing newline included; any other
                        // spelling falls through to JSON parsing, where it yields no locations.
                        if (text == "\"pong\"\n") {
                            return
                        }
                        if (text == SocketSendMessage.MSG_UNSUBSCRIBED("order_tracking")) {
                            return
                        }
                        try {
                            if (text.isNotEmpty()) {
                                gson.fromJson<ListLocationSocketMessage>(
                                    text,
                                    object : TypeToken<ListLocationSocketMessage>() {}.type
                                )?.listLocationContent?.also {
                                    // Listener callbacks run off the main thread, while marker
                                    // changes on a Google map must happen on it.
                                    Handler(Looper.getMainLooper()).post { handleDriverLocations(it) }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                        super.onClosed(webSocket, code, reason)
                        Logger2.log("Socket", "[Service] On Closed: $reason")
                        this@TrackingDriverViewModel.webSocket = null
                    }

                    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                        super.onFailure(webSocket, t, response)
                        Logger2.log("Socket", "[Service] On Failure: ${t.message}")
                        Logger2.log("Socket", "[Service] On Failure: ${response?.message()}")
                        response?.headers()?.names()?.forEach {
                            Logger2.log("Socket", "[Service] On Failure Header: ${response.header(it)}")
                        }
                        // On failure, tracking falls back to fetching driver locations every 5
                        // seconds.
                        startDriverTrackingLocation()
                    }
                }
            )
            client.dispatcher().executorService().shutdown()
        }
    }

    // Keeps the subscription alive by sending a ping every 170 seconds.
    private fun startPingTimer() {
        pingTask = object : TimerTask() {
            override fun run() {
                Logger2.log("Socket", "Sending ping...")
                val ping = SocketSendMessage("ping")
                webSocket?.send(ping.toJsonString())
            }
        }
        // One Timer is reused; each subscription acknowledgment schedules another task on it.
        if (pingTimer == null) pingTimer = Timer()
        pingTimer?.scheduleAtFixedRate(
            pingTask,
            170.toLong() * 1000,
            170.toLong() * 1000
        )
    }

    private fun fetchDriverLocations() {
        // Without a loaded order nothing is fetched and the loading flag is left unchanged.
        val orderId = order?.id ?: return
        userRepository.getDriverLocations(orderId, getAssignedSuppliers(), object : ApiCallback<List<DriverLocation>>() {
            override fun onFinish() {
                loadingLiveData.m(false)
            }

            override fun onSuccess(result: List<DriverLocation>) {
                handleDriverLocations(result)
            }
        })
    }

    private fun handleDriverLocations(data: List<DriverLocation>) {
        // Example: the first list of three locations is published; once addDriverMarkers has made
        // markers, later lists only animate them. If no marker could be made, every list is
        // published again.
        if (driverMarkers.isEmpty()) {
            driverLocationsLiveData.m(data)
        } else {
            updateMarkerPositions(data)
        }
    }

    private fun updateMarkerPositions(data: List<DriverLocation>) {
        driverMarkers.forEachIndexed { index, marker ->
            val driverId = markerLocations[marker]?.id
            data.find {
                // Each marker is matched by the id of the driver location it was built from. A
                // marker with no match, or whose location has no latLng, stays where it is.
                it.id != null && it.id == driverId
            }?.also {
                // The animation starts from the marker's current position, so a move that is still
                // running continues toward the new point.
                MarkerAnimator().animateMarker(marker, marker.position, it.latLng ?: return@also)
                // The selected marker's new position is published separately so the view can
                // follow that driver.
                if (index == selectedIndex) {
                    markerPositionLiveData.m(it.latLng)
                }
            }
        }
    }

    private fun closeSocket() {
        if (webSocket != null) {
            Logger2.log("Socket", "Closing socket...")
            // The unsubscribe message goes out before the close frame; the field is cleared here,
            // so the later onClosed only repeats that.
            val unsubscribe = SocketSendMessage(
                "unsubscribe",
                arrayListOf("order_tracking"),
                orderId = order?.id
            )
            webSocket?.send(unsubscribe.toJsonString())
            webSocket?.close(1000, "Goodbye, World!")
            webSocket = null
        }
    }

    private fun loadOrder() {
        loadingLiveData.m(true)
        dataRepository.getOrderDetail(order?.id ?: return, null, object : ApiCallback<Order>() {
            override fun onError(error: Throwable): Boolean {
                return true
            }

            override fun onFinish() {
                loadingLiveData.m(false)
            }

            override fun onSuccess(result: Order) {
                orderLiveData.m(result)
            }
        })
    }

    fun stopTracking() {
        // The socket is closed before connecting is reset, and the timer is cancelled and dropped,
        // so the next acknowledgment creates a fresh one.
        closeSocket()
        trackingJob?.cancel()
        connecting = false
        pingTimer?.cancel()
        pingTimer = null
    }

    fun applyMarkerIcon(selected: Boolean) {
        // Swaps the selected marker between its two avatar bitmaps; with no selection or missing
        // bitmaps the icon stays unchanged.
        driverMarkers.getOrNull(selectedIndex)?.also { marker ->
            (if (selected) {
                driverAvatarBitmaps.getOrNull(selectedIndex)?.second
            } else {
                driverAvatarBitmaps.getOrNull(selectedIndex)?.first
            })?.let { icon ->
                marker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(icon)
                )
            }
        }
    }

    fun addStopMarker(icon: Bitmap, googleMap: GoogleMap) {
        // The last point of the order path is taken as the stop; the camera centres on it at zoom
        // 16.
        val stop = order?.path?.lastOrNull() ?: return
        val location = LatLng(stop.lat, stop.lng)
        val markerOption = MarkerOptions()
            .anchor(0.5f, 1.0f)
            .position(location)
            .icon(BitmapDescriptorFactory.fromBitmap(icon))
        googleMap.addMarker(markerOption)
        val cu: CameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 16.0f)
        googleMap.f(cu)
    }

    fun addDriverMarkers(googleMap: GoogleMap) {
        // Locations without a bitmap or latLng are skipped, so driverMarkers indices can drift
        // from location indices: for locations A, B without latLng and C, markers for A and C land
        // at 0 and 1 but use bitmaps 0 and 2.
        driverLocationsLiveData.value?.forEachIndexed { index, marker ->
            MarkerOptions()
                .anchor(0.5f, 1.0f)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        driverAvatarBitmaps.getOrNull(index)?.first ?: return@forEachIndexed
                    )
                )
                .position(marker.latLng ?: return@forEachIndexed)
                .let { googleMap.addMarker(it) }?.also {
                    it.q(index)
                    driverMarkers.add(it)
                    markerLocations[it] = marker
                }
        }
    }

    fun getAssignedSuppliers(): List<RentalSupplier>? {
        // Drops suppliers whose supplierId is the placeholder ASSIGNING; returns null when there
        // is no order or no supplier list.
        return order?.rentalSuppliers?.filter { it.supplierId != "ASSIGNING" }
    }

    fun updateUnreadCounts(unreadMessagesList: List<RDChatMessage>): Int {
        // Example: messages from u1, u1 and u2 give {u1: 2, u2: 1}; with a selected supplier whose
        // supplierId is u1 the result is 2, and 0 with no selection.
        unreadCounts = unreadMessagesList.groupBy { it.userFirebaseId }.mapValues { it.value.size }
        val supplierId = selectedSupplier?.supplierId ?: return 0
        return unreadCounts[supplierId] ?: 0
    }

    fun handleOrderEvent(event: String?, data: Any?) {
        // Only String data is parsed for an order id; any other type leaves it null, so nothing is
        // reloaded.
        val orderId = if (data != null && data is String) TextUtils2.parseOrderId(data) else null
        // Any event starting with order_ qualifies, which already covers both listed names, but
        // only for the order currently shown.
        if (orderId != null && orderId == order?.id &&
            (event in listOf("order_complete", "order_rebroadcast") || event?.startsWith("order_") == true)
        ) {
            loadOrder()
        }
    }

    fun reset() {
        // Clears the driver selection so applyMarkerIcon and position updates act on no marker.
        selectedSupplier = null
        selectedIndex = -1
    }

    fun refreshTracking() {
        // With no polling job, or when trackingJob?.a() returns true, it fetches once and opens a
        // socket unless one is open; otherwise polling restarts.
        if (trackingJob == null || trackingJob?.a() == true) {
            if (webSocket == null) {
                fetchDriverLocations()
                startSocket()
            }
        } else {
            startDriverTrackingLocation()
        }
    }

    // Polls driver locations every 5 seconds while the scope is active.
    fun startDriverTrackingLocation() {
        // The previous loop is cancelled first so only one polling loop runs at a time.
        trackingJob?.cancel()
        trackingJob = CoroutineScope(Dispatchers.a()).launch {
            while (isActive) {
                // The fetch only starts a callback request, so the 5-second wait counts from
                // sending it, not from its reply.
                fetchDriverLocations()
                delay(5000)
            }
        }
    }

    fun isOrderClosed(): Boolean {
        // Example: COMPLETED with needReturn() false is closed, COMPLETED with needReturn() true
        // is not, CANCELLED always is, and no order gives false.
        return ("COMPLETED" == order?.status && order?.needReturn() == false) || "CANCELLED" == order?.status
    }

    companion object
}
