/*
 * Mutable order record; its strings default to empty and noti_timeout defaults to zero.
 */
package com.garrefen.library.model.supplier

data class NewOrderData(
    var noti_timeout: Int = 0,
    var notify_id: String = "",
    var order_id: String = "",
    var order_ids: String = "",
    var type: String = ""
)
