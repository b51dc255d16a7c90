/*
 * Collects FacebookPage objects parsed from a JSON "data" array and carries them as a Parcelable.
 * addPage creates the list on first use, so pageCount reports 0 before any page exists. getItemAt
 * instead expects the list to be present. parse appends to any pages already held rather than
 * replacing them, and only the page list goes into the parcel.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.JsonModel
import org.json.JSONException
import org.json.JSONObject

class ListOfFacebookPage constructor(): JsonModel, Parcelable {

    private var pages: MutableList<FacebookPage>? = null

    protected constructor(`in`: Parcel) : this() {
        // Reads the list back in the form that writeToParcel wrote with writeTypedList.
        pages = `in`.createTypedArrayList(FacebookPage.CREATOR)
    }

    fun addPage(page: FacebookPage) {
        if (null == pages) {
            pages = ArrayList()
        }

        pages!!.add(page)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getJSONObjectId(): String? {
        return null
    }

    override fun setJSONObjectId(id: String) {
    }

    fun getItemAt(position: Int): FacebookPage {
        // Throws if no page was ever added, because the list is still null. position must be below
        // pageCount.
        return pages!![position]
    }

    val pageCount: Int
        get() = if (null != pages) pages!!.size else 0

    @Throws(Exception::class)
    override fun parse(obj: JSONObject): JsonModel {
        // A missing "data" key leaves the list as it was and still returns this.
        if (obj.has("data")) {
            val jsonArray = obj.getJSONArray("data")
            var idx = 0
            val size = jsonArray.length()
            while (idx < size) {
                val page = FacebookPage()
                val jsonObject = jsonArray.getJSONObject(idx)
                page.parse(jsonObject)
                addPage(page)

                ++idx
            }
        }

        return this
    }

    @Throws(JSONException::class)
    override fun toJSON(): JSONObject {
        return JSONObject()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(pages)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListOfFacebookPage> = object : Parcelable.Creator<ListOfFacebookPage> {
            override fun createFromParcel(source: Parcel): ListOfFacebookPage {
                return ListOfFacebookPage(source)
            }

            override fun newArray(size: Int): Array<ListOfFacebookPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
