package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Include information to activate account
 *
 * @property mobile Phone number of user
 * @property activationCode Activation code entered by user
 * @property imei Device id of user
 */
class ActivationInfo(mobile: String?, activationCode: String?, imei: String?) : Serializable {

    /**
     * Constructor values are copied in the init block, so these start null and stay null when null
     * is passed.
     */
    @SerializedName("mobile")
    var mobile: String? = null
    @SerializedName("activation_code")
    var activationCode: String? = null
    @SerializedName("imei")
    var imei: String? = null
    /**
     * Sent with every activation unless reassigned after construction.
     */
    @SerializedName("type")
    var type = "android"
    @SerializedName("fcm")
    var isUseFCM = true
    // The stored value is serialized, but the getter always reports the fixed app name
    @SerializedName("app")
    var app: String = "Garrefen"
        get() = "Garrefen"

    init {
        this.mobile = mobile
        this.activationCode = activationCode
        this.imei = imei
    }
}
