/*
 * Holds an editable list of route stops plus booking details (service provider, remark, photos,
 * coupon, pending requests, navigation points) and carries them between Android components through
 * a Parcel. requireTo resizes the stop list to what the provider needs, padding with "DROP OFF"
 * stops or trimming, and path turns the located stops into a JSON array string for submission. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so a new field
 * must go at the same position in both.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.api.model.ServiceRequest
import com.google.android.gms.maps.model.LatLng
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util.NumberFormatter

class Route() : Parcelable {

    /**
     * The setter stores a new mutable copy, so later edits here do not touch the caller's list; a
     * null stays null, and most members below dereference it with !! and would throw.
     */
    var routeStops: MutableList<RouteStop>? = ArrayList()
        set(value) {
            field = value?.toMutableList()
        }

    var serviceProvider: ServiceProvider? = null
    var remark: String? = null
    var photos: List<Photo>? = null
    var estimatedDistance = 0f
    var couponCode: String? = ""
    var pendingServiceId: String? = null
    var pendingRequests: List<ServiceRequest>? = null
    var mNavigation: List<LatLng>? = null

    /**
     * Reads -1 whenever the provider's advanceBroadcastDistance is exactly 0.0, whatever was
     * stored; with no provider the stored value is returned.
     */
    var time: Long = -1
        get() {
            if (serviceProvider != null && serviceProvider!!.advanceBroadcastDistance == 0.0) {
                return -1
            }
            return field
        }

    /**
     * Counts only stops with a geoLocation, e.g. a located pickup plus one blank drop-off gives 1
     * here but 2 from routeStopCount.
     */
    val realRouteStopCount: Int
        get() {
            var count = 0
            for (rs in routeStops!!) {
                if (rs.geoLocation != null) {
                    count += 1
                }
            }
            return count
        }

    /**
     * Stops without a location are skipped, and optional keys (name, mobile, remarks, cod, types)
     * are added only when present, non-empty or positive.
     */
    val path: String
        @Throws(JSONException::class)
        get() {
            val routeStops = routeStops
            val array = JSONArray()
            for (i in 0 until routeStops!!.size) {
                val stop = routeStops[i]
                // Merchant stops are not part of the submitted path
                if (stop.geoLocation != null && "MERCHANT" != stop.type) {
                    val stopObject = JSONObject()
                    stopObject.put("lat", stop.geoLocation!!.latitude)
                    stopObject.put("lng", stop.geoLocation!!.longitude)
                    stopObject.put("address", stop.address)
                    stopObject.put("short_address", stop.getShortAddress())
                    if (stop.name != null) {
                        stopObject.put("name", stop.name)
                    }
                    if (stop.mobile != null && stop.mobile!!.length != 0) {
                        stopObject.put("mobile", stop.mobile)
                    }
                    if (stop.remarks != null && stop.remarks!!.length != 0) {
                        stopObject.put("remarks", stop.remarks)
                    }
                    if (stop.cod > 0.0) {
                        stopObject.put("cod", stop.cod)
                    }
                    if (stop.types != null && stop.types!!.size > 0) {
                        val typeArray = JSONArray()
                        for (type in stop.types!!) {
                            typeArray.put(type)
                        }
                        stopObject.put("types", typeArray)
                    }
                    array.put(stopObject)
                    // Only the first stop is sent when the service doesn't need a destination
                    if (!serviceProvider!!.requireTo()) {
                        break
                    }
                }
            }
            return array.toString()
        }

    val routeStopCount: Int
        get() = routeStops!!.size

    /**
     * Only positive cod values are summed, so zero or negative amounts are ignored.
     */
    private val totalCOD: Double
        get() {
            var totalCod = 0.0
            for (rs in routeStops!!) {
                if (rs.cod > 0) {
                    totalCod += rs.cod
                }
            }
            return totalCod
        }

    fun addRouteStop(stop: RouteStop) {
        routeStops!!.add(stop)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * An out-of-range position yields a fresh empty RouteStop that is not added to the list,
     * instead of throwing.
     */
    fun getRouteStopAt(position: Int): RouteStop {
        return if (position < routeStops!!.size && position >= 0) routeStops!![position] else RouteStop()
    }

    fun getTotalCODString(currency: String): String? {
        val total = totalCOD
        // Returns null when nothing is collected; e.g. cods 10 and 5.5 with "$" give "$" followed
        // by formatSmart(15.5).
        return if (total > 0) currency + NumberFormatter.formatSmart(total) else null
    }

    /**
     * Appends a pickup stop; reset clears the list first so the pickup lands at index 0.
     */
    fun initRouteStops() {
        val pickup = RouteStop()
        pickup.type = "PICK UP"
        routeStops!!.add(pickup)
    }

    /**
     * With require true and minStopPoint 3 the target is 4 stops; a list of 6 whose last two have
     * null addresses is trimmed to 4, while a list of 2 gets two "DROP OFF" stops appended. With
     * require false only the first stop is kept.
     */
    fun requireTo(require: Boolean, minStopPoint: Int) {

        if (routeStops != null) {
            if (routeStops!!.size == 0) {
                initRouteStops()
            }
        } else {
            initRouteStops()
        }

        //default is one point drop
        var stopPointAmount = 2

        if (require) {
            if (minStopPoint > 0) {
                stopPointAmount = minStopPoint + 1
            }

            if (routeStops!!.size > stopPointAmount) {
                // Walks backwards so removals do not shift indexes still to be visited; index 0 is
                // never removed, and stops with an address are kept even above the target.
                for (i in routeStops!!.size - 1 downTo 1) {
                    if (routeStops!!.size > stopPointAmount && routeStops!![i].address == null) {
                        routeStops!!.removeAt(i)
                    }
                }
            } else {
                while (routeStops!!.size < stopPointAmount) {
                    val dropPoint = RouteStop()
                    dropPoint.type = "DROP OFF"
                    routeStops!!.add(dropPoint)
                }
            }
        } else {
            if (routeStops!!.size >= 2) {
                while (routeStops!!.size > 1) {
                    routeStops!!.removeAt(routeStops!!.size - 1)
                }
            }
        }
    }

    fun reset() {
        routeStops!!.clear()
        serviceProvider = null
        initRouteStops()
    }

    /**
     * readList fills the list created by the field initializer, so routeStops must be non-null
     * before this line.
     */
    protected constructor(`in`: Parcel) : this() {
        `in`.readList(routeStops!!, RouteStop.javaClass.classLoader)
        serviceProvider = `in`.readParcelable(ServiceProvider::class.java.classLoader)
        time = `in`.readLong()
        couponCode = `in`.readString()
        remark = `in`.readString()
        photos = `in`.createTypedArrayList(Photo.CREATOR)
        estimatedDistance = `in`.readFloat()
        pendingServiceId = `in`.readString()
        pendingRequests = `in`.createTypedArrayList(ServiceRequest.CREATOR)
        mNavigation = `in`.createTypedArrayList(LatLng.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(routeStops)
        dest.writeParcelable(serviceProvider, flags)
        dest.writeLong(time)
        dest.writeString(couponCode)
        dest.writeString(remark)
        dest.writeTypedList(photos)
        dest.writeFloat(estimatedDistance)
        dest.writeString(pendingServiceId)
        dest.writeTypedList(pendingRequests)
        dest.writeTypedList(mNavigation)
    }

    companion object {

        /**
         * Android looks up this static field by name to rebuild a Route from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<Route> = object : Parcelable.Creator<Route> {
            override fun createFromParcel(source: Parcel): Route {
                return Route(source)
            }

            override fun newArray(size: Int): Array<Route?> {
                return arrayOfNulls(size)
            }
        }
    }}
