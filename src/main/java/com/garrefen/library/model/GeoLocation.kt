/*
 * Holds one geographic point with its previous position, identity, time, accuracy and provider
 * details, and converts it to and from JSON, Android parcels, Location and LatLng. Coordinates
 * come in through the constructors, Gson field names, parse or a parcel. The longitude and
 * accuracy getters fill gaps from longitudeAdmin and extra. Distance and bearing methods pass the
 * stored coordinates to GeodesicUtils or Location.bearingTo. The parcel constructor and
 * writeToParcel must keep the same field order, and the sentinels INVALID_LAT and INVALID_LNG mark
 * coordinates that were never set.
 */
package com.garrefen.library.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.cache.JsonModel
import app.util.GeodesicUtils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * POJO model for GeoLocation of a Service.
 */
class GeoLocation : JsonModel, Parcelable {

    /**
     * Defaults to INVALID_LAT, so a point from the empty constructor fails isValidData until a
     * latitude is assigned.
     */
    @SerializedName("lat")
    var latitude: Double = INVALID_LAT

    /**
     * Distance, bearing end point, JSON, parcel, string and LatLng output all read this field
     * directly; only hashCode, equals and the start point of rotation(preLocation) go through the
     * longitude getter.
     */
    @SerializedName("lng")
    private var rawLongitude: Double = INVALID_LNG

    // Falls back to longitudeAdmin while no valid longitude is set.
    var longitude: Double
        get() = if (rawLongitude == 0.0 || rawLongitude == INVALID_LNG) {
            longitudeAdmin
        } else rawLongitude
        set(value) {
            rawLongitude = value
        }

    /**
     * Mapped from the "long" key; parse, toJSON and the parcel methods never read or write it, so
     * after a parcel round trip it is back to INVALID_LNG.
     */
    @SerializedName("long")
    var longitudeAdmin: Double = INVALID_LNG

    /**
     * Travels through the parcel but not through parse or toJSON.
     */
    var weight: Double = 1.0

    /**
     * Any negative value, including the default -1.0f, makes the getter look at extra.
     */
    @SerializedName("horizontal_accuracy")
    private var rawAccuracy: Float = -1.0f

    // Takes over the accuracy of extra while no own accuracy is set.
    var accuracy: Float
        get() {
            // The value read from extra is stored into rawAccuracy, so the first non-negative
            // value found sticks even if extra is replaced later; with extra null the result stays
            // -1.0f.
            if (rawAccuracy < 0f) {
                extra?.let { rawAccuracy = it.accuracy }
            }
            return rawAccuracy
        }
        set(value) {
            rawAccuracy = value
        }

    /**
     * Start point for rotation(); parse sets it only when "prev_lat" is present, otherwise it
     * keeps 0.0.
     */
    @SerializedName("prev_lat")
    var preLatitude: Double = 0.0

    @SerializedName("prev_lng")
    var preLongitude: Double = 0.0

    var address: String? = null

    @SerializedName("_id")
    var id: String? = null

    /**
     * Written by toJSON and the parcel but not read back by parse, so a JSON round trip drops it.
     */
    var time: Long = 0

    /**
     * Supplies the provider checked by isFromGPS and the fallback accuracy.
     */
    @SerializedName("extra")
    var extra: Extra? = null

    @SerializedName("sub_status")
    var subStatus: String? = null

    constructor() {}

    /**
     * The coordinate constructors write rawLongitude directly and leave every other field at its
     * default, so accuracy is -1.0f and the previous point is 0.0,0.0.
     */
    constructor(lat: Double, lng: Double) {
        this.latitude = lat
        this.rawLongitude = lng
    }

    constructor(location: Location) {
        this.latitude = location.latitude
        this.rawLongitude = location.longitude
    }

