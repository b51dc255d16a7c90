/*
 * Extends Order with a draft note and a draft type, and turns the draft into a DraftOrderRequest
 * for saving. toRequestBody walks the inherited route stops, service requests and package details
 * in turn, and copies each one into a request body object. Along the way it drops merchant stops,
 * inactive requests and measurements that are not above zero. Equality needs the exact DraftOrder
 * class, the parent's equals and a matching id, and hashCode uses id alone.
 */
package com.garrefen.library.model.order

import app.api.model.PackageDetailBody
import app.extensions.orZero
import com.garrefen.library.api.request.DraftOrderRequest
import com.garrefen.library.api.request.ItemDescriptionsBody
import com.garrefen.library.api.request.PathBody
import com.garrefen.library.api.request.RequestBody
import com.garrefen.library.model.Order
import com.google.gson.annotations.SerializedName

class DraftOrder: Order() {

    @SerializedName("draft_order_note")
    var draftName: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * Returns true only when type equals the completed-checking constant, so a null or other type
     * gives false.
     */
    fun isCompletedCheckingDraft(): Boolean {
        return TYPE_COMPLETED_CHECKING_DRAFT == this.type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the runtime class exactly, so an instance of a subclass is never equal to a
        // DraftOrder.
        if (other?.javaClass != DraftOrder::class.java) return false
        if (!super.equals(other)) return false

        other as DraftOrder

        // Equal drafts must share an id, which keeps equals consistent with hashCode using id
        // alone.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        const val TYPE_SAVED_DRAFT = "SAVED_DRAFT"
        const val TYPE_CHECKING_DRAFT = "CHECKING_DRAFT"
        const val TYPE_COMPLETED_CHECKING_DRAFT = "COMPLETED_CHECKING_DRAFT"
    }

