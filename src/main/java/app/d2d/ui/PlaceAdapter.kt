/*
 * Shows saved places in a RecyclerView list using one of two row layouts, picked once per adapter
 * by forTruck. onCreateViewHolder inflates that layout, and onBindViewHolder passes each SavePlace
 * to the holder's bind. The holder's click listener routes taps: a place with a location goes to
 * onPlaceSelected, and one without a location goes to onAddNewPlace. ListAdapter diffs each
 * submitted list with DIFF_CALLBACK.
 */
package app.d2d.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding4.SavedPlaceShortcutBinding
import app.binding4.SavedPlaceShortcutForTruckBinding
import com.garrefen.library.model.SavePlace
import com.garrefen.userprebooking.R

class PlaceAdapter(
    private val forTruck: Boolean = false,
    private val onPlaceSelected: (SavePlace) -> Unit = {},
    private val onAddNewPlace: (String?) -> Unit = {}
) :
    ListAdapter<SavePlace, PlaceAdapter.PlaceViewHolder>(DIFF_CALLBACK) {

    inner class PlaceViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, so it reads the position and item at click time
            // rather than keeping the first bound item.
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // NO_POSITION occurs while a holder is being removed or before layout catches up,
                // and no item can be fetched for it, so the click is dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val savePlace = getItem(position)
                if (savePlace.location != null) {
                    onPlaceSelected(savePlace)
                } else {
                    // The last item passes no address name
                    onAddNewPlace(if (isLastItem()) null else savePlace.addressName)
                }
            }
        }

        fun bind(savedPlace: SavePlace) {
            if (binding is SavedPlaceShortcutBinding) {
                binding.savePlace = savedPlace
                // Enabled only for places without a location, the same places that a click sends
                // to onAddNewPlace.
                binding.isEnabled = savedPlace.location == null
                // The icon follows the slot, not the data: position 0 shows the home icon, 1 the
                // work icon, and any later position the default icon.
                binding.position = when (absoluteAdapterPosition) {
                    0 -> R.drawable.ic_home_saved_place
                    1 -> R.drawable.ic_work_saved_place
                    else -> R.drawable.ic_default_saved_place
                }
            } else if (binding is SavedPlaceShortcutForTruckBinding) {
                binding.setSavePlace(savedPlace)
                binding.setVisible(savedPlace.location == null)
                binding.tvPrimary.visibility =
                    if (savedPlace.address.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Lowercased so a name like "Home" matches as long as the array entries are
                // lowercase, and a null name matches neither array.
                val label = savedPlace.addressName?.lowercase()
                // Branch order sets priority: a name found in both arrays gets the house icon, and
                // the type check applies only when the name matches neither array.
                val iconRes = when {
                    getHomeLabels().contains(label) -> R.drawable.ic_house
                    getWorkLabels().contains(label) -> R.drawable.ic_briefcase
                    savedPlace.type == "favorite_location" -> R.drawable.ic_bookmark
                    else -> R.drawable.ic_clock
                }
                binding.setIndex(iconRes)
            }
        }

        fun getHomeLabels(): Array<out String> {
            return binding.root.context.resources.getStringArray(R.array.home_label)
        }

        fun getWorkLabels(): Array<out String> {
            return binding.root.context.resources.getStringArray(R.array.work_label)
        }

        /**
         * True when this holder sits at the final index; with three items, that is index 2.
         */
        fun isLastItem(): Boolean {
            return absoluteAdapterPosition == itemCount - 1
        }
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val place = getItem(position)
        holder.bind(place)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is ignored, so every holder of one adapter uses the same layout. attachToParent
        // is false because RecyclerView adds the view itself.
        val binding = if(forTruck) SavedPlaceShortcutForTruckBinding.inflate(
            inflater,
            parent,
            false
        ) else SavedPlaceShortcutBinding.inflate(inflater, parent, false)
        return PlaceViewHolder(binding)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SavePlace>() {
            override fun areItemsTheSame(
                oldItem: SavePlace,
                newItem: SavePlace
            ): Boolean {
                // Two entries count as the same item only when both code and addressName match, so
                // a renamed place diffs as a removal plus an insertion.
                return oldItem.code == newItem.code && oldItem.addressName == newItem.addressName
            }

            override fun areContentsTheSame(
                oldItem: SavePlace,
                newItem: SavePlace
            ): Boolean {
                // Only coordinates are compared, through their string form. Two places without a
                // location compare equal, and a change to other fields with the same coordinates
                // triggers no rebind.
                return oldItem.location?.coordinates?.toString() == newItem.location?.coordinates?.toString()
            }
        }
    }
}
