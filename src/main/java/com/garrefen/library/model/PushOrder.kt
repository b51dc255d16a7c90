/*
 * Builds a flat, string-only copy of an order, either from an Order object or from string
 * key/value pairs, and carries it between Android components as a Parcelable. The Order
 * constructor collapses the route into one pickup address and a comma-joined list of drop-off
 * addresses, while getFromData reads the same values already flattened under fixed keys. The raw
 * currency code and distance are kept private and turned into text by the currency, distance and
 * formatedDistance getters.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.api.model.ServiceRequest
import app.util.NumberFormatter
import org.json.JSONArray
import java.util.Currency

class PushOrder : Parcelable {

    var serviceId: String? = null
        private set
    var fromAddress: String? = null
        private set
    private var fromShortAddress: String? = null
    private var toShortAddress: String? = null
    var totalFee: String? = null
        private set
    private var userId: String? = null
    var userName: String? = null
        private set
    var toAddress: String? = null
        private set
    var id: String? = null
        private set
    private var _currency: String? = null
    private var _distance: String? = null
    var requests: List<ServiceRequest>? = null
    var remarks: String? = null
        private set

    var serviceName: String? = null
    var serviceIconUrl: String? = null
    var poolId: String? = null
        private set

    constructor()

    /**
     * The first path stop becomes the pickup, and each later stop is appended to toAddress and
     * toShortAddress with ", ". For example, stops A, B and C give fromAddress A and toAddress "B,
     * C". o.path must be non-null for the !! to pass, and serviceName, serviceIconUrl and poolId
     * stay null here.
     */
    constructor(o: Order) {
        serviceId = o.serviceId
        val routes = o.path!!
        for (i in routes.indices) {
            val r = routes[i]
            if (i == 0) {
                fromAddress = r.address
                fromShortAddress = r.getShortAddress()
            } else {
                if (toAddress == null) {
                    toAddress = r.address
                } else {
                    toAddress = "$toAddress, ${r.address}"
                }
                toShortAddress = if (toShortAddress == null) {
                    r.getShortAddress()
                } else {
                    "$toShortAddress, ${r.getShortAddress()}"
                }
            }
        }
        totalFee = o.totalFee.toString() + ""
        userId = o.userId
        userName = o.userName
        id = o.id
        _currency = o.currency
        _distance = NumberFormatter.formatDecimals(o.distance, 1)
        requests = o.requests
        remarks = o.remarks
        if (_currency == null)
            _currency = ""
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, including requests between
     * remarks and serviceName, so any change to one side must be mirrored in the other.
     */
    protected constructor(`in`: Parcel) {
        serviceId = `in`.readString()
        fromAddress = `in`.readString()
        totalFee = `in`.readString()
        userId = `in`.readString()
        userName = `in`.readString()
        toAddress = `in`.readString()
        id = `in`.readString()
        _currency = `in`.readString()
        fromShortAddress = `in`.readString()
        toShortAddress = `in`.readString()
        _distance = `in`.readString()
        remarks = `in`.readString()
        requests = `in`.createTypedArrayList(ServiceRequest.CREATOR)
        serviceName = `in`.readString()
        serviceIconUrl = `in`.readString()
        poolId = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Maps the stored currency code to its symbol through java.util.Currency, whose symbol depends
     * on the default locale; an unrecognized code makes getInstance throw
     * IllegalArgumentException.
     */
    val currency: String
        get() = if (_currency.isNullOrEmpty()) "" else Currency.getInstance(_currency).symbol

    val distance: String?
        get() = _distance?.let { "${it}km" }

    /**
     * Parses the stored distance text as a Double and reformats it with
     * NumberFormatter.formatFixed to one decimal. If the text is not numeric, the exception is
     * printed and the plain distance text with "km" is returned instead.
     */
    val formatedDistance: String?
        get() {
            if (_distance == null) return null
            try {
                return NumberFormatter.formatFixed(_distance!!.toDouble(), 1) + "km"
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return distance
        }

    /**
     * Absent keys set most fields to null, but remarks and requests keep their previous values
     * when their key is missing, and the order id is read from "order_id".
     */
    fun getFromData(bundle: Map<String, String>) {
        serviceId = bundle["service_id"]
        fromAddress = bundle["from_address"]
        fromShortAddress = bundle["from_short_address"]
        toShortAddress = bundle["to_short_address"]
        totalFee = bundle["total_fee"]
        userId = bundle["user_id"]
        userName = bundle["user_name"]
        toAddress = bundle["to_address"]
        id = bundle["order_id"]
        _currency = bundle["currency"]
        _distance = bundle["distance"]
        poolId = bundle["pool_id"]

        // The requests value is parsed as a JSON array, and each element's "_id" becomes a
        // ServiceRequest category label. Any parse failure is swallowed, which leaves the entries
        // added before it.
        try {
            val request = bundle["requests"]
            if (request != null) {
                this.requests = ArrayList()
                val array = JSONArray(request)
                var i = 0
                val length = array.length()
                while (i < length) {
                    val r = ServiceRequest()
                    r.setCategoryLabel(array.getJSONObject(i).getString("_id"))
                    (this.requests as ArrayList<ServiceRequest>).add(r)
                    i++
                }
            }
        } catch (ignored: Exception) {
        }

        if (bundle.containsKey("remarks")) {
            remarks = bundle["remarks"]
        }

        if (_currency == null)
            _currency = ""
    }

    /**
     * Returns the text before the first comma of fromAddress, for example "5 Harbor Rd" from "5
     * Harbor Rd, Westport". When fromAddress is null, has no comma or starts with one,
     * fromShortAddress is returned instead.
     */
    val shortFromAddress: String?
        get() {
            if (fromAddress != null) {
                val commaIndex = fromAddress!!.indexOf(",")
                return if (commaIndex > 0) {
                    fromAddress!!.substring(0, commaIndex)
                } else {
                    fromShortAddress
                }

            }
            return fromShortAddress

        }

    /**
     * Uses the same rule as shortFromAddress. Because a multi-stop toAddress is joined with ", ",
     * this yields at most the first drop-off's text up to its first comma.
     */
    val shortToAddress: String?
        get() {
            if (toAddress != null) {
                val commaIndex = toAddress!!.indexOf(",")
                return if (commaIndex > 0) {
                    toAddress!!.substring(0, commaIndex)
                } else {
                    toShortAddress
                }

            }
            return toShortAddress

        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
        dest.writeString(fromAddress)
        dest.writeString(totalFee)
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(toAddress)
        dest.writeString(id)
        dest.writeString(_currency)
        dest.writeString(fromShortAddress)
        dest.writeString(toShortAddress)
        dest.writeString(_distance)
        dest.writeString(remarks)
        dest.writeTypedList(requests)
        dest.writeString(serviceName)
        dest.writeString(serviceIconUrl)
        dest.writeString(poolId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PushOrder> = object : Parcelable.Creator<PushOrder> {
            override fun createFromParcel(source: Parcel): PushOrder {
                return PushOrder(source)
            }

            override fun newArray(size: Int): Array<PushOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
