/*
 * Converts model objects, lists and maps into JSON text columns and parses them back, as
 * @TypeConverter methods that Room picks by matching each method's parameter and return types to
 * an entity field. Most pairs hand off to Gson with a TypeToken for the exact declared type.
 * Location, the string and integer lists and the String-to-Double map are built by hand with
 * org.json and log their parse errors. Most converters map null to null, but the hand-built list
 * writers turn null into "[]", which reads back as an empty list. The only state is a lazily
 * created Gson that just the UserPrice pair reads.
 */
package app.cache

import android.location.Location
import androidx.room.TypeConverter
import com.garrefen.library.model.DemandSurge
import com.garrefen.library.model.EstimateArrivalTimeOrder
import com.garrefen.library.model.Icon3D
import com.garrefen.library.model.InsurancePolicy
import com.garrefen.library.model.OrderInstructions
import com.garrefen.library.model.RentOrderConfig
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceBadge
import com.garrefen.library.model.ServiceHour
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.Tooltip
import com.garrefen.library.model.TruckBan
import com.garrefen.library.model.UserExtra
import com.garrefen.library.model.UserPrice
import com.garrefen.library.model.bank.CashWallet
import com.garrefen.library.model.bank.WalletInfo
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.order.OrderSpecialActions
import com.garrefen.library.model.order.ReimbursementData
import com.garrefen.library.model.order.RentalSupplier
import com.garrefen.library.model.order.SupplierPriceDetails
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.library.model.pelias.Properties
import com.garrefen.library.model.service.VehicleInfo
import com.garrefen.library.model.store.StoreItem
import com.garrefen.library.model.store.TempItem
import com.garrefen.library.model.supplier.RequestInProfile
import com.garrefen.library.model.supplier.Supplier
import com.garrefen.library.model.user.Balance
import com.garrefen.library.model.user.UserCategories
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.api.model.ServiceRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util.Logger

class TypeConverters {

    /**
     * Created on first access, not at construction. Only userPriceToJson and userPriceFromJson
     * read it; every other Gson converter builds its own Gson per call, some through a local val
     * that shadows the gson property.
     */
    private val gsonHolder = lazy { Gson() }
    private val gson: Gson get() = gsonHolder.value


