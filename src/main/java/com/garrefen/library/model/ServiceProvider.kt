/*
 * Represents one service offering as received from the server, deserialized by Gson through the
 * @SerializedName keys, and carried between Android components as a Parcelable. Services form a
 * tree: checkAndAddIfChild files each service under the node whose id equals its parentId, and the
 * Parcel constructor rebuilds childs recursively through CREATOR. The attached ServiceRequest list
 * is filtered per order by getVisibleRequests and getValidRequest, and enRichRequest copies
 * display data from it into a request built elsewhere. Icon getters turn server-relative paths
 * into absolute URLs and store the result back in the field. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.api.model.ServiceRequest
import app.config2.ServerConfig
import app.extensions.isNotNullOrEmpty
import app.extensions.orEmpty
import app.util.NumberFormatter
import com.garrefen.library.model.service.VehicleInfo
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Currency
import java.util.Locale

class ServiceProvider : Parcelable, Cloneable {
    /**
     * The Parcel constructor falls back to "" when reading this, so it stays non-null after a
     * round trip.
     */
    @SerializedName("cache_source")
    var cacheSource = ""

    @SerializedName("_id")
    var id = ""
    var name_en_us: String? = null
    var name_vi_vn: String? = null

    /**
     * Holds the sub-services that checkAndAddIfChild attaches; the Parcel constructor rebuilds it
     * from the same CREATOR, so a whole subtree travels in one parcel.
     */
    var childs: MutableList<ServiceProvider>? = ArrayList()

    /**
     * Epoch milliseconds, compared with System.currentTimeMillis in isOutDate; the default -1
     * makes a fresh instance count as out of date.
     */
    var time: Long = -1

    @SerializedName("require_to")
    var isRequire_to = true
        get() = field

    /**
     * Defaults to Double.MAX_VALUE, which leaves the per-stop COD effectively unlimited unless the
     * server sends a value.
     */
    @SerializedName("max_cod_per_stop_point")
    var maxCODPS: Double = Double.MAX_VALUE
    @SerializedName("advance_broadcast_distance")
    var advanceBroadcastDistance = -1.0
    /**
     * maxStopPoints reports one more than this, so the default 3 is exposed as 4.
     */
    var max_stop_points = 3
    /**
     * canResubmit is true only when this is 0 or more, so the default -1 disables resubmitting.
     */
    var stop_failed = -1

    @SerializedName("max_idle_until")
    var maxIdleUntil: Int? = null

    @SerializedName("parcel_info")
    var parcelInfo: ParcelInfo? = null

    @SerializedName("sub_delivery_type")
    var subDeliveryType: String? = null

    @SerializedName("tooltips")
    var tooltip: MutableMap<String, Tooltip> = HashMap()

    /**
     * The JvmName keeps the Java getter as isSubscribed() rather than a doubled "is" prefix.
     */
    @get:JvmName("isSubscribed")
    @SerializedName("is_subcribed")
    var isSubscribed = true

    @SerializedName("supplier_description_url")
    var supplierDescriptionUrl: String? = null

    @SerializedName("enable")
    var isEnable = false
    var name_locale: String? = null
    private var name: String? = null
    var currency: String? = null
        get() = field
    private var icon_url: String? = null
    var order = 0

    @SerializedName("parent_id")
    var parentId: String? = null
    var city_id: String? = null

    @SerializedName("requests")
    var requests: MutableList<ServiceRequest>? = null

    private var map_icon_url: String? = null
    var description: String? = null
    var description_locale: String? = null
    var fee_description: String? = null
    var fee_description_locale: String? = null

    @SerializedName("partner_distance_fee")
    var partnerDistanceFee = 0.0

    @SerializedName("require_request")
    var isRequire_request = false

    @SerializedName("max_cod")
    var maxCOD = 0.0
    @SerializedName("min_stop_points")
    var minStopPoints = 0

    //UI Fields
    var index = 0
    /**
     * These UI fields have no JSON key but are still written to and read from the parcel, so they
     * survive passing between screens.
     */
    var childIndex = 0
    var isViewed = false

    var type: String? = null
    @SerializedName("delivery_type")
    var deliveryType: String? = null

    @SerializedName("vat_rate")
    var vATRate = 0.0

    @SerializedName("partner_url")
    var partnerUrl: String? = null

    private var mEnableRequest: List<ServiceRequest>? = null

    @SerializedName("rebroadcast_interval")
    var rebroadcastInterval = 0.0

    @SerializedName("cancel_timeout")
    var cancelTimeout = 0.0

    /**
     * Returns the locale-specific supplier description when one was set, otherwise the plain
     * supplierDescription, which may itself be null.
     */
    var supplierDescriptionLocale: String?
        get() {
            return if (mSupplierDescriptionLocale == null) {
                supplierDescription
            } else mSupplierDescriptionLocale
        }
        set(supplierDescriptionLocale) {
            mSupplierDescriptionLocale = supplierDescriptionLocale
        }

    @SerializedName("opening_hours")
    var openingHours: List<Int>? = null

    @SerializedName("supplier_description")
    var supplierDescription: String? = null

    @SerializedName("committed_time_formula")
    var committedTimeFormula: String? = null

    @SerializedName("service_hours")
    var serviceHour: ServiceHour? = null

    @SerializedName("map_icon_3d")
    var mapIcon3D: Icon3D? = null

    @SerializedName("group_name_en_us")
    var groupNameEnUs: String? = null

    @SerializedName("group_name_vi_vn")
    var groupNameViVn: String? = null

    /**
     * A flag to check this service id recommend to user or not
     */
    @SerializedName("is_recommend")
    var isRecommend = false

    @SerializedName("is_tip_allowed")
    var isTipAllowed: Boolean = false

    // Truck ban config
    @SerializedName("truck_ban")
    var truckBan: TruckBan? = null

    @SerializedName("rent_order_config")
    var rentOrderConfig: RentOrderConfig? = null

    @SerializedName("vehicle_info")
    var vehicleInfo: VehicleInfo? = null

    @SerializedName("is_select_vehicle_allowed")
    var isSelectVehicleAllowed = false

    @SerializedName("alternative_vehicles")
    var alternativeVehicles: MutableList<String> = arrayListOf()

    @SerializedName("default_vehicles")
    var defaultVehicles: MutableList<String> = arrayListOf()

    @SerializedName("group_id")
    var groupId: String? = null

    @SerializedName("badge")
    var badge: ServiceBadge? = null

    @SerializedName("group_description")
    var groupDescription: String? = null

    //Fee ước tính
    @SerializedName("estimated_price")
    var estimatedPrice : Double? = null

    /**
     * Backing field for supplierDescriptionLocale; it is parceled directly, so the fallback to
     * supplierDescription is applied again after unparceling.
     */
    private var mSupplierDescriptionLocale: String? = null

    /**
     * Sets the starting values of a fresh instance: empty child, tooltip and vehicle collections,
     * time -1, isRequire_to true, unlimited maxCODPS, -1 for advanceBroadcastDistance and
     * stop_failed, 3 stop points and isSubscribed true.
     */
    constructor() {
        childs = ArrayList()
        time = -1
        isRequire_to = true
        maxCODPS = Double.MAX_VALUE
        advanceBroadcastDistance = -1.0
        max_stop_points = 3
        stop_failed = -1
        tooltip = HashMap()
        isSubscribed = true
        alternativeVehicles = ArrayList()
        defaultVehicles = ArrayList()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read.
     */
    protected constructor(`in`: Parcel) {
        cacheSource = `in`.readString() ?: ""
        isEnable = `in`.readByte().toInt() != 0
        name_locale = `in`.readString()
        name = `in`.readString()
        currency = `in`.readString()
        icon_url = `in`.readString()
        order = `in`.readInt()
        // id is a non-null String and writeToParcel always writes it, so the read value is
        // non-null here.
        id = `in`.readString()!!
        parentId = `in`.readString()
        city_id = `in`.readString()
        // Recurses into CREATOR for each child, so nested sub-services are rebuilt at every depth.
        childs = `in`.createTypedArrayList(CREATOR)
        requests = `in`.createTypedArrayList(ServiceRequest.CREATOR)
        map_icon_url = `in`.readString()
        time = `in`.readLong()
        description = `in`.readString()
        description_locale = `in`.readString()
        fee_description = `in`.readString()
        fee_description_locale = `in`.readString()
        isRequire_to = `in`.readByte().toInt() != 0
        isRequire_request = `in`.readByte().toInt() != 0
        maxCOD = `in`.readDouble()
        advanceBroadcastDistance = `in`.readDouble()
        max_stop_points = `in`.readInt()
        minStopPoints = `in`.readInt()
        stop_failed = `in`.readInt()
        index = `in`.readInt()
        childIndex = `in`.readInt()
        isViewed = `in`.readByte().toInt() != 0
        // The tooltip map is stored as a count followed by key and Tooltip pairs; the loop reads
        // exactly that many pairs back into a map sized to match.
        val tipSize = `in`.readInt()
        tooltip = HashMap(tipSize)
        for (i in 0 until tipSize) {
            val key = `in`.readString()
            val value: Tooltip?
            value = `in`.readParcelable(Tooltip::class.java!!.getClassLoader())
            tooltip.put(key!!, value!!)
        }
        type = `in`.readString()
        deliveryType = `in`.readString()
        partnerDistanceFee = `in`.readDouble()
        vATRate = `in`.readDouble()
        partnerUrl = `in`.readString()
        mEnableRequest = `in`.createTypedArrayList(ServiceRequest.CREATOR)
        rebroadcastInterval = `in`.readDouble()
        cancelTimeout = `in`.readDouble()
        isSubscribed = `in`.readByte().toInt() != 0
        mSupplierDescriptionLocale = `in`.readString()
        // openingHours is bound to a new list first, and readList then fills that same list in
        // place.
        val hours = ArrayList<Int>()
        openingHours = hours
        `in`.readList(hours, Int::class.java.getClassLoader())
        supplierDescription = `in`.readString()
        maxCODPS = `in`.readDouble()
        committedTimeFormula = `in`.readString()
        serviceHour = `in`.readParcelable(ServiceHour::class.java.getClassLoader())
        mapIcon3D = `in`.readParcelable(Icon3D::class.java.getClassLoader())
        groupNameEnUs = `in`.readString()
        groupNameViVn = `in`.readString()
        isRecommend = `in`.readByte().toInt() != 0
        isTipAllowed = `in`.readByte().toInt() != 0
        truckBan = `in`.readParcelable(TruckBan::class.java!!.getClassLoader())
        rentOrderConfig = `in`.readParcelable(RentOrderConfig::class.java!!.getClassLoader())
        vehicleInfo = `in`.readParcelable(VehicleInfo::class.java!!.getClassLoader())
        isSelectVehicleAllowed = `in`.readByte().toInt() != 0
        // readList appends to the lists created by the property initializers, so both vehicle
        // lists start empty and hold exactly the parceled entries.
        `in`.readList(alternativeVehicles, String::class.java!!.getClassLoader())
        `in`.readList(defaultVehicles, String::class.java!!.getClassLoader())
        groupId = `in`.readString()
        badge = `in`.readParcelable(ServiceBadge::class.java!!.getClassLoader())
        groupDescription = `in`.readString()
        // writeToParcel stores a null estimatedPrice as 0.0, so a price that was null arrives here
        // as 0.0.
        estimatedPrice = `in`.readDouble()
    }

    /**
     * Prefers name_locale when it is non-empty and otherwise returns the raw name;
     * nameBaseOnLocale differs by keeping an empty name_locale.
     */
    fun getName(): String? {
        if (name_locale.isNullOrEmpty() == false) return name_locale
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    /**
     * A path that starts with "/" is prefixed with ServerConfig.getDomainUrl() and stored back, so
     * "/img/a.png" becomes the domain plus "/img/a.png" and later calls return the stored absolute
     * value without prefixing again.
     */
    fun getIcon_url(): String? {
        if (icon_url!!.startsWith("/")) icon_url = ServerConfig.getDomainUrl() + icon_url
        return icon_url
    }

    fun setIcon_url(icon_url: String?) {
        this.icon_url = icon_url
    }

    /**
     * Same prefixing as getIcon_url, but a null map_icon_url is returned as null.
     */
    fun getMap_icon_url(): String? {
        if (map_icon_url?.startsWith("/") == true) map_icon_url = ServerConfig.getDomainUrl() + map_icon_url
        return map_icon_url
    }

    fun setMap_icon_url(map_icon_url: String?) {
        this.map_icon_url = map_icon_url
    }

    /**
     * Joins every ban block as whole hours, for example blocks 7 to 9 and 17.5 to 19 give "07:00 -
     * 09:00, 17:00 - 19:00" with the default separators; returns "" when there is no truck ban or
     * no ban hours.
     */
    fun getBanHourRange(itemSeparator: String = ", ", timeSeparator: String = " - "): String {
        val sb = StringBuilder("")
        if (truckBan != null) {
            val banHour = truckBan!!.banHours
            if (banHour != null) {
                for ((index, block) in banHour.withIndex()) {
                    if (index != 0) {
                        sb.append(itemSeparator)
                    }
                    // toInt drops the fraction, so 17.5 prints as "17:00", and a missing bound
                    // prints as "00:00".
                    sb.append(String.format("%02d:00", block.from?.toInt() ?: 0))
                    sb.append(timeSeparator)
                    sb.append(String.format("%02d:00", block.to?.toInt() ?: 0))
                }
            }
        }
        return sb.toString()
    }

    /**
     * Returns the first ban block that contains the given time, or null when there are no ban
     * hours or the ban is switched off.
     */
    fun getCurrentBanHour(orderTime: Long? = null): TimeBlock? {
        if (truckBan?.banHours.isNullOrEmpty()) return null
        // Only an explicit false disables the ban; a null enable value still lets the blocks
        // apply.
        if (truckBan != null && truckBan!!.enable == false) {
            return null
        }

        val calendar = Calendar.getInstance()

        // orderTime is taken in seconds and multiplied by 1000 for the Calendar; null or
        // non-positive values keep the current device time.
        if (orderTime != null && orderTime > 0L) {
            calendar.timeInMillis = orderTime * 1000
        }

        // Builds a fractional hour of the day in the device time zone, for example 14:30 gives 14
        // + 30 / 60.0 = 14.5.
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY) + calendar[Calendar.MINUTE] / 60.0

        if (truckBan != null) {
            for (block in truckBan!!.banHours.orEmpty()) {
                // Both bounds are inclusive, so with block 14 to 16, 14.5 matches and 16:00
                // exactly also matches; a missing bound counts as 0.
                if ((block.from?.toDouble() ?: 0.0) <= currentHour
                    && currentHour <= (block.to ?: 0.0)
                ) {
                    return block
                }
            }
        }
        return null
    }

    /**
     * Returns the first request flagged as a delivery option, or null when requests is null or has
     * none.
     */
    val d2DServiceRequest: ServiceRequest?
        get() {
            if (requests == null) return null
            for (request in requests!!) {
                if (request.isDeliveryOption) {
                    return request
                }
            }
            return null
        }
    /**
     * A non-null description_locale wins even when empty; otherwise the plain description, or ""
     * when both are null.
     */
    val descriptionBaseOnLocale: String
        get() = if (description_locale != null) {
            description_locale!!
        } else {
            description ?: ""
        }
    val feeDescriptionBaseOnLocale: String
        get() = if (fee_description_locale != null) {
            fee_description_locale!!
        } else {
            fee_description ?: ""
        }
    /**
     * Applies the same prefix-and-store step as getIcon_url, so either accessor leaves icon_url
     * absolute for the other.
     */
    val iconUrl: String?
        get() {
            if (icon_url!!.startsWith("/")) {
                icon_url = ServerConfig.getDomainUrl() + icon_url
            }
            return icon_url
        }
    val insuranceRequest: ServiceRequest?
        get() {
            if (requests == null) return null
            for (request in requests!!) {
                if (request.isCodInsurance) {
                    return request
                }
            }
            return null
        }
    /**
     * Reading prefixes a "/" path with the server domain and stores it back; writing replaces the
     * stored value as given.
     */
    var mapIconUrl: String?
        get() {
            if (map_icon_url?.startsWith("/") == true) {
                map_icon_url = ServerConfig.getDomainUrl() + map_icon_url
            }
            return map_icon_url
        }
        set(mapIconUrl) {
            map_icon_url = mapIconUrl
        }
    /**
     * Returns one more than max_stop_points, so the stored limit and this value always differ by
     * one.
     */
    val maxStopPoints: Int
        get() = max_stop_points + 1
    /**
     * Prefers name_locale whenever it is non-null, else name, else "".
     */
    val nameBaseOnLocale: String
        get() = if (name_locale != null) {
            name_locale!!
        } else {
            name ?: ""
        }
    /**
     * Uses name_vi_vn when it is non-null and non-empty, otherwise name, and turns null into ""
     * through orEmpty.
     */
    val nameVN: String?
        get() = (if ((name_vi_vn).isNotNullOrEmpty()) (name_vi_vn) else (name)).orEmpty()
    val pODRequest: ServiceRequest?
        get() {
            if (requests == null) return null
            for (request in requests!!) {
                if (request.isPaymentOnDelivery) {
                    return request
                }
            }
            return null
        }
    val packageInsuranceRequest: ServiceRequest?
        get() {
            if (requests == null) return null
            for (request in requests!!) {
                if (request.isPackageInsurance) {
                    return request
                }
            }
            return null
        }
    /**
     * Looks up the currency code with Currency.getInstance and returns its symbol for the default
     * locale; a null code gives "", and Currency.getInstance throws IllegalArgumentException for a
     * code it does not know.
     */
    val currencySymbol: String
        get() {
            if (currency != null) {
                val currency = Currency.getInstance(currency)
                return currency.symbol
            }
            return ""
        }

    /**
     * Returns false when no COD insurance request exists; otherwise the request decides for the
     * given drop-off.
     */
    fun allowInsurance(dropOff: Int): Boolean {
        val request = insuranceRequest ?: return false
        return request.isCodInsuranceFor(dropOff)
    }

    fun canResubmit(): Boolean {
        return stop_failed >= 0
    }

    /**
     * Searches depth-first: the child is attached to this node when its parentId equals this id,
     * otherwise each existing child is tried in order and the search stops at the first one that
     * accepts it. A false result means no node in this subtree matched, so the caller can keep the
     * service elsewhere; calling it twice with the same child adds it twice.
     */
    fun checkAndAddIfChild(child: ServiceProvider): Boolean {
        if (child.parentId == id) {
            childs!!.add(child)
            return true
        }
        for (service in childs!!) {
            if (service.checkAndAddIfChild(child)) return true
        }
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Starts from the raw name and swaps in name_vi_vn for "vi" or name_en_us for "en" only when
     * that field is non-empty; any other language returns name unchanged.
     */
    fun displayName(language: String?): CharSequence? {
        var name: CharSequence? = name
        // The string template turns a null language into "null", so null matches neither branch
        // and the raw name is returned.
        if ("${language}" == "vi") {
            if (name_vi_vn != null && name_vi_vn!!.length != 0) name = name_vi_vn
        }
        if ("${language}" == "en") {
            if (name_en_us != null && name_en_us!!.length != 0) name = name_en_us
        }
        return name
    }

    /**
     * Finds the first stored request with the same category and copies its display and
     * configuration data into the given request, while keeping the selections the given request
     * already carried, marked with its pathIndex. It dereferences requests with !!, so requests
     * must be set before calling; when no category matches, the request is left unchanged.
     */
    fun enRichRequest(request: ServiceRequest) {
        for (serviceRequest in requests!!) {
            if (serviceRequest.category == request.category) {
                request.localizedName = serviceRequest.localizedName
                request.iconUrl = serviceRequest.iconUrl
                request.nameEnUs = serviceRequest.nameEnUs
                request.nameViVn = serviceRequest.nameViVn
                request.type = serviceRequest.type
                request.deliveryOption = serviceRequest.isDeliveryOption
                request.descriptionUrl = serviceRequest.descriptionUrl
                // The request counts as selected only when its pathIndex is above 0.
                request.selected = request.pathIndex > 0
                request.tierList = serviceRequest.tierList
                request.groupId = serviceRequest.groupId

                // The old options are held here before they are replaced below, because they carry
                // the codes and selected values that must be marked on the new options.
                val selectedOption =
                    request.options
                request.selectedPathIndexes =
                    request.selectedPathIndexes + request.pathIndex

                // Each option and each of its values is copied, so adding path indexes to the
                // request below does not change the options held by this service's stored request.
                request.options = serviceRequest.options?.map {
                    it.copy(values = it.values?.map {
                        it.copy()
                    })
                }?.toMutableList()
                request.requestGroup = serviceRequest.requestGroup
                if(request.pathIndex >= 0)
                {
                    request.selectedPathIndexes =
                        request.selectedPathIndexes + request.pathIndex
                    // For each new option whose code matches an old option, the pathIndex is added
                    // to the option; if the old option had a selectedValue, the value with that
                    // code also gets it. For example, pathIndex 2 with old option "X" selecting
                    // "v1" adds 2 to option X and to value v1, and the other values are copied
                    // unchanged.
                    request.options?.forEach {
                        val selectedTier = selectedOption?.firstOrNull { v -> it.code == v.code }
                        if(selectedTier != null)
                        {
                            it.selectedPathIndexes = it.selectedPathIndexes + request.pathIndex

                            if(selectedTier.selectedValue != null)
                            {
                                it.values = it.values?.map { option ->
                                    if (option.code == selectedTier.selectedValue)
                                        option.copy(
                                            selectedPathIndexes = option.selectedPathIndexes + request.pathIndex
                                        )
                                    else
                                        option.copy()

                                }?.toMutableList()
                            }
                        }


                    }
                }
                // Only the first request with a matching category is used.
                break
            }
        }
    }

    /**
     * Returns the visible requests for the route, with autoSelect set on each one. The objects are
     * the ones held in requests, so the autoSelect values stay on this service's own requests.
     */
    fun getValidRequest(routeStops: List<RouteStop>, distance: Double, cod: Double, isAllowPOD: Boolean): MutableList<ServiceRequest> {
        val result = mutableListOf<ServiceRequest>()
        getVisibleRequests(
            distance,
            routeStops.size,
            cod,
            isAllowPOD
        ).forEach {
            if (it.isSendSms) {
                // An SMS request is auto-selected only for a route of exactly two stops whose
                // second stop's mobile passes NumberFormatter.isVnMobile; every other request is
                // always auto-selected.
                it.autoSelect = routeStops.size == 2 && NumberFormatter.isVnMobile(routeStops[1].mobile)
            } else {
                it.autoSelect = true
            }
            result.add(it)
        }
        return result
    }

    /**
     * Keeps requests in their stored order and returns an empty list when requests is null.
     */
    fun getVisibleRequests(distance: Double, stopPoint: Int, cod: Double, isAllowPOD: Boolean): List<ServiceRequest> {
        val result = mutableListOf<ServiceRequest>()
        requests?.forEach {
            // Delivery-option and COD-insurance requests are never listed, nor any request whose
            // maxDistanceKm is below the distance. A POD request is also dropped unless POD is
            // allowed and isCodPayableFor accepts the COD for one less than the stop count, for
            // example 3 stops check with 2.
            if (!it.isDeliveryOption && !it.isCodInsurance && !(distance > it.maxDistanceKm)) {
                //show request POD if only the order allow POD and the the COD meet the condition
                if (it.isPaymentOnDelivery && (!isAllowPOD || !it.isCodPayableFor(
                        stopPoint - 1,
                        cod
                    ))
                ) {
                    return@forEach
                }
                result.add(it)
            }
        }
        return result
    }

    /**
     * Starts from groupNameViVn and replaces it with groupNameEnUs only for "en" when that name is
     * non-empty, so every other language, including a null one, gets groupNameViVn.
     */
    fun groupName(language: String? = Locale.getDefault().language): CharSequence? {
        var name: CharSequence? = groupNameViVn
        if ("${language}" == "vi") {
            if (groupNameViVn?.isNotEmpty() == true) {
                name = groupNameViVn
            }
        }
        if ("${language}" == "en") {
            if (groupNameEnUs?.isNotEmpty() == true) {
                name = groupNameEnUs
            }
        }
        return name
    }

    /**
     * Only the first delivery-option request is checked, and it must also be enabled.
     */
    fun hasD2DOption(): Boolean {
        val request = d2DServiceRequest
        return request?.isDeliveryOption == true && request.isEnabled
    }

    /**
     * Unlike hasD2DOption, this scans every request and is true when any delivery-option request
     * is active.
     */
    fun hasD2DSelected(): Boolean {
        if (requests == null) return false
        for (request in requests!!) {
            if (request.isDeliveryOption && request.isActive) {
                return true
            }
        }
        return false
    }

    fun hasIcon3D(): Boolean {
        return !mapIcon3D?.url.isNullOrEmpty()
    }

    /**
     * Looks only at the first POD request and requires it to be active.
     */
    fun hasPODSelected(): Boolean {
        val request = pODRequest ?: return false
        return request.isPaymentOnDelivery && request.isActive
    }

    /**
     * Whether a selected transfer-COD request other than POD exists.
     */
    fun hasTransferCodRequestSelected(): Boolean {
        if (requests == null) return false
        for (request in requests!!) {
            if (request.isTransferCod && request.isActive && !request.isPaymentOnDelivery) {
                return true
            }
        }
        return false
    }

    /**
     * A service without service hours is treated as always open.
     */
    fun inOpeningTime(): Boolean {
        return if (serviceHour == null) true else serviceHour!!.inOpeningTime()
    }

    /**
     * Compares case-sensitively with INSTANT and SAMEDAY, whereas isSameDayService ignores case.
     */
    fun isBike(): Boolean {
        return deliveryType == TYPE_DELIVERY_INSTANT
                || deliveryType == TYPE_DELIVERY_SAMEDAY
    }

    /**
     * Is false when there are no service hours and otherwise defers to serviceHour.
     */
    fun isEmpty(): Boolean {
        return serviceHour?.isEmpty() ?: false
    }

    fun isHUB(): Boolean {
        return deliveryType == TYPE_DELIVERY_HUB
    }

    /**
     * Takes orderTime in seconds, as getCurrentBanHour does.
     */
    fun isInBanHour(orderTime: Long? = null): Boolean {
        return getCurrentBanHour(orderTime) != null
    }

    /**
     * Is false when there is no COD insurance request.
     */
    fun isItemValueRequired(): Boolean {
        return insuranceRequest?.getRequiredItemValue() == true
    }

    val isNationWide: Boolean
        get() {
            return TYPE_DELIVERY_NATIONWIDE == deliveryType
        }

    /**
     * True when time was never set (negative) or when more than 86400000 ms, one day, have passed
     * since it was recorded.
     */
    val isOutDate: Boolean
        get() {
            return time < 0 || System.currentTimeMillis() - time > 86400000
        }

    val isRental: Boolean
        get() {
            return deliveryType == TYPE_DELIVERY_RENTAL
        }

    val isRide: Boolean
        get() {
            return deliveryType == TYPE_RIDE
        }

    fun isSameDayService(): Boolean {
        return TYPE_DELIVERY_SAMEDAY.equals(deliveryType, ignoreCase = true)
    }

    fun isTruck(): Boolean {
        return TYPE_DELIVERY_TRUCK == deliveryType
    }

    fun requireTo(): Boolean {
        return isRequire_to
    }

    /**
     * Stores a mutable copy of the given list, so later changes to the caller's list do not reach
     * this service; null clears the requests.
     */
    fun setServiceRequest(serviceRequest: List<ServiceRequest>?) {
        requests = serviceRequest?.toMutableList()
    }

    /**
     * Order must match the Parcel constructor field for field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cacheSource)
        dest.writeByte((if (isEnable) 1 else 0).toByte())
        dest.writeString(name_locale)
        dest.writeString(name)
        dest.writeString(currency)
        dest.writeString(icon_url)
        dest.writeInt(order)
        dest.writeString(id)
        dest.writeString(parentId)
        dest.writeString(city_id)
        dest.writeTypedList(childs)
        dest.writeTypedList(requests)
        dest.writeString(map_icon_url)
        dest.writeLong(time)
        dest.writeString(description)
        dest.writeString(description_locale)
        dest.writeString(fee_description)
        dest.writeString(fee_description_locale)
        dest.writeByte((if (isRequire_to) 1 else 0).toByte())
        dest.writeByte((if (isRequire_request) 1 else 0).toByte())
        dest.writeDouble(maxCOD)
        dest.writeDouble(advanceBroadcastDistance)
        dest.writeInt(max_stop_points)
        dest.writeInt(minStopPoints)
        dest.writeInt(stop_failed)
        dest.writeInt(index)
        dest.writeInt(childIndex)
        dest.writeByte((if (isViewed) 1 else 0).toByte())
        // The count is written before the pairs so the reader knows how many key and Tooltip
        // entries follow.
        dest.writeInt(tooltip.size)
        for ((key, value) in tooltip) {
            dest.writeString(key)
            dest.writeParcelable(value, flags)
        }
        dest.writeString(type)
        dest.writeString(deliveryType)
        dest.writeDouble(partnerDistanceFee)
        dest.writeDouble(vATRate)
        dest.writeString(partnerUrl)
        dest.writeTypedList(mEnableRequest)
        dest.writeDouble(rebroadcastInterval)
        dest.writeDouble(cancelTimeout)
        dest.writeByte((if (isSubscribed) 1 else 0).toByte())

        dest.writeString(mSupplierDescriptionLocale)
        // Read back into a fresh list by the Parcel constructor.
        dest.writeList(openingHours)
        dest.writeString(supplierDescription)
        dest.writeDouble(maxCODPS)
        dest.writeString(committedTimeFormula)
        dest.writeParcelable(serviceHour, flags)
        dest.writeParcelable(mapIcon3D, flags)
        dest.writeString(groupNameEnUs)
        dest.writeString(groupNameViVn)
        dest.writeByte((if (isRecommend) 1 else 0).toByte())
        dest.writeByte((if (isTipAllowed) 1 else 0).toByte())
        dest.writeParcelable(truckBan, flags)
        dest.writeParcelable(rentOrderConfig, flags)
        dest.writeParcelable(vehicleInfo, flags)
        dest.writeByte((if (isSelectVehicleAllowed) 1 else 0).toByte())
        dest.writeList(alternativeVehicles)
        dest.writeList(defaultVehicles)
        dest.writeString(groupId)
        dest.writeParcelable(badge, flags)
        dest.writeString(groupDescription)
        // A null price is written as 0.0 because Parcel.writeDouble takes a primitive.
        dest.writeDouble(estimatedPrice ?: 0.0)
    }

    /**
     * super.clone copies fields shallowly, so the clone shares childs, requests, tooltip and the
     * other collections and nested objects with this instance.
     */
    public override fun clone(): ServiceProvider {
        try {
            return super.clone() as ServiceProvider
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
        return ServiceProvider()
    }

    companion object {
        /**
         * These strings are compared with deliveryType in isBike, isHUB, isTruck, isRental,
         * isRide, isNationWide and isSameDayService.
         */
        const val GROUP_CORPORATE = "CORPORATE"//tap doan
        const val TYPE_DELIVERY_INSTANT = "INSTANT"
        const val TYPE_DELIVERY_SAMEDAY = "SAMEDAY"
        const val TYPE_DELIVERY_HUB = "HUB"
        const val TYPE_DELIVERY_RENTAL = "RENTAL"
        const val TYPE_DELIVERY_NATIONWIDE = "NATIONWIDE"
        const val TYPE_DELIVERY_TRUCK = "TRUCK"
        const val TYPE_SHOPPING = "SHOPPING"
        const val TYPE_RIDE = "RIDE"
        const val TYPE_DELIVERY = "DELIVERY"
        const val GROUP_EXPRESS = "EXPRESS"
        const val GROUP_SAMEDAY = "SAME DAY"
        const val GROUP_ID_2H = "2H"
        const val GROUP_ID_4H = "4H"

        /**
         * Used by Parcel readers and by the Parcel constructor itself to rebuild childs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<com.garrefen.library.model.ServiceProvider> = object : Parcelable.Creator<com.garrefen.library.model.ServiceProvider> {
            override fun createFromParcel(`in`: Parcel): com.garrefen.library.model.ServiceProvider {
                return com.garrefen.library.model.ServiceProvider(`in`)
            }

            override fun newArray(size: Int): Array<com.garrefen.library.model.ServiceProvider?> {
                return arrayOfNulls(size)
            }
        }
    }
}
