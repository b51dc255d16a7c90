/*
 * Wraps a socket message whose content field holds JSON text. getListLocationContent parses that
 * text as one DriverLocation and returns it inside a list.
 */
package com.garrefen.usercore.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class ListLocationSocketMessage(
    @SerializedName("content")
    val content: String?,
    @SerializedName("message_type")
    val messageType: String?,
) {
    fun getListLocationContent(): List<DriverLocation>? {
        // Empty content and any parse failure both give null, while a JSON null body gives an
        // empty list.
        if (content.isNullOrEmpty()) return null
        return try {
            Gson().fromJson<DriverLocation>(content, object : TypeToken<DriverLocation>() {}.type)
                .let {
                    val jobs = ArrayList<DriverLocation>()
                    it?.let { job -> jobs.add(job) }
                    jobs
                }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
