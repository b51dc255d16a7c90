/*
 * Holds a user's registration details as a Gson-mapped object, where each property name becomes
 * its JSON key unless a SerializedName annotation gives a different one.
 */
package com.garrefen.library.model.user

import com.google.gson.annotations.SerializedName

/**
 * Callers may omit location, conversionData and appsflyerId, which default to null, and type,
 * which defaults to "android"; every other parameter must be passed, though the nullable ones
 * accept null.
 */
data class UserRegisterRequest(val email: String,
                               val location: List<Double>? = null,
                               val name: String,
                               val mobile: String,
                               val country_code: String,
                               val facebook_id: String?,
                               val google_id: String?,
                               @SerializedName("categories")
                               val categories: List<UserCategories>?,
                               val source: String?,
                               val campaign: String?,
                               val click_id: String?,
                               val referral_code: String?,
                               val user_type: String?,
                               @SerializedName("conversion_data")
                               val conversionData: Map<String, Any>? = null,
                               @SerializedName("appsflyer_id")
                               val appsflyerId: String? = null,
                               val type: String = "android")