    constructor(savedLocation: LatLng) {
        this.latitude = savedLocation.latitude
        this.rawLongitude = savedLocation.longitude
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one side must
     * sit at the same position on the other, or every later value is read from the wrong slot.
     */
    protected constructor(`in`: Parcel) {
        this.latitude = `in`.readDouble()
        this.rawLongitude = `in`.readDouble()
        this.preLatitude = `in`.readDouble()
        this.preLongitude = `in`.readDouble()
        this.address = `in`.readString()
        this.id = `in`.readString()
        this.weight = `in`.readDouble()
        this.time = `in`.readLong()
        this.rawAccuracy = `in`.readFloat()
        this.extra = `in`.readParcelable(Extra::class.java.classLoader)
        this.subStatus = `in`.readString()
    }

    /**
     * @param serviceLocation of a Service;
     * @return distance between this location and a Service.
     */
    fun distanceTo(serviceLocation: Location?): Double {
        // A null argument yields 1e6 instead of a distance. computeGeodesic receives a one-element
        // array, and the result is read from slot 0 and widened to Double.
        return serviceLocation?.let {
            val distance = FloatArray(1)
            GeodesicUtils.computeGeodesic(
                    this.latitude,
                    this.rawLongitude, serviceLocation.latitude,
                    serviceLocation.longitude, distance
            )
            distance[0].toDouble()
        } ?: 1e6
    }

    /**
     * @param serviceLocation of a Service;
     * @return distance between this location and a Service.
     */
    fun distanceTo(serviceLocation: GeoLocation?): Double {
        // Uses rawLongitude on both sides, so a longitude held only in longitudeAdmin does not
        // take part.
        return serviceLocation?.let {
            val distance = FloatArray(1)
            GeodesicUtils.computeGeodesic(this.latitude,
                    this.rawLongitude,
                    serviceLocation.latitude,
                    serviceLocation.rawLongitude, distance)
            distance[0].toDouble()
        } ?: 1e6
    }

    /**
     * @param preLocation GeoLocation;
     * @return the bearing rotation from preLocation to this GeoLocation.
     */
    fun rotation(preLocation: GeoLocation): Float {
        // Location.bearingTo gives the initial bearing in degrees east of true north; "from" and
        // "to" are only provider labels.
        val sourceLocation = Location("from")
        sourceLocation.latitude = preLocation.latitude
        sourceLocation.longitude = preLocation.longitude
        val destinationLocation = Location("to")
        destinationLocation.latitude = this.latitude
        destinationLocation.longitude = this.rawLongitude
        return sourceLocation.bearingTo(destinationLocation)
    }

    /**
     * @return the bearing rotation from pre location to this one.
     */
    fun rotation(): Float {
        // With the default previous point of 0.0,0.0, the bearing is measured from that
        // coordinate.
        val sourceLocation = Location("from")
        sourceLocation.latitude = preLatitude
        sourceLocation.longitude = preLongitude
        val destinationLocation = Location("to")
        destinationLocation.latitude = this.latitude
        destinationLocation.longitude = this.rawLongitude
        return sourceLocation.bearingTo(destinationLocation)
    }

    /**
     * @return true if the GeoLocation from GPS, otherwise false.
     */
    val isFromGPS: Boolean
        get() {
            // Case-sensitive match against "gps"; a null extra or a null provider both give false.
            if (this.extra != null) {
                return "gps" == this.extra?.provider
            }
            return false
        }

    /**
     * setJSONObjectId ignores its argument, so id changes only through the property, parse, Gson
     * or a parcel.
     */
    override fun getJSONObjectId(): String? {
        return this.id
    }

    override fun setJSONObjectId(id: String) {
        //Do nothing, just for implementing of JsonModel
    }

    override fun parse(js: JSONObject): JsonModel {
        // "lat" wins over "latitude". Whichever key is found, its longitude partner must also
        // exist or getDouble throws JSONException. Absent keys leave current values untouched, so
        // parsing into a reused object keeps old data.
        if (js.has("lat")) {
            this.rawLongitude = js.getDouble("lng")
            this.latitude = js.getDouble("lat")
        } else if (js.has("latitude")) {
            this.rawLongitude = js.getDouble("longitude")
            this.latitude = js.getDouble("latitude")
        }

        // A "prev_lat" key requires "prev_lng" as well, for the same reason.
        if (js.has("prev_lat")) {
            this.preLatitude = js.getDouble("prev_lat")
            this.preLongitude = js.getDouble("prev_lng")
        }

        if (js.has("_id")) {
            this.id = js.getString("_id")
        }
        return this
    }

    override fun toJSON(): JSONObject {
        // Leaves out accuracy, extra, weight, address and subStatus; a null id makes org.json drop
        // the "_id" key.
        val o = JSONObject()
        o.put("lat", this.latitude)
        o.put("lng", this.rawLongitude)
        o.put("prev_lat", this.preLatitude)
        o.put("prev_lng", this.preLongitude)
        o.put("_id", this.id)
        o.put("time", this.time)
        return o
    }

    /**
     * Only the two coordinates, under the same keys toJSON uses.
     */
    fun toPOIJSON(): JSONObject {
        val o = JSONObject()
        o.put("lat", this.latitude)
        o.put("lng", this.rawLongitude)
        return o
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "${this.latitude},${this.rawLongitude}"
    }

    /**
     * With latitude 21.0 and rawLongitude 105.8 this gives "105.8,21.0", while toString gives
     * "21.0,105.8".
     */
    fun toStringSwapLatLng(): String {
        return "${this.rawLongitude},${this.latitude}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(this.latitude)
        dest.writeDouble(this.rawLongitude)
        dest.writeDouble(this.preLatitude)
        dest.writeDouble(this.preLongitude)
        dest.writeString(this.address)
        dest.writeString(this.id)
        dest.writeDouble(this.weight)
        dest.writeLong(this.time)
        dest.writeFloat(this.rawAccuracy)
        dest.writeParcelable(this.extra, flags)
        dest.writeString(this.subStatus)
    }

    /**
     * @return true if lat, lng is valid data, otherwise false.
     */
    val isValidData: Boolean
        get() = this.latitude > INVALID_LAT && this.rawLongitude > INVALID_LNG

    /**
     * Uses rawLongitude, so the longitudeAdmin fallback does not apply here.
     */
    fun latLng() = LatLng(this.latitude, this.rawLongitude)

    /**
     * hashCode and equals use the same two values, including the longitude fallback, and compare
     * doubles exactly.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is GeoLocation) return this.latitude == other.latitude && this.longitude == other.longitude
        return false
    }

    /**
     * Accuracy and provider are read-only; the only constructor shown takes a Parcel, read in the
     * order accuracy, provider, bearing, time that writeToParcel writes.
     */
    open class Extra : Parcelable {
        @SerializedName("horizontal_accuracy")
        val accuracy: Float

        @SerializedName("bearing")
        var bearing: Float = 0.toFloat()

        @SerializedName("provider")
        val provider: String?

        @SerializedName("time")
        var time: Double = 0.toDouble()

        protected constructor(`in`: Parcel) {
            this.accuracy = `in`.readFloat()
            this.provider = `in`.readString()
            this.bearing = `in`.readFloat()
            this.time = `in`.readDouble()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(accuracy)
            dest.writeString(provider)
            dest.writeFloat(bearing)
            dest.writeDouble(time)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extra> = object : Parcelable.Creator<Extra> {
                override fun createFromParcel(`in`: Parcel) = Extra(`in`)

                override fun newArray(size: Int) = arrayOfNulls<Extra>(size)
            }
        }
    }

    companion object {
        /**
         * Both lie just past the valid ranges of ±90 and ±180, and isValidData compares with a
         * strict greater-than, so -90.0 and -180.0 still pass.
         */
        const val INVALID_LAT = -91.0
        const val INVALID_LNG = -181.0

        @JvmField
        val CREATOR: Parcelable.Creator<GeoLocation> = object : Parcelable.Creator<GeoLocation> {
            override fun createFromParcel(`in`: Parcel) = GeoLocation(`in`)

            override fun newArray(size: Int) = arrayOfNulls<GeoLocation>(size)
        }

    }
}
