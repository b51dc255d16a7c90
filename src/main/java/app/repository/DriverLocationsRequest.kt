/*
 * Fetches driver locations for an order and keeps only those of the given rental suppliers.
 * createCall sends the device language and the order id. convert treats the returned JsonObject as
 * a map from supplier id to location object, and tags each parsed DriverLocation with its supplier
 * id.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.model.order.RentalSupplier
import com.garrefen.usercore.model.DriverLocation
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import java.util.Locale

class DriverLocationsRequest(
        callback: RequestCallback<List<DriverLocation>>?,
        private val rentalSuppliers: List<RentalSupplier?>?,
        private val userRepository: UserOrderRepository,
        private val orderId: String, appExecutors: AppExecutors
) : NetworkBoundResource<List<DriverLocation>, JsonObject>(appExecutors, callback) {

    /**
     * Results follow the order of rentalSuppliers, not the JSON; a null list or ids absent from
     * the response give fewer entries, down to none. For suppliers [A, B] and a response holding
     * only "B", one location tagged B results.
     */
    override fun convert(response: JsonObject): List<DriverLocation>? {
        val driverLocation: MutableList<DriverLocation> = ArrayList()
        if (rentalSuppliers != null){
            for (rentSupplier in rentalSuppliers){
                val location = response?.get(rentSupplier?.supplierId)
                if (location != null) {
                    val supplierLocation = Gson().fromJson(location, DriverLocation::class.java)
                    supplierLocation?.supplierId = rentSupplier?.supplierId
                    supplierLocation?.let { driverLocation.add(it) }
                }
            }
        }
        return driverLocation
    }

    override fun createCall(): Call<out JsonObject>? {
        // Locale.ROOT keeps the lowercasing of the language code free of locale-specific casing
        // rules.
        return userRepository.userApiService.locateSyncSupplier(Locale.getDefault().language.lowercase(Locale.ROOT), orderId)
    }
}
