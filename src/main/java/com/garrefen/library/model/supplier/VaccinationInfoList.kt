/*
 * Collects vaccination records in insertion order and serializes them as a JSON array under the
 * single key covid_19; an empty list yields an empty array.
 */
package com.garrefen.library.model.supplier

import org.json.JSONArray
import org.json.JSONObject

class VaccinationInfoList {

    private val infoList = mutableListOf<VaccinationInfo>()

    fun add(info: VaccinationInfo) {
        infoList.add(info)
    }

    fun toJson(): JSONObject {
        val list = JSONArray()
        infoList.forEach {
            list.put(it.toJson())
        }
        val result = JSONObject()
        result.put("covid_19", list)
        return result
    }
}
