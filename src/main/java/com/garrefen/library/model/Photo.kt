/*
 * Holds a photo's local uri and remote url with loading and updating flags, convertible to and
 * from JSON through JsonModel and passable between Android components as a Parcelable. JSON
 * carries only uri and url, while the parcel also carries both flags and id, so a JSON round trip
 * loses the flags.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import app.cache.JsonModel

class Photo : JsonModel, Parcelable {

    var uri: String? = null

    var url: String? = null

    var isLoading = false

    var isUpdating = false

    private var id: String? = null

    constructor() {

    }

    /**
     * Reads fields in the exact order writeToParcel writes them; each flag comes back from one
     * byte, nonzero meaning true.
     */
    protected constructor(`in`: Parcel) {
        uri = `in`.readString()
        url = `in`.readString()
        isLoading = `in`.readByte().toInt() != 0
        isUpdating = `in`.readByte().toInt() != 0
        id = `in`.readString()
    }

    /**
     * Mutates this instance and returns it; getString throws JSONException if either key is
     * missing.
     */
    override fun parse(json: JSONObject): JsonModel {
        uri = json.getString("uri")
        url = json.getString("url")
        return this
    }

    @Throws(JSONException::class)
    override fun toJSON(): JSONObject {
        val obj = JSONObject()
        obj.put("uri", uri)
        obj.put("url", url)
        return obj
    }

    override fun getJSONObjectId(): String? {
        return null
    }

    override fun setJSONObjectId(id: String) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this write order must be mirrored in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
        dest.writeString(url)
        dest.writeByte((if (isLoading) 1 else 0).toByte())
        dest.writeByte((if (isUpdating) 1 else 0).toByte())
        dest.writeString(id)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(source: Parcel): Photo {
                return Photo(source)
            }

            override fun newArray(size: Int): Array<Photo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
