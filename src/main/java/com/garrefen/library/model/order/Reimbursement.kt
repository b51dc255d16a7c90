/*
 * Holds one reimbursement entry, which Gson maps from JSON through the serialized names and which
 * moves between Android components as a Parcel. The name and description accessors pick the
 * Vietnamese or English field according to the current display language. writeToParcel and the
 * CREATOR must write and read the same fields in the same order, and each nullable number or list
 * is preceded by an Int flag. Any change to the fields therefore has to be made in both places.
 */
package com.garrefen.library.model.order

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.util.DisplayUtils
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Reimbursement(
    @SerializedName("id") var id: String? = null,
    @SerializedName("amount") var amount: Long? = null,
    @SerializedName("start_time") var startTime: Long? = null,
    @SerializedName("end_time") var endTime: Long? = null,
    @SerializedName("types") var types: List<ReimbursementSubType>? = null,
    @SerializedName("image_urls") var imageUrls: List<String>? = null,
    @SerializedName("name_en_us") var nameEn: String? = null,
    @SerializedName("name_vi_vn") var nameVi: String? = null,
    @SerializedName("description_en_us") var descriptionEn: String? = null,
    @SerializedName("description_vi_vn") var descriptionVi: String? = null
) : Parcelable {
  /**
   * Returns nameVi when DisplayUtils reports Vietnamese and nameEn otherwise; if the name is
   * missing in the chosen language, the result is an empty string, not the other language's value.
   */
  fun name(): String {
      return if (DisplayUtils.isVietnamese()) {
          nameVi ?: ""
      } else {
          nameEn ?: ""
      }
  }

  fun description(): String {
      return if (DisplayUtils.isVietnamese()) {
          descriptionVi ?: ""
      } else {
          descriptionEn ?: ""
      }
  }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Reimbursement> {
            // Reads the fields in the exact order writeToParcel wrote them; a flag of 0 means the
            // field was null and no value follows it.
            override fun createFromParcel(parcel: Parcel): Reimbursement {
                val id = parcel.readString()
                // For example, an amount of 5000 is stored as 1 followed by 5000, and a null
                // amount is stored as a single 0.
                val amount = if (parcel.readInt() == 0) null else parcel.readLong()
                val startTime = if (parcel.readInt() == 0) null else parcel.readLong()
                val endTime = if (parcel.readInt() == 0) null else parcel.readLong()
                // The subtype list is a flag, then the element count, then each subtype in its own
                // parcel form, read back through ReimbursementSubType.CREATOR.
                val types: ArrayList<ReimbursementSubType>? =
                    if (parcel.readInt() == 0) null else ArrayList<ReimbursementSubType>().apply {
                        val sz = parcel.readInt()
                        for (i in 0 until sz) {
                            add(
                                ReimbursementSubType.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }
                // Pairs with writeStringList, which records a null list itself, so no separate
                // flag is written for imageUrls.
                val imageUrls = parcel.createStringArrayList()
                val nameEn = parcel.readString()
                val nameVi = parcel.readString()
                val descriptionEn = parcel.readString()
                val descriptionVi = parcel.readString()

                return Reimbursement(
                    id,
                    amount,
                    startTime,
                    endTime,
                    types,
                    imageUrls,
                    nameEn,
                    nameVi,
                    descriptionEn,
                    descriptionVi
                )
            }

            override fun newArray(size: Int): Array<Reimbursement?> {
                return arrayOfNulls(size)
            }
        }
    }

override fun describeContents(): Int {
    return 0
}

override fun writeToParcel(parcel: Parcel, i: Int) {
    parcel.writeString(id)
    if (amount == null) {
        parcel.writeInt(0)
    } else {
        parcel.writeInt(1)
        parcel.writeLong(amount!!)
    }
    if (startTime == null) {
        parcel.writeInt(0)
    } else {
        parcel.writeInt(1)
        parcel.writeLong(startTime!!)
    }
    if (endTime == null) {
        parcel.writeInt(0)
    } else {
        parcel.writeInt(1)
        parcel.writeLong(endTime!!)
    }
    if (types == null) {
        parcel.writeInt(0)
    } else {
        parcel.writeInt(1)
        // The count comes before the elements so that createFromParcel knows how many subtypes to
        // read.
        parcel.writeInt(types!!.size)
        for (t in types!!) {
            t.writeToParcel(parcel, i)
        }
    }
    parcel.writeStringList(imageUrls)
    parcel.writeString(nameEn)
    parcel.writeString(nameVi)
    parcel.writeString(descriptionEn)
    parcel.writeString(descriptionVi)
}
}