    /**
     * Encodes lat, lng and altitude as doubles, accuracy and bearing widened from Float to Double,
     * and provider as given. org.json rejects NaN and infinite numbers, so if one put throws, the
     * later keys are skipped. The partial object is still returned as text, not null.
     */
    @TypeConverter
    fun locationToJson(location: Location?): String? {
        if (location == null) return null
        val json = JSONObject()
        try {
            json.put("lat", location.latitude)
            json.put("lng", location.longitude)
            json.put("accuracy", location.accuracy.toDouble())
            json.put("altitude", location.altitude)
            json.put("bearing", location.bearing.toDouble())
            json.put("provider", location.provider)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return json.toString()
    }

    /**
     * Reads the array by index. For an empty array the range 0..-1 is empty, so an empty list
     * comes back. A JSONException is logged and the strings read before it are kept, so a bad
     * element shortens the list instead of failing the query. Example: ["a","b"] gives [a, b].
     */
    @TypeConverter
    fun stringListFromJson(value: String?): List<String> {
        val result = mutableListOf<String>()
        try {
            val jsonArray = JSONArray(value)
            (0..(jsonArray.length() - 1)).forEach { i ->
                result.add(jsonArray.getString(i))
            }
        } catch (e: JSONException) {
            Logger.error("Converters", e.message)
        }
        return result
    }

    /**
     * Null and empty input both become "[]". After a round trip through stringListFromJson, a null
     * field therefore reads back as an empty list.
     */
    @TypeConverter
    fun stringListToJson(value: List<String>?): String {
        val result = JSONArray()
        if (value != null && value.size > 0) value.forEach { item -> result.put(item) }
        return result.toString()
    }

    /**
     * Same index walk as stringListFromJson, but through getInt. An element that can't be read as
     * an int throws JSONException, which is logged, and the ints before it are kept. Example:
     * [1,2,"x",4] gives [1, 2].
     */
    @TypeConverter
    fun integerListFromJson(value: String?): List<Int> {
        val result = mutableListOf<Int>()
        try {
            val jsonArray = JSONArray(value)
            (0..(jsonArray.length() - 1)).forEach { i ->
                result.add(jsonArray.getInt(i))
            }
        } catch (e: JSONException) {
            Logger.error("Converters", e.message)
        }
        return result
    }

    /**
     * Mirror of stringListToJson: null or empty input both give "[]", so integerListFromJson
     * returns an empty list for them.
     */
    @TypeConverter
    fun integerListToJson(value: List<Int>?): String {
        val result = JSONArray()
        if (value != null && value.size > 0) value.forEach { item -> result.put(item) }
        return result.toString()
    }

    /**
     * Pattern for most pairs below: the anonymous TypeToken subclass captures the full declared
     * type, and Gson serializes against it. Null input returns null without calling Gson, so a
     * NULL column stays NULL.
     */
    @TypeConverter
    fun balanceToJson(obj: Balance?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<Balance>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    /**
     * Inverse of balanceToJson. Malformed JSON is not caught here, so the Gson parse exception
     * reaches the Room call that reads the column.
     */
    @TypeConverter
    fun balanceFromJson(value: String?): Balance? {
        return if (value != null) {
            val listType = object : TypeToken<Balance>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * Same nullable Gson round trip as the Balance pair, applied to CashWallet.
     */
    @TypeConverter
    fun cashWalletToJson(obj: CashWallet?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<CashWallet>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    @TypeConverter
    fun cashWalletFromJson(value: String?): CashWallet? {
        return if (value != null) {
            val listType = object : TypeToken<CashWallet>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * ItemDescription has both a list pair and a single-object pair. Room chooses by the field's
     * declared type, so an array stored by this method can't be read by itemDescriptionFromJson,
     * and an object can't be read by the list reader.
     */
    @TypeConverter
    fun itemDescriptionListToJson(obj: ArrayList<ItemDescription>?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<ArrayList<ItemDescription>>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    @TypeConverter
    fun itemDescriptionToJson(obj: ItemDescription?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<ItemDescription>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    /**
     * The ArrayList token makes Gson build ItemDescription elements, not generic maps, and return
     * the concrete ArrayList the signature promises.
     */
    @TypeConverter
    fun itemDescriptionListFromJson(value: String?): ArrayList<ItemDescription>? {
        return if (value != null) {
            val listType = object : TypeToken<ArrayList<ItemDescription>>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * Reads the single-object form written by itemDescriptionToJson.
     */
    @TypeConverter
    fun itemDescriptionFromJson(value: String?): ItemDescription? {
        return if (value != null) {
            val listType = object : TypeToken<ItemDescription>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * Written and read with the same List<OrderInstructions> token, so each stored array element
     * decodes back as an OrderInstructions.
     */
    @TypeConverter
    fun orderInstructionsToJson(obj: List<OrderInstructions>?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<List<OrderInstructions>>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    @TypeConverter
    fun orderInstructionsFromJson(value: String?): List<OrderInstructions>? {
        return if (value != null) {
            val listType = object : TypeToken<List<OrderInstructions>>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }


    /**
     * Nullable Gson writer for ServiceBadge; serviceBadgeFromJson below is its reader.
     */
    @TypeConverter
    fun serviceBadgeToJson(obj: ServiceBadge?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<ServiceBadge>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    @TypeConverter
    fun serviceBadgeFromJson(value: String?): ServiceBadge? {
        return if (value != null) {
            val listType = object : TypeToken<ServiceBadge>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * Same shape as the ServiceBadge pair, for ServiceHour.
     */
    @TypeConverter
    fun serviceHourToJson(obj: ServiceHour?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<ServiceHour>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    @TypeConverter
    fun serviceHourFromJson(value: String?): ServiceHour? {
        return if (value != null) {
            val listType = object : TypeToken<ServiceHour>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }


    /**
     * The matching reader, truckBanFromJson, comes after the ServiceRequest converters.
     */
    @TypeConverter
    fun truckBanToJson(obj: TruckBan?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<TruckBan>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    /**
     * Unlike most writers here, any exception during serialization is printed and turned into
     * null. The column is then stored as NULL instead of the write failing.
     */
    @TypeConverter
    fun geoFeaturesToJson(value: List<ServiceRequest>?): String? {
        return if (value != null) {
            try {
                val gson = Gson()
                val type = object : TypeToken<List<ServiceRequest>>() {}.type
                gson.toJson(value, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
    }

    /**
     * Decodes with an ArrayList token, so the list behind the List return type is an ArrayList.
     * Any parse exception is printed and gives null, which looks the same to callers as a stored
     * NULL.
     */
    @TypeConverter
    fun geoFeaturesFromJson(value: String?): List<ServiceRequest>? {
        return if (value != null) {
            try {
                val listType = object : TypeToken<ArrayList<ServiceRequest>>() {}.type
                Gson().fromJson(value, listType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
    }

    /**
     * Reader for truckBanToJson; it has no exception handling, unlike the ServiceRequest pair just
     * above.
     */
    @TypeConverter
    fun truckBanFromJson(value: String?): TruckBan? {
        return if (value != null) {
            val listType = object : TypeToken<TruckBan>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }


    /**
     * Written with the same List<UserCategories> token that userCategoriesFromJson reads with.
     */
    @TypeConverter
    fun userCategoriesToJson(obj: List<UserCategories>?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<List<UserCategories>>() {}.type
            gson.toJson(obj, type)
        } else null
    }


    @TypeConverter
    fun userCategoriesFromJson(value: String?): List<UserCategories>? {
        return if (value != null) {
            val listType = object : TypeToken<List<UserCategories>>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * Nullable Gson round trip for TempItem, in the same form as the Balance pair.
     */
    @TypeConverter
    fun tempItemToJson(obj: TempItem?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<TempItem>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    @TypeConverter
    fun tempItemFromJson(value: String?): TempItem? {
        return if (value != null) {
            val listType = object : TypeToken<TempItem>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * Takes a non-null map, unlike the nullable converters. Each key is put inside its own try, so
     * a value org.json rejects (NaN or infinity) is logged and drops only that key. Example:
     * {a=1.5} gives {"a":1.5}.
     */
    @TypeConverter
    fun doubleMapToJson(value: Map<String, Double>): String {
        val values = JSONObject()
        value.keys.forEach { key ->
            try {
                values.put(key, value[key])
            } catch (e: JSONException) {
                Logger.error("Converters", e.message)
            }
        }
        return values.toString()
    }

    /**
     * Copies keys into a HashMap in the JSON iterator's order, converting each with getDouble. A
     * value that can't be read as a double throws; the error is logged and the loop stops, keeping
     * only the keys read before it. Example: {"a":1.5,"b":2} gives a=1.5, b=2.0.
     */
    @TypeConverter
    fun doubleMapFromJson(string: String?): Map<String, Double> {
        val res: MutableMap<String, Double> = HashMap()
        try {
            val values = JSONObject(string)
            val keys = values.keys()

            while (keys.hasNext()) {
                val key = keys.next()

                res[key] = values.getDouble(key)
            }
        } catch (e: JSONException) {
            Logger.error("Converters", e.message)
        }

        return res
    }

    /**
     * The only converter pair that reuses the lazy gson property instead of creating a Gson per
     * call.
     */
    @TypeConverter
    fun userPriceToJson(obj: UserPrice?): String? {
        return if (obj != null) {
            gson.toJson(obj, object : TypeToken<UserPrice>() {}.type)
        } else null
    }

    @TypeConverter
    fun userPriceFromJson(value: String?): UserPrice? {
        return if (value != null) {
            gson.fromJson(value, object : TypeToken<UserPrice>() {}.type)
        } else null
    }

    /**
     * Serializes Supplier against its exact TypeToken; null input gives null.
     */
    @TypeConverter
    fun supplierToJson(value: Supplier?): String? {
        return if (value != null) {
            val gson = Gson()
            val type = object : TypeToken<Supplier>() {}.type
            gson.toJson(value, type)
        } else {
            null
        }
    }

    /**
     * Nullable Gson writer for RentOrderConfig; rentOrderConfigFromJson reads the same shape back.
     */
    @TypeConverter
    fun rentOrderConfigToJson(obj: RentOrderConfig?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<RentOrderConfig>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    @TypeConverter
    fun rentOrderConfigFromJson(value: String?): RentOrderConfig? {
        return if (value != null) {
            val listType = object : TypeToken<RentOrderConfig>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * Written with a List token. routeStopsFromJson reads with an ArrayList token, so the decoded
     * list is an ArrayList behind the List type.
     */
    @TypeConverter
    fun routeStopsToJson(value: List<RouteStop>?): String? {
        return if (value != null) {
            val gson = Gson()
            val type = object : TypeToken<List<RouteStop>>() {}.type
            gson.toJson(value, type)
        } else null
    }

    @TypeConverter
    fun routeStopsFromJson(value: String?): List<RouteStop>? {
        return if (value != null) {
            val listType = object : TypeToken<ArrayList<RouteStop>>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * Nullable Gson round trip for SupplierPriceDetails, in the same form as the Balance pair.
     */
    @TypeConverter
    fun supplierPriceDetailsToJson(obj: SupplierPriceDetails?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<SupplierPriceDetails>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    @TypeConverter
    fun supplierPriceDetailsFromJson(value: String?): SupplierPriceDetails? {
        return if (value != null) {
            val listType = object : TypeToken<SupplierPriceDetails>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * Declared with ArrayList on both sides, so Room matches only fields typed as
     * ArrayList<RentalSupplier>.
     */
    @TypeConverter
    fun rentalSupplierListToJson(obj: ArrayList<RentalSupplier>?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<ArrayList<RentalSupplier>>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    @TypeConverter
    fun rentalSupplierListFromJson(value: String?): ArrayList<RentalSupplier>? {
        return if (value != null) {
            val listType = object : TypeToken<ArrayList<RentalSupplier>>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * The TypeToken is passed inline rather than through a local, but the behavior matches the
     * other nullable writers.
     */
    @TypeConverter
    fun paymentToJson(obj: Payment?): String? {
        return if (obj != null) {
            Gson().toJson(obj, object : TypeToken<Payment>() {}.type)
        } else null
    }

    @TypeConverter
    fun paymentFromJson(value: String?): Payment? {
        return if (value != null) {
            val listType = object : TypeToken<Payment>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * Stores whatever PaymentMethod's own toString returns, not Gson output; null stays null
     * through the safe call.
     */
    @TypeConverter
    fun paymentMethodToString(paymentMethod: PaymentMethod?): String? {
        return paymentMethod?.toString()
    }

    /**
     * data?.let returns null for a NULL column without calling Gson; otherwise the text is parsed
     * as a PaymentMethod.
     */
    @TypeConverter
    fun paymentMethodFromJson(data: String?): PaymentMethod? {
        return data?.let {
            Gson().fromJson(data, object : TypeToken<PaymentMethod>() {}.type)
        }
    }

    /**
     * Nullable Gson writer for Properties; propertiesFromJson reads it back with the same token.
     */
    @TypeConverter
    fun propertiesToJson(obj: Properties?): String? {
        return if (obj != null) {
            val gson = Gson()
            gson.toJson(obj, object : TypeToken<Properties>() {}.type)
        } else null
    }

    @TypeConverter
    fun propertiesFromJson(value: String?): Properties? {
        return if (value != null) {
            val listType = object : TypeToken<Properties>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * Uses Gson's reflective toJson with no TypeToken. Its result is already a String, so the
     * toString call returns the same text. Null input gives null.
     */
    @TypeConverter
    fun userExtraToJson(value: UserExtra?): String? {
        var temp = ""
        return if (value != null) {
            try {
                temp = Gson().toJson(value).toString()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            temp
        } else null
    }

    /**
     * Reads with UserExtra::class.java, which is enough for a non-generic class. Null input gives
     * null; otherwise the parsed object replaces the default UserExtra built up front.
     */
    @TypeConverter
    fun userExtraFromJson(value: String?): UserExtra? {
        var obj = UserExtra()
        return if (value != null) {
            try {
                obj = Gson().fromJson(value, UserExtra::class.java)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            obj
        } else null
    }

    /**
     * Serializes the list against List<RequestInProfile>; null input gives null.
     */
    @TypeConverter
    fun requestProfilesToJson(obj: List<RequestInProfile>?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<List<RequestInProfile>>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    /**
     * Nullable Gson round trip for ReimbursementData.
     */
    @TypeConverter
    fun reimbursementDataToJson(obj: ReimbursementData?): String? {
        return if (obj != null) {
            val gson = Gson()
            val type = object : TypeToken<ReimbursementData>() {}.type
            gson.toJson(obj, type)
        } else null
    }

    @TypeConverter
    fun reimbursementDataFromJson(value: String?): ReimbursementData? {
        return if (value != null) {
            val listType = object : TypeToken<ReimbursementData>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * The inner return exits the function directly with the JSON. Gson writes a JSON object whose
     * names are the map keys and whose values are nested Tooltip objects.
     */
    @TypeConverter
    fun tooltipMapToJson(value: Map<String, Tooltip>?): String? {
        return if (value != null) {
            val gson = Gson()
            val type = object : TypeToken<Map<String, Tooltip>>() {}.type
            return gson.toJson(value, type)
        } else null
    }

    /**
     * The Map<String, Tooltip> token makes Gson build Tooltip values instead of generic maps.
     */
    @TypeConverter
    fun tooltipMapFromJson(value: String?): Map<String, Tooltip>? {
        return if (value != null) {
            val listType = object : TypeToken<Map<String, Tooltip>>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * Expression-bodied writer; its reader, vehicleInfoFromJson, comes after the Icon3D pair.
     */
    @TypeConverter
    fun vehicleInfoToJson(obj: VehicleInfo?): String? =
        if (obj != null) Gson().toJson(obj, object : TypeToken<VehicleInfo>() {}.type) else null


    /**
     * Same nullable Gson write as above, written as an expression body.
     */
    @TypeConverter
    fun insurancePolicyToJson(obj: InsurancePolicy?): String? =
        if (obj != null) Gson().toJson(
            obj,
            object : TypeToken<InsurancePolicy>() {}.type
        ) else null

    @TypeConverter
    fun insurancePolicyFromJson(value: String?): InsurancePolicy? =
        if (value != null) {
            val listType = object : TypeToken<InsurancePolicy>() {}.type
            Gson().fromJson(value, listType)
        } else null


    /**
     * Nullable Gson writer for Icon3D; icon3DFromJson reads it back with the same token.
     */
    @TypeConverter
    fun icon3DToJson(obj: Icon3D?): String? =
        if (obj != null) Gson().toJson(
            obj,
            object : TypeToken<Icon3D>() {}.type
        ) else null

    @TypeConverter
    fun icon3DFromJson(value: String?): Icon3D? =
        if (value != null) {
            val listType = object : TypeToken<Icon3D>() {}.type
            Gson().fromJson(value, listType)
        } else null

    /**
     * Reader for vehicleInfoToJson; a NULL column gives null.
     */
    @TypeConverter
    fun vehicleInfoFromJson(value: String?): VehicleInfo? =
        if (value != null) {
            val listType = object : TypeToken<VehicleInfo>() {}.type
            Gson().fromJson(value, listType)
        } else null

    /**
     * obj?.let skips Gson for null, which has the same effect as the if/else form used above.
     */
    @TypeConverter
    fun orderSpecialActionsToJson(obj: OrderSpecialActions?): String? =
        obj?.let {
            Gson().toJson(
                obj,
                object : TypeToken<OrderSpecialActions>() {}.type
            )
        }

    /**
     * The null check is inverted relative to the other readers, but the result is the same: NULL
     * in, null out.
     */
    @TypeConverter
    fun orderSpecialActionsFromJson(value: String?): OrderSpecialActions? =
        if (value == null) null else {
            val listType = object : TypeToken<OrderSpecialActions>() {}.type
            Gson().fromJson(value, listType)
        }


    /**
     * value?.let gives null for a NULL column; otherwise it parses with the local token named
     * usePrice.
     */
    @TypeConverter
    fun estimateArrivalTimeFromJson(value: String?): EstimateArrivalTimeOrder? =
        value?.let {
            val usePrice = object : TypeToken<EstimateArrivalTimeOrder>() {}.type
            Gson().fromJson(it, usePrice)
        }


    /**
     * Writer for the same EstimateArrivalTimeOrder token; null gives null.
     */
    @TypeConverter
    fun estimateArrivalTimeToJson(obj: EstimateArrivalTimeOrder?): String? =
        obj?.let { Gson().toJson(it, object : TypeToken<EstimateArrivalTimeOrder>() {}.type) }

    /**
     * Nullable Gson round trip for WalletInfo, paired with walletInfoFromJson below.
     */
    @TypeConverter
    fun walletInfoToJson(obj: WalletInfo?): String? =
        obj?.let { Gson().toJson(it, object : TypeToken<WalletInfo>() {}.type) }


    @TypeConverter
    fun walletInfoFromJson(value: String?): WalletInfo? =
        value?.let {
            val usePrice = object : TypeToken<WalletInfo>() {}.type
            Gson().fromJson(it, usePrice)
        }

    // Providers are cloned before serialization; null entries stay null
    @TypeConverter
    fun serviceProvidersToJson(value: List<ServiceProvider>?) =
        value?.map { it?.clone() }?.let {
            // The return type is inferred as String?, null when the list itself is null. The
            // copies produced by map, not the caller's objects, are what Gson writes with the
            // List<ServiceProvider> token.
            Gson().toJson(
                it, object : TypeToken<List<ServiceProvider>>() {}.type
            )
        }

    /**
     * Decodes through an ArrayList token; a NULL column gives null without calling Gson.
     */
    @TypeConverter
    fun serviceProvidersFromJson(value: String?): List<ServiceProvider>? = value?.let {
        val serviceProvider = object : TypeToken<ArrayList<ServiceProvider>>() {}.type
        Gson().fromJson(it, serviceProvider)
    }

    /**
     * Serializes against List<DemandSurge>; null input gives null through the safe call.
     */
    @TypeConverter
    fun demandSurgesToJson(demandSurges: List<DemandSurge>?): String? =
        demandSurges?.let {
            Gson().toJson(it, object : TypeToken<List<DemandSurge>>() {}.type)
        }


    /**
     * Uses value.let rather than value?.let, so value reaches Gson as it is. The stored array is
     * decoded into an ArrayList<StoreItem> exposed as List.
     */
    @TypeConverter
    fun storeItemsFromJson(value: String?): List<StoreItem>? = value.let {
        val usePrice = object : TypeToken<ArrayList<StoreItem>>() {}.type
        Gson().fromJson(it, usePrice)
    }

    /**
     * The let passes value through unchanged, and Gson writes it with a List<StoreItem> token.
     */
    @TypeConverter
    fun storeItemsToJson(value: List<StoreItem>?): String? = value.let {
        Gson().toJson(it, object : TypeToken<List<StoreItem>>() {}.type)
    }

}
