package com.garrefen.userwidget

/**
 * The start-up popups of the main screen, one per priority (1 update prompt, 2 verify for COD,
 * 3 link a social account, 4 rate the last order): each is queued (1), showing (2) or shown (3).
 * Once every priority up to [MAX] is decided (queued or shown), the smallest queued one may show,
 * one at a time.
 */
class PriorityList {
    val priorities: MutableMap<Int, Int> = sortedMapOf()
    val data: MutableMap<Int, Any?> = HashMap()

    /** Queues [priority] with its [extra]; false when it is already queued, showing or shown. */
    fun addQueue(priority: Int, extra: Any? = null): Boolean {
        if (priorities.containsKey(priority)) return false
        priorities[priority] = QUEUED
        data[priority] = extra
        return true
    }

    fun setShowing(priority: Int) {
        priorities[priority] = SHOWING
    }

    fun setShown(priority: Int) {
        priorities[priority] = SHOWN
        data.remove(priority)
    }

    fun isShown(priority: Int): Boolean = priorities[priority] == SHOWN

    fun isShowing(): Boolean = priorities.values.any { it == SHOWING }

    /** Every priority up to [MAX] is decided. */
    fun isMax(): Boolean = (1..MAX).all { priorities.containsKey(it) }

    fun markAllShown() {
        (1..MAX).forEach { setShown(it) }
    }

    companion object {
        const val MAX = 4
        const val QUEUED = 1
        const val SHOWING = 2
        const val SHOWN = 3
    }
}
