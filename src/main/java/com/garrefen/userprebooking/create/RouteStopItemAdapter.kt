/*
 * Shows one row per route stop with its address, its item descriptions and an optional item-value
 * field, and keeps the user's edits in a list of ItemData. The constructor copies the stops into
 * items in their original order. Holders then change those entries in place and notify the
 * adapter. Description edits reach the entry by adapter position, while value edits go through the
 * entry last passed to bind. After every value edit, onValueChanged runs so the owner can read
 * items again. ItemData is Parcelable through a hand-written field order that its parcel
 * constructor must mirror.
 */
package com.garrefen.userprebooking.create

import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ItemDescriptionBinding
import app.dialog2.SearchDialog
import app.util.LocaleSeparators
import app.util.NumberFormatter
import app.util.ViewUtils
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.userprebooking.R

class RouteStopItemAdapter(
    private val context: AppCompatActivity,
    routeStops: List<RouteStop>,
    private val service: ServiceProvider?,
    private val isItemValueRequired: Boolean,
    private val onValueChanged: () -> Unit
) : RecyclerView.Adapter<RouteStopItemAdapter.ItemViewHolder>() {
    /**
     * items is the adapter's working copy of the stops. getItemCount and onBindViewHolder read it,
     * and holders mutate its entries.
     */
    val items = ArrayList<ItemData>()
    /**
     * A fresh mutable copy of this list is handed to each SearchDialog. When the list is null, the
     * dialog gets an empty list.
     */
    var selectedDescriptions: List<ItemDescription>? = null
    /**
     * When the service or its symbol is missing, a fixed fallback symbol is used. The same value
     * is stripped from typed input and prefixed to the formatted output.
     */
    private val currencySymbol: String
        get() {
            val cs = service?.currencySymbol
            if (cs != null) return cs
            return "\u0111"
        }
    /**
     * This is null when there is no service or no insurance request. The value watcher skips
     * validation in that case.
     */
    private val insuranceLimit: Double?
        get() {
            val ir = service?.insuranceRequest
            return ir?.getMaxItemValue()
        }

    private val inflater = LayoutInflater.from(context)

    /**
     * A null stop address becomes an empty string so that the non-null ItemData.address holds.
     */
    init {
        routeStops.forEach { stop ->
            items.add(
                ItemData(
                    address = stop.address ?: "",
                    itemDescription = stop.itemDescription,
                    itemDescriptions = stop.itemDescriptions,
                    cod = stop.cod,
                    itemValue = stop.itemValue
                )
            )
        }
    }

    /**
     * itemData is the entry from the most recent bind. The value watcher writes to it, so edits
     * land on whichever stop the holder currently shows.
     */
    inner class ItemViewHolder(val binding: ItemDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {
        private var itemData: ItemData? = null

        init {
            binding.itemDescriptionView.setShowItemOnly(true)
            binding.itemDescriptionView.setChangeItemTextColor(true)

            binding.tvAddItemDescription.setOnClickListener {
                showAddItemDialog()
            }
            binding.itemDescriptionView.onClickAdd = {
                showAddItemDialog()
            }
            binding.itemDescriptionView.onItemChanged = {
                val item = items.getOrNull(absoluteAdapterPosition)
                item?.apply {
                    itemDescriptions = binding.itemDescriptionView.getItems()
                    itemDescription = binding.itemDescriptionView.getSelectedItemsText()
                }
                notifyItemChanged(absoluteAdapterPosition)
            }

            // Item value text watcher
            binding.edtItemValue.addTextWatcher(object : SimpleTextWatcher() {
                // The watcher detaches itself before calling setText, because setText would
                // otherwise fire afterTextChanged again from inside itself. It is re-added after
                // the try block.
                override fun afterTextChanged(s: Editable?) {
                    binding.edtItemValue.removeTextWatcher(this)
                    try {
                        // The grouping separator and the currency symbol are stripped before
                        // parsing. For example, with "," as the separator and "$" as the symbol,
                        // "$1,250" becomes "1250" and then 1250.0.
                        val rawValue = s.toString()
                            .replace(LocaleSeparators.instance.groupingSeparator.toString(), "")
                            .replace(currencySymbol, "")
                        // Clearing the field stores 0.0 rather than null. bind later shows 0.0 as
                        // a blank field, and it does not fall back to cod in that case.
                        if (rawValue.isEmpty()) {
                            binding.edtItemValue.setText("")
                            itemData?.itemValue = 0.0
                            itemData?.isValueExceeded = false
                            binding.edtItemValue.error = null
                        } else {
                            val value = rawValue.toDouble()
                            itemData?.itemValue = value
                            binding.edtItemValue.setText(currencySymbol + NumberFormatter.instance.formatRounded(value))
                            // setText moves the cursor, so it is put back at the end of the
                            // reformatted text.
                            binding.edtItemValue.setSelection(binding.edtItemValue.text.length)

                            // Validate insurance limit
                            val maxItemValue = insuranceLimit
                            // A limit of null or 0.0 means there is no cap, and any earlier error
                            // is cleared.
                            if (maxItemValue != null && maxItemValue != 0.0) {
                                // The comparison is strict. With a limit of 5000.0, an input of
                                // 5000 passes and 5001 sets isValueExceeded and the error message.
                                if (value > maxItemValue) {
                                    itemData?.isValueExceeded = true
                                    binding.edtItemValue.error = context.getString(
                                        R.string.exceeded_cod_per_stp,
                                        service?.nameBaseOnLocale,
                                        service?.currencySymbol + NumberFormatter.instance.formatSmart(maxItemValue)
                                    )
                                } else {
                                    itemData?.isValueExceeded = false
                                    binding.edtItemValue.error = null
                                }
                            } else {
                                itemData?.isValueExceeded = false
                                binding.edtItemValue.error = null
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    binding.edtItemValue.addTextWatcher(this)
                    onValueChanged.invoke()
                }
            })
        }

        fun bind(item: ItemData) {
            itemData = item
            binding.tvAddress.text = item.address

            // A recycled holder still holds the previous stop's text and list, so a missing one is
            // set empty.
            binding.itemDescriptionView.setText(item.itemDescription ?: "")
            // The suggestion list is set before the view's items are read back below, so
            // visibility follows the freshly bound data.
            binding.itemDescriptionView.setSuggestion(item.itemDescriptions ?: emptyList())

            val itemDescriptions = binding.itemDescriptionView.getItems()
            if (itemDescriptions.isNullOrEmpty()) {
                ViewUtils.hide(binding.itemDescriptionView)
            } else {
                ViewUtils.show(binding.itemDescriptionView)
            }
            // Once the view reports isMax, the separate add link is hidden so that no further
            // descriptions can be added.
            if (binding.itemDescriptionView.isMax) {
                ViewUtils.hide(binding.tvAddItemDescription)
            } else {
                ViewUtils.show(binding.tvAddItemDescription)
            }

            // Bind item value
            if (!isItemValueRequired) {
                ViewUtils.hide(binding.edtItemValue)
            } else {
                ViewUtils.show(binding.edtItemValue)
                val itemValue = item.itemValue
                // A non-null itemValue wins and is shown only if it is above zero. When itemValue
                // is null, cod is shown instead if it is above zero. For example, itemValue null
                // with cod 200.0 shows 200, while itemValue 0.0 with cod 200.0 shows an empty
                // field.
                val value = if (itemValue != null) {
                    NumberFormatter.instance.formatSmart(itemValue).takeIf { itemValue > 0.0 }
                } else {
                    NumberFormatter.instance.formatSmart(item.cod).takeIf { item.cod > 0.0 }
                }
                binding.edtItemValue.setText(value ?: "")
            }
        }

        /**
         * Results that are null or have empty text are ignored. Otherwise the description is added
         * to the view, and the view's full list and selected text are copied back into the row's
         * ItemData.
         */
        private fun showAddItemDialog() {
            SearchDialog(selectedDescriptions?.toMutableList() ?: ArrayList()) { itemDes ->
                if (itemDes != null && !itemDes.text.isNullOrEmpty()) {
                    binding.itemDescriptionView.add(itemDes)
                    val item = items.getOrNull(absoluteAdapterPosition)
                    item?.apply {
                        itemDescriptions = binding.itemDescriptionView.getItems()
                        itemDescription = binding.itemDescriptionView.getSelectedItemsText()
                    }
                    notifyItemChanged(absoluteAdapterPosition)
                }
            }.show(context.supportFragmentManager, "AddItemDescDialog")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemDescriptionBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * address and cod are fixed at creation. The other fields change as the user edits the row,
     * and isValueExceeded records the outcome of the last insurance check.
     */
    data class ItemData(
        val address: String,
        var itemDescription: String?,
        var itemDescriptions: List<ItemDescription>?,
        val cod: Double,
        var itemValue: Double? = null,
        var isValueExceeded: Boolean = false
    ) : Parcelable {
        /**
         * The fields are read in exactly the order writeToParcel writes them. A 0/1 flag precedes
         * the nullable list and the nullable itemValue, so any change to one method has to be made
         * in the other.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ItemDescription>(size)
                repeat(size) {
                    // Each description is read with this class's loader, matching the
                    // writeParcelable calls in writeToParcel.
                    list.add(parcel.readParcelable<ItemDescription>(ItemData::class.java.classLoader)!!)
                }
                list
            } else {
                null
            },
            parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeString(itemDescription)
            if (itemDescriptions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(itemDescriptions!!.size)
                itemDescriptions!!.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
            parcel.writeDouble(cod)
            if (itemValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(itemValue!!)
            }
            // The boolean is stored as 1 or 0, and the constructor turns any nonzero value back
            // into true.
            parcel.writeInt(if (isValueExceeded) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ItemData> {
                override fun createFromParcel(parcel: Parcel): ItemData {
                    return ItemData(parcel)
                }

                override fun newArray(size: Int): Array<ItemData?> {
                    return arrayOfNulls(size)
                }

            }
        }

        /**
         * This keeps only the descriptions marked selected, in a new ArrayList. A null list stays
         * null.
         */
        fun retainSelectedDescriptions() {
            itemDescriptions = itemDescriptions
                ?.filter { it.isSelected }
                ?.toCollection(ArrayList())
        }
    }
}
