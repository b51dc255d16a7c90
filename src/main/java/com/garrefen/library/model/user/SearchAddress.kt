/*
 * Read-only contract for an address entry: two text forms and two classification flags.
 */
package com.garrefen.library.model.user

interface SearchAddress {
    val fullAddress: String
    val shortAddress: String
    val isSavedPlace: Boolean
    val isExtraLocation: Boolean
}
