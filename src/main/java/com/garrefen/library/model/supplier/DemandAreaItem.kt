/*
 * Pairs an Int score with a polylines string and parcels them as an Int followed by a string,
 * which Creator reads back in that same order.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class DemandAreaItem(
	val score: Int = 0,
	val polylines: String = ""
) : Parcelable {
	//MARK: - Parcelable
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeInt(score)
			writeString(polylines)
		}
	}

	class Creator : Parcelable.Creator<DemandAreaItem> {
		override fun createFromParcel(parcel: Parcel): DemandAreaItem {
			// readString()!! throws if the slot holds null, but writeToParcel always writes the
			// non-null polylines there.
			return DemandAreaItem(
				parcel.readInt(), parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<DemandAreaItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DemandAreaItem> = Creator()
	}
}
