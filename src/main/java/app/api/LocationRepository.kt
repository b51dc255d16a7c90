/*
 * Provides the app's map and address operations: reverse geocoding, nearby search, address
 * autocomplete, place details, route loading from a Uri, stop-order optimization, navigation legs,
 * order ETA, admin-area lookup and a local history of addresses. Most public methods build a
 * private inner task that extends NetworkBoundResource with the caller's RequestCallback and call
 * fetch(). Some tasks supply createCall and convert. Others override fetchFromNetwork, run
 * blocking Retrofit execute() calls themselves and report through processResponse. Base URLs come
 * from AppConfig on every access. The saved address, saved recipient and Places client live in
 * fields that are filled lazily and shared across calls.
 */
package app.api

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import com.garrefen.library.BaseApplication
import com.garrefen.library.R
import com.garrefen.library.api.response.CityResponse
import com.garrefen.library.api.response.ETAResponse
import com.garrefen.library.api.response.ETAResponseNew
import com.garrefen.library.api.response.GeoAddressResponse
import com.garrefen.library.api.response.NearByAddressResponse
import com.garrefen.library.api.response.OSRMResponse
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.Address
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ListOfGeoAddress
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.Route
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.nationwide.AdminAreaRequest
import com.garrefen.library.model.nationwide.AdminData
import com.garrefen.library.model.nationwide.NWProvince
import com.garrefen.library.model.osrm.OSMNavigation
import com.garrefen.library.model.pelias.AutoCompleteResponse
import com.garrefen.library.model.pelias.ExtraLocation
import com.garrefen.library.model.pelias.Feature
import com.garrefen.library.model.pelias.PeliasAddress
import com.garrefen.library.model.pelias.Properties
import com.garrefen.library.model.pelias.ReverseResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.Place.Field
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import app.api.model.ServiceRequest
import app.config3.AppConfig
import app.exception.ApiException
import app.exception.AuthException
import livedata.repository.NetworkBoundResource as LiveNetworkBoundResource
import livedata.repository.Resource
import app.task.AppExecutors
import app.task.RequestCallback
import app.task.TaskResult
import app.util.Logger
import app.util.GeodesicUtils
import app.util.TourUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Response

/**
 * Being a singleton, its savedAddress, savedRecipient and placesClient fields are shared by every
 * holder of this repository in its component for as long as that component lives.
 */
