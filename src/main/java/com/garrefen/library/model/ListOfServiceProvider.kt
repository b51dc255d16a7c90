/*
 * Holds the service providers known for a location, source and user, carries them across Android
 * Parcels, and copies provider details into orders, push orders and surge areas. addProvider keeps
 * one entry per provider id, and each enrich method matches a serviceId against provider ids and
 * request categories, then overwrites display fields on the target and its requests in place. The
 * Boolean results report whether the matched provider is not out of date. The serviceProviders
 * list is the shared state every enrich method reads, and a null list is treated as empty.
 * writeToParcel and CREATOR must handle fields in the same order.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

/**
 * timeStamp defaults to -1, which getTimeStamp treats as unset.
 */
class ListOfServiceProvider(
        var location: GeoLocation = GeoLocation(),
        var source: String? = null,
        var userName: String? = "",
        var mobile: String? = "",
        var serviceProviders: MutableList<ServiceProvider>? = mutableListOf(),
        private var timeStamp: Long = -1
) : Parcelable {

    /** add /or update list of ServiceProvider, order by updatedTime  */
    fun addProvider(provider: ServiceProvider) {
        // Creates the list on first use so the later steps can rely on !!.
        serviceProviders = serviceProviders ?: mutableListOf()
        // index is -1 when no provider has this id; matching is by id only.
        val index = serviceProviders!!.indexOfFirst { it.id == provider.id }
        provider.let {
            // Stamps the provider with the current time, so the list order follows these times.
            it.time = System.currentTimeMillis()
            // Removing the old entry and appending the new one keeps ids unique and puts the
            // latest added or updated provider at the end; e.g. [a, b, c] with an updated b
            // becomes [a, c, b].
            if (index >= 0) {
                serviceProviders!!.removeAt(index)
            }
            serviceProviders!!.add(it)
        }
    }

    fun getTimeStamp(): Long {
        // Values of zero or below, including the default -1, mean unset, so the first call fixes
        // the time and later calls return that same value.
        if (timeStamp <= 0) {
            timeStamp = System.currentTimeMillis()
        }
        return timeStamp
    }

    /**
     * Field order here must match createFromParcel exactly, because a Parcel carries no field
     * names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        location.writeToParcel(parcel, flags)
        parcel.writeString(source)
        parcel.writeString(userName)
        parcel.writeString(mobile)
        serviceProviders.let {
            if (it == null) {
                // 0 marks a null list so it reads back as null rather than empty; 1 is followed by
                // the size and then each provider.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { provider -> provider.writeToParcel(parcel, flags) }
            }

        }
        // Writes the raw field, not getTimeStamp(), so an unset -1 stays unset after a round trip.
        parcel.writeLong(timeStamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The orders, their requests and the requests in each path step are changed in place; orders
     * without a matching provider are left untouched.
     */
    fun enrichProvider(orders: ListOfOrders): Boolean {
        val list = orders.orders ?: mutableListOf()
        // null means no match yet, so only the first match sets it.
        var result: Boolean? = null
        // Every order is enriched from the first provider with its serviceId. The result comes
        // from the first order that has a matching provider.
        list.forEach { order ->
            for (provider in serviceProviders.orEmpty()) {
                if (order.serviceId == provider.id) {
                    order.serviceName = provider.getName()
                    order.serviceIconUrl = provider.iconUrl
                    order.isRequireTo = provider.requireTo()
                    order.tooltip = provider.tooltip
                    order.setCanResubmit(provider.canResubmit())
                    order.provider = provider

                    val requests = order.requests
                    if (!requests.isNullOrEmpty()) {
                        val providerRequests = provider.requests
                        requests.forEach { request ->
                            for (providerRequest in providerRequests.orEmpty()) {
                                // Requests match provider requests by category, and the break
                                // makes the first matching provider request win.
                                if (request.category == providerRequest.category) {
                                    request.localizedName = providerRequest.localizedName
                                    request.nameViVn = providerRequest.nameViVn
                                    request.nameEnUs = providerRequest.nameEnUs
                                    request.iconUrl = providerRequest.iconUrl
                                    request.type = providerRequest.type
                                    request.description = providerRequest.description
                                    request.supplierDescription = providerRequest.supplierDescription
                                    request.originalPrice = providerRequest.originalPrice
                                    request.deliveryOption = providerRequest.isDeliveryOption
                                    request.descriptionUrl = providerRequest.descriptionUrl
                                    request.supplierDescriptionUrl = providerRequest.supplierDescriptionUrl
                                    // selected is true only for a pathIndex of 1 or more; e.g. 0
                                    // gives false.
                                    request.selected = request.pathIndex > 0

                                    request.tierList = providerRequest.tierList
                                    request.options = providerRequest.options

                                    break
                                }
                            }
                        }
                        order.requests = requests
                    }

                    val orderPath = order.path.orEmpty()
                    orderPath.forEach { s ->
                        if (s.specialRequest != null) {
                            val providerRequests = provider.requests.orEmpty()
                            s.specialRequest.orEmpty().forEach { request ->
                                for (providerRequest in providerRequests) {
                                    if (request.category == providerRequest.category) {
                                        request.localizedName = providerRequest.localizedName
                                        request.nameViVn = providerRequest.nameViVn
                                        request.nameEnUs = providerRequest.nameEnUs
                                        request.iconUrl = providerRequest.iconUrl
                                        request.type = providerRequest.type
                                        request.description = providerRequest.description
                                        request.supplierDescription = providerRequest.supplierDescription
                                        request.deliveryOption = providerRequest.isDeliveryOption
                                        request.descriptionUrl = providerRequest.descriptionUrl
                                        request.selected = request.pathIndex > 0
                                        request.supplierDescriptionUrl = providerRequest.supplierDescriptionUrl

                                        request.tierList = providerRequest.tierList
                                        request.options = providerRequest.options

                                        break
                                    }
                                }
                            }
                        }
                    }
                    if (result == null) {
                        // e.g. if the first matching provider has isOutDate false, the method
                        // returns true even when a later order's provider is out of date.
                        result = !provider.isOutDate
                    }
                    // Stops at the first provider with this id, so later providers with the same
                    // id are ignored.
                    break
                }
            }
        }
        // A null orders list becomes an empty list here.
        orders.orders = list
        // false covers both an empty orders list and no matches.
        return result ?: false
    }

    /**
     * A provider with no rentOrderConfig is reported as still needing its rental details.
     */
    private fun needUpdateRentServiceDetail(provider: ServiceProvider): Boolean {
        return provider.rentOrderConfig == null
    }

    /**
     * Enriches one order for the detail view and returns whether the matched provider is not out
     * of date. It returns false when no provider matches, when the match is a RENTAL provider
     * without rentOrderConfig, or when any exception is thrown; the exception is printed, and
     * fields set before it stay set.
     */
    fun enrichProviderForOrderDetail(order: Order): Boolean {
        try {
            serviceProviders.orEmpty().forEach { provider ->
                if (order.serviceId == provider.id) {
                    // The check runs before any field is written, so a rental provider missing its
                    // config leaves the order untouched.
                    if (provider.deliveryType == "RENTAL" && needUpdateRentServiceDetail(provider)) {
                        // Because forEach is inline, this return leaves the whole method, not just
                        // the lambda.
                        return false
                    }
                    order.serviceName = provider.getName()
                    order.serviceIconUrl = provider.iconUrl
                    order.serviceMapIconUrl = provider.mapIconUrl
                    order.isRequireTo = provider.requireTo()
                    order.setCanResubmit(provider.canResubmit())
                    order.tooltip = provider.tooltip
                    order.provider = provider

                    val requests = order.requests
                    if (!requests.isNullOrEmpty()) {
                        val providerRequests = provider.requests.orEmpty()
                        requests.forEach { request ->
                            for (providerRequest in providerRequests) {
                                if (request.category == providerRequest.category) {
                                    request.localizedName = providerRequest.localizedName
                                    request.nameViVn = providerRequest.nameViVn
                                    request.nameEnUs = providerRequest.nameEnUs
                                    request.iconUrl = providerRequest.iconUrl
                                    request.type = providerRequest.type
                                    request.description = providerRequest.description
                                    request.supplierDescription = providerRequest.supplierDescription
                                    request.deliveryOption = providerRequest.isDeliveryOption
                                    request.descriptionUrl = providerRequest.descriptionUrl
                                    request.supplierDescriptionUrl = providerRequest.supplierDescriptionUrl
                                    request.selected = request.pathIndex > 0

                                    request.tierList = providerRequest.tierList
                                    request.groupId = providerRequest.groupId
                                    // Keeps the request's current options so their selections can
                                    // be moved onto the fresh copies below.
                                    val oldTierList = request.options
                                    // copies of the provider's tiers and their values
                                    val newTierList = providerRequest.options?.map { ot -> ot.copy(values = ot.values?.map {av -> av.copy() }) }
                                    // The request gets its own option objects, each holding copied
                                    // values, instead of the provider's.
                                    request.options = newTierList
                                    request.requestGroup = providerRequest.requestGroup

                                    // Only requests with a pathIndex of 0 or more carry their
                                    // selections over.
                                    if (request.pathIndex >= 0){
                                        // Adds this request's pathIndex to selectedPathIndexes,
                                        // e.g. pathIndex 2 is added to whatever indexes
                                        // selectedPathIndexes already holds.
                                        request.selectedPathIndexes = request.selectedPathIndexes + request.pathIndex
                                        // carry the previous selections over to the copied tiers for this path index
                                        request.options?.forEach { nt ->
                                            val ot = oldTierList?.find { it.code == nt.code }
                                            // Options are matched by code; a new option with no
                                            // old counterpart gets no selection.
                                            if (ot != null) {
                                                nt.selectedPathIndexes += request.pathIndex
                                                // Only the value whose code equals the old
                                                // selectedValue gets this pathIndex; e.g. old
                                                // selectedValue "S" and pathIndex 1 add 1 to the new
                                                // "S" value, and the other values are plain copies.
                                                if (ot.selectedValue!=null){
                                                    nt.values = nt.values?.map { av-> if (av.code != ot.selectedValue) av.copy() else
                                                        av.copy(selectedPathIndexes = av.selectedPathIndexes+request.pathIndex)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }

                    // Path special requests are refreshed as in enrichProvider(orders), sharing
                    // the provider's options rather than copying them.
                    val orderPath = order.path.orEmpty()
                    orderPath.forEach { s ->
                        if (s.specialRequest != null) {
                            val providerRequests = provider.requests.orEmpty()
                            s.specialRequest.orEmpty().forEach { request ->
                                for (providerRequest in providerRequests) {
                                    if (request.category == providerRequest.category) {
                                        request.localizedName = providerRequest.localizedName
                                        request.nameViVn = providerRequest.nameViVn
                                        request.nameEnUs = providerRequest.nameEnUs
                                        request.iconUrl = providerRequest.iconUrl
                                        request.type = providerRequest.type
                                        request.description = providerRequest.description
                                        request.supplierDescription = providerRequest.supplierDescription
                                        request.deliveryOption = providerRequest.isDeliveryOption
                                        request.descriptionUrl = providerRequest.descriptionUrl
                                        request.selected = request.pathIndex > 0
                                        request.supplierDescriptionUrl = providerRequest.supplierDescriptionUrl

                                        request.tierList = providerRequest.tierList
                                        request.options = providerRequest.options

                                        break
                                    }
                                }
                            }
                        }
                    }

                    order.requests = requests
                    // Only the first provider with a matching id is used, since the method returns
                    // here.
                    return !provider.isOutDate
                }
            }
            // Reached when no provider id equals the order's serviceId, including when the
            // provider list is null or empty.
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Updates a push order's requests, service name and icon from the first provider whose id
     * equals its serviceId. Unlike the order methods, it copies itemPrice and leaves path steps
     * alone. Returns false when nothing matches.
     */
    fun enrichProvider(order: PushOrder): Boolean {
        serviceProviders.orEmpty().forEach { provider ->
            if (order.serviceId == provider.id) {
                var requests = order.requests
                var providerRequests = provider.requests
                requests.orEmpty().forEach { request ->
                    for (providerRequest in providerRequests.orEmpty()) {
                        if (request.category == providerRequest.category) {
                            request.localizedName = providerRequest.localizedName
                            request.nameViVn = providerRequest.nameViVn
                            request.nameEnUs = providerRequest.nameEnUs
                            request.iconUrl = providerRequest.iconUrl
                            request.type = providerRequest.type
                            request.itemPrice = providerRequest.itemPrice
                            request.originalPrice = providerRequest.originalPrice
                            request.deliveryOption = providerRequest.isDeliveryOption
                            request.descriptionUrl = providerRequest.descriptionUrl
                            request.selected = request.pathIndex > 0

                            request.supplierDescriptionUrl = providerRequest.supplierDescriptionUrl

                            request.tierList = providerRequest.tierList
                            request.options = providerRequest.options

                            break
                        }
                    }
                }
                order.requests = requests
                order.serviceName = provider.getName()
                order.serviceIconUrl = provider.iconUrl
                return !provider.isOutDate
            }

        }
        return false
    }

    /**
     * Sets each surge's serviceName from the first provider with the same id. Surges with no match
     * keep their name, and a null response is ignored.
     */
    fun enrichProvider(response: IncentiveAreas?) {
        if (response != null) {
            val surges = response.surges.orEmpty()
            surges.forEach { surge ->
                for (sp in serviceProviders.orEmpty()) {
                    if (surge.serviceId == sp.id) {
                        surge.serviceName = sp.nameBaseOnLocale
                        break
                    }
                }
            }
            // A null surges list becomes an empty list here.
            response.surges = surges
        }
    }

    /**
     * Builds a comma-separated list of subscribed provider ids; e.g. subscribed a and c give
     * "a,c". Returns null when the list is null, empty or has no subscribed provider.
     */
    fun getSubscribedServicesText(): String? {
        var ids: String? = null
        serviceProviders?.let {
            if (it.isNotEmpty()) {
                ids = ""
                it.forEach { sp ->
                    if (sp.isSubscribed) {
                        ids += sp.id + ","
                    }
                }
                if (ids!!.isNotEmpty()) {
                    // Drops the trailing comma left by the loop.
                    ids = ids!!.substring(0, ids!!.length - 1)
                } else {
                    ids = null
                }
            }
        }
        return ids
    }

    companion object {
        const val LAT_LNG_FILTER_ID: Double = 300.0

        /**
         * Uses 300.0, the same value as LAT_LNG_FILTER_ID, for both coordinates.
         */
        fun GeoLocationForFilter(): GeoLocation {
            return GeoLocation(300.0, 300.0)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ListOfServiceProvider> {
            override fun createFromParcel(parcel: Parcel): ListOfServiceProvider {
                val location = GeoLocation.CREATOR.createFromParcel(parcel)
                val source = parcel.readString()
                val userName = parcel.readString()
                val mobile = parcel.readString()
                // Reads the 0/1 null flag that writeToParcel writes before the size.
                val serviceProviders = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<ServiceProvider>(size).apply {
                        repeat(size) { add(ServiceProvider.CREATOR.createFromParcel(parcel)) }
                    }
                }
                val timeStamp = parcel.readLong()
                // timeStamp is passed through unchanged, so -1 stays unset.
                return ListOfServiceProvider(location, source, userName, mobile, serviceProviders, timeStamp)
            }

            override fun newArray(size: Int): Array<ListOfServiceProvider?> {
                return arrayOfNulls(size)
            }
        }
    }
}
