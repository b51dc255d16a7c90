/*
 * Parcelable bonus balance with a single vnd amount that is zero when not given.
 */
package com.garrefen.library.model.supplier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BonusAccount(
    val vnd: Double = 0.0
) : Parcelable