@Singleton
class LocationRepository @Inject constructor(
    private val apiService: MapApi,
    private val appExecutors: AppExecutors,
    private val db: CacheManager,
    private val mGson: Gson,
) {
    
    /**
     * Captures NWProvince as a Gson Type so loadDistrictsAsync can deserialize each element of the
     * districts JSON array.
     */
    private class NWProvinceType : TypeToken<NWProvince>()

    /**
     * Captures the generic List<RouteStop?> type so Gson builds RouteStop objects from the "path"
     * query parameter; a raw List type would leave the elements as Gson's generic map objects.
     */
    private class RouteStopListType : TypeToken<List<RouteStop?>?>()

    /**
     * Writes to CacheManager first and then to the memory field, so a later getSavedAddress
     * returns this value without reading the cache. Passing null clears the field, and the next
     * getSavedAddress reads the cache again.
     */
    fun setSavedAddress(value: GeoAddress?) {
        db.saveLastGeoAddress(value, mGson)
        savedAddress = value
    }

    /**
     * Same write-through order as setSavedAddress. A null value makes the next getSavedRecipient
     * fall back to the cache.
     */
    fun setSavedRecipient(value: RecipientInfo?) {
        db.saveRecipientInfo(value, mGson)
        savedRecipient = value
    }

    /**
     * SaveAddressTask stamps the address with the current time, gives it a placeId when it has
     * none, stores it in draftCache and yields the whole stored list.
     */
    fun addAddressToHistory(address: GeoAddress, callback: RequestCallback<ListOfGeoAddress>?) {
        SaveAddressTask(callback, address).fetch()
    }

    /**
     * The key is sent as the api_key query parameter. On success the callback receives the same
     * GeoAddress instance, now carrying the coordinates from the detail response.
     */
    fun lookupPlaceDetails(address: GeoAddress, key: String, callback: RequestCallback<GeoAddress>?) {
        PlaceDetailTask(callback, address, key).fetch()
    }

    /**
     * Uses the LiveData flavour of NetworkBoundResource, unlike the callback tasks below, and
     * passes the request object to getAdminAreas at adminBaseUrl plus "geo/v2/find_admin".
     */
    fun findAdminArea(request: AdminAreaRequest): LiveData<Resource<List<AdminData>>> =
        object : LiveNetworkBoundResource<List<AdminData>, List<AdminData>>(appExecutors) {
            override fun createCall(): LiveData<TaskResult<List<AdminData>>> =
                apiService.getAdminAreas(AppConfig.getInstance().adminBaseUrl + "geo/v2/find_admin", request)

            // Unwraps data with !!, so this expects a result that carries a non-null list.
            override fun processResponse(response: TaskResult<List<AdminData>>): List<AdminData> = response.data!!
        }.asLiveData()


    /**
     * The result reaches the callback on the main thread, through deliverAddress after a network
     * lookup or deliverReverse when the task already has an address.
     */
    fun reverseGeocode(
        location: GeoLocation,
        favOfUserId: String?,
        callback: RequestCallback<GeoAddress>?
    ) {
        ReverseGeocodeTask(callback, location).fetch()
    }

    /**
     * Results come back sorted by their distance property, nearest first (see
     * NearbyAddressTask.convert).
     */
    fun findNearbyAddresses(location: GeoLocation, callback: RequestCallback<List<GeoAddress>>?) {
        NearbyAddressTask(callback, location).fetch()
    }

    /**
     * CityTask passes lat and lng straight to searchCities and returns the response unchanged.
     */
    fun getCityByLocation(lat: Double, lng: Double, callback: RequestCallback<CityResponse>?) {
        CityTask(callback, lat, lng).fetch()
    }

    /**
     * Callback-based ETA lookup against appBaseUrl; the annotation points callers to the suspend
     * fetchOrderEta.
     */
    @kotlin.Deprecated("fetchOrderEta")
    fun getOrderEta(orderId: String, callback: RequestCallback<ETAResponse?>?) {
        EtaTask(callback, orderId).fetch()
    }

    /**
     * Every ":orderId" in serviceBaseUrl is replaced with the id. For example, a base of
     * "x/:orderId/eta" with orderId "42" gives "x/42/eta". The call suspends instead of taking a
     * callback.
     */
    suspend fun fetchOrderEta(orderId: String): TaskResult<ETAResponseNew?>? {
        return apiService.getEtaNew(serviceBaseUrl.replace(":orderId", orderId))
    }

    /**
     * Read from AppConfig on each access, so a config change applies to the next request without
     * rebuilding the repository.
     */
    val appBaseUrl: String
        get() = AppConfig.getInstance().appBaseUrl

    /**
     * Holds the ":orderId" placeholder that fetchOrderEta fills in.
     */
    val serviceBaseUrl: String
        get() = AppConfig.getInstance().serviceBaseUrl

    /**
     * Created on first use by getPlacesClient, then reused by RouteTask and AutocompleteTask.
     */
    private var placesClient: PlacesClient? = null

    /**
     * In-memory copy of the last saved address and recipient; null means the next getter reads
     * CacheManager.
     */
    private var savedAddress: GeoAddress? = null
    private var savedRecipient: RecipientInfo? = null

    /**
     * Fetches coordinates for an address chosen from autocomplete. It mutates the GeoAddress it
     * was given and returns that same object rather than a new one.
     */
    private inner class PlaceDetailTask(
        callback: RequestCallback<GeoAddress>?,
        private val address: GeoAddress,
        private val key: String
    ) :
        NetworkBoundResource<GeoAddress, GeoAddress?>(appExecutors, callback) {

        /**
         * Uses blocking execute(), so it relies on running off the main thread. Success, an HTTP
         * error and a thrown exception all end in processResponse.
         */
        override fun fetchFromNetwork(dbSource: GeoAddress?) {
            val urlBuilder: UrlBuilder = UrlBuilder(
                AppConfig.getInstance().placesBaseUrl + "detail"
            )
            urlBuilder.addQueryParam("place_id", address.placeId)
            // The source parameter is added only when both properties and source exist. Entries
            // built by the Places fallback in AutocompleteTask carry source "google", which lets
            // the detail service tell them apart.
            if (address.properties != null) {
                if (address.properties?.source != null) {
                    urlBuilder.addQueryParam("source", address.properties?.source)
                }
            }
            // The full address is sent along with the place_id. The session token, when present,
            // ties this detail request to the autocomplete session that produced the address.
            urlBuilder.addQueryParam("address", address.fullAddress)
            urlBuilder.addQueryParam("api_key", key)
            if (address.properties != null) {
                urlBuilder.addQueryParam("sessiontoken", address.properties?.sessionToken)
            }
            try {
                val call: Call<PeliasAddress?> = apiService.getPlaceDetail(urlBuilder.build())
                val response: TaskResult<PeliasAddress?> = TaskResult(call.execute())
                // Only geometry.location is read from the detail body. Other fields of the address
                // keep the values they had from autocomplete.
                if (response.isSuccess) {
                    val peliasAddress: PeliasAddress = response.data!!
                    val lat: Double = peliasAddress.geometry.location.lat
                    val lng: Double = peliasAddress.geometry.location.lng
                    address.setLocation(GeoLocation(lat, lng))
                    processResponse(TaskResult<GeoAddress?>(address))
                } else {
                    // Relies on TaskResult holding an error whenever isSuccess is false.
                    processResponse(TaskResult<GeoAddress?>(response.error!!, null))
                }
            } catch (e: Exception) {
                processResponse(TaskResult<GeoAddress?>(e, null))
            }
        }

        /**
         * Identity conversion; the address is already built in fetchFromNetwork.
         */
        override fun convert(response: GeoAddress?): GeoAddress? {
            return response
        }

        /**
         * Returns null; this task's request is made in fetchFromNetwork instead.
         */
        override fun createCall(): Call<out GeoAddress?>? {
            return null
        }
    }

    /**
     * Reverse-geocodes one point. The network work runs on networkIO, and the result is posted to
     * the main thread by hand rather than through convert.
     */
    private inner class ReverseGeocodeTask(
        private val callback: RequestCallback<GeoAddress>?,
        private val location: GeoLocation
    ) :
        NetworkBoundResource<GeoAddress, GeoAddressResponse?>(
            appExecutors,
            callback
        ) {
        /**
         * Takes the first result. A null or empty results list yields a blank GeoAddress instead
         * of null.
         */
        override fun convert(response: GeoAddressResponse?): GeoAddress? {
            return if (response?.results != null && response.results.size > 0) {
                GeoAddress(response.results[0])
            } else {
                GeoAddress()
            }
        }

        /**
         * Returns null because fetchFromNetwork builds its own reverse call.
         */
        override fun createCall(): Call<out GeoAddressResponse?>? {
            return null
        }

        /**
         * Limits results to country code VN, a circle of radius 2000 around the point, and the
         * named profile. Appending "" to the coordinate strings leaves them unchanged.
         */
        private fun buildReverseCall(): Call<ReverseResult?> {
            val urlBuilder: UrlBuilder = UrlBuilder(
                AppConfig.getInstance().geocodeBaseUrl + "reverse"
            )
            urlBuilder.addQueryParam("boundary.country", "VN")
            urlBuilder.addQueryParam("boundary.circle.radius", "2000")
            urlBuilder.addQueryParam("lat", location.latitude.toString() + "")
            urlBuilder.addQueryParam("lng", location.longitude.toString() + "")
            urlBuilder.addQueryParam("profile", "garrefen")
            return apiService.reverseGeocode(urlBuilder.build())
        }

        /**
         * With no dbSource, the lookup is queued on networkIO; the try only catches a failure to
         * submit that work. With a dbSource, it is delivered on the main thread and no request is
         * made.
         */
        override fun fetchFromNetwork(dbSource: GeoAddress?) {
            if (dbSource == null) {
                try {
                    appExecutors.networkIO.execute(Runnable() { fetchReverse() })
                } catch (e: Exception) {
                    processResponse(TaskResult<GeoAddressResponse?>(e, null))
                }
            } else {
                appExecutors.mainThread.execute(Runnable() { deliverReverse(callback, dbSource) })
            }
        }

        /**
         * Runs on networkIO. A successful body with data is delivered on the main thread and the
         * method returns. Any other response is reported as an AuthException error carrying the
         * request URL, and an IOException is reported with the same URL.
         */
        private fun fetchReverse() {
            val call: Call<ReverseResult?> = buildReverseCall()
            try {
                val response: Response<ReverseResult?> = call.execute()
                Logger.debug("NetworkBoundResource", response.toString())
                if (response.isSuccessful() && response.body()?.data != null) {
                    if (response.body()?.data != null) {
                        // Overwrites the feature's distance with one measured on the client from
                        // the requested point. If the feature has no location, the server's
                        // distance is kept, and 0.0 is used when that is missing too. For example,
                        // no location and a server distance of 150.0 keeps 150.0. If properties is
                        // null, nothing is written.
                        response.body()?.data!!.properties.let { properties ->
                            response.body()?.data!!.getLocation().let {
                                val distance = it?.distanceTo(location) ?: response.body()?.data!!.properties?.distance ?: 0.0
                                properties?.distance = distance
                            }
                        }
                    }
                    // The distance is written before conversion so the GeoAddress built by
                    // toGeoAddress can carry it.
                    val feature: Feature? = response.body()?.data
                    val address: GeoAddress? = feature?.toGeoAddress()
                    appExecutors.mainThread.execute(Runnable({ deliverAddress(callback, address) }))
                    return
                }
                processResponse(TaskResult<GeoAddressResponse?>(AuthException(""), call.request().url))
            } catch (e: IOException) {
                processResponse(TaskResult<GeoAddressResponse?>(e, call.request().url))
            }
        }

        /**
         * onSuccess always comes before onRequest; no address ends the request without onSuccess,
         * as NetworkBoundResource does with null data.
         */
        private fun deliverAddress(callback: RequestCallback<GeoAddress>?, address: GeoAddress?) {
            if (address != null) callback?.onSuccess(address)
            callback?.onRequest()
        }

        /**
         * Same onSuccess-then-onRequest order as deliverAddress, used for an address the task
         * already had in dbSource.
         */
        private fun deliverReverse(callback: RequestCallback<GeoAddress>?, feature: GeoAddress?) {
            if (feature != null) callback?.onSuccess(feature)
            callback?.onRequest()
        }
    }


    /**
     * Uses the standard createCall and convert path, so the response body from getNearbyAddresses
     * is handed to convert.
     */
    private inner class NearbyAddressTask(
        callback: RequestCallback<List<GeoAddress>>?,
        private val location: GeoLocation
    ) :
        NetworkBoundResource<List<GeoAddress>, NearByAddressResponse?>(
            appExecutors,
            callback
        ) {

        /**
         * Sorts the response's own list in place by properties.distance, ascending. compareBy puts
         * null distances first, so distances [120, null, 40] end up as [null, 40, 120]. A null
         * response or null items list gives an empty list, not null.
         */
        override fun convert(response: NearByAddressResponse?): List<GeoAddress>? {
            val geoAddresses: MutableList<GeoAddress> = ArrayList<GeoAddress>()
            //sorted by distance
            (response?.items as MutableList<Feature>?)?.sortWith(compareBy<Feature> { it.properties?.distance })
            response?.items?.let { items->
                for (feature: Feature in items) {
                    geoAddresses.add(feature.toGeoAddress())
                }
            }
            return geoAddresses
        }

        /**
         * Sends the point as point.lat and point.lon; no radius or country filter is added here.
         */
        override fun createCall(): Call<out NearByAddressResponse?>? {
            val urlBuilder: UrlBuilder = UrlBuilder(
                AppConfig.getInstance().nearbyBaseUrl + "nearby"
            )
            urlBuilder.addQueryParam(
                "point.lat", location.latitude.toString() + ""
            )
            urlBuilder.addQueryParam(
                "point.lon", location.longitude.toString() + ""
            )
            return apiService.getNearbyAddresses(urlBuilder.build())
        }
    }

    /**
     * The Uri carries the whole route in its query parameters, and RouteTask resolves each stop to
     * an address and coordinates before returning.
     */
    fun loadRoute(uri: Uri, callback: RequestCallback<Route?>?) {
        RouteTask(callback, uri).fetch()
    }
    /**
     * NavigationTask appends "lon,lat;lon,lat" to this base.
     */
    val routeBaseUrl: String
        get() = AppConfig.getInstance().osrmBaseUrl + "route/v1/driving/"

    /**
     * Reads draftCache.getLatest(); AddressListTask defines no request.
     */
    fun loadSavedAddresses(callback: RequestCallback<ListOfGeoAddress>?) {
        AddressListTask(callback).fetch()
    }



    /**
     * Runs on diskIO and parses the bundled districts raw resource, one NWProvince per array
     * element, before posting onSuccess to the main thread. The finally block closes the stream
     * and then posts onRequest, so onRequest is queued after onSuccess or onError.
     */
    fun loadDistrictsAsync(callback: RequestCallback<List<NWProvince>>) {
        appExecutors.diskIO.execute({
            val context: Context = BaseApplication.getInstance().baseContext
            val inputStream: InputStream = context.resources.openRawResource(R.raw.districts)
            try {
                val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                val array: JsonArray = JsonParser().parse(reader).asJsonArray
                val type: Type = NWProvinceType().getType()
                val provinces: MutableList<NWProvince> = ArrayList()
                for (i in 0 until array.size()) {
                    val province: NWProvince = mGson.fromJson(array.get(i), type)
                    provinces.add(province)
                }
                appExecutors.mainThread.execute(Runnable({ callback.onSuccess(provinces) }))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                appExecutors.mainThread.execute(Runnable({ callback.onError(e) }))
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    Logger.error("Load districts", e.message)
                }
                appExecutors.mainThread.execute(Runnable({ callback.onRequest() }))
            }
        })
    }

    /**
     * Builds a Route from Uri query parameters, filling each stop's address or location through
     * reverse geocoding, Places autocomplete or the Geocoding web service.
     */
    private inner class RouteTask(callback: RequestCallback<Route?>?, private val uri: Uri) :
        NetworkBoundResource<Route?, Route?>(appExecutors, callback) {

        override fun convert(response: Route?): Route? {
            return response
        }

        override fun createCall(): Call<out Route?>? {
            return null
        }

        /**
         * Same query as ReverseGeocodeTask.buildReverseCall, but for the given stop location
         * rather than a fixed field.
         */
        private fun buildReverseCall(location: GeoLocation): Call<ReverseResult?> {
            val urlBuilder: UrlBuilder = UrlBuilder(
                AppConfig.getInstance().geocodeBaseUrl + "reverse"
            )
            urlBuilder.addQueryParam("boundary.country", "VN")
            urlBuilder.addQueryParam("boundary.circle.radius", "2000")
            urlBuilder.addQueryParam("lat", location.latitude.toString() + "")
            urlBuilder.addQueryParam("lng", location.longitude.toString() + "")
            urlBuilder.addQueryParam("profile", "garrefen")
            return apiService.reverseGeocode(urlBuilder.build())
        }

        /**
         * Synchronous helper. It returns null on a non-successful response, a body without data,
         * or an IOException (which is only printed). fetchFromNetwork treats null as a failure for
         * the whole route.
         */
        private fun reverseAddress(location: GeoLocation): GeoAddress? {
            val call: Call<ReverseResult?> = buildReverseCall(location)
            try {
                val response: Response<ReverseResult?> = call.execute()
                Logger.debug("NetworkBoundResource", response.toString())
                if (response.isSuccessful() && response.body()?.data != null) {
                    val feature: Feature? = response.body()?.data
                    return feature?.toGeoAddress()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }

        override fun showsLoading(): Boolean {
            return true
        }

        /**
         * order_time is read as seconds and stored in milliseconds, so order_time=90 gives 90000.
         * A missing value keeps 0, and a non-numeric value is logged and also keeps 0.
         */
        override fun fetchFromNetwork(dbSource: Route?) {
            val routePath: String? = uri.getQueryParameter("path")
            val remarks: String? = uri.getQueryParameter("remarks")
            val promoCode: String? = uri.getQueryParameter("promo_code")
            val orderTime: String? = uri.getQueryParameter("order_time")
            val pendingServiceId: String? = uri.getQueryParameter("service_id")
            var time: Long = 0
            try {
                if (orderTime != null) {
                    time = orderTime.toLong() * 1000
                }
            } catch (e: Exception) {
                Logger.error("LocationRepository", e.message)
            }
            val type: Type? = RouteStopListType().getType()
            // A null path makes Gson return null, which leads to a default route. Malformed JSON
            // throws here, before the try below, so it is not turned into an error result by this
            // method.
            val routeStops: List<RouteStop?>? = mGson.fromJson<List<RouteStop?>?>(routePath, type)
            try {
                if (routeStops != null) {
                    // A stop with coordinates gets its address from reverse geocoding. A stop with
                    // only address text gets coordinates from Places, or from the Geocoding web
                    // service when Places has no predictions. A stop with neither is left as
                    // parsed.
                    for (routeStop: RouteStop? in routeStops) {
                        if (routeStop?.geoLocation != null) {
                            val reversedAddress: GeoAddress? =
                                reverseAddress(routeStop.geoLocation!!)
                            if (reversedAddress == null) {
                                // One stop that cannot be reverse-geocoded aborts the whole route;
                                // the Throwable catch at the end turns this into an error result.
                                throw ApiException("")
                            }
                            routeStop.address = reversedAddress.fullAddress
                            routeStop.setShortAddress(reversedAddress.shortName)
                            routeStop.types = reversedAddress.getPlaceTypeStrings()
                            // When the reverse result has no full address, or an empty one, the
                            // stop's location is cleared, so the stop has neither a usable address
                            // nor coordinates.
                            if (reversedAddress.fullAddress != null) {
                                if (reversedAddress.fullAddress?.isEmpty() == true) {
                                    routeStop.setLocation(null)
                                }
                            } else {
                                routeStop.setLocation(null)
                            }
                        } else if (routeStop?.address != null && routeStop.address!!.isNotEmpty()) {
                            // Tasks.await blocks until the Places request finishes, which is
                            // acceptable only because this runs off the main thread.
                            val autoRequest: FindAutocompletePredictionsRequest =
                                FindAutocompletePredictionsRequest.builder()
                                    .setQuery(routeStop.address)
                                    .build()
                            val autoTask: Task<FindAutocompletePredictionsResponse?> =
                                getPlacesClient()!!.findAutocompletePredictions(autoRequest)
                            val response: FindAutocompletePredictionsResponse? = Tasks.await(autoTask)
                            // A non-empty prediction list goes to Places details. An empty list
                            // falls through to the Geocoding web service in the else branch.
                            if (response?.getAutocompletePredictions()!!.isNotEmpty()) {
                                var matchId: String? = null
                                // Stops at the first prediction with a non-empty place id. If none
                                // has one, matchId ends as the last prediction's null or empty id,
                                // and the place fetch below is skipped.
                                for (prediction: AutocompletePrediction? in response.getAutocompletePredictions()) {
                                    matchId = prediction?.getPlaceId()
                                    if (matchId != null && matchId.isNotEmpty()) {
                                        break
                                    }
                                }
                                // Only these five fields are requested, so only they are populated
                                // on the returned Place.
                                val placeFields: MutableList<Field?> = ArrayList<Field?>()
                                placeFields.add(Field.ADDRESS)
                                placeFields.add(Field.ADDRESS_COMPONENTS)
                                placeFields.add(Field.LAT_LNG)
                                placeFields.add(Field.NAME)
                                placeFields.add(Field.TYPES)
                                try {
                                    if (matchId != null && matchId.isNotEmpty()) {
                                        val request: FetchPlaceRequest =
                                            FetchPlaceRequest.builder(
                                                matchId,
                                                placeFields
                                            ).build()
                                        val placeTask: Task<FetchPlaceResponse> =
                                            getPlacesClient()!!.fetchPlace(request)
                                        val place: Place =
                                            Tasks.await(placeTask)
                                                .getPlace()
                                        routeStop.name = place.address.toString()
                                        // The stop's short address, address, location and types
                                        // are replaced only when Places returned coordinates. The
                                        // name set just above is written in either case.
                                        if (place.latLng != null) {
                                            routeStop.setShortAddress(place.name)
                                            routeStop.address = place.address
                                            routeStop.setLocation(GeoLocation(
                                                place.latLng!!.latitude,
                                                place.latLng!!.longitude
                                            ))
                                            routeStop.types = GeodesicUtils.getPlaceTypeNames(place.types)
                                        }
                                    }
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                            } else {
                                // buildGeocodeUrl targets the Geocoding web service directly
                                // rather than a configured base URL.
                                val url: String =
                                    buildGeocodeUrl(routeStop.address ?: "")
                                val call: Call<GeoAddressResponse?> = apiService.getGeoAddress(url)
                                try {
                                    val response: Response<GeoAddressResponse?> =
                                        call.execute()
                                    if (response.isSuccessful()) {
                                        // Takes the first result. An empty results list throws
                                        // here, and the outer Throwable catch turns that into an
                                        // error result for the whole route.
                                        val geoAddress: Address = response.body()!!.results[0]
                                        if (geoAddress.geometry?.location != null) {
                                            routeStop.address = geoAddress.fullAddress
                                            routeStop.setShortAddress(geoAddress.getShortAddress())
                                            routeStop.types = geoAddress.getTypes()
                                            routeStop.setLocation(GeoLocation(
                                                geoAddress.geometry?.location?.lat!!,
                                                geoAddress.geometry?.location?.lng!!
                                            ))
                                        }
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    fail(e)
                                }
                            }
                        }
                        // Runs for each stop after its lookup, so savedCod keeps the stop's cod
                        // value. A null element in the parsed list throws here and fails the
                        // route.
                        routeStop!!.savedCod = routeStop!!.cod
                    }
                }
                // A missing or empty stop list gives a route built by initRouteStops. Otherwise
                // the stops are copied without null entries.
                val route: Route = Route()
                if (routeStops == null || routeStops.isEmpty()) {
                    route.initRouteStops()
                } else {
                    route.routeStops = routeStops.filterNotNull().toMutableList()
                }
                route.time = time
                route.couponCode = promoCode
                route.remark = remarks
                route.pendingServiceId = pendingServiceId
                processResponse(TaskResult<Route?>(route))
            } catch (e: Throwable) {
                processResponse(TaskResult<Route?>(e, null))
            }
        }
    }

    /**
     * RouteOptimizeTask yields a reordered copy of the order info; the NewOrderInfo passed in is
     * read but not reassigned.
     */
    fun optimizeRouteOrder(
        route: NewOrderInfo,
        isNewBookingJourney: Boolean,
        callback: RequestCallback<NewOrderInfo?>?
    ) {
        RouteOptimizeTask(callback, route, isNewBookingJourney).fetch()
    }

    /**
     * The first call initializes the Places SDK with the application context and creates the
     * client. Later calls return the cached client.
     */
    fun getPlacesClient(): PlacesClient? {
        if (placesClient == null) {
            Places.initialize(
                BaseApplication.getInstance().applicationContext,
                "YOUR_PLACES_API_KEY"
            )
            // Create a new Places client instance.
            placesClient = Places.createClient(
                BaseApplication.getInstance().applicationContext
            )
        }
        return placesClient
    }

    /**
     * Plain createCall and convert task; the CityResponse is passed through unchanged.
     */
    private inner class CityTask(
        callback: RequestCallback<CityResponse>?,
        private val lat: Double,
        private val lng: Double
    ) :
        NetworkBoundResource<CityResponse, CityResponse>(appExecutors, callback) {

        override fun convert(response: CityResponse): CityResponse? {
            return response
        }

        override fun createCall(): Call<out CityResponse>? {
            return apiService.searchCities(lat, lng)
        }
    }

    /**
     * Backs the deprecated getOrderEta; the ETA body is passed through unchanged.
     */
    private inner class EtaTask(
        callback: RequestCallback<ETAResponse?>?,
        private val orderId: String
    ) :
        NetworkBoundResource<ETAResponse?, ETAResponse?>(appExecutors, callback) {
        override fun convert(response: ETAResponse?): ETAResponse? {
            return response
        }

        override fun createCall(): Call<out ETAResponse?>? {
            return apiService.getEta(appBaseUrl, orderId)
        }
    }

    /**
     * Queries the configured autocomplete service. If that service answers with a code other than
     * 200 or 404, it falls back to Google Places predictions. A 404 is reported as an
     * AuthException error.
     */
    private inner class AutocompleteTask(callback: RequestCallback<ListOfGeoAddress>?,
                                         private val text: String,
                                         private val key: String,
                                         private val location: GeoLocation?,
                                         private val sessionToken: String?
                                         ) :
        NetworkBoundResource<ListOfGeoAddress, ListOfGeoAddress?>(appExecutors, callback) {

        override fun convert(response: ListOfGeoAddress?): ListOfGeoAddress? {
            return response
        }

        override fun createCall(): Call<out ListOfGeoAddress?>? {
            return null
        }

        /**
         * The text is URL-encoded as UTF-8 before being added, so "Hà Nội" is sent as
         * "H%C3%A0+N%E1%BB%99i".
         */
        override fun fetchFromNetwork(dbSource: ListOfGeoAddress?) {
            val urlBuilder: UrlBuilder = UrlBuilder(AppConfig.getInstance().autocompleteBaseUrl + "autocomplete")
            urlBuilder.addQueryParam("text", URLEncoder.encode(text, "utf-8"))
            urlBuilder.addQueryParam("api_key", key)
            urlBuilder.addQueryParam("boundary.country", "VN")
            // The focus point biases results toward the caller's location; without it, only the
            // country boundary applies.
            if (location != null) {
                urlBuilder.addQueryParam("focus.point.lat", location.latitude.toString() + "")
                urlBuilder.addQueryParam("focus.point.lon", location.longitude.toString() + "")
            }
            if (sessionToken != null) {
                urlBuilder.addQueryParam("sessiontoken", sessionToken)
            }
            val call: Call<AutoCompleteResponse?> = apiService.autocomplete(urlBuilder.build())
            try {
                val response: TaskResult<AutoCompleteResponse?> = TaskResult(call.execute())
                if (response.isSuccess == true) {
                    // sourceList and keyword are set even when features is null. In that case
                    // addresses is left unset rather than empty.
                    val list: List<Feature?>? = response.data!!.features
                    val listOfGeoAddress: ListOfGeoAddress? = ListOfGeoAddress()
                    listOfGeoAddress?.sourceList = response.data!!.sources
                    listOfGeoAddress?.keyword = text
                    if (list != null) {
                        val geoAddresses: MutableList<GeoAddress> = ArrayList(list.size)
                        for (feature: Feature? in list) {
                            val properties: Properties = feature!!.properties!!
                            // Each feature that has a session token overwrites the list's token,
                            // so the last non-null one wins.
                            if (properties.sessionToken != null) {
                                listOfGeoAddress?.sessionToken = properties.sessionToken
                            }
                            // Ids containing "_extra" mark features that have related extra
                            // addresses. Such a feature is put at index 0 and its extras at index
                            // 1 onward, ahead of the results gathered so far. Features [A,
                            // B_extra, C], with extras x and y for B, give [B, x, y, A, C].
                            if (properties.id != null && properties.id!!.contains("_extra")) {
                                val fullAddress: GeoAddress? = feature.toGeoAddress()
                                geoAddresses.add(0, feature.toGeoAddress())
                                // Missing values become "", so fetchExtraAddress receives non-null
                                // strings. A failed extras lookup adds nothing.
                                val shortestAddress: String =
                                    fullAddress?.getShortestAddress() ?: ""
                                val layer: String =
                                    properties.layer ?: ""
                                val id: String =
                                    properties.id ?: ""
                                val extraAddresses: List<GeoAddress?>? =
                                    fetchExtraAddress(shortestAddress, layer, id)
                                if (extraAddresses != null && !extraAddresses.isEmpty()) {
                                    geoAddresses.addAll(1, extraAddresses.filterNotNull())
                                }
                            } else {
                                geoAddresses.add(feature.toGeoAddress())
                            }
                        }
                        listOfGeoAddress?.addresses = geoAddresses
                    }
                    processResponse(TaskResult<ListOfGeoAddress?>(listOfGeoAddress))
                } else if (response.code != 200 && response.code != 404) {
                    try {
                        val token = AutocompleteSessionToken.newInstance()
                        val request: FindAutocompletePredictionsRequest =
                            FindAutocompletePredictionsRequest.builder()
                                .setQuery(text)
                                .setSessionToken(token)
                                .build()
                        val places: PlacesClient? = getPlacesClient()
                        val autocompletePredictionsTask: Task<FindAutocompletePredictionsResponse> =
                            places!!.findAutocompletePredictions(request)
                        val resp: FindAutocompletePredictionsResponse =
                            Tasks.await(autocompletePredictionsTask)
                        val mPredictionsCache: MutableList<AutocompletePrediction?> =
                            resp.autocompletePredictions
                        val size: Int = mPredictionsCache.size
                        val listOfGeoAddress: ListOfGeoAddress? = ListOfGeoAddress()
                        val geoAddresses: MutableList<GeoAddress>? =
                            ArrayList()
                        // getPrimaryText and getSecondaryText apply this span to the matched text,
                        // but toString() drops spans, so the stored names are plain strings.
                        val boldStyle = StyleSpan(Typeface.BOLD)
                        for (prediction: AutocompletePrediction? in mPredictionsCache) {
                            val placeTypes: MutableList<Place.Type?>? = prediction?.placeTypes
                            // Establishments, premises, street addresses, subpremises and points
                            // of interest are kept as results. Their name is "primary, secondary"
                            // and their placeName and shortName are the primary text.
                            if (placeTypes!!.contains(Place.Type.ESTABLISHMENT) || placeTypes.contains(
                                    Place.Type.PREMISE
                                ) || placeTypes.contains(Place.Type.STREET_ADDRESS) || placeTypes.contains(
                                    Place.Type.SUBPREMISE
                                ) || placeTypes.contains(Place.Type.POINT_OF_INTEREST)
                            ) {
                                val geoAddress = GeoAddress()
                                geoAddress.setTypeStrings(GeodesicUtils.getPlaceTypeNames(placeTypes))
                                geoAddress.setPlaceId(prediction.placeId)
                                geoAddress.setName(
                                    prediction.getPrimaryText(boldStyle)
                                        .toString() + ", " + prediction.getSecondaryText(
                                        boldStyle
                                    )
                                )
                                geoAddress.setPlaceName(prediction.getPrimaryText(boldStyle).toString())
                                geoAddress.setShortName(prediction.getPrimaryText(boldStyle).toString())
                                val properties: Properties? = Properties()
                                // Marks the entry so PlaceDetailTask sends source=google when
                                // details are requested for it.
                                properties?.source = "google"
                                geoAddress.setProperties(properties)
                                geoAddresses?.add(geoAddress)
                            } else if (placeTypes.contains(Place.Type.ROUTE)) {
                                // Create a Pattern object
                                val r = Pattern.compile(".*\\d.*.")

                                // Now create matcher object.
                                val m: Matcher =
                                    r.matcher(prediction.getPrimaryText(boldStyle).toString())
                                if (m.matches()) {
                                    val geoAddress = GeoAddress()
                                    geoAddress.setTypeStrings(GeodesicUtils.getPlaceTypeNames(placeTypes))
                                    geoAddress.setPlaceId(prediction.placeId)
                                    geoAddress.setName(
                                        prediction.getPrimaryText(boldStyle)
                                            .toString() + ", " + prediction.getSecondaryText(
                                            boldStyle
                                        )
                                    )
                                    geoAddress.setPlaceName(
                                        prediction.getPrimaryText(
                                            boldStyle
                                        ).toString()
                                    )
                                    geoAddress.setShortName(
                                        prediction.getPrimaryText(
                                            boldStyle
                                        ).toString()
                                    )
                                    val properties = Properties()
                                    properties.source = "google"
                                    geoAddress.setProperties(properties)
                                    geoAddresses?.add(geoAddress)
                                }
                            }
                        }
                        // The fallback result sets addresses and keyword but not sessionToken or
                        // sourceList.
                        listOfGeoAddress?.addresses = geoAddresses!!
                        listOfGeoAddress?.keyword = text
                        processResponse(TaskResult<ListOfGeoAddress?>(listOfGeoAddress))
                    } catch (e: Throwable) {
                        processResponse(TaskResult<ListOfGeoAddress?>(e, null))
                    }
                } else if (response.code == 404) {
                    val notFoundResult: TaskResult<ListOfGeoAddress?> =
                        TaskResult<ListOfGeoAddress?>(
                            AuthException(""),
                            null
                        )
                    processResponse(notFoundResult)
                }
            } catch (e: Exception) {
                processResponse(TaskResult<ListOfGeoAddress?>(e, null))
            }
        }
    }

    /**
     * Same request and grouping as AutocompleteTask, but it is sent to placesBaseUrl and has no
     * Google Places fallback.
     */
    private inner class PeliasAutocompleteTask(
        callback: RequestCallback<ListOfGeoAddress>?,
        private val text: String,
        private val key: String,
        private val location: GeoLocation?,
        private val sessionToken: String?
    ) :
        NetworkBoundResource<ListOfGeoAddress, ListOfGeoAddress?>(appExecutors, callback) {

        override fun convert(response: ListOfGeoAddress?): ListOfGeoAddress? {
            return response
        }

        override fun createCall(): Call<out ListOfGeoAddress?>? {
            return null
        }

        /**
         * Builds the same query parameters as AutocompleteTask.fetchFromNetwork, including the
         * pre-encoded text.
         */
        override fun fetchFromNetwork(dbSource: ListOfGeoAddress?) {
            val urlBuilder: UrlBuilder = UrlBuilder(
                AppConfig.getInstance().placesBaseUrl + "autocomplete"
            )
            urlBuilder.addQueryParam("text", URLEncoder.encode(text, "utf-8"))
            urlBuilder.addQueryParam("api_key", key)
            urlBuilder.addQueryParam("boundary.country", "VN")
            if (location != null) {
                urlBuilder.addQueryParam("focus.point.lat", location.latitude.toString() + "")
                urlBuilder.addQueryParam("focus.point.lon", location.longitude.toString() + "")
            }
            if (sessionToken != null) {
                urlBuilder.addQueryParam("sessiontoken", sessionToken)
            }
            try {
                val call: Call<AutoCompleteResponse?> = apiService.autocomplete(urlBuilder.build())
                val response: TaskResult<AutoCompleteResponse?> = TaskResult(call.execute())
                if (response.isSuccess == true) {
                    val list: List<Feature?>? = response.data!!.features
                    val listOfGeoAddress: ListOfGeoAddress? = ListOfGeoAddress()
                    listOfGeoAddress?.sourceList = response.data!!.sources
                    listOfGeoAddress?.keyword = text
                    if (list != null) {
                        val geoAddresses: MutableList<GeoAddress> = ArrayList(list.size)
                        for (feature: Feature? in list) {
                            val properties: Properties = feature!!.properties!!
                            if (properties.sessionToken != null) {
                                listOfGeoAddress?.sessionToken = properties.sessionToken
                            }
                            // Extra-address grouping matches AutocompleteTask: the "_extra"
                            // feature goes to index 0 and its extras follow from index 1.
                            if (properties.id != null && properties.id!!.contains("_extra")) {
                                val fullAddress: GeoAddress? = feature.toGeoAddress()
                                geoAddresses.add(0, feature.toGeoAddress())
                                var shortestAddress = ""
                                if (fullAddress?.getShortestAddress() != null) {
                                    shortestAddress = fullAddress.getShortestAddress()!!
                                }
                                var id = ""
                                val layer: String =
                                    if (properties.layer != null) properties.layer!! else ""
                                if (properties.id != null) {
                                    id = properties.id!!
                                }
                                val extraAddresses: List<GeoAddress?>? =
                                    fetchExtraAddress(shortestAddress, layer, id)
                                if (extraAddresses != null && !extraAddresses.isEmpty()) {
                                    geoAddresses.addAll(1, extraAddresses.filterNotNull())
                                }
                            } else {
                                geoAddresses.add(feature.toGeoAddress())
                            }
                        }
                        listOfGeoAddress?.addresses = geoAddresses
                    }
                    processResponse(TaskResult<ListOfGeoAddress?>(listOfGeoAddress))
                } else {
                    processResponse(
                        TaskResult<ListOfGeoAddress?>(
                            response.error!!,
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                Logger.error("Error", e.message)
                processResponse(TaskResult<ListOfGeoAddress?>(e, null))
            }
        }
    }

    /**
     * loadFromDb wraps draftCache.getLatest() in a ListOfGeoAddress, and a null list leaves
     * addresses null. shouldFetch returns false for any data, and createCall and convert return
     * null, so no request is defined here.
     */
    private inner class AddressListTask(callback: RequestCallback<ListOfGeoAddress>?) :
        NetworkBoundResource<ListOfGeoAddress, List<GeoAddress>>(appExecutors, callback) {
        override fun loadFromDb(): ListOfGeoAddress? {
            val geoAddressList: List<GeoAddress>? = db.draftCache.getLatest()
            val km: ListOfGeoAddress = ListOfGeoAddress()
            km.addresses = geoAddressList?.toMutableList()
            return km
        }

        override fun convert(response: List<GeoAddress>): ListOfGeoAddress? {
            return null
        }

        override fun shouldFetch(data: ListOfGeoAddress?): Boolean {
            return false
        }

        override fun createCall(): Call<out List<GeoAddress>>? {
            return null
        }
    }

    /**
     * The write happens inside loadFromDb. shouldFetch is false and no request is defined, so the
     * returned list is the only data this task produces.
     */
    private inner class SaveAddressTask(
        callback: RequestCallback<ListOfGeoAddress>?,
        private val address: GeoAddress
    ) :
        NetworkBoundResource<ListOfGeoAddress, List<GeoAddress>?>(appExecutors, callback) {
        override fun convert(response: List<GeoAddress>?): ListOfGeoAddress? {
            return null
        }

        override fun shouldFetch(data: ListOfGeoAddress?): Boolean {
            return false
        }

        override fun createCall(): Call<out List<GeoAddress>?>? {
            return null
        }

        override fun loadFromDb(): ListOfGeoAddress? {
            // The address is stamped before saving, so the stored copy carries the time of this
            // save.
            address.updatedTime = System.currentTimeMillis()
            // Without a placeId, one is made from the coordinates. For example, 10.77 and 106.7
            // give "10.77_106.7", and a null geoLocation gives "null_null".
            if (address.placeId == null || address.placeId!!.isEmpty()) {
                address.placeId =
                    address.geoLocation?.latitude.toString() + "_" + address.geoLocation?.longitude
            }
            db.draftCache.saveAddress(address)
            // Returns the whole stored list via getAll, not the shorter getLatest list that
            // AddressListTask reads.
            val myAddresses: List<GeoAddress>? = db.draftCache.getAll()
            val km: ListOfGeoAddress = ListOfGeoAddress()
            km.addresses = myAddresses?.toMutableList()
            return km
        }
    }

    /**
     * Requests one driving leg between two points and keeps only the duration and geometry.
     */
    private inner class NavigationTask(
        callback: RequestCallback<OSMNavigation?>?,
        private val from: GeoLocation,
        private val to: GeoLocation
    ) :
        NetworkBoundResource<OSMNavigation?, OSRMResponse>(appExecutors, callback) {

        /**
         * The code is compared case-insensitively with "ok". A zero or negative duration also
         * yields null instead of a navigation.
         */
        override fun convert(response: OSRMResponse): OSMNavigation? {
            val code: String? = response.code.lowercase(Locale.getDefault())
            if ("ok" == code && response.duration > 0) {
                val navigation: OSMNavigation = OSMNavigation()
                navigation.setDuration(response.duration.toDouble())
                navigation.setGeometry(response.geometry)
                navigation.setFromLocation(from)
                navigation.setToLocation(to)
                return navigation
            }
            return null
        }

        /**
         * Coordinates are written longitude first, as OSRM expects. For example, from (10.0,
         * 106.0) to (10.1, 106.1) appends "106.0,10.0;106.1,10.1".
         */
        override fun createCall(): Call<out OSRMResponse>? {
            val sb: java.lang.StringBuilder = java.lang.StringBuilder(routeBaseUrl)
            sb.append(from.longitude).append(",").append(from.latitude)
            sb.append(";").append(to.longitude).append(",").append(to.latitude)
            return apiService.getOsrmRoute(sb.toString())
        }
    }

    /**
     * Reorders stops by the driving durations between them, then rebuilds the order info so
     * selected services follow their stops to the new positions.
     */
    private inner class RouteOptimizeTask(
        callback: RequestCallback<NewOrderInfo?>?,
        private val info: NewOrderInfo,
        private val isNewBookingJourney: Boolean
    ) :
        NetworkBoundResource<NewOrderInfo?, NewOrderInfo>(appExecutors, callback) {

        /**
         * order[i] is the index in info.routeStops of the stop visited at position i. It starts as
         * 0 followed by -1 entries. optimized becomes true once the duration matrix arrives with
         * code "Ok".
         */
        private var order: IntArray = IntArray(0)
        private var optimized = false
        override fun convert(response: NewOrderInfo): NewOrderInfo? {
            return response
        }

        override fun createCall(): Call<out NewOrderInfo>? {
            return null
        }

        override fun fetchFromNetwork(dbSource: NewOrderInfo?) {
            // Position 0 is fixed to stop 0, so the first stop keeps its place in the tour.
            order = IntArray(info.routeStops.size)
            for (i in order.indices) {
                order[i] = if ((i == 0)) 0 else -1
            }
            val response: TaskResult<OSRMResponse?> =
                requestDrivingMatrix(info.routeStops)
            if (!response.hasError()) {
                val route: OSRMResponse? = response.data
                // The code is compared with "Ok" exactly here, unlike NavigationTask, which
                // lowercases it first.
                if ("Ok".equals(route!!.code)) {
                    val durations = route.durations
                    var tourOrder = ""
                    // Above six stops, TourUtil's Dijkstra-based path replaces order outright.
                    // With six or fewer, order is passed to bestTourCost, and afterwards its
                    // contents are read as the tour. A throw there is logged and leaves cost at
                    // 0.0.
                    if (info.routeStops.size > 6) {
                        val os: IntArray =
                            TourUtil.findPathBasedOnDistanceMatrixDijkstra(durations)
                        order = os
                        optimized = true
                        for (o: Int in order) {
                            tourOrder += " $o"
                        }
                        println("Order: $tourOrder")
                        Logger.debug("Tuan", "OSM Dijktra success:  order: $tourOrder")
                    } else {
                        var cost = 0.0
                        try {
                            cost = TourUtil.bestTourCost(durations, order)
                        } catch (e: Exception) {
                            Logger.error("LocationRepository", e.message ?: "")
                        }
                        optimized = true
                        for (o: Int in order) {
                            tourOrder += " $o"
                        }
                        println("Order: $tourOrder")
                        Logger.debug(
                            "Tuan",
                            "OSM success: $cost order: $tourOrder"
                        )
                    }
                }
            }
            // The order counts as changed when any neighbour is not the previous index plus one.
            // [0, 2, 1, 3] is reordered; [0, 1, 2, 3] is not. With fewer than two stops, the loop
            // body never runs.
            var isReordered = false
            for (i in 0 until order.size - 1) {
                if (order[i] + 1 != order[i + 1]) {
                    isReordered = true
                    break
                }
            }
            // A success result is produced only when the matrix came back "Ok" and the order
            // changed. Both other outcomes report a bare Exception.
            if (optimized) {
                if (isReordered) {
                    try {
                        // Works on clones so the caller's NewOrderInfo and its services keep their
                        // selections if this path throws.
                        val newInfo: NewOrderInfo = NewOrderInfo()
                        val clone: MutableList<ServiceProvider> = ArrayList()
                        info.services?.let { services ->
                            for (provider: ServiceProvider? in services) {
                                clone.add(provider?.clone()!!)
                            }
                        }
                        newInfo.services = (clone)
                        newInfo.selectedService = (info.selectedService)
                        val newRequests: MutableList<ServiceRequest> = ArrayList()
                        // Copies are deselected in the old journey. In the new booking journey,
                        // only delivery options are deselected, and other selections carry over.
                        info.currentService?.requests?.let { requests  ->
                            val currentService: List<ServiceRequest>? = requests
                            currentService?.forEach {
                                val requestCopy: ServiceRequest = it.clone()
                                if (!isNewBookingJourney || requestCopy.isDeliveryOption) {
                                    requestCopy.selected = false
                                }
                                newRequests.add(requestCopy)
                            }
                        }
                        // The copied requests reach newInfo only if newInfo.currentService is
                        // non-null at this point.
                        newInfo.currentService?.requests = newRequests
                        // filter keeps references, so changing pathIndex on these tier requests
                        // changes the same objects inside newInfo.
                        val bocxeps: MutableList<ServiceRequest>? = newInfo.currentService?.requests?.filter { it.isBocxepTier }?.toMutableList()

                        val stops: MutableList<RouteStop> = ArrayList()
                        // For a moved position i, the categories of active non-tier requests that
                        // sat at pathIndex i are re-selected on the copies whose pathIndex is
                        // order[i]. With order [0, 2, 1], categories chosen for index 1 become
                        // selected on requests at index 2. The i-th tier request then takes
                        // pathIndex order[i].
                        for (i in order.indices) {
                            stops.add(info.routeStops[order[i]])
                            if (i != order[i]) {
                                val optionCats: MutableList<String> =
                                    ArrayList()
                                info.currentService
                                    ?.requests
                                    ?.filter { !it.isBocxepTier && it.pathIndex == i && it.isActive }
                                    ?.forEach {
                                        optionCats.add(it.category!!)
                                    }
                                newInfo.currentService
                                    ?.requests
                                    ?.filter { it.pathIndex == order[i] && optionCats.contains(it.category) }?.forEach {
                                        it.selected = true
                                    }
                                val bocxep: ServiceRequest? = bocxeps?.getOrNull(i)
                                bocxep?.pathIndex = order[i]
                            }
                        }
                        // Payment, promo code, remarks and time are copied as they are, while fees
                        // are left null rather than carried over from the old order.
                        newInfo.routeStops = ArrayList(stops)
                        newInfo.payment = (info.payment)
                        newInfo.promoCode = (info.promoCode)
                        newInfo.remarks = info.remarks
                        newInfo.time = info.time
                        newInfo.fees = null
                        processResponse(TaskResult<NewOrderInfo>(newInfo))
                    } catch (e: Throwable) {
                        processResponse(TaskResult<NewOrderInfo>(e, null))
                    }
                } else {
                    processResponse(TaskResult<NewOrderInfo>(Exception(), null))
                }
            } else {
                processResponse(TaskResult<NewOrderInfo>(Exception(), null))
            }
        }
    }

    /**
     * The OSRM table endpoint; requestDrivingMatrix appends the stop coordinates to it.
     */
    val drivingBaseUrl: String
        get() {
            val sb: java.lang.StringBuilder = java.lang.StringBuilder(
                AppConfig.getInstance().osrmBaseUrl
            )
            sb.append("table/v1/driving/")
            return sb.toString()
        }

    /**
     * Requests extraBaseUrl plus "layer/id". For example, layer "venue" and id "7_extra" give
     * "<extraBaseUrl>venue/7_extra". A successful body is converted with the shortest address. Any
     * failure is logged and returns null, so the caller adds no extras.
     */
    private fun fetchExtraAddress(shortestAddress: String, layer: String, id: String): List<GeoAddress?>? {
        val sb: java.lang.StringBuilder = java.lang.StringBuilder(
            AppConfig.getInstance().extraBaseUrl
        )
        sb.append(layer).append("/").append(id)
        val call: Call<ExtraLocation?> = apiService.getExtraLocation(sb.toString())
        try {
            val response: TaskResult<ExtraLocation?> = TaskResult(call.execute())
            if (response.isSuccess) {
                val extraLocation: ExtraLocation? = response.data
                return extraLocation!!.toAddress(shortestAddress)
            }
        } catch (e: Exception) {
            Logger.error("NetworkBoundResource", e.message)
        }
        return null
    }

    /**
     * Stops without coordinates are skipped, and the rest are joined with ";". The matrix
     * therefore has one row and column per located stop. It runs synchronously and turns an
     * IOException into an error result carrying the request URL.
     */
    private fun requestDrivingMatrix(routeStops: List<RouteStop>?): TaskResult<OSRMResponse?> {
        val sb: java.lang.StringBuilder = java.lang.StringBuilder(drivingBaseUrl)
        var first: Boolean = true
        routeStops?.forEach {routeStop: RouteStop? ->
            if (routeStop?.geoLocation != null) {
                if (first) {
                    sb.append(routeStop.geoLocation?.toStringSwapLatLng())
                    first = false
                } else {
                    sb.append(";")
                    sb.append(routeStop.geoLocation?.toStringSwapLatLng())
                }
            }
        }
        // Sends an empty query map, so only the coordinates in the path shape the request.
        val call: Call<OSRMResponse?> = apiService.getRoute(sb.toString(), HashMap())
        try {
            val execute: Response<OSRMResponse?> = call.execute()
            return TaskResult(execute)
        } catch (e: IOException) {
            return TaskResult(e, call.request().url)
        }
    }

    /**
     * Uses only the places autocomplete service; errors reach the callback with no fallback.
     */
    fun autocompleteAddress(center: GeoLocation?, address: String, key: String, sessionToken: String?, callback: RequestCallback<ListOfGeoAddress>?) {
        PeliasAutocompleteTask(callback, address, key, center, sessionToken).fetch()
    }

    /**
     * Adds the Google Places fallback when the primary service answers with a code other than 200
     * or 404.
     */
    fun autocompleteAddressWithFallback(center: GeoLocation?, address: String, key: String, sessionToken: String?, callback: RequestCallback<ListOfGeoAddress>?) {
        AutocompleteTask(callback, address, key, center, sessionToken).fetch()
    }

    /**
     * Used by RouteTask when Places autocomplete returns no predictions for a stop's address text.
     */
    fun buildGeocodeUrl(input: String): String {
        // URL-encoding turns spaces into "+" and keeps reserved characters from breaking the query
        return "https://maps.googleapis.com/maps/api/geocode/json?address=" + URLEncoder.encode(input, "UTF-8") + "&sensor=false"
    }
    /**
     * The callback receives null data when OSRM answers with a code other than "ok" or a duration
     * of zero or less.
     */
    fun fetchNavigation(from: GeoLocation, to: GeoLocation, callback: RequestCallback<OSMNavigation?>?) {
        NavigationTask(callback, from, to).fetch()
    }

    /**
     * Reads the cache only while the field is null. If the cache also returns null, each later
     * call reads it again.
     */
    fun getSavedAddress(): GeoAddress? {
        if (savedAddress == null) {
            savedAddress = db.getLastGeoAddress(mGson)
        }
        return savedAddress
    }

    /**
     * Lazy-loads the recipient the same way as getSavedAddress, reading the cache again after each
     * null result.
     */
    fun getSavedRecipient(): RecipientInfo? {
        if (savedRecipient == null) {
            savedRecipient = db.getRecipientInfo(mGson)
        }
        return savedRecipient
    }

    companion object

}
