/*
 * Models a page record that is filled from a JSON object by parse and can be passed between
 * Android components as a Parcelable. parse needs id, access_token and name, and reads perms as a
 * string list only when that key is present. writeToParcel and the Parcel constructor handle the
 * same four fields in the same order, so the two must always be changed together.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.JsonModel
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

class FacebookPage : JsonModel, Parcelable {
    @SerializedName("access_token")
    var accessToken: String? = null
        private set

    @SerializedName("name")
    var name: String? = null

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("perms")
    private var perms: List<String>? = null

    constructor() {}

    /**
     * Reads fields in the order writeToParcel writes them: id, name, accessToken, perms. A
     * different order would shift values into the wrong fields.
     */
    protected constructor(`in`: Parcel) {
        this.id = `in`.readString()
        this.name = `in`.readString()
        this.accessToken = `in`.readString()

        // readList adds into an existing list, so perms is set to an empty list before reading.
        this.perms = mutableListOf()
        `in`.readList(this.perms!!, String::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getJSONObjectId(): String? {
        return id
    }

    @Throws(Exception::class)
    override fun parse(json: JSONObject): JsonModel {
        // getString throws JSONException when id or name is missing, so parse fails instead of
        // leaving them null.
        this.id = json.getString("id")
        // A missing access_token stops parsing with a JSONException.
        if (json.has("access_token")) {
            this.accessToken = json.getString("access_token")
        } else {
            throw JSONException("Not found access_token value")
        }
        this.name = json.getString("name")
        // When perms is absent, the earlier value of perms is kept.
        if (json.has("perms")) {
            val perms = json.getJSONArray("perms")
            // On the JVM, mutableListOf returns an ArrayList, so the cast below holds.
            this.perms = mutableListOf()
            for (i in 0 until perms.length()) {
                (this.perms as ArrayList<String>).add(perms.getString(i))
            }
        }
        // Returns this same instance, now filled, as the JsonModel result.
        return this
    }

    /**
     * Public way to set accessToken, because the property's own setter is private.
     */
    fun setAccess_token(access_token: String?) {
        this.accessToken = access_token
    }

    override fun setJSONObjectId(id: String) {
        this.id = id
    }

    @Throws(JSONException::class)
    override fun toJSON(): JSONObject {
        val obj = JSONObject()

        return obj
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(accessToken)
        dest.writeList(perms)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacebookPage> = object : Parcelable.Creator<FacebookPage> {
            override fun createFromParcel(source: Parcel): FacebookPage {
                return FacebookPage(source)
            }

            override fun newArray(size: Int): Array<FacebookPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
