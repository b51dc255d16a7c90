/*
 * Holds a list of Order values plus a map of hidden orders and a count, and passes them through a
 * Parcel. addOrder and orderIds treat a null list as empty, and sort arranges the list by
 * orderTime. writeToParcel and the Parcel constructor must keep the same field order: orders, then
 * the map, then the count.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

class ListOfOrders() : Parcelable {

    var hiddenOrders: Map<String, Int>? = null
    var count = 0
    var orders: MutableList<Order>? = ArrayList()

    fun addOrder(order: Order) {
        if (orders == null)
            orders = ArrayList();
        orders!!.add(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a new list on each call, holding each order's id in the current list order.
     */
    val orderIds: List<String> get() {
        val orderIds: MutableList<String> = java.util.ArrayList()
        if (orders != null) {
            for (order in orders!!) {
                orderIds.add(order.id)
            }
        }
        return orderIds
    }


    fun sort() {

        // The comparator negates a minus b, so the later orderTime comes first: times 5 and 9 sort
        // as 9, 5.
        orders?.sortWith(Comparator { a, b ->
            val orderTime: Long = (-(a.orderTime - b.orderTime)).toLong()
            orderTime.toInt()
        })
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(orders)
        dest.writeMap(hiddenOrders)
        dest.writeInt(count)
    }

    protected constructor(`in`: Parcel) : this() {
        orders = ArrayList()
        orders = `in`.createTypedArrayList(Order.CREATOR)
        // The map is created empty first because readMap fills an existing map rather than
        // returning one.
        hiddenOrders = HashMap()
        `in`.readMap(hiddenOrders!!, null)
        count = `in`.readInt()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListOfOrders?> =
            object : Parcelable.Creator<ListOfOrders?> {
                override fun createFromParcel(source: Parcel): ListOfOrders = ListOfOrders(source)

                override fun newArray(size: Int): Array<ListOfOrders?> = arrayOfNulls(size)
            }
    }
}
