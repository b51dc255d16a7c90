/*
 * A read-only view of a searchable address; by default it has no entrances and selecting one does
 * nothing.
 */
package com.garrefen.library.model

interface SearchAddress {
    val shortAddress: String?
    val fullAddress: String?
    val isSavedPlace: Boolean
    val isExtraLocation: Boolean
    val entranceList: MutableList<Entrance>?
        get() = null

    fun selectEntrance(entrance: Entrance?) {}
}
