/*
 * Holds the contact details of a driver's relative and moves them between JSON and Android
 * Parcels. parse fills the fields from a JSONObject, and toJSON writes them back under the same
 * keys. writeToParcel and the Parcel constructor must keep the same five-field order so CREATOR
 * can rebuild an identical instance.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.JsonModel
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

class DriverRelative : JsonModel, Parcelable {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("relationship")
    var relationship: String? = null
    @SerializedName("year_of_birth")
    var yob: String? = null
    @SerializedName("phone")
    var phone: String? = null
    @SerializedName("occupation")
    var occupation: String? = null

    constructor()

    /**
     * Returns a constant, so every instance reports the same id whatever setJSONObjectId is given.
     */
    override fun getJSONObjectId(): String {
        return "1234567890zabc"
    }

    override fun setJSONObjectId(id: String) {
        // The id is fixed, so there is nothing to store.
    }

    /**
     * Year of birth is not checked, so a relative missing only yob still counts as complete.
     */
    val isFullInfo: Boolean
        get() = name != null && phone != null && relationship != null && occupation != null

    @Throws(Exception::class)
    override fun parse(json: JSONObject): JsonModel {
        // A key missing from the JSON leaves its field null rather than an empty string.
        name = json.optString("name", null)
        relationship = json.optString("relationship", null)
        yob = json.optString("year_of_birth", null)
        phone = json.optString("phone", null)
        occupation = json.optString("occupation", null)
        return this
    }

    @Throws(JSONException::class)
    override fun toJSON(): JSONObject {
        // Android's org.json removes the key when the value put is null, so unset fields are left
        // out of the output.
        val json = JSONObject()
        json.put("name", name)
        json.put("relationship", relationship)
        json.put("year_of_birth", yob)
        json.put("phone", phone)
        json.put("occupation", occupation)
        return json
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(relationship)
        dest.writeString(yob)
        dest.writeString(phone)
        dest.writeString(occupation)
    }

    protected constructor(`in`: Parcel) {
        name = `in`.readString()
        relationship = `in`.readString()
        yob = `in`.readString()
        phone = `in`.readString()
        occupation = `in`.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverRelative> = object : Parcelable.Creator<DriverRelative> {
            override fun createFromParcel(source: Parcel): DriverRelative {
                return DriverRelative(source)
            }

            override fun newArray(size: Int): Array<DriverRelative?> {
                return arrayOfNulls(size)
            }
        }
    }
}
