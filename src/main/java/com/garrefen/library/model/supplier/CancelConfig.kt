/*
 * String constants, one per cancel configuration kind, compared as text rather than as numbers.
 */
package com.garrefen.library.model.supplier

object CancelConfig {
    const val CONFIG_NONE = "0"
    const val CONFIG_UPLOAD = "1"
    const val CONFIG_ADDRESS = "2"
    const val CONFIG_TIME = "3"
    const val CONFIG_EDIT_TEXT = "4"
    const val CONFIG_WAIT = "5"
    const val CONFIG_CAMERA = "6"
}
