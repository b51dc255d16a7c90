/*
 * Models one store item that is filled from JSON through parse, written back with toJSON, and
 * carried between Android components as a Parcelable. Its parcel constructor reads fields in
 * exactly the order writeToParcel writes them. Customizations hold option lists, and selections
 * hold the options a user picked with their own quantities. Once selections exist, they drive both
 * the quantity getter and the order payload built by getJSONForOrder. Several builders flatten
 * picked option names for display, and sortOptions orders customizations and their options once,
 * remembered by a sorted flag that also travels in the parcel.
 */
package com.garrefen.library.model.store

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import app.cache.JsonModel
import app.util.TextHelper
import com.garrefen.library.model.ItemType
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections
import java.util.Locale

class StoreItem : JsonModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreItem> = object : Parcelable.Creator<StoreItem> {
            override fun createFromParcel(source: Parcel): StoreItem = StoreItem(source)
            override fun newArray(size: Int): Array<StoreItem?> = arrayOfNulls(size)
        }
    }

    @SerializedName("store_item_id")
    var storeItemId: String? = null
    var sort: Int? = null
    var name: String? = null
    @SerializedName("type_id")
    var typeId: String? = null
    var price: Double? = null
    @SerializedName("type_name")
    var typeName: String? = null
    var customizations: MutableList<StoreItemCustomization>? = null

    /**
     * Backing value for quantity; writeToParcel stores it raw even when the getter reports a
     * selection total instead.
     */
    @SerializedName("quantity")
    private var mQuantity: Double = 0.0

    /**
     * Quantity of store item
     */
    var quantity: Double
        get(): Double {
            // When any selection exists, the stored value is ignored and the total is the sum of
            // selection quantities; e.g. selections of 2 and 3 give 5.0 whatever mQuantity holds.
            val selection = selectedCuztomizations
            if (selection != null && selection.size > 0) {
                return selection.sumBy { it.quantity }.toDouble()
            } else {
                return mQuantity
            }
        }
        set(value) {
            mQuantity = value
        }

    /**
     * picture url of store item
     */
    @SerializedName("image_url")
    private var imageUrl: String? = null

    @SerializedName("_id")
    var id: String? = null

    @SerializedName("store_id")
    private var storeId: Int = 0
    /**
     * The setter is private, and in this class it is assigned only when reading a parcel.
     */
    var selectedCuztomizations: List<StoreItemSelection>? = null
        private set
    var num: Double = 0.0
    var isEnable: Boolean = false
        private set

    /**
     * Desc of the StoreItem
     */
    var description: String? = null

    /**
     * Is available
     */
    @SerializedName("is_available")
    var isAvailable: Boolean = false

    /**
     * Item type
     */
    var itemType: ItemType? = null

    private var mNonAccentName: String? = null
    private var mNonAccentDescription: String? = null
    private var mSortedOptions: Boolean = false
    private var mOutOfStockOptions: MutableList<StoreItemOption>? = null

    @SerializedName("note")
    var note: String? = null

    /**
     * Items start available; the parcel constructor sets the same default before reading the
     * stored flag.
     */
    constructor() {
        isAvailable = true
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one side without the
     * other misaligns every later field.
     */
    protected constructor(`in`: Parcel) {
        isAvailable = true
        this.storeItemId = `in`.readString()
        this.sort = `in`.readValue(Int::class.java.classLoader) as Int?
        this.name = `in`.readString()
        this.typeId = `in`.readString()
        this.price = `in`.readString()?.toDoubleOrNull()
        this.typeName = `in`.readString()
        this.customizations = `in`.createTypedArrayList(StoreItemCustomization.CREATOR)
        // Goes through the setter, so this restores mQuantity directly.
        this.quantity = `in`.readDouble()
        this.imageUrl = `in`.readString()
        this.id = `in`.readString()
        this.storeId = `in`.readInt()
        this.selectedCuztomizations = `in`.createTypedArrayList(StoreItemSelection.CREATOR)
        this.num = `in`.readDouble()
        this.isEnable = `in`.readByte().toInt() != 0
        this.description = `in`.readString()
        this.isAvailable = `in`.readByte().toInt() != 0
        this.itemType = `in`.readParcelable(ItemType::class.java.classLoader)
        this.mNonAccentName = `in`.readString()
        this.mNonAccentDescription = `in`.readString()
        this.mSortedOptions = `in`.readByte().toInt() != 0
        this.mOutOfStockOptions = `in`.createTypedArrayList(StoreItemOption.CREATOR)
        this.note = `in`.readString()
    }

    /**
     * The list is created on first use, so it stays null until an out-of-stock option is added.
     */
    fun addOutOfStockOption(storeItemOption: StoreItemOption) {
        if (this.mOutOfStockOptions == null) {
            this.mOutOfStockOptions = ArrayList(1)
        }
        this.mOutOfStockOptions!!.add(storeItemOption)
    }

    override fun describeContents(): Int = 0

    /**
     * Identity is the id alone, so two items with null ids compare equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is StoreItem) {
            val store = obj as StoreItem?
            return this.id == store!!.id
        }
        return false
    }

    /**
     * Joins the names of picked options, or of every option when bypassSelection is true, across
     * all customizations with ", ", then parses the text as HTML; e.g. picked "Large" and "Extra
     * cheese" give "Large, Extra cheese", and no qualifying option gives null.
     */
    fun getCustomizationsOrderDetail(context: Context?, bypassSelection: Boolean): Spanned? {
        var stringBuilder: StringBuilder? = null
        if (customizations != null) {
            for (customization in customizations!!) {
                customization.options.forEach {
                    if (bypassSelection || it.isSelected) {
                        stringBuilder = if (stringBuilder == null) {
                            StringBuilder(it.name)
                        } else {
                            stringBuilder!!.apply {
                                append(", ")
                                append(it.name)
                            }
                        }
                    }
                }
            }
        }
        return if (stringBuilder != null) Html.fromHtml(stringBuilder!!.toString()) else null
    }

    /**
     * Each qualifying option name is formatted through the string resource restIdStringFormat, and
     * the pieces are joined with <br>, so the parsed HTML shows one option per line; null when
     * nothing qualifies.
     */
    fun getCustomizationsString(context: Context, restIdStringFormat: Int, bypassSelection: Boolean): Spanned? {
        var stringBuilder: StringBuilder? = null
        if (customizations != null) {
            for (customization in customizations!!) {
                customization.options.forEach {
                    if (bypassSelection || it.isSelected) {
                        stringBuilder = if (stringBuilder == null) {
                            StringBuilder(context.getString(restIdStringFormat, it.name))
                        } else {
                            stringBuilder!!.apply {
                                append("<br>")
                                append(context.getString(restIdStringFormat, it.name))
                            }
                        }
                    }
                }
            }
        }
        return if (stringBuilder != null) Html.fromHtml(stringBuilder.toString()) else null
    }

    /**
     * Plain-text variant: the trimmed raw string puts a newline before each later name, so names
     * come out one per line, and the result is empty rather than null when nothing qualifies.
     */
    fun getCustomizationsString(bypassSelection: Boolean): String {
        var str: String? = null
        if (customizations != null) {
            for (customization in customizations!!) {
                customization.options.forEach {
                    if (bypassSelection || it.isSelected) {
                        str = if (str == null) {
                            it.name
                        } else {
                            str + """
                                
                                ${it.name}
                                """.trimIndent()
                        }

                    }
                }
            }
        }
        return str.orEmpty()
    }

    /**
     * Builds the order lines for this item; an exception part way through is swallowed, and the
     * entries added so far are returned.
     */
    fun getJSONForOrder(): JSONArray {
        val array = JSONArray()
        try {
            // Without customizations, the item becomes one entry only when its quantity is
            // positive; a zero quantity yields an empty array.
            if (this.customizations == null || this.customizations!!.size == 0) {
                if (this.quantity > 0.0) {
                    val item = JSONObject()
                    item.put("_id", this.id)
                    item.put("num", this.quantity)
                    item.put("name", this.name)
                    item.put("store_item_id", this.storeItemId)
                    array.put(item)
                }
            } else if (this.selectedCuztomizations != null && this.selectedCuztomizations!!.size > 0) {
                for (selection in this.selectedCuztomizations!!) {
                    val item = JSONObject()
                    item.put("_id", this.id)
                    item.put("num", selection.quantity)
                    item.put("name", this.name)
                    item.put("store_item_id", this.storeItemId)
                    val _customizations = selection.customizations
                    val customizationArray = JSONArray()
                    for (cus in _customizations) {
                        val optionArray = JSONArray()
                        for (opt in cus.options) {
                            // Only picked options are included, so a customization with none
                            // picked still appears with an empty options array.
                            if (opt.isSelected) {
                                val option = JSONObject()
                                option.put("_id", opt.id)
                                option.put("name", opt.name)
                                optionArray.put(option)
                            }
                        }
                        val customization = JSONObject()
                        customization.put("options", optionArray)
                        customizationArray.put(customization)
                    }
                    item.put("customizations", customizationArray)
                    array.put(item)
                }
            }
        } catch (ignored: Exception) {
        }

        return array
    }

    override fun getJSONObjectId(): String? = null

    /**
     * price and _id are read with getDouble and getString, which throw JSONException when the key
     * is missing; the other fields fall back to defaults such as empty strings and 0.
     */
    override fun parse(json: JSONObject): JsonModel {
        storeItemId = json.optString("store_item_id")
        sort = json.optInt("sort")
        name = json.optString("name")
        typeId = json.optString("type_id")
        price = json.getDouble("price")
        typeName = json.optString("type_name")
        isEnable = json.optBoolean("enable", false)
        id = json.getString("_id")
        storeId = json.optInt("store_id")
        // The image is replaced only when its key is present, so a missing key keeps the previous
        // value.
        if (json.has("image_url")) {
            imageUrl = json.getString("image_url")
        }
        // num is read as an int, so a fractional value such as 2.5 becomes 2.0.
        num = json.optInt("num", 0).toDouble()
        if (json.has("customizations")) {
            val array = json.getJSONArray("customizations")
            // The existing list is replaced, not merged, whenever the key is present; without the
            // key the old list stays.
            customizations = arrayListOf()
            for (i in 0 until array.length()) {
                val customization = StoreItemCustomization()
                customization.parse(array.getJSONObject(i))
                customizations?.add(customization)
            }
        }
        return this
    }

    override fun setJSONObjectId(id: String) {

    }

    /**
     * Options count as sorted when there are no customizations to sort.
     */
    fun isSortedOptions(): Boolean {
        // An empty or missing customization list flips the flag to true lazily, so sortOptions
        // then does nothing.
        if (!mSortedOptions) {
            val list = customizations
            if (list == null || list.size == 0) {
                mSortedOptions = true
            }
        }
        return mSortedOptions
    }

    fun setSortedOptions(sortedOptions: Boolean) {
        mSortedOptions = sortedOptions
    }

    /**
     * Sorts once: customizations go by ascending sort and, on ties, by lowercase name compared
     * ignoring diacritics; each customization then sorts its own options if needed, and the flag
     * is set so later calls skip the work.
     */
    fun sortOptions() {
        if (!isSortedOptions()) {
            customizations?.let {
                Collections.sort(it, Comparator { left, right ->
                    var value = left.sort - right.sort
                    if (value == 0) {
                        val lName = left.name.lowercase(Locale.getDefault())
                        val rName = right.name.lowercase(Locale.getDefault())
                        value = TextHelper.compareIgnoringDiacritics(lName, rName)
                    }
                    value
                })
                for (customization in it) {
                    if (!customization.isSortedOptions()) {
                        customization.sortOptions()
                    }
                }
                setSortedOptions(true)
            }
        }
    }

    /**
     * Writes the fields parse reads, but leaves customizations out when the list is null or empty;
     * quantity, description, note and availability are not written.
     */
    override fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("_id", id)
        json.put("price", price)
        json.put("store_item_id", storeItemId)
        json.put("sort", sort)
        json.put("name", name)
        json.put("type_id", typeId)
        json.put("type_name", typeName)
        json.put("image_url", imageUrl)
        json.put("store_id", storeId)
        json.put("num", num)
        json.put("enable", isEnable)
        if (customizations != null && customizations!!.size > 0) {
            val array = JSONArray()
            for (customization in customizations!!) {
                array.put(customization.toJSON())
            }
            json.put("customizations", array)
        }
        return json
    }

    /**
     * Field order must match the parcel constructor; mQuantity is written rather than the computed
     * quantity, and the reader recomputes the total from the restored selections.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.storeItemId)
        dest.writeValue(this.sort)
        dest.writeString(this.name)
        dest.writeString(this.typeId)
        dest.writeString(price.toString())
        dest.writeString(this.typeName)
        dest.writeTypedList(this.customizations)
        dest.writeDouble(this.mQuantity)
        dest.writeString(this.imageUrl)
        dest.writeString(this.id)
        dest.writeInt(this.storeId)
        dest.writeTypedList(this.selectedCuztomizations)
        dest.writeDouble(this.num)
        dest.writeByte((if (this.isEnable) 1 else 0).toByte())
        dest.writeString(this.description)
        dest.writeByte((if (this.isAvailable) 1 else 0).toByte())
        dest.writeParcelable(this.itemType, flags)
        dest.writeString(this.mNonAccentName)
        dest.writeString(this.mNonAccentDescription)
        dest.writeByte((if (this.mSortedOptions) 1 else 0).toByte())
        dest.writeTypedList(this.mOutOfStockOptions)
        dest.writeString(this.note)
    }
}
