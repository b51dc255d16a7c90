/*
 * Keeps a short, most-recent-first list of GeoAddress items with a keyword, which can be stored as
 * JSON through JsonModel or passed through a Parcel. parse and toJSON use the "keyword" and
 * "array" keys. The Parcel path also carries the object id, but neither path carries sourceList or
 * sessionToken. update inserts a new item or replaces an existing one by placeId and caps the list
 * at five entries.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.JsonModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * A simple JSON model to keep GeoAddress items
 */
class ListOfGeoAddress : JsonModel, Parcelable {
    var keyword: String? = null
    var addresses: MutableList<GeoAddress>? = ArrayList()
    var sourceList: List<String>? = null
    var sessionToken: String? = null

    /**
     * This default id is what getJSONObjectId reports until setJSONObjectId or a Parcel replaces
     * it.
     */
    private var objectId: String? = "1234567890zabc"

    constructor()

    override fun getJSONObjectId(): String? {
        return objectId
    }

    override fun setJSONObjectId(value: String) {
        objectId = value
    }

    override fun parse(jsonObject: JSONObject): JsonModel {
        if (jsonObject.has("keyword")) {
            keyword = jsonObject.getString("keyword")
        }

        if (jsonObject.has("array")) {
            val array = jsonObject.getJSONArray("array")

            // A present "array" key replaces the whole list rather than appending to it; an absent
            // key leaves the current list untouched.
            addresses = ArrayList<GeoAddress>()
            val len = array.length()
            for (i in 0 until len) {
                val addr = GeoAddress()
                addr.parse(array.getJSONObject(i))
                addresses!!.add(addr)
            }
        }
        return this
    }

    override fun toJSON(): JSONObject {

        val json = JSONObject()
        json.put("keyword", keyword)

        val array = JSONArray()
        for (addr in addresses!!) {
            array.put(addr.toJSON())
        }

        json.put("array", array)
        return json
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Null input is ignored. An item whose placeId matches an existing entry replaces it at the
     * same position; a new item goes to the front. Example: with five entries and a new placeId,
     * the item becomes index 0 and the old fifth entry is pushed to index 5 and dropped.
     */
    fun update(item: GeoAddress?) {

        if (item == null) return
        if (addresses == null) {
            addresses = ArrayList();
        }
        // search
        var index = -1;
        if (addresses != null) {
            val size = addresses!!.size;
            for (i in 0 until size) {
                val countItem = addresses!![i];
                if (countItem != null && item.placeId == addresses!![i].placeId) {
                    index = i;
                    break;
                }
            }
        }

        if (index >= 0) {
            addresses!!.removeAt(index);
            addresses!!.add(index, item);
        } else {
            addresses!!.add(0, item);
        }

        // Trimming from the tail drops the entries that have sat at the back longest.
        while (addresses!!.size > 5) {
            addresses!!.removeAt(addresses!!.size - 1);
        }

    }

    /**
     * The Parcel constructor must read in this same order: keyword, then the typed list, then the
     * id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyword)
        dest.writeTypedList(addresses)
        dest.writeString(objectId)
    }

    protected constructor(`in`: Parcel) {
        addresses = ArrayList()
        objectId = "1234567890zabc"
        keyword = `in`.readString()
        addresses = `in`.createTypedArrayList(GeoAddress.CREATOR)
        objectId = `in`.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListOfGeoAddress?> =
            object : Parcelable.Creator<ListOfGeoAddress?> {
                override fun createFromParcel(source: Parcel): ListOfGeoAddress? =
                    ListOfGeoAddress(source)

                override fun newArray(size: Int): Array<ListOfGeoAddress?> = arrayOfNulls(size)
            }
    }
}
