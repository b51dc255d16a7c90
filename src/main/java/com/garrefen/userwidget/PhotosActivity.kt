/*
 * Shows a list of photo urls in a swipeable film strip and keeps a "position of total" indicator
 * in step with the strip's selection. The urls come from intent extras or from an Order's photos.
 * The user can delete the selected photo after confirming, save it to the device gallery, or hand
 * it back to the caller for replacement. Deleted urls build up in memory and are returned when the
 * viewer closes through the back dispatcher, along with whether the close button was used.
 * currentPosition is shared state, refreshed from the strip's selection and from the listener
 * callback, and the download and update actions read it.
 */
package com.garrefen.userwidget

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.analytics.AnalyticsManager
import app.permission.ProgressDialog
import com.garrefen.library.BaseActivity
import com.garrefen.library.model.Order
import com.garrefen.library.widget.FilmStripLayout
import com.garrefen.userwidget.databinding.ActivityPhotosBinding
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import java.lang.ref.WeakReference

/**
 * Full-screen viewer for a list of photo urls.
 */
class PhotosActivity : BaseActivity(), FilmStripLayout.PositionChangeListener {
    private lateinit var binding: ActivityPhotosBinding
    /**
     * Mutable list of the photos still shown. Deletion removes entries from it, and onCreate
     * replaces it when an Order is supplied.
     */
    private var urls: ArrayList<String>? = null
    /**
     * Stays null until the first deletion, so the back callback adds the deleted-url extra only
     * when something was actually removed.
     */
    private var deleteUrls: ArrayList<String>? = null
    private var order: Order? = null
    private var cachedEnable = false

    /**
     * -1 is the default when the extra is absent, and it is passed through to the film strip
     * unchanged.
     */
    private var placeHolderResource = -1

    private var progressDialog: ProgressDialog? = null

    /** Strong reference to the pending download target, since the image library holds it weakly. */
    private var downloadTarget: TargetPhoneGallery? = null

    /**
     * Every close through the dispatcher ends here, so the result is always RESULT_OK. Deleted
     * urls go back under the same key the caller used to pass the list in.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val intent = Intent()
            if (deleteUrls != null) intent.putStringArrayListExtra(EXTRA_ORDER_PHOTOS, deleteUrls)
            intent.putExtra(EXTRA_CLOSE_ACTION, isClosedByCloseButton)
            setResult(RESULT_OK, intent)
            finishAfterTransition()
        }
    }

    private var currentPosition = 0

    /**
     * Set true if event close activity is triggered by close Button.
     */
    private var isClosedByCloseButton = false

    /**
     * Removes the selected photo and remembers its url for the result;
     * closes the viewer when no photo is left.
     */
    private fun deleteCurrentImage() {
        // Reads the selection from the strip rather than trusting the cached field, since the user
        // may have swiped since the last update.
        currentPosition = binding.filmstrip.getSelectedPosition()
        if (currentPosition < 0) return
        // Closing through the dispatcher instead of calling finish() directly lets the back
        // callback still build the result.
        if (urls == null || urls!!.isEmpty()) {
            onBackPressedDispatcher.onBackPressed()
            return
        }
        if (deleteUrls == null) deleteUrls = ArrayList()
        // The url is saved before removeAt so the index still points at the photo being deleted.
        deleteUrls!!.add(urls!![currentPosition]) //save deleted url;
        urls!!.removeAt(currentPosition)
        if (urls!!.isEmpty()) {
            onBackPressedDispatcher.onBackPressed()
            return
        }
        // The strip is reloaded with a fresh array because the earlier array no longer matches the
        // list.
        binding.filmstrip.setUrls(urls!!.toTypedArray())
        binding.filmstrip.setCurrentPosition(currentPosition)
        updatePageIndicator()
    }

