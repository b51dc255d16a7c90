/*
 * Footer row that is visible only while the given network state is LOADING and gone otherwise;
 * create inflates network_state_item into the parent without attaching it.
 */
package com.garrefen.userwidget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import livedata.repository.NetworkState
import livedata.repository.Status

class NetworkStateItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    fun bindTo(networkState: NetworkState?) {
        // A null state counts as not loading, so the row is hidden.
        itemView.visibility = NetworkStateItemViewHolder.toVisibility(networkState?.status == Status.LOADING)
    }

    companion object {
        fun create(parent: ViewGroup): NetworkStateItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.network_state_item, parent, false)
            return NetworkStateItemViewHolder(
                view
            )
        }

        fun toVisibility(constraint: Boolean): Int {
            return if (constraint) View.VISIBLE else View.GONE
        }
    }


}
