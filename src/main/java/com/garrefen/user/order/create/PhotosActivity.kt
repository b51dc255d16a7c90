/*
 * Shows an order's photos in a swipeable film strip with a position counter, and lets the user
 * delete one, save one to the device gallery, or send one back for re-upload, as the launching
 * intent allows. Deletions move URLs from photoUrls to resultPhotos, which onBackPressed returns
 * to the caller; re-upload instead returns the single current URL and finishes. position is kept
 * in step with the strip through onPositionChanged and updateCounter and is used by the download
 * and re-upload actions. Saving goes through Picasso into PhotoDownloadTarget, which writes to
 * MediaStore and dismisses the loading dialog.
 */
package com.garrefen.user.order.create

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import c7.LoadingDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.BaseActivity
import com.garrefen.library.model.Order
import com.garrefen.library.widget.FilmStripLayout
import com.garrefen.user.R
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.lang.ref.WeakReference
import s6.Analytics
import x8.DialogHelper

class PhotosActivity : BaseActivity(), FilmStripLayout.OnPositionChangeListener {

    private var photoUrls: ArrayList<String>? = null
    /**
     * URLs deleted on this screen; stays null until the first deletion, so backing out without
     * deleting sets no result.
     */
    private var resultPhotos: ArrayList<String>? = null
    private var order: Order? = null
    private var position: Int = 0

    private var filmStrip: FilmStripLayout? = null
    private var counter: TextView? = null
    private var deleteButton: View? = null
    private var downloadButton: View? = null
    private var reuploadButton: View? = null

    private var downloadDialog: LoadingDialog? = null
    /**
     * Held in a field so the target stays referenced while Picasso loads into it.
     */
    private var downloadTarget: PhotoDownloadTarget? = null

    /**
     * Example: with three photos and the last one selected, index 2 is moved to resultPhotos, the
     * strip is reset to two URLs at position 2, and updateCounter clamps the position to 1 if the
     * strip still reports 2.
     */
    private fun removeCurrentPhoto() {
        position = filmStrip!!.selectedPosition
        if (photoUrls!!.isEmpty()) {
            onBackPressed()
        }
        if (resultPhotos == null) {
            resultPhotos = ArrayList<String>()
        }
        resultPhotos!!.add(photoUrls!![position])
        photoUrls?.removeAt(position)
        // Removing the last remaining photo leaves nothing to show, so the screen closes and
        // returns the deletions.
        if (photoUrls!!.isEmpty()) {
            onBackPressed()
        } else {
            filmStrip!!.urls = photoUrls!!.toTypedArray()
            filmStrip!!.setCurrentPosition(position)
        }
        updateCounter()
    }

    private fun updateCounter() {
        position = filmStrip!!.selectedPosition
        // Clamps an out-of-range selection to the last index so the counter and later lookups stay
        // within the list.
        if (position >= photoUrls!!.size) {
            position = photoUrls!!.size - 1
        }
        counter!!.text = getString(R.string.delivery_photos_counter, position + 1, photoUrls!!.size)
    }

    private fun returnUpdatedPhoto() {
        // Returns the current URL under "photo_update_url" in an intent with action
        // "update_photo".
        val resultData = Intent("update_photo")
        resultData.putExtra("photo_update_url", photoUrls!![position])
        setResult(RESULT_OK, resultData)
        finish()
    }

    override fun onPositionChanged(position: Int) {
        this.position = position
        updateCounter()
    }

    override fun onBackPressed() {
        if (resultPhotos != null) {
            val data = Intent()
            data.putStringArrayListExtra("order_photos", resultPhotos)
            setResult(RESULT_OK, data)
        }
        super.onBackPressed()
    }