    private fun updatePageIndicator() {
        currentPosition = binding.filmstrip.getSelectedPosition()
        // Example: with urls [a, b, c] and c selected at 2, deletion leaves two urls. If the strip
        // still reports 2, this clamps it to 1 and the indicator shows 2 of 2.
        if (currentPosition >= urls!!.size) currentPosition = urls!!.size - 1
        // Position is shown 1-based, so index 0 of three photos is formatted with the arguments 1
        // and 3.
        binding.pageIndicator.setText(
            getString(
                R.string.photo_indicator,
                currentPosition + 1,
                urls!!.size
            )
        )
    }

    /**
     * Returns the selected photo url as result so the caller can replace it.
     */
    private fun updatePhoto() {
        // The caller tells this result apart from a normal close by its action. Deleted urls and
        // the close flag are not included, because finish() here bypasses the back callback.
        val intent = Intent(ACTION_UPDATE_PHOTO)
        intent.putExtra(EXTRA_PHOTO_UPDATE, urls!![currentPosition])
        setResult(RESULT_OK, intent)
        finish()
    }

    fun onClick(view: View) {
        // Both buttons route through the dispatcher so the result is built in one place. The flag
        // records which of the two was pressed.
        if (view === binding.backBtn || view === binding.closeBtn) {
            isClosedByCloseButton = (view === binding.closeBtn)
            onBackPressedDispatcher.onBackPressed()
        } else if (view === binding.deleteBtn) {
            // deleteCurrentImage runs only if the user confirms. The analytics event below is sent
            // on the tap, whatever the answer.
            UserDialogUtils.showDialog(this, null, getString(R.string.delete_photo_confirm),
                R.string.cancel, R.string.delete, {deleteCurrentImage()}
            )
            AnalyticsManager.trackEvent(
                "PhotosViewer",
                "delete_btn", null
            )
        } else if (view === binding.downloadBtn) {
            // One dialog is reused across downloads. It is dismissed when the load finishes.
            if (progressDialog == null) progressDialog = ProgressDialog(this)
            if (!progressDialog!!.isShowing) progressDialog!!.show()
            // Kept in a field so the pending load is not lost. The current time in milliseconds
            // gives each saved image a distinct title.
            downloadTarget = TargetPhoneGallery(contentResolver, "" + System.currentTimeMillis(), "Image from Example App")
            // The no-cache and no-store policies make the load come from the network and leave
            // nothing in memory or the disk cache.
            Picasso.get()
                .load(urls!![currentPosition])
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .into(downloadTarget!!)
            AnalyticsManager.trackEvent("PhotosViewer", "download_btn", null)
        } else if (view === binding.reuploadBtn) {
            updatePhoto()
            AnalyticsManager.trackEvent(
                "PhotosViewer",
                "reupload_btn", null
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is set, so this comes first.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        binding = ActivityPhotosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        val intent = intent

        urls = intent.getStringArrayListExtra(EXTRA_ORDER_PHOTOS)
        order = intent.getParcelableExtra(EXTRA_ORDER)
        cachedEnable = intent.getBooleanExtra(EXTRA_CACHED_ENABLE, false)

        placeHolderResource =
            intent.getIntExtra(EXTRA_DEFAULT_PLACEHOLDER_RESOURCE, -1 /*invalid resource.*/)
        currentPosition = intent.getIntExtra(EXTRA_POSITION, 0)
        val canDelete = intent.getBooleanExtra(EXTRA_CAN_DELETE, false)
        val canDownload = intent.getBooleanExtra(EXTRA_CAN_DOWNLOAD, false)
        val canUpdate = intent.getBooleanExtra(EXTRA_CAN_UPDATE, false)
        // In the close-top-right layout the page indicator is hidden, but it is still updated.
        if (intent.getBooleanExtra(EXTRA_CLOSE_TOP_RIGHT, false)) {
            binding.backBtn.setVisibility(View.GONE)
            binding.closeBtn.setVisibility(View.VISIBLE)
            binding.pageIndicator.setVisibility(View.GONE)
            binding.topAction.setGravity(Gravity.LEFT)
        } else {
            binding.backBtn.setVisibility(View.VISIBLE)
            binding.closeBtn.setVisibility(View.GONE)
            binding.pageIndicator.setVisibility(View.VISIBLE)
            binding.topAction.setGravity(Gravity.RIGHT)
        }

        if (canDelete) binding.deleteBtn.setVisibility(View.VISIBLE)
        else binding.deleteBtn.setVisibility(View.GONE)
        if (canDownload) binding.downloadBtn.setVisibility(View.VISIBLE)
        else binding.downloadBtn.setVisibility(View.GONE)
        binding.reuploadBtn.setVisibility(
            if (canUpdate) View.VISIBLE
            else View.GONE
        )

        // An Order's photos take precedence over any url list passed in the extras.
        if (order != null) urls = order!!.photos as ArrayList<String>
        // With no urls there is nothing to show, so the activity finishes without setting a
        // result.
        if (urls == null) {
            finish()
            return
        }

        binding.filmstrip.setGlideUrls(urls!!.toTypedArray(), cachedEnable, placeHolderResource)
        binding.filmstrip.setPositionChangeListener(this)
        // The starting position comes from the extra and is applied before the indicator reads the
        // selection.
        binding.filmstrip.setCurrentPosition(currentPosition)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.BLACK)

        updatePageIndicator()
        AnalyticsManager.trackScreen("PhotosViewer")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The settings item is consumed with no action; other items go to the superclass.
        return if (id == R.id.action_settings) true else super.onOptionsItemSelected(item)
    }

    /**
     * Callback from the strip on each selection change. It keeps currentPosition current for the
     * download and update actions.
     */
    override fun onSelectedPositionChanged(position: Int) {
        currentPosition = position
        updatePageIndicator()
    }

    /**
     * Inner class so it can reach the shared progress dialog and use the activity as the toast
     * context.
     */
    inner class TargetPhoneGallery (
        resolver: ContentResolver,
        private val name: String,
        private val desc: String) : Target {

        /**
         * The resolver is held weakly; if it has been collected when the bitmap arrives, the
         * insert is skipped.
         */
        private val resolver: WeakReference<ContentResolver>

        init {
            this.resolver = WeakReference<ContentResolver>(resolver)
        }

        /**
         * Dismisses the dialog only if it is showing. The toast falls back to the exception's
         * string when it has no localized message.
         */
        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            if (progressDialog?.isShowing == true) progressDialog!!.dismiss()
            Toast.makeText(this@PhotosActivity, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
        }

        /**
         * Nothing to do here, since the progress dialog was already shown in onClick.
         */
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

        }

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            val resolver = resolver.get()
            // Writes the bitmap into the shared images collection under the name and description
            // given at construction.
            if (resolver != null) MediaStore.Images.Media.insertImage(resolver, bitmap, name, desc)
            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
            Toast.makeText(this@PhotosActivity, R.string.downloaded, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Keys shared with callers for both the launch extras and the result extras.
     */
    companion object {
        /** List url photos.  */
        const val EXTRA_ORDER_PHOTOS = "order_photos"
        const val EXTRA_ORDER = "order"

        /** Set photos can delete.  */
        const val EXTRA_CAN_DELETE = "can_delete"

        /** Set photos can download.  */
        const val EXTRA_CAN_DOWNLOAD = "can_download"

        /** Set photos can update.  */
        const val EXTRA_CAN_UPDATE = "can_update"

        /** Position of the photo selected at start.  */
        const val EXTRA_POSITION = "position"

        /** True for manager use the cache.  */
        const val EXTRA_CACHED_ENABLE = "cache_enable"

        /** Placeholder shown while an image is not loaded.  */
        const val EXTRA_DEFAULT_PLACEHOLDER_RESOURCE = "default_placeholder_resource"
        const val EXTRA_CLOSE_TOP_RIGHT = "close_top_right"
        /**
         * Result key for the flag set by onClick when the close button, not the back button, ended
         * the viewer.
         */
        const val EXTRA_CLOSE_ACTION = " close_action"
        const val EXTRA_PHOTO_UPDATE = "photo_update_url"
        /**
         * Action of the result intent built by updatePhoto, carrying the url under
         * EXTRA_PHOTO_UPDATE.
         */
        const val ACTION_UPDATE_PHOTO = "update_photo"
    }
}
