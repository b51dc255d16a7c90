/*
 * Tracks received order ids in insertion order so the same order is not accepted twice. New ids
 * are added at the end and trimming removes from the front, so the oldest ids go first.
 */
package com.garrefen.library.model.supplier

class OrderIdList {
    var id = "ABCDEF"

    /**
     * tracking id để tránh nhận trùng đơn hàng
     */
    var strings: MutableList<String>? = ArrayList()

    /**
     * Scans the list in order. Like removeOrderId and updateOrderId, it throws
     * NullPointerException if strings is null.
     */
    fun containId(id: String): Boolean {
        for (i in strings!!.indices) {
            if (strings!![i] == id) {
                return true
            }
        }
        return false
    }

    fun litmitItems(number: Int) {
        // Removes entries from index 0 until at most number remain. For example, with 5 ids and
        // number 3, the first two are dropped.
        if (strings != null) while (strings!!.size > number) strings!!.removeAt(0)
    }

    fun removeOrderId(orderId: String) {
        var foundIndex = -1
        for (i in strings!!.indices) {
            if (strings!![i] == orderId) {
                foundIndex = i
                break
            }
        }
        if (foundIndex >= 0) strings!!.removeAt(foundIndex)
    }

    fun updateOrderId(order_id: String): Boolean {
        // Ids that contain a hyphen are neither stored nor reported as seen. The method returns
        // true only when the id was already in the list.
        if (order_id.contains("-")) return false
        for (str in strings!!) {
            if (str == order_id) return true
        }
        strings!!.add(order_id)
        return false
    }

    companion object {
        const val UNIQUE_ID = "ABCDEF"
    }
}
