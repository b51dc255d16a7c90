/*
 * Holds one ranking entry (id, name, rank, stop count and distance) that is parsed from JSON,
 * serialized back to JSON and passed as a Parcelable. parse overwrites id, rank and name only when
 * their keys exist. toJSON leaves out id when it is null and rank when it is not positive, so a
 * rank of 0 never appears as a key.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable

import app.cache.JsonModel

import org.json.JSONException
import org.json.JSONObject

class Ranking : JsonModel, Parcelable {
    var id: String? = null
        private set
    private var distance = 0.0
    var stop = 0
        private set
    var rank = 0
    var name: String? = null
        private set

    /**
     * Reads fields in the same order writeToParcel writes them: id, distance, stop, rank, name.
     */
    protected constructor(`in`: Parcel) {
        id = `in`.readString()
        distance = `in`.readDouble()
        stop = `in`.readInt()
        rank = `in`.readInt()
        name = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getJSONObjectId(): String? {
        return id
    }

    @Throws(Exception::class)
    override fun parse(jsonObject: JSONObject): JsonModel {
        if (jsonObject.has("_id")) {
            id = jsonObject.getString("_id")
        }
        // distance is the only required key; if it is absent, getDouble throws JSONException.
        distance = jsonObject.getDouble("distance")
        // Unlike rank, a missing stops key resets stop to 0 instead of keeping the earlier value.
        stop = if (jsonObject.has("stops")) jsonObject.getInt("stops") else 0
        if (jsonObject.has("rank")) {
            rank = jsonObject.getInt("rank")
        }
        if (jsonObject.has("name")) {
            name = jsonObject.getString("name")
        }
        return this
    }

    override fun setJSONObjectId(id: String) {
        this.id = id
    }

    @Throws(JSONException::class)
    override fun toJSON(): JSONObject {
        val jsonObject = JSONObject()
        if (id != null) {
            jsonObject.put("_id", id)
        }
        jsonObject.put("distance", distance)
        jsonObject.put("stops", stop)
        if (rank > 0) {
            jsonObject.put("rank", rank)
        }
        // JSONObject.put removes the key when the value is null, so a null name is left out of the
        // output.
        jsonObject.put("name", name)
        return jsonObject
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeDouble(distance)
        dest.writeInt(stop)
        dest.writeInt(rank)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ranking> = object : Parcelable.Creator<Ranking> {
            override fun createFromParcel(source: Parcel): Ranking {
                return Ranking(source)
            }

            override fun newArray(size: Int): Array<Ranking?> {
                return arrayOfNulls(size)
            }
        }
    }
}
