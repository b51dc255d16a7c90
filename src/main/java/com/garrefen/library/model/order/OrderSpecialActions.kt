/*
 * Per-order display flags and a phone-call count, made Parcelable by @Parcelize so they can travel
 * in an Intent or Bundle.
 */
package com.garrefen.library.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderSpecialActions(
    val maxPhoneCall: Int = 0,
    val showTrustedPartnerIcon: Boolean = false,
    val showUserPhoneNumber: Boolean = false,
    val remindAdminNote: Boolean = false
) : Parcelable
