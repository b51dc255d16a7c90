/*
 * An upcoming reward whose fields may all be null. @Parcelize generates its Parcel reading and
 * writing.
 */
package com.garrefen.library.model.supplier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NextReward(
    val points: Double? = null,
    val value: Double? = null,
    val type: String? = null,
    val tier: Int? = null
) : Parcelable
