/*
 * Shows a list of photo URLs as tappable thumbnails loaded with Picasso. setData replaces the list
 * and the analytics id together; a tap opens a full-screen preview of all photos at the tapped
 * position and logs an image event under the given screen name.
 */
package com.garrefen.userpostbooking

import app.analytics.AnalyticsManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.utils.PreviewPhotoActivity
import com.squareup.picasso.Picasso
import app.binding2.ItemAdditionFeePhotoBinding

class PhotoAdapter(context: Context, private val trackingScreen: String) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var photos: ArrayList<String>? = null
    private var trackingId: String? = null

    override fun getItemCount(): Int {
        return photos?.size ?: 0
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // getOrNull leaves the holder unbound instead of throwing if the position is out of range.
        photos?.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = ItemAdditionFeePhotoBinding.inflate(inflater, parent, false)
        return PhotoViewHolder(binding)
    }

    /**
     * The list is rebuilt as a fresh copy, so later changes to the caller's list are not seen;
     * null data gives an empty list.
     */
    fun setData(data: List<String>?, trackingId: String?) {
        photos = arrayListOf()
        this.trackingId = trackingId
        data?.let {
            photos?.addAll(it)
        }
        notifyDataSetChanged()
    }

    inner class PhotoViewHolder(private val binding: ItemAdditionFeePhotoBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(view: View) {
            PreviewPhotoActivity.start(binding.root.context, photos ?: arrayListOf(),
                    absoluteAdapterPosition)

            val bundle = Bundle()
            bundle.putString("id", trackingId)
            AnalyticsManager.trackEvent(trackingScreen, "image", null, bundle)
        }

        fun bind(photo: String) {
            // An exception from starting the load is printed and the view keeps whatever image it
            // had.
            try {
                Picasso.get().load(photo).into(binding.photo)
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }

        init {
            binding.root.setOnClickListener{
                onItemClick(it)
            }
        }
    }
}
