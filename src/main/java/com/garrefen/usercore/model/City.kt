/*
 * Holds a city's currency, id, two name strings and a GeoLocation. The object is loaded from JSON
 * through parse, written back by toJSON, and passed between components as a Parcelable. The JSON
 * and Parcel paths carry the same five fields in the same order, and the protected Parcel
 * constructor must read them in the order writeToParcel writes them.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable

import com.garrefen.library.model.GeoLocation

import app.cache.JsonModel

import org.json.JSONException
import org.json.JSONObject

class City : JsonModel, Parcelable {
    var currency: String? = null
        private set
    private var _id: String? = null
    private var name_vi_vn: String? = null
    private var name: String? = null
    private var location: GeoLocation? = null

    constructor()

    @Throws(Exception::class)
    override fun parse(json: JSONObject): JsonModel {
        // getString throws when a key is missing, so parse fails as a whole instead of leaving
        // that field null.
        this.currency = json.getString("currency")
        this._id = json.getString("_id")
        this.name_vi_vn = json.getString("name_vi_vn")
        this.name = json.getString("name")

        // A fresh GeoLocation is created on every parse and filled from the nested location
        // object.
        this.location = GeoLocation()
        this.location!!.parse(json.getJSONObject("location"))
        return this
    }

    override fun getJSONObjectId(): String? = null

    /**
     * City keeps no object id: the getter returns null and this setter discards its argument.
     */
    override fun setJSONObjectId(id: String) {

    }

    @Throws(JSONException::class)
    override fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("currency", this.currency)
        json.put("_id", this._id)
        json.put("name_vi_vn", this.name_vi_vn)
        json.put("name", this.name)
        // toJSON needs location to have been set by parse or the Parcel constructor; otherwise the
        // non-null assertion throws.
        json.put("location", this.location!!.toJSON())
        return json
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.currency)
        dest.writeString(this._id)
        dest.writeString(this.name_vi_vn)
        dest.writeString(this.name)
        dest.writeParcelable(this.location, flags)
    }

    protected constructor(`in`: Parcel) {
        this.currency = `in`.readString()
        this._id = `in`.readString()
        this.name_vi_vn = `in`.readString()
        this.name = `in`.readString()
        this.location = `in`.readParcelable(GeoLocation::class.java.classLoader)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {
            override fun createFromParcel(source: Parcel): City {
                return City(source)
            }

            override fun newArray(size: Int): Array<City?> {
                return arrayOfNulls(size)
            }
        }
    }
}
