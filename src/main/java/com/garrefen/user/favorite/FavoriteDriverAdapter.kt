/*
 * Backs the favorite driver RecyclerView with its own mutable list, which setData fills and
 * removeDriver shrinks. Each row shows a name and a phone number formatted from the driver's id.
 * Its delete icon reports the driver at the row's current position through onDelete and leaves
 * confirmation and removal to the caller.
 */
package com.garrefen.user.favorite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FavoriteDriverItemBinding
import app.util.StringFormatter
import com.garrefen.usercore.model.FavoriteDriver

class FavoriteDriverAdapter(context: Context, private val onDelete: (FavoriteDriver) -> Unit) :
    RecyclerView.Adapter<FavoriteDriverAdapter.DriverViewHolder>() {
    /**
     * Null until setData first runs, and afterwards the adapter's own list, which removeDriver
     * changes in place.
     */
    val data: List<FavoriteDriver>?
        get() = driverList

    /**
     * Copies the given items into the adapter's list, so a null argument empties the list instead
     * of clearing the reference, then redraws every row.
     */
    fun setData(data: List<FavoriteDriver>?) {
        if (driverList == null) {
            driverList = ArrayList<FavoriteDriver>()
        }
        driverList!!.clear()
        if (data != null) {
            driverList!!.addAll(data)
        }
        notifyDataSetChanged()
    }

    private val inflater: LayoutInflater
    private var driverList: MutableList<FavoriteDriver>? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverViewHolder {
        val binding: FavoriteDriverItemBinding = FavoriteDriverItemBinding.inflate(inflater, parent, false)
        return DriverViewHolder(binding)
    }

    public override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
        if (driverList != null) {
            val driver: FavoriteDriver? = driverList!!.getOrNull(position)
            if (driver != null) {
                holder.bind(driver)
            }
        }
    }

    public override fun getItemCount(): Int {
        return if (driverList != null) driverList!!.size else 0
    }

    fun removeDriver(driver: FavoriteDriver) {
        // Finds the first element equal to driver, and an absent driver or an empty adapter gives
        // -1 and changes nothing.
        val position: Int = if (driverList != null) driverList!!.indexOf(driver) else -1
        if (position >= 0) {
            driverList!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    inner class DriverViewHolder(private val binding: FavoriteDriverItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.imvDelete.setOnClickListener { v: View? ->
                if (driverList != null) {
                    // getAdapterPosition can be -1 for a row being removed, and getOrNull turns
                    // that into null, so the tap is ignored.
                    val driver: FavoriteDriver? = driverList!!.getOrNull(getAdapterPosition())
                    if (driver != null) {
                        onDelete.invoke(driver)
                    }
                }
            }
        }

        fun bind(driver: FavoriteDriver) {
            // A null name is shown as empty text.
            binding.tvName.setText(if (driver.name != null) driver.name else "")
            binding.tvPhone.setText(StringFormatter.formatPhoneNumber(driver.id))
        }
    }
}
