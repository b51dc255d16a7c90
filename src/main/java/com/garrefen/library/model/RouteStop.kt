/*
 * Holds one stop of a route as a Gson-mapped, parcelable and cloneable model, with display and
 * lookup helpers built on its raw fields. Coordinates default to -91/-181, outside the valid
 * latitude and longitude ranges, meaning "unset"; cod and savedCod default to -1.0. Several
 * getters fill private cached fields from the raw data (location from lat/lng, shortAddress from
 * address), so reading them changes state. Call order therefore matters: getSimpleShortAddress and
 * the context-based getShortAddress return a derived short address only after getShortAddress() or
 * a setter has stored one.
 */
package com.garrefen.library.model

import android.content.Context
import android.location.Location
import android.os.Parcelable
import app.api.model.ServiceRequest
import app.extensions.orEmpty
import app.extensions.orZero
import app.util.Logger
import com.garrefen.library.R
import com.garrefen.library.model.nationwide.NWFeeResponse
import com.garrefen.library.model.nationwide.NWOrderCreateResponse
import com.garrefen.library.model.nationwide.NWRecipientInfo
import com.garrefen.library.model.nationwide.NWRecipientInfoV2
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.order.ProofOfReturn
import com.garrefen.library.model.order.RecipientCreditScore
import com.garrefen.library.model.order.StopEmbeddedRule
import com.garrefen.library.model.store.StoreItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class RouteStop(
    @SerializedName("inspection_policies")
    var inspectionPolicies: List<String>? = null,
    @SerializedName("action_type")
    var type: String? = null,
    private var location: GeoLocation? = null,
    @SerializedName("lat")
    var lat: Double = -91.0,
    @SerializedName("lng")
    var lng: Double = -181.0,
    var address: String? = null, // long address
    @SerializedName("short_address")
    private var shortAddress: String? = null,
    @SerializedName("address_code")
    var addressCode: String? = null,
    @SerializedName("type")
    var addressType: String? = null,
    var name: String? = null,
    var mobile: String? = null,
    var cod: Double = -1.0,
    @SerializedName("item_value")
    var itemValue: Double? = null,
    @SerializedName("item_order_id")
    var itemOrderId: String? = null,
    @SerializedName("item_name")
    var itemName: String? = null,
    @SerializedName("supplier_cod")
    var supplierCOD: Double = 0.0,
    var savedCod: Double = -1.0,

    var remarks: String? = null,
    var userNote: String? = null,
    var images: List<String>? = null,
    @SerializedName("admin_note")
    var adminNote: String? = null,
    @SerializedName("fail_comment")
    var failComment: String? = null,
    var status: String? = null,
    @SerializedName("location_type")
    var locationType: String? = null,
    @SerializedName("due_time")
    var dueTime: Long = 0,
    @SerializedName("require_sms")
    var isRequireSMS: Boolean = false,
    @SerializedName("complete_comment")
    var completeComment: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    var tempPosition: Int = 0,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("require_pod")
    var isRequirePOD: Boolean = false,
    @SerializedName("require_pop")
    var isRequirePOP: Boolean = false,
    @SerializedName("require_pof")
    var isRequirePOF: Boolean = false,
    @SerializedName("pop_type")
    var popType: String? = null,
    @SerializedName("pod_types")
    var podType: ArrayList<String>? = arrayListOf(),
    @SerializedName("pod_type")
    var podSingleType: String? = null,

    private var completeLoc: GeoLocation? = null,
    @SerializedName("complete_lat")
    var completeLat: Double = -91.0,
    @SerializedName("complete_lng")
    var completeLng: Double = -181.0,

    private var failLoc: GeoLocation? = null,
    @SerializedName("fail_lat")
    var failLat: Double = -91.0,
    @SerializedName("fail_lng")
    var failLng: Double = -181.0,
    var types: List<String>? = null,
    @SerializedName("fail_time")
    var failTime: Double = 0.0,
    @SerializedName("complete_time")
    var completeTime: Double = 0.0,
    @SerializedName("order_id")
    private var orderId: String? = null,
    @SerializedName("order_ids")
    var orderIds: List<String>? = null,
    var distance: Double = 0.0,
    @SerializedName("is_pickup")
    var isPickup: Boolean = false,
    @SerializedName("tracking_number")
    var trackingNumber: String? = null,
    @SerializedName("nationwide_tracking_number")
    var nwtrackingNumber: String? = null,
    @SerializedName("tracking_numbers")
    var trackingNumbers: List<String>? = null,
    var dropOffOption: String? = null,
    @SerializedName("delivery_note")
    var deliveryNote: String? = null,
    @SerializedName("pod_info")
    var podInfo: String? = null,
    @SerializedName("pop_info")
    var popInfo: String? = null,
    @SerializedName("pof_info")
    var pofInfo: String? = null,
    var avatarUrl: String? = null,
    var isNewCustomer: Boolean = false,
    var userRating: Double = 0.0,
    @SerializedName("sender_name")
    var senderName: String? = null,
    @SerializedName("sender_mobile")
    var senderMobile: String? = null,
    @SerializedName("seq")
    var seq: Int = 0,
    var isHasExtendSenderInfo: Boolean = false,
    @SerializedName("is_info_edited")
    var isEditedInfo: Boolean = false,
    @SerializedName("is_address_edited")
    var isEditedAddress: Boolean = false,
    @SerializedName("cash_payment")
    var cashPayment: Double = 0.0,
    @SerializedName("cod_discrepancy")
    var codDiscrepancy: Double = 0.0,
    @SerializedName("return_time")
    var returnTime: Double = 0.0,
    var isHasUpdateInfo: Boolean = false,
    @SerializedName("por_info")
    var porInfo: String? = null,
    @SerializedName("require_por")
    var requirePor: Boolean? = null,
    @SerializedName("proof_of_return")
    var proofOfReturn: ProofOfReturn? = null,
    @SerializedName("por_type")
    var porType: String? = null,
    @SerializedName("adr_source")
    var addressSource: String? = null,
    @SerializedName("cash_collection")
    var cashCollection: Double = 0.0,
    var nwRecipientInfo: NWRecipientInfo? = null,
    var nwRecipientInfoV2: NWRecipientInfoV2? = null,
    var nwFee: NWFeeResponse? = null,
    var createOrderResponse: NWOrderCreateResponse? = null,
    @SerializedName("building")
    var building: String? = null,
    @SerializedName("apt_number")
    var aptNumber: String? = null,
    @SerializedName("item_description")
    var itemDescription: String? = null,
    @SerializedName("item_descriptions")
    var itemDescriptions: List<ItemDescription>? = arrayListOf(),
    @SerializedName("cod_payment_method")
    var codPaymentMethod: String? = null,
    @SerializedName("cod_payment_status")
    var codStatus: String? = null,
    @SerializedName("qr_payment")
    var qrString: String? = null,
    @SerializedName("trans_id")
    var transId: String? = null,
    @SerializedName("credit_score")
    var creditScore: RecipientCreditScore? = null,
    @SerializedName("redelivery_note")
    var redeliveryNote: RedeliveryNote? = null,
    @SerializedName("requests")
    var specialRequest: ArrayList<ServiceRequest>? = arrayListOf(),
    @SerializedName("embedded_rules")
    var embeddedRule: ArrayList<StopEmbeddedRule?>? = null,
    @SerializedName("items")
    var items: List<StoreItem>? = null,
    var tips: List<TipInfo>? = null,
    @SerializedName("address_level")
    var level: String? = null,
    @SerializedName("is_hidden")
    var isHidden: Boolean? = null,
    @SerializedName("proof_of_delivery")
    var proofOfDelivery: ProofOfDelivery? = null,
    var isSelected: Boolean = false,
    var isItemValueEdited: Boolean = false,
    var weight: Float? = null,
    var gAType: String? = null,
    @SerializedName("instruction_indexes")
    var instructionIndexes: List<Int>? = null,
    @SerializedName("require_confirm_arrival")
    var requireConfirmArrival: Boolean? = null,
    @SerializedName("sub_status")
    var subStatus: String? = "",
    @SerializedName("return_location_id")
    var returnLocationId: String? = "",
    @SerializedName("available_return_locations")
    var returnLocations: List<ReturnLocation>? = null,
    @SerializedName("pickup_index")
    var pickupIndex: Int? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("user_name")
    var userName: String? = null,
    @SerializedName("user_id")
    var userId: String? = null
) : Parcelable, Cloneable {

    // True only for a RETURN stop still IN_RETURN that offers more than one return location, so
    // there is something to switch to.
    fun canChangeReturnLocation(): Boolean {
        return type == TYPE_RETURN && status == "IN_RETURN" && returnLocations?.size.orZero() > 1
    }

    // Object.clone copies fields shallowly, so the copy shares lists, info objects and the cached
    // GeoLocation with the original. Mutating one of these through either stop affects both.
    public override fun clone(): RouteStop {
        return try {
            super.clone() as RouteStop
        } catch (e: CloneNotSupportedException) {
            // If cloning fails, the caller gets a fresh default stop rather than an exception,
            // losing every field.
            e.printStackTrace()
            RouteStop()
        }
    }

    // Only the cached location is set; lat/lng stay at their unset sentinels, so getLocation keeps
    // this GeoLocation unless it reports invalid data.
    constructor(location: Location) : this(
            location = GeoLocation(location.latitude, location.longitude)
    )

    // The geocoded name becomes the full address and the shortest form becomes the cached short
    // address, so getShortAddress() will not re-derive it from the comma.
    constructor(address: GeoAddress) : this(
            location = address.geoLocation,
            address = address.name,
            shortAddress = address.shortestAddress,
            addressSource = address.properties?.source
    )

    // Lazily rebuilds the location from lat/lng when none is cached or the cached one is invalid,
    // but only if both coordinates are above their sentinels. For example, lat 10.7, lng 106.6
    // with no cached location yields a new GeoLocation(10.7, 106.6) that is stored for later
    // calls.
    fun getLocation(): GeoLocation? {
        if (location == null || !location!!.isValidData) {
            if (lat > -91 && lng > -181) {
                this.location = GeoLocation(lat, lng)
            }
        }
        // Copies the stop's address onto the location when it has none, mutating the cached
        // GeoLocation, which a shallow clone may share.
        if (location?.address == null && address != null) {
            location?.address = address
        }
        return location
    }

    fun setLocation(location: GeoLocation?) {
        this.location = location
    }

    // Derives and caches the text before the first comma when no short address is stored. For
    // example, "12 Main St, District 1" gives "12 Main St". With no comma, or a comma at index 0,
    // the whole address is cached. A null address leaves it null.
    fun getShortAddress(): String? {
        if (shortAddress == null && address != null) {
            val indexOf = address?.indexOf(",")
            shortAddress = if (indexOf != null && indexOf > 0) {
                address?.substring(0, indexOf)
            } else address
        }
        return shortAddress
    }

    fun setShortAddress(shortAddress: String?) {
        this.shortAddress = shortAddress
    }


    // Never returns null; a missing order id reads as an empty string.
    fun getOrderId(): String {
        return orderId ?: ""
    }

    fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }

    // Sums item prices, counting a null price as 0.0. No items, or an empty list, gives 0.0.
    fun getItemsPrice(): Double {
        var total = 0.0
        items?.let { items ->
            for (item in items) {
                total += (item.price ?: 0.0)
            }
        }
        return total
    }

    // Prefixes "0" to a number that starts with none of "+84", "84" or "0". For example,
    // "912345678" becomes "0912345678", while "84912345678" is left alone.
    fun formatAhaRideNumberPhone() {
        try {
            // All three substrings are taken before the check. A mobile shorter than three
            // characters throws here, the empty catch swallows it, and the number stays unchanged.
            val firstWord = this.mobile?.substring(0, 1)
            val firstWords = this.mobile?.substring(0, 2)
            val firstWords3 = this.mobile?.substring(0, 3)

            if (this.mobile != null && firstWords3 != "+84" && firstWords != "84" && firstWord != "0") {
                this.mobile = "0" + this.mobile
            }
            Logger.log("pathNF", this.mobile)
        } catch (e: Exception) {

        }
    }

    // Puts the saved amount back only when one was saved (positive) and the current cod is zero or
    // unset. For example, savedCod 50000.0 with cod -1.0 makes cod 50000.0.
    fun restoreCod() {
        if (savedCod > 0 && cod <= 0) {
            cod = savedCod
        }
    }

    // Same lazy rebuild as getLocation, using the completion coordinates and their -91/-181
    // sentinels.
    private fun getCompleteLoc(): GeoLocation? {
        if (completeLoc == null || !completeLoc!!.isValidData) {
            if (completeLat > -91 && completeLng > -181) {
                this.completeLoc = GeoLocation(completeLat, completeLng)
            }
        }
        return completeLoc
    }

    // Same lazy rebuild as getLocation, using the failure coordinates.
    private fun getFailLoc(): GeoLocation? {
        if (failLoc == null || !failLoc!!.isValidData) {
            if (failLat > -91 && failLng > -181) {
                this.failLoc = GeoLocation(failLat, failLng)
            }
        }
        return failLoc
    }

    // Calling getLocation here can build and cache the location from lat/lng as a side effect.
    fun isValidRouteStop(): Boolean {
        return getLocation() != null && address != null && address!!.isNotEmpty()
    }

    // Also requires a fee to be stored and the recipient info to report it can estimate a fee. A
    // null nwRecipientInfo makes the comparison with true fail.
    fun isValidNWStop(): Boolean {
        return isValidRouteStop() && nwRecipientInfo?.canEstimatedFee() == true
                && nwFee != null
    }

    // Flags a geocode result whose non-empty type list lacks "street_address". A null or empty
    // list is not flagged.
    fun mayBeIncorrectAddress(): Boolean {
        if (types != null && types!!.isNotEmpty()) {
            types!!.forEach {
                if ("street_address" == it) {
                    return false
                }
            }
            return true
        }
        return false
    }

    // The remainder of the full address after its first comma-separated part. For example, "12
    // Main St, District 1" with shortest "12 Main St" removes "12 Main St," and trims to "District
    // 1". A null address gives "".
    val textExclusive: String?
        get() {
            return address?.let { fullAddress ->
            val removeDuplicateSpace = fullAddress.replace("  ", " ")
            // With no comma in the address, the shortest form is the whole address, so "address,"
            // is not found and the full address is returned.
            val shortAddress = getShortestAddress() + ","
            val shortAddressRandomSpace = shortAddress
            val fillingAddress = removeDuplicateSpace.replace(shortAddressRandomSpace, "")
            val textExclusive = fillingAddress.trim { it <= ' ' }
            if (textExclusive.isEmpty()) {
                // This return exits the getter itself, falling back to the cached or derived short
                // address when nothing remains.
                return getShortAddress()
            }
            return textExclusive
        } ?: ""
        }


    // Unlike the no-argument overload, this one never derives a short address from the full
    // address. With none stored, it falls back to the label for the stop's type; MERCHANT, RETURN
    // and other types get "".
    fun getShortAddress(
            context: Context,
            fromRes: Int,
            waypointRes: Int,
            toRes: Int
    ): String {
        if (!shortAddress.isNullOrEmpty()) {
            return shortAddress!!
        }
        if (type == RouteStop.TYPE_PICK_UP) {
            return context.getString(fromRes)
        }
        if (type == RouteStop.TYPE_DROP_OFF) {
            return context.getString(toRes)
        }
        return if (type == RouteStop.TYPE_WAYPOINT) {
            context.getString(waypointRes)
        } else ""
    }

    // Picks a placeholder from the stop's index among total stops when no short address is stored.
    // A single stop gets select_location, index 0 gets select_origin, and every other index gets
    // select_destination (position 2 of 3 included).
    fun getShortAddress(
            context: Context,
            position: Int,
            total: Int
    ): String {
        var shortAddress = ""
        if (!this.shortAddress.isNullOrEmpty()) return this.shortAddress!!
        when {
            total == 1 -> {
                shortAddress = context.getString(R.string.select_location)
            }
            position == 0 -> {
                shortAddress = context.getString(R.string.select_origin)
            }
            (position > 0 && position < total - 1) -> {
                shortAddress = context.getString(R.string.select_destination)
            }
            else -> {
                shortAddress = context.getString(R.string.select_destination)
            }
        }
        return shortAddress
    }


    // Prefers the full address, even an empty one, over the type-based label. Only a null address
    // falls back to the label.
    fun getText(context: Context, fromRes: Int, waypointRes: Int, toRes: Int): String {
        if (address != null) {
            return address!!
        }
        if (type == RouteStop.TYPE_PICK_UP) {
            return context.getString(fromRes)
        }
        if (type == RouteStop.TYPE_DROP_OFF) {
            return context.getString(toRes)
        }
        return if (type == RouteStop.TYPE_WAYPOINT) {
            context.getString(waypointRes)
        } else ""
    }

    fun setText(text: String?) {
        address = text
    }


    // A completion comment takes precedence over a failure comment.
    fun getComment(): String? {
        return completeComment ?: failComment
    }

    // Writes the fee fields into the stored recipient info in place and returns that same object.
    // Passing a non-null fee requires nwRecipientInfo to be set, or the !! throws. A null fee
    // returns the info unchanged.
    fun getNWRecipientInfoWithFee(fee: NWFeeResponse?): NWRecipientInfo? {
        if (fee != null) {
            nwRecipientInfo!!.run {
                discount = fee.discount
                totalFee = fee.totalPrice
                totalPay = fee.totalPay
                distanceFee = fee.distanceFee
            }
        }
        return nwRecipientInfo
    }

    // Matches either the primary order id or any entry of orderIds. A null argument never matches.
    fun hasOrderId(orderId: String?): Boolean {
        orderId ?: return false
        if (orderId != this.orderId) {
            if (orderIds == null || !orderIds!!.contains(orderId)) {
                return false
            }
        }
        return true
    }

    val geoLocation: GeoLocation?
        get() {
            return getLocation()
        }

    fun getCompleteLocation(): GeoLocation? {
        return getCompleteLoc()
    }

    fun getFailLocation(): GeoLocation? {
        return getFailLoc()
    }

    // Returns only what is stored, without deriving from the address, and "" when nothing is
    // stored.
    fun getSimpleShortAddress(): String {
        return shortAddress.orEmpty()
    }

    // Same first-comma split as getShortAddress(), but nothing is cached, so it reflects the
    // current address.
    fun getShortestAddress(): String? {
        if (address != null) {
            val lastIndex = address!!.indexOf(",")
            if (lastIndex > 0) {
                return address!!.substring(0, lastIndex)
            }
        }
        return address
    }

    // Returns the first rule whose action type matches, or null. A null entry in the list throws
    // at the !!.
    fun embeddedRuleType(action: String): StopEmbeddedRule? {
        embeddedRule?.forEach {
            if (it!!.actionType == action) return it
        }
        return null
    }

    // A present proof-of-return object takes priority: its photo or document list is chosen by
    // porType, and any other porType gives an empty list even if porInfo is set. Only without that
    // object is porInfo returned as a one-element list.
    fun getPorInfoPhotos(): List<String> {
        proofOfReturn?.let {
            if (porType == POD_TYPE_PHOTO) {
                return it.photo ?: listOf()
            }
            return if (porType == POR_TYPE_DOCUMENT) {
                it.document ?: listOf()
            } else listOf()
        }
        porInfo?.let {
            return listOf(it)
        }
        return listOf()
    }

    override fun toString(): String {
        // Going through geoLocation may build and cache the location, so printing a stop can
        // change it. For lat 10.7 and lng 106.6 it prints "10.7,106.6".
        val geoLocation = geoLocation
        return if (geoLocation != null) {
            "${geoLocation.latitude},${geoLocation.longitude}"
        } else super.toString()
    }

    // The single tracking number comes first, followed by the list in order. Duplicates between
    // them are kept.
    fun getTrackingNumberList(): List<String> {
        val list = mutableListOf<String>()
        trackingNumber?.let { list.add(it) }
        trackingNumbers?.let { list.addAll(it) }
        return list


    }

    companion object {
        /**
         * These values are compared with the type field, which Gson fills from the JSON
         * action_type key.
         */
        const val TYPE_PICK_UP = "PICK UP"
        const val TYPE_DROP_OFF = "DROP OFF"
        const val TYPE_MERCHANT = "MERCHANT"
        val TYPE_RETURN = "RETURN"
        val TYPE_WAYPOINT = "WAYPOINT"

        /**
         * POD_TYPE_PHOTO also serves as the porType value that selects return photos in
         * getPorInfoPhotos.
         */
        val POD_TYPE_ID = "id_number"
        val POD_TYPE_SIGNATURE = "signature"
        val POD_TYPE_PHOTO = "photo"
        val POR_TYPE_DOCUMENT = "document"
    }
}
