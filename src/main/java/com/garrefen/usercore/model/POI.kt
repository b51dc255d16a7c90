/*
 * Models a weighted point of interest made of a daily time window and a location. It is read from
 * JSON by parse, written back by toJSON, and passed between Android components as a Parcelable.
 * parse folds both times into a single day, so duration reflects only time of day. Reading from
 * and writing to a parcel use one shared field order.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable

import com.garrefen.library.model.GeoLocation

import app.cache.JsonModel

import org.json.JSONException
import org.json.JSONObject

class POI : JsonModel, Parcelable {
    var fromTime: Long = 0
        private set
    var toTime: Long = 0
        private set
    /**
     * Computed on each read from the stored times. When the folded toTime is below fromTime, as
     * with 82800 to 3600, the result is -79200.
     */
    val duration: Long
        get() = toTime - fromTime

    var weight: Double = 1.0
        private set

    var location: GeoLocation? = null
    private var id: String? = ""

    companion object {
        /**
         * Equals 86400. parse takes from_time and to_time modulo this value, so 90000 becomes
         * 3600.
         */
        private const val DAY_DURATION = 24 * 60 * 60
        @JvmField
        val CREATOR: Parcelable.Creator<POI> = object : Parcelable.Creator<POI> {
            override fun createFromParcel(source: Parcel): POI {
                return POI(source)
            }

            override fun newArray(size: Int): Array<POI?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing the order on either
     * side garbles the values.
     */
    protected constructor(`in`: Parcel) {
        fromTime = `in`.readLong()
        toTime = `in`.readLong()
        weight = `in`.readDouble()
        location = `in`.readParcelable(GeoLocation::class.java.classLoader)
        id = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getJSONObjectId(): String? {
        return id
    }

    @Throws(Exception::class)
    override fun parse(jsonObject: JSONObject): JsonModel {
        fromTime = jsonObject.getLong("from_time")
        fromTime %= DAY_DURATION
        toTime = jsonObject.getLong("to_time")
        toTime %= DAY_DURATION
        location = GeoLocation()
        // The location key is required: if it is missing, getJSONObject throws after both times
        // have already been overwritten.
        location!!.parse(jsonObject.getJSONObject("location"))
        // If the key is absent, weight keeps its current value, which is 1.0 on a new instance.
        if (jsonObject.has("weight")) {
            weight = jsonObject.getDouble("weight")
        }
        return this
    }

    override fun setJSONObjectId(id: String) {
        this.id = id
    }

    @Throws(JSONException::class)
    override fun toJSON(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("from_time", fromTime)
        jsonObject.put("to_time", toTime)
        // Throws if location is still null, so parse or the parcel constructor must have set it
        // first.
        jsonObject.put("location", location!!.toPOIJSON())
        jsonObject.put("weight", weight)
        return jsonObject
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(fromTime)
        dest.writeLong(toTime)
        dest.writeDouble(weight)
        dest.writeParcelable(location, flags)
        dest.writeString(id)
    }
}