    /**
     * The request's type is always TYPE_SAVED_DRAFT, whatever this draft's own type field holds.
     */
    fun toRequestBody(): DraftOrderRequest {
        val paths = ArrayList<PathBody>()
        val routeStops = path
        if (routeStops != null) {
            for (path in routeStops) {
                // Stops with no location, and stops typed MERCHANT, are left out of the request
                // altogether.
                if (path.getLocation() != null && "MERCHANT" != path.type) {
                    val itemDescriptions = ArrayList<ItemDescriptionsBody>()
                    val pathItems = path.itemDescriptions
                    if (pathItems != null) {
                        for (item in pathItems) {
                            val itemDescription = ItemDescriptionsBody()
                            itemDescription.keyword = item.keyword
                            // A null or empty code or group is overwritten with "other" on the
                            // draft's own item, so the change stays on this draft after the call.
                            if (item.code.isNullOrEmpty()) {
                                item.code = "other"
                            }
                            if (item.group.isNullOrEmpty()) {
                                item.group = "other"
                            }
                            itemDescription.code = item.code
                            itemDescription.group = item.group
                            itemDescriptions.add(itemDescription)
                        }
                    }

                    // COD and item value are sent only when above zero and as null otherwise, so a
                    // cod of 0.0 or a missing itemValue goes out as null.
                    paths.add(
                        PathBody(
                            path.address, if (path.getLocation() != null) path.getLocation()?.latitude else path.lat,
                            if (path.getLocation() != null) path.getLocation()?.longitude else path.lng,
                            path.name, path.mobile, path.remarks,
                            path.getShortAddress(), path.addressCode, path.type,
                            path.itemDescription, itemDescriptions, if (path.cod > 0.0) path.cod else null,
                            path.types, path.addressSource,
                            path.aptNumber, path.building, path.level,
                            if ((path.itemValue ?: 0.0) > 0.0) path.itemValue else null, path.weight
                        )
                    )
                }
            }
        }

        val requests = ArrayList<RequestBody>()
        val serviceRequests = this.requests
        if (serviceRequests != null) {
            for (request in serviceRequests) {
                // Inactive requests are skipped entirely.
                if (request.isActive) {
                    if (request.isDeliveryOption) {
                        // A delivery option needs a pathIndex above zero, so index 0 drops it. It
                        // sends only id, price and index.
                        if (request.pathIndex > 0) {
                            val requestBody = RequestBody()
                            requestBody.id = request.category
                            requestBody.price = request.baseAmount
                            requestBody.pathIndex = request.pathIndex
                            requests.add(requestBody)
                        }
                    } else {
                        val requestBody = RequestBody()
                        requestBody.id = request.category
                        // Both PER_UNIT and ITEM send the quantity after it passes through
                        // toInt().
                        if ("PER_UNIT" == request.type) {
                            requestBody.num = request.quantity.toInt()
                        }
                        // All three commission types copy the same value field.
                        if ("COMMISSION_PERCENTAGE" == request.type) {
                            requestBody.value = request.value
                        }
                        if ("COMMISSION_FLAT" == request.type) {
                            requestBody.value = request.value
                        }
                        if ("COMMISSION_DISTANCE_PERCENTAGE" == request.type) {
                            requestBody.value = request.value
                        }
                        if ("ITEM" == request.type) {
                            requestBody.num = request.quantity.toInt()
                        }
                        // Unlike delivery options, a pathIndex of 0 qualifies here; a negative
                        // index leaves price and index unset.
                        if (request.pathIndex >= 0) {
                            requestBody.price = request.baseAmount
                            requestBody.pathIndex = request.pathIndex
                        }
                        if ("TIER" == request.type) {
                            // A tier code is sent only when one is selected and it differs from
                            // the first tier's code, so picking the first tier sends no code.
                            if (request.selectedTier?.code != null &&
                                request.selectedTier?.code != request.getFirstTier()?.code
                            ) {
                                requestBody.tierCode = request.selectedTier?.code
                            }
                        }
                        if ("BOOLEAN" == request.type) {
                            // resolveSelectedOption is called again for each read. The option text
                            // is added only when a code exists and the text is non-null.
                            if (request.resolveSelectedOption()?.code != null){
                                requestBody.optionCode = request.resolveSelectedOption()?.code
                                if (request.resolveSelectedOption()?.optionText != null){
                                    requestBody.optionDetail = request.resolveSelectedOption()?.optionText
                                }
                            }
                        }
                        requests.add(requestBody)
                    }
                }
            }
        }

        val packageDetails = ArrayList<PackageDetailBody>()
        val packageDetailList = packageDetail
        if (packageDetailList != null) {
            for (pack in packageDetailList) {
                val packageDetailBody = PackageDetailBody()
                // orZero treats a null measurement as zero, so null, zero or negative values leave
                // the body's field at its default.
                if (pack.weight.orZero() > 0F) {
                    packageDetailBody.weight = pack.weight
                }
                if (pack.height.orZero() > 0F) {
                    packageDetailBody.height = pack.height
                }
                if (pack.length.orZero() > 0F) {
                    packageDetailBody.length = pack.length
                }
                if (pack.width.orZero() > 0F) {
                    packageDetailBody.width = pack.width
                }
                packageDetailBody.size = pack.size
                packageDetailBody.count = pack.count()
                packageDetailBody.description = pack.text
                packageDetails.add(packageDetailBody)
            }
        }

        // totalPay is passed through toInt() and idleUntilTime is sent only when positive. A null
        // itemDescriptions list stays null instead of becoming empty.
        return DraftOrderRequest(
            TYPE_SAVED_DRAFT,
            this.draftName, paths, serviceId, requests, paymentMethod?.name,
            totalPay.toInt(), promotionCode,
            remarks, if (idleUntilTime > 0.0) idleUntilTime else null,
            photos, deliveryType, packageDetails, packageSize, packageWeight,
            itemDescriptions?.map { it.toItemDescriptionsRequest() }
        )
    }
}
