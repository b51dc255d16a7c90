/*
 * Groups several delivery orders and derives from them one flat list of route stops, plus summary
 * values such as status, package count, COD and fees. Assigning orders, updating an order or
 * restoring from a Parcel all lead to reArrangeRouteStop. It rebuilds routeStops either from a
 * stored optimized stop sequence or from each order's own path, then relabels the orders with
 * letters. Most getters read orders directly, so their results follow the orders list, while
 * routeStops and the letters follow the optimized sequence when one exists. The Parcel constructor
 * reads fields in the same order that writeToParcel writes them.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

import app.extensions.isNotNullOrEmpty
import app.extensions.orFalse
import app.extensions.orZero
import app.util.OrderHelper

class OrderGroup() : Parcelable {

    var groupId: String? = null
    var orders: ArrayList<Order>? = null
        set(value) {
            field = value
            // Every assignment rebuilds routeStops using the optimized sequence already stored;
            // in-place changes such as add do not pass through this setter.
            reArrangeRouteStop(optimized)
        }
    var routeStops: ArrayList<RouteStop>? = null
    var distance: Double = 0.0
    var points: Double? = 0.0
    var isPromoted: Boolean? = false
    var maxCOD: Double? = null
    /**
     * Maps each order id to its letter label; generateIndicator fills it and orderIndicator reads
     * it.
     */
    private val indicatorMap: HashMap<String, String> = hashMapOf()
    /**
     * Last optimized stop sequence; matchRouteStop uses its stops only for their order id and seq,
     * and the rebuild also reads their type, to find the real path stops.
     */
    private var optimized: List<RouteStop>? = null

    constructor(parcel: Parcel) : this() {
        groupId = parcel.readString()
        // The orders setter runs here while optimized is still null, so routeStops is first built
        // from the order paths and then replaced below.
        orders = parcel.createTypedArrayList(Order.CREATOR)
        routeStops = ArrayList()
        // The stops read here are discarded when reArrangeRouteStop clears and refills this same
        // list at the end of the constructor.
        parcel.readList(routeStops!!, RouteStop::class.java.classLoader)
        if (routeStops.isNullOrEmpty()) routeStops = null
        optimized = ArrayList()
        parcel.readList(optimized!!, RouteStop::class.java.classLoader)
        // An empty list becomes null, so the rebuild falls back to the order paths.
        if (optimized.isNullOrEmpty()) optimized = null
        distance = parcel.readDouble()
        maxCOD = parcel.readDouble()
        // A negative value marks a missing maxCOD
        if (maxCOD!! < 0.0) maxCOD = null

        // Rebuilds routeStops now that optimized has been restored.
        reArrangeRouteStop(optimized)
    }

    private fun matchRouteStop(orders: ArrayList<Order>, stop: RouteStop): RouteStop? {
        // Returns the order's own path stop at index stop.seq, not the stop passed in; gives null
        // when no order has that id or the index is outside the path.
        val order = orders.firstOrNull { it.id == stop.getOrderId() } ?: return null
        return order.path?.getOrNull(stop.seq)?.apply {
            if (seq == 0) status = order.status
        }
    }

    // Orders get the letters A, B, C... in the order they are first seen
    private fun addIndicator(orderId: String) {
        if (indicatorMap.containsKey(orderId).not()) {
            val index = 'A' + indicatorMap.size
            indicatorMap[orderId] = "$index"
        }
    }

    val id: String
        get() = orders?.run {
            // With one order, its id; with several, the first order that is ACCEPTED, or IN
            // PROCESS with a drop-off that has no status yet; otherwise an empty string, which an
            // empty list also gives.
            when {
                size == 1 -> this[0].id
                else -> {
                    forEach {
                        when {
                            it.status == "ACCEPTED" -> return@run it.id
                            it.status == "IN PROCESS" -> it.path?.forEach { stop ->
                                if (stop.status == null && stop.type == "DROP OFF") return@run it.id
                            }
                        }
                    }
                    ""
                }
            }
        } ?: ""

    val ids: String
        get() = orders?.run {
            var ids = ""
            // Joins ids with commas, e.g. orders a and b give "a,b".
            forEach { o ->
                ids = "$ids${if (ids.isEmpty()) "" else ","}${o.id}"
            }
            ids
        } ?: ""

    val childOrderIds: String
        get() {
            var childIds = ""
            // Collects the order id of every PICK UP stop across all paths, comma-separated,
            // keeping duplicates.
            orders?.forEach {
                it.path?.forEach { stop ->
                    if (stop.type == "PICK UP")
                        childIds =
                            "$childIds${if (childIds.isEmpty()) "" else ","}${stop.getOrderId()}"
                }
            }
            return childIds
        }

    fun getStopPointAt(position: Int): RouteStop? = routeStops?.run {
        // Positions past the end give null; a negative position is not checked and must not be
        // passed.
        if (position < size) get(position) else null
    }

    val totalStopPoint: Int
        get() = routeStops?.size ?: 0

    val serviceIconUrl: String?
        get() = orders?.run {
            if (size > 0)
                when {
                    // Falls back to the provider icon when the order's own URL is null or empty;
                    // no orders gives null, while serviceIcon gives an empty string.
                    this[0].serviceIconUrl.isNotNullOrEmpty() -> this[0].serviceIconUrl
                    else -> this[0].provider?.iconUrl
                }
            else null
        }

    val serviceIcon: String?
        get() = orders.let {
            if (it != null && it.size > 0)
                it[0].provider?.iconUrl
            else ""
        }

    val firstAddress: String
        get() = orders?.firstOrNull()?.path?.firstOrNull()?.address ?: ""

    val lastAddress: String
        get() = orders?.lastOrNull()?.path?.lastOrNull()?.address ?: ""

    val totalPackages: Int
        get() {
            return orders?.run {
                var total = 0
                forEach { order ->
                    when {
                        order.isTypeSameDay -> {
                            val path = order.path
                            // ASSIGNING returns from the whole getter at once with half the path
                            // size, e.g. a 5-stop path gives 2, and discards counts from earlier
                            // orders.
                            when (order.status) {
                                "ASSIGNING" -> return (path?.size ?: 0) / 2
                                else -> path?.forEach {
                                    if ("DROP OFF" == it.type && "CANCELLED" != it.status) total += 1
                                }
                            }
                        }
                        else -> {
                            val path = order.path
                            // Counts every stop but the first, e.g. a 3-stop path gives 2, while
                            // an empty or missing path gives -1.
                            total += (path?.size ?: 0) - 1
                        }
                    }
                }
                total
            } ?: 0
        }

    val status: String
        get() {
            orders?.forEach {
                // Returns at the first order that is same-day (its own status) or ACCEPTED/IN
                // PROCESS (reported as IN PROCESS); if none matches, including when there are no
                // orders, the group counts as COMPLETED.
                when {
                    it.isTypeSameDay -> return it.status ?: ""
                    it.status == "ACCEPTED" || it.status == "IN PROCESS" -> return "IN PROCESS"
                }
            }
            return "COMPLETED"
        }

    val surcharge: Double
        get() {
            var result = 0.0
            orders?.forEach {
                // Takes the largest surcharge, never below 0.0.
                if (it.surcharge > result) result = it.surcharge
            }
            return result
        }

    val currency: String
        get() = orders?.run { if (size > 0) this[0].currency else "VND" } ?: "VND"

    val ongoingStopPoint: RouteStop?
        get() {
            orders?.forEach {
                when {
                    it.status == "ACCEPTED" -> return it.path?.getOrNull(0)
                    // An IN PROCESS order must have a path; it yields its first drop-off with no
                    // status, and if it has none the search moves on to the next order.
                    it.status == "IN PROCESS" -> it.path!!
                        .forEach { stop ->
                            if (stop.status == null
                                && stop.type == "DROP OFF"
                            ) return stop
                        }
                }
            }
            return null
        }

    val ongoingStopPointPosition: Int
        get() {
            // Index in routeStops, which follows the optimized order when one is set, of the first
            // stop that is ACCEPTED, is an IN PROCESS drop-off or has no status yet; -1 if none.
            routeStops?.forEachIndexed { index, stop ->
                if (stop.status == "ACCEPTED" || (stop.type == "DROP OFF" && stop.status == "IN PROCESS") || stop.status == null) return index
            }
            return -1
        }

    fun getOrderOfStopPoint(position: Int): Order? {
        var total = 0
        // Counts positions over the order paths joined in orders order, not over routeStops; e.g.
        // paths of 2 and 3 stops put position 3 in the second order, and position 5 gives null.
        orders?.forEach { order ->
            total += (order.path?.size ?: 0)
            if (total > position) return order
        }
        return null
    }

    val driverTotalFee: Double
        get() = orders?.run {
            var fee = 0.0
            forEach {
                fee += it.supplierPriceDetails?.subtotalPrices.orZero()
            }
            fee
        }.orZero()

    val adminNote: String?
        get() {
            var adminNote: String? = null
            // The last order with a non-blank note wins.
            orders?.forEach {
                if (!it.adminNote.isNullOrBlank()) {
                    adminNote = it.adminNote
                }
            }
            return adminNote
        }

    fun orderIndicator(orderId: String): String {
        // Letters are built on first use; while routeStops gives no order ids the map stays empty
        // and is rebuilt on each call, and unknown ids give an empty string.
        if (indicatorMap.isEmpty()) generateIndicator()
        return indicatorMap[orderId] ?: ""
    }

    private fun generateIndicator(reset: Boolean = false) {
        // Clearing first makes the letters follow the current stop sequence instead of keeping
        // older assignments.
        if (reset) indicatorMap.clear()
        routeStops?.forEach {
            if (it.getOrderId().isNotEmpty()) {
                addIndicator(it.getOrderId())
            }
        }
    }

    /**
     * Sums the order distances on each call and leaves the distance field untouched.
     */
    fun calculateDistance(): Double {
        var result = 0.0
        orders?.forEach {
            result += it.distance
        }
        return result
    }

    val totalCOD: Double
        get() = maxCOD ?: (orders?.run {
            var totalCod = 0.0
            forEach {
                totalCod += when {
                    it.maxCod > 0 -> it.maxCod
                    it.totalCOD > 0 -> it.totalCOD
                    else -> OrderHelper.sumCod(it)
                }
            }
            totalCod
        } ?: 0.0)

    fun reArrangeRouteStop(result: List<RouteStop>?) {
        orders?.forEach {
            // Each order's path is prepared before any stop is read from it.
            it.rearrangePathInfo()
        }
        // A null argument keeps the stored sequence, so callers pass optimized to rebuild without
        // changing it.
        optimized = result ?: optimized

        routeStops = routeStops ?: arrayListOf()
        // The same list instance is cleared and refilled, so holders of routeStops see the new
        // contents.
        routeStops!!.clear()

        orders?.run orders@{
            optimized?.run {
                forEach {
                    matchRouteStop(this@orders, it)?.run {
                        // The path stop takes its type from the optimized stop's seq: 0 is the
                        // pickup, a return stays a return, and anything else is a drop-off.
                        // Optimized stops that match no path stop are dropped.
                        type = when (it.seq) {
                            0 -> "PICK UP"
                            else -> if (it.type == RouteStop.TYPE_RETURN) RouteStop.TYPE_RETURN else "DROP OFF"
                        }
                        seq = it.seq
                        setOrderId(it.getOrderId())
                        routeStops!!.add(this)
                    }
                }
                // This return leaves only the orders block, even if no stop matched.
                // generateIndicator(true) still runs and rebuilds indicatorMap.
                if (isNotEmpty()) return@orders
            }
            // Fallback when there are no optimized stops: every path stop of every order is added
            // in turn, and order ids seen on a PICKED UP stop are collected here.
            val finishOrderId = arrayListOf<String>()
            forEach { order ->
                order.path?.forEachIndexed { index, stop ->
                    when {
                        // Orders without childIds are labelled by index and take the order's id;
                        // their first stop also takes the order status.
                        order.childIds == null -> {
                            stop.type = when (index) {
                                0 -> "PICK UP"
                                else -> if (stop.type == RouteStop.TYPE_RETURN) RouteStop.TYPE_RETURN else "DROP OFF"
                            }
                            stop.setOrderId(order.id)
                            if (index == 0) stop.status = order.status
                        }
                        // For orders with childIds, a missing status is filled in: pickups become
                        // ACCEPTED, and stops whose order id passed a PICKED UP stop earlier in
                        // the walk become IN PROCESS, so a pickup must come before its drop-offs.
                        stop.status == null -> when {
                            "PICK UP" == stop.type -> stop.status = "ACCEPTED"
                            finishOrderId.contains(stop.getOrderId()) -> stop.status = "IN PROCESS"
                        }
                        stop.status == "PICKED UP" -> finishOrderId.add(stop.getOrderId())
                    }
                    // seq is the index within that order's path, which is the index matchRouteStop
                    // uses.
                    stop.seq = index
                    routeStops!!.add(stop)
                }
            }
        }

        // Letters are rebuilt from the new stop sequence on both branches.
        generateIndicator(true)
    }

    fun updateOrder(order: Order) {
        orders?.run {
            for (index in indices) {
                // Replaces only the first order with the same id; the stops are rebuilt either
                // way, using the stored optimized sequence.
                if (this[index].id == order.id) {
                    this[index] = order
                    break
                }
            }
            reArrangeRouteStop(optimized)
        }
    }

    fun countChildIds(): Int {
        // Counts orders, not childIds.
        return orders?.size ?: 0
    }

    fun addOrder(o: Order) {
        // This assignment runs the setter and rebuilds an empty routeStops; the add below bypasses
        // the setter.
        if (orders == null) orders = arrayListOf()
        orders?.add(o)

        routeStops = routeStops ?: arrayListOf()
        routeStops?.run {
            // The new order's path stops are appended as they are, with no type, seq or letter
            // assigned until the next rebuild.
            addAll(o.path ?: arrayListOf())
        } ?: run {
            routeStops = o.path as ArrayList<RouteStop>?
        }

        // points and isPromoted reflect only the most recently added order.
        points = o.incentiveReward?.point.orZero()
        isPromoted = o.incentiveReward?.isPromoted.orFalse()
    }

    fun finishAll(): Boolean {
        orders?.forEach { order ->
            val path = order.path ?: arrayListOf()
            // Index 0 is skipped; every later drop-off must be CANCELLED, FAILED or COMPLETED, so
            // a missing status keeps the group unfinished, and no orders gives true.
            for (i in 1 until path.size) {
                val stop = path[i]
                if ("DROP OFF" == stop.type) {
                    if (stop.status == null || ("CANCELLED" != stop.status && "FAILED" != stop.status && "COMPLETED" != stop.status)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    fun getPickupRouteStop(): ArrayList<RouteStop> {
        val pickupRouteStop = arrayListOf<RouteStop>()
        // orders must be set before this call.
        orders!!.forEach { order ->
            order.path?.forEach {
                if ("PICK UP" == it.type) pickupRouteStop.add(it)
            }
        }
        return pickupRouteStop
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        // The write order must mirror the Parcel constructor's read order; points and isPromoted
        // are not written and return to their defaults after a restore.
        parcel.writeTypedList(orders)
        parcel.writeList(routeStops)
        parcel.writeList(optimized)
        parcel.writeDouble(distance)
        // -1.0 stands for null; the reader turns any negative value back into null, so a negative
        // maxCOD is not kept.
        if (maxCOD != null) parcel.writeDouble(maxCOD!!) else parcel.writeDouble(-1.0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds the Parcelable creator field it requires.
     */
    companion object CREATOR : Parcelable.Creator<OrderGroup> {
        override fun createFromParcel(parcel: Parcel): OrderGroup {
            return OrderGroup(parcel)
        }

        override fun newArray(size: Int): Array<OrderGroup?> {
            return arrayOfNulls(size)
        }
    }
}
