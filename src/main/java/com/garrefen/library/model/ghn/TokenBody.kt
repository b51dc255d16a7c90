/*
 * Mutable pair of a token string and an optional district id.
 */
package com.garrefen.library.model.ghn

data class TokenBody(
    var token: String = "",
    var districtId: String?
)
