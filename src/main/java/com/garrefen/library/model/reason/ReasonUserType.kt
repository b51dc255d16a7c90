/*
 * User type constants, each paired with the lowercase string held in value.
 */
package com.garrefen.library.model.reason

enum class ReasonUserType(val value: String) {
    TYPE_SUPPLIER("supplier"),
    TYPE_USER("user")
}