    fun onClick(view: View) {
        val id = view.id
        if (id == R.id.delete) {
            DialogHelper.show(this, null, getString(R.string.ga_photo_delete_msg),
                    R.string.dialog_ok, R.string.dialog_cancel,
                    object : MaterialDialog.ButtonCallback() {
                        override fun onPositive(dialog: MaterialDialog) {
                            super.onPositive(dialog)
                            removeCurrentPhoto()
                        }
                    })
            Analytics.instance.logEvent(TRACK_NAME, "delete_btn", null)
        } else if (id == R.id.download) {
            if (downloadDialog == null) {
                downloadDialog = LoadingDialog(this)
            }
            if (!downloadDialog!!.isShowing) {
                downloadDialog!!.show()
            }
            // The current time in milliseconds becomes the saved image's title, giving each save
            // its own name.
            downloadTarget = PhotoDownloadTarget(contentResolver, "" + System.currentTimeMillis(), "Image from ExampleApp")
            // Bypasses Picasso's memory and disk caches for both reading and writing, so the photo
            // is fetched anew and not kept.
            Picasso.get().load(photoUrls!![position])
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .into(downloadTarget!!)
            Analytics.instance.logEvent(TRACK_NAME, "download_btn", null)
        } else if (id == R.id.reupload) {
            returnUpdatedPhoto()
            Analytics.instance.logEvent(TRACK_NAME, "reupload_btn", null)
        } else if (id == R.id.back_button) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content transitions must be requested before super.onCreate and setContentView add any
        // content to the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delive_photos)

        val intent = getIntent()
        photoUrls = intent.getStringArrayListExtra("order_photos")
        order = intent.getParcelableExtra("order")
        position = intent.getIntExtra("position", 0)
        val canDelete = intent.getBooleanExtra("can_delete", false)
        val canDownload = intent.getBooleanExtra("can_download", false)
        val canUpdate = intent.getBooleanExtra("can_update", false)
        filmStrip = findViewById(R.id.film_strip)
        counter = findViewById(R.id.photos_counter)
        deleteButton = findViewById(R.id.delete)
        downloadButton = findViewById(R.id.download)
        reuploadButton = findViewById(R.id.reupload)
        if (canDelete) {
            deleteButton?.setVisibility(View.VISIBLE)
        } else {
            deleteButton?.setVisibility(View.GONE)
        }
        if (canDownload) {
            downloadButton?.setVisibility(View.VISIBLE)
        } else {
            downloadButton?.setVisibility(View.GONE)
        }
        if (canUpdate) {
            reuploadButton?.setVisibility(View.VISIBLE)
        } else {
            reuploadButton?.setVisibility(View.GONE)
        }
        // An order in the intent overrides the "order_photos" extra with its own photo list.
        if (order != null) {
            photoUrls = order!!.photos as ArrayList<String>
        }
        // With no photo list there is nothing to show, so the activity closes before touching the
        // strip.
        if (photoUrls == null) {
            finish()
            return
        }

        filmStrip?.setUrls(photoUrls!!.toTypedArray())
        filmStrip?.setPositionChangeListener(this)
        filmStrip?.setCurrentPosition(position)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = getWindow()
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Opaque black status bar behind the photos.
            window.setStatusBarColor(0xFF000000.toInt())
        }
        updateCounter()
        Analytics.instance.trackScreen(TRACK_NAME)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        // The home item is consumed without any action.
        if (id == R.id.menu_item_home) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true without inflating anything leaves the options menu empty.
        return true
    }

    /**
     * Keeps the content resolver only weakly. On load it inserts the bitmap into MediaStore when
     * the resolver is still reachable, dismisses the dialog and shows a success toast; on failure
     * it only dismisses the dialog.
     */
    inner class PhotoDownloadTarget(resolver: ContentResolver, private val name: String, private val description: String) : Target {

        private val resolverReference = WeakReference<ContentResolver>(resolver)

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            val resolver = resolverReference.get()
            if (resolver != null) {
                MediaStore.Images.Media.insertImage(resolver, bitmap, name, description)
            }
            if (downloadDialog!!.isShowing) {
                downloadDialog!!.dismiss()
            }
            Toast.makeText(this@PhotosActivity, R.string.save_photo_success, Toast.LENGTH_LONG).show()
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            if (downloadDialog!!.isShowing) {
                downloadDialog!!.dismiss()
            }
        }

        override fun onPrepareLoad(placeholderDrawable: Drawable?) {}
    }

    companion object {
        private const val TRACK_NAME = "PhotosViewer"
    }
}
