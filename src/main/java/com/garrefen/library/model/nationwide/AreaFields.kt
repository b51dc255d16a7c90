/*
 * Integer flag per area field; level and name default to 1, name_vn stays null unless set.
 */
package com.garrefen.library.model.nationwide

data class AreaFields(
    val level: Int = 1,
    val name: Int = 1,
    val name_vn: Int? = null
)
