/*
 * Carries a course entry made of nullable city and category string lists plus plain string fields,
 * and makes it Parcelable. writeToParcel writes the fields in declaration order, and the nested
 * Creator reads them back in exactly that order to rebuild the object.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class CoursesItem(

	val cities: List<String>?,

	val imageUrl: String = "",

	val description: String = "",

	val categories: List<String>?,

	val title: String = "",

	val url: String = ""
) : Parcelable {

	// MARK: - Parcelable
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeStringList(cities)
			writeString(imageUrl)
			writeString(description)
			writeStringList(categories)
			writeString(title)
			writeString(url)
		}
	}

	class Creator : Parcelable.Creator<CoursesItem> {

		/**
		 * The constructor arguments must stay in write order, because each read consumes the next
		 * slot. readString()!! throws NullPointerException if a string slot holds null.
		 */
		override fun createFromParcel(parcel: Parcel): CoursesItem {
			return CoursesItem(
				parcel.createStringArrayList(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.createStringArrayList(),
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<CoursesItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CoursesItem> = Creator()
	}
}
