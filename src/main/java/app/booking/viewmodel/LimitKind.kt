package app.booking.viewmodel

import com.garrefen.library.model.nationwide.NWLocation

enum class LimitKind { MIN, MAX, EMPTY }

/**
 * Holds an admin-division triple (province, district, ward) for nationwide services.
 */
data class NWAdminLocation(
    val province: NWLocation? = null,
    val district: NWLocation? = null,
    val ward: NWLocation? = null
) {
    /**
     * Any null level makes the location incomplete.
     */
    val isComplete: Boolean get() = province != null && district != null && ward != null
}
