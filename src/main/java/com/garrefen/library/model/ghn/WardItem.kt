/*
 * One ward record, tied to a district by id and code.
 */
package com.garrefen.library.model.ghn

data class WardItem (
    val provinceID: Int = 0,
    val wardCode: String = "",
    val districtID: Int = 0,
    val wardName: String = "",
    val districtCode: String = ""
)
