/*
 * Keeps a list of string ids together with its own id and a time, saved as JSON through JsonModel
 * and passed through Android Parcels. addString adds an id or keeps an existing one in place, and
 * toJSON trims the list to MAX_COUNT, oldest first, before writing. isExpired compares time with
 * the current clock. The Parcel constructor reads fields in the order writeToParcel writes them.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.JsonModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ListOfString : JsonModel, Parcelable {
    private var MAX_COUNT = 20
    constructor() {
        ids = arrayListOf()
        id = "1234567890zabc"
        time = 0L
    }

    protected constructor(parcel: Parcel) {
        MAX_COUNT = parcel.readInt()
        ids = parcel.createStringArrayList()
        // !! throws if the parcel holds a null string for id.
        id = parcel.readString()!!
        time = parcel.readLong()
    }

    // older than 12 hours
    val isExpired: Boolean
        get() = System.currentTimeMillis() - time > 43200000L

    fun getArray(): MutableList<String>? {
        return ids
    }
    fun getIds(): MutableList<String>? {
        return ids
    }
    fun setIds(array: MutableList<String>?) {
        this.ids = array
    }
    fun addString(id: String) {
        // An existing id is removed and put back at the same index, so its position does not
        // change; a new id goes to the end.
        var index = -1;
        for (i in ids!!.indices) {
            if (ids!![i] == id) {
                index = i
                break
            }
        }
        if (index >= 0) {
            ids!!.removeAt(index)
            ids!!.add(index, id)
        } else {
            ids!!.add(id)
        }
    }

    fun containString(id: String): Boolean {
        return ids!!.contains(id)
    }

    fun clear() {
        ids?.clear()
    }

    override fun getJSONObjectId(): String? {
        return id
    }

    override fun setJSONObjectId(id: String) {
        this.id = id
    }

    @Throws(Exception::class)
    override fun parse(json: JSONObject): JsonModel {
        // Parsed ids are appended to the current list rather than replacing it, and missing keys
        // keep their current values.
        if (json.has("array")) {
            val jsonArray = json.getJSONArray("array")
            val total = jsonArray.length()
            for (i in 0 until total) {
                ids!!.add(jsonArray.getString(i))
            }
        }
        if (json.has("id")) {
            id = json.getString("id")
        }
        if (json.has("time")) {
            time = json.getLong("time")
        }
        return this
    }

    @Throws(JSONException::class)
    override fun toJSON(): JSONObject {
        // Trims from the front so only the last MAX_COUNT ids are kept; e.g. 23 ids lose the first
        // 3. This also changes the list in memory, not just the JSON.
        while (ids!!.size > MAX_COUNT) {
            ids!!.removeAt(0)
        }

        val jsonArray = JSONArray()
        for (id in ids!!) {
            jsonArray.put(id)
        }
        val json = JSONObject()
        json.put("array", jsonArray)
        json.put("id", id)
        json.put("time", time)
        return json
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(MAX_COUNT)
        dest.writeStringList(ids)
        dest.writeString(id)
        dest.writeLong(time)
    }

    private var ids: MutableList<String>?
    var id: String
    var time: Long

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val PRE_DEFINED_CHAT_USER = "pre_define_chat_user"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ListOfString> {
            override fun createFromParcel(parcel: Parcel): ListOfString {
                return ListOfString(parcel)
            }

            override fun newArray(size: Int): Array<ListOfString?> {
                return arrayOfNulls(size)
            }
        }
    }
}
