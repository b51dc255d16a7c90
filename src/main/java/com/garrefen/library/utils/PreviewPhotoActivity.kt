/*
 * Shows a swipeable gallery of image paths or URLs passed to start, with a "current/total" counter
 * and a close button. onCreate fills PhotoAdapter from the extras and then jumps to the selected
 * page. The counter is set once directly and again by the pager's page callback. Each page loads
 * its image through Picasso into a Target that puts the bitmap on that page's photo view.
 */
package com.garrefen.library.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrefen.library.BaseActivity
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import app.binding.ActivityPreviewPhotoBinding
import app.binding.ItemPreviewPhotoBinding

class PreviewPhotoActivity : BaseActivity() {
    private lateinit var binding: ActivityPreviewPhotoBinding
    private lateinit var adapter: PhotoAdapter

    companion object {

        /**
         * selectedPosition is the zero-based page to open first. The photo list travels as a
         * string array list extra under the same key that onCreate reads.
         */
        fun start(
            context: Context,
            photos: ArrayList<String>, selectedPosition: Int
        ) {
            val intent = Intent(context, PreviewPhotoActivity::class.java)
            intent.putExtra("extra_photo", photos)
            intent.putExtra("extra_position", selectedPosition)
            context.startActivity(intent)
        }

        private fun onBackClicked(activity: PreviewPhotoActivity) {
            activity.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = PhotoAdapter(this)
        binding.pagerPhoto.adapter = adapter
        binding.pagerPhoto.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pagerPhoto.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                showCounter(position + 1)
            }
        })
        binding.btnClose.setOnClickListener { onBackClicked(this) }
        // The data has to be set before setCurrentItem, because ViewPager2 clamps the requested
        // page to the adapter's range and ignores the call when there are no items.
        intent.getStringArrayListExtra("extra_photo")?.let {
            adapter.setData(it)
        }
        val position = intent.getIntExtra("extra_position", 0)
        binding.pagerPhoto.setCurrentItem(position, false)
        // Reads the pager's actual current item, so the value after clamping is used; for example,
        // an extra of 2 with 5 photos shows 3/5.
        showCounter(binding.pagerPhoto.currentItem + 1)

    }

    /**
     * Takes a one-based page number and reads the total from the adapter again on each call.
     */
    private fun showCounter(position: Int) {
        binding.tvImageCount.text =
            "${position}/${adapter.itemCount}"
    }

    /**
     * The list starts as null, so the pager has no items until setData runs. setData then replaces
     * the whole list and redraws every page.
     */
    private class PhotoAdapter(context: Context) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
        private var photos: List<String>? = null
        private val inflater = LayoutInflater.from(context)


        override fun getItemCount(): Int {
            return photos?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            val binding = ItemPreviewPhotoBinding.inflate(inflater, parent, false)
            return PhotoViewHolder((binding))
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            // A position outside the list leaves the holder unbound instead of throwing.
            photos?.getOrNull(position)?.let(holder::bindPhoto)
        }

        fun setData(photos: List<String>) {
            this.photos = photos
            notifyDataSetChanged()
        }


        inner class PhotoViewHolder(val binding: ItemPreviewPhotoBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bindPhoto(photo: String) {
                try {
                    // A null bitmap or a failed load leaves the photo view as it was. Exceptions
                    // thrown while starting the load are only printed.
                    Picasso.get().load(photo)
                        .into(object : Target {
                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                if (bitmap != null) {
                                    binding.photoView.setImageBitmap(bitmap)
                                }
                            }

                            override fun onBitmapFailed(
                                exception: java.lang.Exception?,
                                errorDrawable: Drawable?
                            ) {
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
