/*
 * Holds one named fee line with an optional amount, parcelable for Android.
 */
package com.garrefen.library.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeeBreakdown(
    val name: String? = null,
    val value: Double? = null
) : Parcelable
