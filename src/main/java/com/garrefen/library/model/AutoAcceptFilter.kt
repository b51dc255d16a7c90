package com.garrefen.library.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Base of the driver's automatic-acceptance settings (hub service, auto match, nearby destination,
 * ride connecting): whether the setting is on.
 */
@Keep
open class AutoAcceptFilter {
    @SerializedName("enable")
    var isEnable: Boolean = false
}
