/*
 * Lists the screens a reason flow can start from, each with its wire string.
 */
package com.garrefen.library.model.reason

enum class EntryPoint(val value: String) {
    ORDER_DETAIL_ASSIGNING("order_detail_assigning"),
    PLACE_ORDER("place_order"),
    SELECT_VEHICLE("select_vehicle"),
    CONFIRM_ORDER("confirm_order");

    companion object {
        /**
         * Maps a wire string back to its constant; null or any string without an exact match,
         * including one that differs only in case, gives null.
         */
        fun fromValue(value: String?): EntryPoint? {
            return when (value) {
                "select_vehicle" -> SELECT_VEHICLE
                "place_order" -> PLACE_ORDER
                "confirm_order" -> CONFIRM_ORDER
                "order_detail_assigning" -> ORDER_DETAIL_ASSIGNING
                else -> null
            }
        }
    }
}
