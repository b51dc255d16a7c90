/*
 * Reason category constants, each paired with its lowercase string in value.
 */
package com.garrefen.library.model.reason

enum class ReasonType(val value: String) {
    TYPE_POC("poc"),
    TYPE_POF("pof"),
    TYPE_POR("por"),
    TYPE_POG("pog"),
    TYPE_RATING("rating")
}
