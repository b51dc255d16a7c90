/*
 * Represents a named document entry that can be filled from a server JSON object, turned back into
 * JSON, and passed through a Parcel. Instances are created only by the Parcel constructor via
 * CREATOR. parse then overwrites the fields from JSON and returns the same object. The companion
 * also hands out a lazily built, shared list of document id strings.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.JsonModel
import org.json.JSONObject
import java.util.Locale

class Document protected constructor(parcel: Parcel) : JsonModel, Parcelable {
    private var access: String?
    var id: String?
        private set
    private var type: String?
    var name: String?
        private set
    private var name_locale: String? = null

    init {
        access = parcel.readString()
        id = parcel.readString()
        type = parcel.readString()
        name = parcel.readString()
        name_locale = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getJSONObjectId(): String? {
        return id
    }

    override fun parse(json: JSONObject): JsonModel {
        // Each getString call throws JSONException when its key is missing, so a partial object
        // leaves the earlier fields already overwritten.
        access = json.getString("access")
        id = json.getString("_id")
        type = json.getString("type")
        name = json.getString("name")
        // The key uses the lowercased default locale, so en_US gives name_en_us. When that key is
        // absent, name_locale keeps its earlier value.
        val locale = Locale.getDefault().toString().lowercase(Locale.getDefault())
        val key = "name_$locale"
        if (json.has(key)) {
            name_locale = json.getString(key)
        }
        return this
    }

    override fun setJSONObjectId(s: String) {}
    override fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("access", access)
        json.put("_id", id)
        json.put("type", type)
        json.put("name", name)
        // JSONObject.put with a null value removes the key, so null fields are left out of the
        // result.
        json.put("name_locale", name_locale)
        return json
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(access)
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(name)
        dest.writeString(name_locale)
    }

    companion object {
        const val FILE_ID_AVATAR = "avatar"
        const val FILE_ID_LICENSE_PHOTO = "driver_license"
        const val FILE_ID_THUMB_NAIL = "thumbnail"
        const val FILE_ID_VEHICLE_PHOTO = "vehicle_photo"
        private var sIds: MutableList<String?>? = null

        @JvmField
        val CREATOR: Parcelable.Creator<Document> = object : Parcelable.Creator<Document> {
            override fun createFromParcel(source: Parcel): Document {
                return Document(source)
            }

            override fun newArray(size: Int): Array<Document?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        val idList: MutableList<String?>?
            get() {
                // The list is built on first access, and the same mutable instance is returned
                // afterwards, so a change made by one caller is seen by all. It holds three ids
                // and leaves out thumbnail.
                if (sIds == null) {
                    sIds = mutableListOf("avatar", "driver_license", "vehicle_photo")
                }
                return sIds
            }
    }
}
