/*
 * Describes one stored file of a supplier, with its type, file id, version count and file name. It
 * can be filled from JSON, written back to JSON and carried through a Parcel. An instance comes
 * only from the Parcel constructor through CREATOR, and parse then replaces its fields with the
 * JSON values. The hasData flag records whether parse has run, and it travels only through the
 * Parcel, never through JSON.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.JsonModel
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class DocumentFile protected constructor(parcel: Parcel) : JsonModel, Parcelable {

    @SerializedName("supplier_id")
    var supplierId: String?

    @SerializedName("type")
    var type: String?

    @SerializedName("file_id")
    var fileId: String?

    @SerializedName("total_version")
    var totalVersion: Int

    @SerializedName("filename")
    var filename: String?
    private var hasData: Boolean

    init {
        supplierId = parcel.readString()
        type = parcel.readString()
        fileId = parcel.readString()
        totalVersion = parcel.readInt()
        filename = parcel.readString()
        // The flag is read as a byte because writeToParcel stores it with writeByte, 1 for true
        // and 0 for false.
        hasData = parcel.readByte().toInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getJSONObjectId(): String? {
        // Returns null, so this model offers no id of its own to JsonModel callers.
        return null
    }

    override fun parse(json: JSONObject): DocumentFile {
        supplierId = json.getString("supplier_id")
        type = json.getString("type")
        fileId = json.getString("file_id")
        totalVersion = json.getInt("total_version")
        filename = json.getString("filename")
        // Each getString and getInt above throws JSONException when its key is missing, so the
        // flag is set only after every field was read.
        hasData = true
        return this
    }

    override fun setJSONObjectId(s: String) {}
    override fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("supplier_id", supplierId)
        json.put("type", type)
        json.put("file_id", fileId)
        json.put("total_version", totalVersion)
        json.put("filename", filename)
        return json
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(supplierId)
        dest.writeString(type)
        dest.writeString(fileId)
        dest.writeInt(totalVersion)
        dest.writeString(filename)
        dest.writeByte((if (hasData) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentFile> = object : Parcelable.Creator<DocumentFile> {
            override fun createFromParcel(source: Parcel): DocumentFile {
                return DocumentFile(source)
            }

            override fun newArray(size: Int): Array<DocumentFile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
