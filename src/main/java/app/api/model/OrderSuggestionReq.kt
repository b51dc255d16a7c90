/*
 * Request body asking for order suggestions for a route of stops, a service, a package size and
 * weight, and an optional idle-until time. Instances are built either through the constructor or
 * through OrderSuggestionReqBuilder, whose setters chain and whose build call turns the collected
 * values into the immutable body. equals and hashCode cover all five fields, with the weight
 * compared in a way that matches Double.hashCode.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class OrderSuggestionReq(
    @SerializedName("path") private val path: List<RouteStopRequest>,
    @SerializedName("service_id") private val serviceId: String,
    @SerializedName("package_size") private val size: String,
    @SerializedName("package_weight") private val weight: Double,
    @SerializedName("idle_until") private val idleUntil: Long?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderSuggestionReq) return false

        if (path != other.path) return false
        if (serviceId != other.serviceId) return false
        if (size != other.size) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Double.hashCode below.
        if (weight.compareTo(other.weight) != 0) return false
        if (idleUntil != other.idleUntil) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + serviceId.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + (idleUntil?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderSuggestionReq(" +
            "path=$path, " +
            "serviceId=$serviceId, " +
            "size=$size, " +
            "weight=$weight, " +
            "idleUntil=$idleUntil)"
    }

    /**
     * Collects values in any order; path, service id, size and weight must each be set before
     * build, while idleUntil may stay null.
     */
    class OrderSuggestionReqBuilder {

        private var path: List<RouteStopRequest>? = null
        private var serviceId: String? = null
        private var size: String? = null
        private var weight: Double? = null
        private var idleUntil: Long? = null

        fun setPath(path: List<RouteStopRequest>): OrderSuggestionReqBuilder {
            this.path = path
            return this
        }

        fun setServiceId(serviceId: String): OrderSuggestionReqBuilder {
            this.serviceId = serviceId
            return this
        }

        fun setSize(size: String): OrderSuggestionReqBuilder {
            this.size = size
            return this
        }

        fun setWeight(weight: Double): OrderSuggestionReqBuilder {
            this.weight = weight
            return this
        }

        fun setIdleUntil(idleUntil: Long?): OrderSuggestionReqBuilder {
            this.idleUntil = idleUntil
            return this
        }

        /**
         * Throws NullPointerException if any of the four required setters was never called.
         */
        fun build(): OrderSuggestionReq {
            return OrderSuggestionReq(
                path = path!!,
                serviceId = serviceId!!,
                size = size!!,
                weight = weight!!,
                idleUntil = idleUntil
            )
        }
    }
}
