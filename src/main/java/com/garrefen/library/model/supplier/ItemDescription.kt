/*
 * Wraps item strings with per-item selection flags held outside the primary constructor, so only
 * items is parcelled, compared and copied. Selections start empty after unparcelling.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class ItemDescription(
    val items: List<String>?,
): Parcelable {

    private var selections: ArrayList<Boolean>? = null

    fun isSelected(position: Int): Boolean {
        if (selections == null) selections = arrayListOf()

        val list = selections!!
        // Rebuilds the flags as all false whenever their count differs from items, so both methods
        // index a list sized like items; a position outside that range throws.
        if (items == null || list.size != items!!.size) {
            list.clear()
            items?.forEach { list.add(false) }
        }

        return list[position]
    }

    fun setSelected(position: Int, selection: Boolean) {
        if (selections == null) selections = arrayListOf()

        val list = selections!!
        if (items == null || list.size != items!!.size) {
            list.clear()
            items?.forEach { list.add(false) }
        }

        list[position] = selection
    }

    /**
     * Returns the flagged items in item order, and calling isSelected also sizes the flag list.
     */
    fun getSelectionList(): List<String>? {
        val list = items ?: return null
        val selectionList: ArrayList<String> = arrayListOf()
        list.forEachIndexed { index, item ->
            if (isSelected(index)) {
                selectionList.add(item)
            }
        }

        return selectionList
    }

    /**
     * Looks only at flags already stored, so it returns false before any isSelected or setSelected
     * call.
     */
    fun hasSelectItem(): Boolean {
        return (selections?.filter { it }?.size ?: 0) > 0
    }

    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemDescription> {
        override fun createFromParcel(parcel: Parcel): ItemDescription {
            return ItemDescription(parcel)
        }

        override fun newArray(size: Int): Array<ItemDescription?> {
            return arrayOfNulls(size)
        }
    }
}
