/*
 * Holds three optional order settings and turns the ones that are set into a JSONObject with
 * snake_case keys.
 */
package com.garrefen.library.model

import org.json.JSONObject

data class OrderQuickSetting (
    // Thu ho tien hang
    var cod: Double? = null,
    var numberOfSupporter: Int? = null,
    var enableBulky: Boolean? = null
) {
    fun toJSONObject(): JSONObject {
        val jsonObject = JSONObject()
        // Null fields are skipped, so an all-null setting yields an empty object.
        cod?.let {
            jsonObject.put("cod", it)
        }
        numberOfSupporter?.let {
            jsonObject.put("number_of_supporter", it)
        }
        enableBulky?.let {
            jsonObject.put("enable_bulky", it)
        }
        return jsonObject
    }
}
