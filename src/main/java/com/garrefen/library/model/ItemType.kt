/*
 * Models an item category that can be filled from JSON, turned back into JSON and passed through a
 * Parcel. Equality and hashing use id only, so two categories with the same id count as the same
 * in sets and maps. startIndex travels in the parcel but not in JSON, so parse leaves it unchanged
 * and toJSON drops it.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.JsonModel
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

/**
 * An item category.
 */
class ItemType : JsonModel, Parcelable {
    /**
     * Lets callers create an empty instance that parse then fills in.
     */
    constructor(){}
    var textId: String? = null
    var sort: Int = 0
    var name: String? = null
    var active: Int = 0
    /**
     * an unique id associate with this object
     */
    @SerializedName("_id")
    var id: Long = 0
    /**
     * a store id that services this category
     */
    var storeId: Int = 0
    var startIndex:Int = 0

    override fun equals(obj: Any?): Boolean {
        return if (obj == null || obj !is ItemType)
            false
        else
            id == obj.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Returns null, and the setter ignores its argument, so JsonModel callers get no object id
     * from this model.
     */
    override fun getJSONObjectId(): String? {
        return null
    }

    override fun setJSONObjectId(id: String) {}

    @Throws(Exception::class)
    override fun parse(obj: JSONObject): JsonModel {
        // getInt and getString throw JSONException when a key is missing or cannot be converted.
        // Any fields assigned before the failing key keep their new values, so the object may be
        // left partly updated.
        this.id = obj.getInt("_id").toLong()
        this.textId = obj.getString("text_id")
        this.sort = obj.getInt("sort")
        this.name = obj.getString("name")
        this.active = obj.getInt("active")
        this.storeId = obj.getInt("store_id")
        return this
    }

    @Throws(JSONException::class)
    override fun toJSON(): JSONObject {
        val obj = JSONObject()
        obj.put("_id", id)
        obj.put("text_id", this.textId)
        obj.put("sort", this.sort)
        obj.put("name", this.name)
        obj.put("active", this.active)
        obj.put("store_id", this.storeId)
        return obj
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.textId)
        dest.writeInt(this.sort)
        dest.writeString(this.name)
        dest.writeInt(this.active)
        // id is written in the middle of the sequence as a long, and the parcel constructor reads
        // it at that same position.
        dest.writeLong(this.id)
        dest.writeInt(this.storeId)
        dest.writeInt(this.startIndex)
    }

    protected constructor(`in`: Parcel) {
        this.textId = `in`.readString()
        this.sort = `in`.readInt()
        this.name = `in`.readString()
        this.active = `in`.readInt()
        this.id = `in`.readLong()
        this.storeId = `in`.readInt()
        // startIndex is read last, matching its place as the final write.
        this.startIndex = `in`.readInt()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemType> = object : Parcelable.Creator<ItemType> {
            override fun createFromParcel(source: Parcel): ItemType {
                return ItemType(source)
            }

            override fun newArray(size: Int): Array<ItemType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
