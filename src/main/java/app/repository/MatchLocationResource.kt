/*
 * Resolves where the tracked location is and how to draw the road to it from currentLocation, then
 * delivers a Matching to requestCallback on the main thread. fetchFromNetwork first fetches the
 * location with getSuppLocation when none was passed in. It then checks that location by equality,
 * accuracy and distance, and either sends a Matching without steps, sends null, or calls
 * fetchDrivingRoute to get OSRM route steps. subStatus and lastLocation are shared state: they
 * start from driverLocation, may be replaced by the fetched location, and are copied into every
 * Matching sent. createCall and convert build and read an OSRM match request over currentLocation
 * and driverLocation.
 */
package app.repository

import com.garrefen.library.BaseApplication
import com.garrefen.library.model.GeoLocation
import app.config3.AppConfig
import com.garrefen.library.model.osrm.Matching
import com.garrefen.library.model.osrm.StepManeuver
import com.garrefen.library.model.osrm.Tracepoint
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import app.api.NetworkBoundResource
import app.exception.ApiException
import app.task.AppExecutors
import app.task.RequestCallback
import app.task.TaskResult
import app.util.Logger
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

class MatchLocationResource(private val driverLocation: GeoLocation?, private val requestCallback: RequestCallback<Matching?>?,
                            private val userRepository: UserOrderRepository,
                            private val currentLocation: GeoLocation?,
                            private val orderId: String, private val orderStatus: String?,
                            appExecutors: AppExecutors) :
    NetworkBoundResource<Matching?, Tracepoint>(appExecutors, requestCallback) {
    /**
     * Both start from the constructor's driverLocation and are overwritten in fetchFromNetwork
     * once getSuppLocation returns a body.
     */
    private var subStatus = driverLocation?.subStatus
    private var lastLocation = driverLocation

    /**
     * Asks the OSRM route service for a driving route between the two points and turns the first
     * route's encoded polyline into step maneuvers. execute() blocks the calling thread, and any
     * exception it throws reaches the catch in fetchFromNetwork, which then sends a Matching
     * without steps.
     */
    private fun fetchDrivingRoute(from: LatLng, to: LatLng) {
        // OSRM takes coordinates as longitude,latitude pairs separated by a semicolon, e.g. from
        // (lat 10.7, lng 106.6) to (lat 10.8, lng 106.7) gives
        // ".../route/v1/driving/106.6,10.7;106.7,10.8".
        val url = AppConfig.getInstance().osrmBaseUrl + "route/v1/driving/${from.longitude},${from.latitude};${to.longitude},${to.latitude}"
        val response = userRepository.userApiService.getOsrmRoute(url).execute()
        if (response.isSuccessful) {
            val matching = Matching().apply {
                driverSubStatus = subStatus
                lastLocation = this@MatchLocationResource.lastLocation
            }
            // Only the first route is used; with no body or no routes the geometry is null.
            val geometry = response.body()?.routes?.getOrNull(0)?.geometry
            val latLngs = PolyUtil.decode(geometry)
            var last = currentLocation
            if (latLngs != null) {
                for (latLng in latLngs) {
                    val step = GeoLocation(latLng)
                    // rotate is computed here only for the log line.
                    val rotate = step.rotation()
                    Logger.debug("StepLocation", latLng.toString() + " - " + rotate)
                    // Each step records the point before it, so the steps form a chain of segments
                    // that starts at currentLocation when it is set, and otherwise at the first
                    // decoded point.
                    last?.let { l ->
                        step.preLatitude = l.latitude
                        step.preLongitude = l.longitude
                    }
                    matching.stepManeuvers?.add(StepManeuver(step))
                    last = step
                }
            }
            userRepository.appExecutors.mainThread.execute {
                requestCallback?.onSuccess(matching)
            }
        } else {
            // fallback to driver location
            userRepository.appExecutors.mainThread.execute {
                // A failed route response still succeeds on the callback, with the location and
                // sub status but no steps.
                val matching = Matching().apply {
                    driverSubStatus = subStatus
                    lastLocation = this@MatchLocationResource.lastLocation
                }
                requestCallback?.onSuccess(matching)
            }
        }
    }

    /**
     * Replaces the base network fetch: no call from createCall is made here. Every outcome is
     * reported either through requestCallback on the main thread or as an error through
     * processResponse.
     */
    override fun fetchFromNetwork(dbSource: Matching?) {
        // Kept outside the fetch so the error branch below can build an ApiException from its
        // status code and error body when no location came back.
        var tracePointResponse: Response<GeoLocation>? = null

        // The supplier location is requested, synchronously, with the session token, order id and
        // order status only when no location was given or fetched yet.
        if (lastLocation == null) {
            val request = userRepository.userApiService.getSuppLocation(BaseApplication.getInstance().sessionToken.orEmpty(), orderId,
                    orderStatus)
            try {
                tracePointResponse = request.execute()
                Logger.debug("NetworkBoundResource", tracePointResponse.toString())
                if (tracePointResponse.isSuccessful) {
                    // A successful response with an empty body leaves lastLocation null, which
                    // leads to the ApiException branch below.
                    lastLocation = tracePointResponse.body()
                    subStatus = lastLocation?.subStatus
                    Logger.debug("StepLocation", "New location API: $lastLocation status: $subStatus")
                }
            } catch (t: IOException) {
                Logger.debug("NetworkBoundResource", t.message)
                // Execution stops once the error is reported, so the block below does not report
                // a second error.
                processResponse(TaskResult(t, request.request().url))
                return
            } catch (t: Exception) {
                Logger.debug("NetworkBoundResource", t.message)
                processResponse(TaskResult(t, request.request().url))
                return
            }

        }

        try {
            // Local copies let smart casts work on the mutable field; the local named
            // driverLocation holds currentLocation, not the constructor's driverLocation.
            val lastLocation = this.lastLocation
            val driverLocation = currentLocation
            if (lastLocation != null) {
                // Equality here is GeoLocation's equals; an unchanged location answers with null
                // rather than a Matching.
                if (lastLocation == driverLocation) {
                    userRepository.appExecutors.mainThread.execute {
                        requestCallback?.onSuccess(null)
                    }
                } else if (lastLocation.accuracy < 1000f || lastLocation.isFromGPS) {
                    try {
                        val distance = lastLocation.distanceTo(driverLocation)
                        Logger.debug("StepLocation", "Distance: $distance")
                        // A null currentLocation also lands here. Example: a distance of 30 or
                        // 25000 sends a Matching without steps, while 5000 goes on to
                        // fetchDrivingRoute.
                        if (driverLocation == null || distance >= 20000 || distance <= 50) {
                            // Quãng đường quá xa, xa hơn 20km hoặc quá gần nhỏ hơn 50m coi là lỗi tọa
                            // độ, bỏ qua không vẽ đường
                            userRepository.appExecutors.mainThread.execute {
                                val matching = Matching().apply {
                                    driverSubStatus = subStatus
                                    this.lastLocation = lastLocation
                                }
                                requestCallback?.onSuccess(matching)
                            }
                        } else {
                            // Có vẽ đường với OSRM
                            Logger.debug("StepLocation", "Driving From: " + driverLocation.latLng() + " - To: " + lastLocation)
                            // The route runs from currentLocation to the fetched location.
                            fetchDrivingRoute(driverLocation.latLng(), lastLocation.latLng())
                        }
                    } catch (ee: Exception) {
                        // Nếu có lỗi thì bỏ qua không vẽ đường
                        userRepository.appExecutors.mainThread.execute {
                            // Any exception from the distance or route code, including a failed
                            // route call, ends here with a Matching that has no steps.
                            val matching = Matching().apply {
                                driverSubStatus = subStatus
                                this.lastLocation = lastLocation
                            }
                            requestCallback?.onSuccess(matching)
                        }
                    }
                } else if (driverLocation != null) {
                    // Vị trí mới không đủ chính xác, giữ nguyên vị trí cũ
                    userRepository.appExecutors.mainThread.execute {
                        // An inaccurate location with a known currentLocation answers null;
                        // without currentLocation the inaccurate location is still sent in a
                        // Matching, as below.
                        requestCallback?.onSuccess(null)
                    }
                } else {
                    userRepository.appExecutors.mainThread.execute {
                        val matching = Matching().apply {
                            driverSubStatus = subStatus
                            this.lastLocation = lastLocation
                        }
                        requestCallback?.onSuccess(matching)
                    }
                }
            } else {
                // A missing response falls back to status code 400 for the ApiException.
                val code = tracePointResponse?.code() ?: 400
                val errorBody = tracePointResponse?.errorBody()?.string()
                val apiException = ApiException.create(code, errorBody)
                processResponse(
                    TaskResult(
                        apiException,
                        tracePointResponse?.raw()?.request?.url
                    )
                )
            }
        } catch (t: Exception) {
            Logger.debug("NetworkBoundResource", t.message)
            // Exceptions thrown outside the inner handlers go to processResponse without a URL.
            processResponse(TaskResult(t, null))
        }
    }

    /**
     * Picks the matching with the highest confidence and keeps the earlier one on ties, e.g.
     * confidences 0.4, 0.9, 0.9 pick the second. Steps are generated toward the last tracepoint,
     * or with null when there are none, and the location and sub status are attached; no matchings
     * gives null.
     */
    override fun convert(response: Tracepoint): Matching? {
        val responseMatchings = response.matchings
        if (responseMatchings != null && !responseMatchings.isEmpty()) {
            var bestMatching = responseMatchings[0]
            for (i in 1 until responseMatchings.size) {
                val matching = responseMatchings[i]
                if (matching.confidence > bestMatching.confidence) {
                    bestMatching = matching
                }
            }
            val tracepoints = response.tracepoints
            if (tracepoints != null && !tracepoints.isEmpty()) {
                bestMatching.generateSteps(tracepoints[tracepoints.size - 1])
            } else {
                bestMatching.generateSteps(null)
            }
            bestMatching.lastLocation = lastLocation
            bestMatching.driverSubStatus = subStatus
            return bestMatching
        } else {
            return null
        }
    }

    /**
     * Builds an OSRM match URL over currentLocation then driverLocation, skipping nulls, with
     * steps and a search radius of 20 for each coordinate; with both present it ends in
     * "lon1,lat1;lon2,lat2?steps=true&radiuses=20;20".
     */
    override fun createCall(): Call<out Tracepoint>? {
        val sb = StringBuilder(AppConfig.getInstance().osrmBaseUrl + "match/v1/driving/")
        val list = ArrayList<GeoLocation>()

        if (currentLocation != null) {
            list.add(currentLocation)
        }
        if (driverLocation != null) {
            list.add(driverLocation)
        }

        for (i in list.indices) {
            val location = list[i]
            if (i > 0) {
                sb.append(";")
            }
            sb.append(location.longitude)
            sb.append(",")
            sb.append(location.latitude)
        }
        sb.append("?steps=true")
        sb.append("&radiuses=").append(20)
        for (i in 1 until list.size) {
            sb.append(";").append(20)
        }
        return userRepository.userApiService.getOsrmTracepoint(sb.toString())
    }
}
