package app.api

import androidx.lifecycle.LiveData
import app.task.TaskResult
import com.garrefen.library.api.response.CityResponse
import com.garrefen.library.api.response.ETAResponse
import com.garrefen.library.api.response.ETAResponseNew
import com.garrefen.library.api.response.GeoAddressResponse
import com.garrefen.library.api.response.NearByAddressResponse
import com.garrefen.library.api.response.OSRMResponse
import com.garrefen.library.model.nationwide.AdminAreaRequest
import com.garrefen.library.model.nationwide.AdminData
import com.garrefen.library.model.pelias.AutoCompleteResponse
import com.garrefen.library.model.pelias.ExtraLocation
import com.garrefen.library.model.pelias.PeliasAddress
import com.garrefen.library.model.pelias.ReverseResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The map services the location repository calls: geocoding, place search and detail, nearby
 * addresses, routes (OSRM), administrative areas and order ETAs. Most take a full URL built from
 * the service addresses of AppConfig.
 */
interface MapApi {
    @POST
    fun getAdminAreas(@Url url: String, @Body request: AdminAreaRequest): LiveData<TaskResult<List<AdminData>>>

    @GET
    suspend fun getEtaNew(@Url url: String): TaskResult<ETAResponseNew?>

    @GET
    fun getEta(@Url url: String, @Query("order_id") orderId: String): Call<ETAResponse?>

    @GET
    fun getPlaceDetail(@Url url: String): Call<PeliasAddress?>

    @GET
    fun reverseGeocode(@Url url: String): Call<ReverseResult?>

    @GET
    fun getNearbyAddresses(@Url url: String): Call<NearByAddressResponse?>

    @GET
    fun getGeoAddress(@Url url: String): Call<GeoAddressResponse?>

    @GET
    fun autocomplete(@Url url: String): Call<AutoCompleteResponse?>

    @GET("api/v3/public/master-data/cities")
    fun searchCities(@Query("lat") lat: Double, @Query("lng") lng: Double): Call<CityResponse>

    @GET
    fun getOsrmRoute(@Url url: String): Call<OSRMResponse>

    @GET
    fun getRoute(@Url url: String, @QueryMap params: Map<String, String>): Call<OSRMResponse?>

    @GET
    fun getExtraLocation(@Url url: String): Call<ExtraLocation?>
}
