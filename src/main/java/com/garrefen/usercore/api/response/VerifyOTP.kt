/*
 * Holds an optional token; @Parcelize generates the whole Parcelable implementation.
 */
package com.garrefen.usercore.api.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyOTP(
        val token: String? = null
): Parcelable
