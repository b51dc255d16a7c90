/*
 * Turns an add-on service choice into a request body whose JSON names come from the Gson
 * annotations, and lets it travel between Android components as a Parcelable. The secondary
 * constructor fills the fields from a ServiceRequest, taking a path index and price for delivery
 * options and quantity, value, tier, option and sub-option codes for the rest. writeToParcel and
 * AdditionalServiceRequestCreator.createFromParcel must keep the same field order: each nullable
 * Int goes behind a 0/1 presence flag, strings are written directly, and the options list is a
 * flag, a count, then each item. equals and hashCode compare all nine fields.
 */
package app.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AdditionalServiceRequest(
    @SerializedName("_id") private var id: String,
    @SerializedName("num") private var num: Int? = null,
    @SerializedName("value") private var value: Int? = null,
    @SerializedName("price") private var price: Int? = null,
    @SerializedName("path_index") private var pathIndex: Int? = null,
    @SerializedName("tier_code") private var tierId: String? = null,
    @SerializedName("option_code") private var optionCode: String? = null,
    @SerializedName("option_detail") private var optionDetail: String? = null,
    @SerializedName("options") private var options: List<ServiceRequestOptionRequest>? = null,
) : Parcelable {

    /**
     * A missing category becomes an empty id, so the primary constructor's non-null id always
     * holds.
     */
    constructor(serviceRequest: ServiceRequest) : this(
        id = serviceRequest.category.orEmpty()
    ) {
        if (serviceRequest.isDeliveryOption) {
            // Delivery options keep the path index only when it is positive, and send a price only
            // then; pathIndex 0 leaves both null, while pathIndex 2 with baseAmount 15000 gives
            // pathIndex 2 and price 15000.
            pathIndex = serviceRequest.pathIndex.takeIf { it > 0 }
            price = serviceRequest.baseAmount.toInt().takeIf { serviceRequest.pathIndex > 0 }
        } else {
            // Quantity and value are narrowed with toInt, and the path-only price stays null on
            // this branch.
            num = serviceRequest.quantity.toInt()
            value = serviceRequest.value.toInt()
            tierId = serviceRequest.resolveTier()?.code
            optionCode = serviceRequest.resolveSelectedOption()?.code
            optionDetail = serviceRequest.resolveSelectedOption()?.optionText
            if (serviceRequest.isBocxepTier || serviceRequest.type == "MULTI_OPTIONS") {
                // Unlike the delivery branch, index 0 is kept here; only negative indexes are
                // dropped.
                pathIndex = serviceRequest.pathIndex.takeIf { it >= 0 }
            }
            // Each option is reduced to its code and the code of its first value; an option with a
            // null or empty value list sends null as its second field.
            options = serviceRequest.options?.map { option ->
                ServiceRequestOptionRequest(
                    option.code,
                    option.values?.firstOrNull()?.code
                )
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Null is written as the single flag 0; a present value is written as flag 1 followed by
        // the value, which createFromParcel reads back in the same order.
        if (num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(num!!)
        }
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value!!)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price!!)
        }
        if (pathIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pathIndex!!)
        }
        parcel.writeString(tierId)
        parcel.writeString(optionCode)
        parcel.writeString(optionDetail)
        // Items are written inline through their own writeToParcel, so
        // ServiceRequestOptionRequest.CREATOR must read exactly what that method writes.
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options!!.size)
            options!!.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int { return 0 }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalServiceRequest) return false

        if (id != other.id) return false
        if (num != other.num) return false
        if (value != other.value) return false
        if (price != other.price) return false
        if (pathIndex != other.pathIndex) return false
        if (tierId != other.tierId) return false
        if (optionCode != other.optionCode) return false
        if (optionDetail != other.optionDetail) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (num?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (pathIndex?.hashCode() ?: 0)
        result = 31 * result + (tierId?.hashCode() ?: 0)
        result = 31 * result + (optionCode?.hashCode() ?: 0)
        result = 31 * result + (optionDetail?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdditionalServiceRequest(" +
            "id=$id, " +
            "num=$num, " +
            "value=$value, " +
            "price=$price, " +
            "pathIndex=$pathIndex, " +
            "tierId=$tierId, " +
            "optionCode=$optionCode, " +
            "optionDetail=$optionDetail, " +
            "options=$options)"
    }

    class AdditionalServiceRequestCreator : Parcelable.Creator<AdditionalServiceRequest> {

        override fun createFromParcel(parcel: Parcel): AdditionalServiceRequest {
            return AdditionalServiceRequest(
                parcel.readString()!!,

                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Reads exactly size items in sequence from the shared parcel position.
                    List(size) {  ServiceRequestOptionRequest.CREATOR.createFromParcel(parcel) }
                } else null
            )
        }

        override fun newArray(size: Int): Array<AdditionalServiceRequest?> {return arrayOfNulls(size)}
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalServiceRequest> = AdditionalServiceRequestCreator()
    }
}
