/*
 * Lists call kinds, each carrying a string equal to its constant name.
 */
package com.garrefen.library.model.supplier

enum class CallType(val type : String) {
    INCOMING(type = "INCOMING"),
    MISSED(type = "MISSED"),
    OUTGOING(type = "OUTGOING"),
    REJECTED(type = "REJECTED")
}
