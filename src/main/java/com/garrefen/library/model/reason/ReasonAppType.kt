/*
 * One-constant enum pairing the app type with its lowercase string value.
 */
package com.garrefen.library.model.reason

enum class ReasonAppType(val value: String) {
    TYPE_GARREFEN("garrefen")
}
