/*
 * Immutable district record with province and district ids and names; every field has a default,
 * so a no-argument constructor exists.
 */
package com.garrefen.library.model.ghn

data class DistrictItem(
    val provinceName : String = "",
    val districtName : String = "",
    val type : Int = 0,
    val description : String = "",
    val provinceID : Int = 0,
    val districtID : Int = 0,
    val priority : Int = 0,
    val isRepresentative : Boolean = false,
    val supportType : Int = 0,
    val code : String = "",
    val miningText : String = ""
)
