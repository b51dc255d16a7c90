/*
 * Lists the three COD states, each paired with the string held in its value.
 */
package com.garrefen.library.model

enum class CODStatus(val value: String) {
    COD_PENDING("PENDING"),
    RETURN_COD("RETURN_COD"),
    COMPLETED("COMPLETED");
}
