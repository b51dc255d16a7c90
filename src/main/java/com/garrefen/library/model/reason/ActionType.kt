/*
 * Lists the quick action kinds with the wire strings they map to.
 */
package com.garrefen.library.model.reason

enum class ActionType(val value: String) {
    REBROADCAST("rebroadcast"),
    REORDER("reorder"),
}
