/*
 * Keeps order id strings, which can be stored as JSON and passed through a Parcel. addId appends
 * new ids and leaves a repeated id at its position, while containId is a linear lookup. toJSON
 * trims the oldest ids down to MAX_COUNT before serialising.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.JsonModel
import org.json.JSONArray
import org.json.JSONObject

class ListOfOrderId : JsonModel, Parcelable {

    /**
     * This limit is applied only in toJSON; it is also written to and read from the Parcel.
     */
    private var MAX_COUNT = 20
    private var id: String? = "1234567890zabc"
    private var ids: MutableList<String>? = ArrayList()

    constructor()

    /**
     * A repeated id is removed and reinserted at the same index, so order is unchanged; a new id
     * goes to the end. Example: with ids [a, b], addId(a) keeps [a, b] and addId(c) gives [a, b,
     * c].
     */
    fun addId(id: String) {

        var index = -1
        var length = ids!!.size
        for (i in 0 until length) {
            val osrdId = ids!![i]
            if (osrdId == id) {
                index = i
                break
            }
        }
        if (index >= 0) {
            ids!!.removeAt(index)
            ids!!.add(index, id)
        } else {
            ids!!.add(id);
        }
    }

    fun containId(id: String): Boolean {

        var length = ids!!.size
        for (i in 0 until length) {
            val osrdId = ids!![i]
            if (osrdId == id) {
                return true
            }
        }
        return false
    }

    override fun getJSONObjectId(): String? {
        return id
    }

    override fun setJSONObjectId(value: String) {
        id = value
    }

    /**
     * Ids from "array" are appended to the current list with no duplicate check, unlike addId.
     */
    override fun parse(jsonObject: JSONObject): JsonModel {
        if (jsonObject.has("array")) {
            val array = jsonObject.getJSONArray("array")

            val len = array.length()
            for (i in 0 until len) {
                ids!!.add(array.getString(i))
            }
        }

        if (jsonObject.has("id")) {
            id = jsonObject.getString("id")
        }
        return this
    }


    override fun toJSON(): JSONObject {

        // Removal starts at index 0, the oldest end since addId appends. With 22 ids and a limit
        // of 20, the first two are removed from the list itself, not just from the output.
        while (ids!!.size > MAX_COUNT) {
            ids!!.removeAt(0)
        }

        val array = JSONArray()
        for (str in ids!!) {
            array.put(str)
        }

        val json = JSONObject()
        json.put("array", array)
        json.put("id", id)
        return json
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(MAX_COUNT)
        dest.writeString(id)
        dest.writeStringList(this.ids)
    }

    /**
     * Fields are read in the order writeToParcel writes them: the limit, the id, then the string
     * list.
     */
    protected constructor(`in`: Parcel) {
        MAX_COUNT = 20
        id = "1234567890zabc"
        this.ids = ArrayList()
        MAX_COUNT = `in`.readInt()
        id = `in`.readString()
        this.ids = `in`.createStringArrayList()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListOfOrderId?> =
            object : Parcelable.Creator<ListOfOrderId?> {
                override fun createFromParcel(source: Parcel): ListOfOrderId? =
                    ListOfOrderId(source)

                override fun newArray(size: Int): Array<ListOfOrderId?> = arrayOfNulls(size)
            }
    }
}
