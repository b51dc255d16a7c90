/*
 * Wraps a Momo value in a Parcelable holder for passing between Android components.
 */
package com.garrefen.library.model.supplier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletInfo(val momo: Momo):Parcelable
