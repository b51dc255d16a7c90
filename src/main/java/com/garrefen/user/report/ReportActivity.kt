/*
 * Collects a report (comment text plus a strip of photos) and hands every user action to a
 * ReportPresenter, which calls back through the ReportView methods to update this screen. onCreate
 * binds the views and creates the presenter. onResume sizes the photo tiles and then initializes
 * the presenter from the intent extras. The tile size lives in companion fields that PhotoAdapter
 * reads while binding, so it must be set before the adapter first binds. Storage permission uses
 * request code 23, and the photo viewer uses request code 30001. Both results come back through
 * the matching callbacks to the presenter.
 */
package com.garrefen.user.report

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b8.TextUtils2
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.model.Photo
import com.garrefen.user.App
import com.garrefen.userwidget.PhotosActivity
import com.garrefen.userwidget.R
import com.squareup.picasso.Picasso
import f9.DataRepository
import g7.LoadingDialog
import k7.CropType
import x8.DialogUtils
import java.io.File
import javax.inject.Inject

class ReportActivity : ReportBaseActivity(), ReportView, TextWatcher {

    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    private var presenter: ReportPresenter? = null
    private var commentInput: EditText? = null
    private var photoList: RecyclerView? = null
    private var submitButton: Button? = null

    private var isDestroyed = false
    private var loadingDialog: LoadingDialog? = null
    private var photoAdapter: PhotoAdapter? = null

    @Inject
    lateinit var dataRepository: DataRepository

    /**
     * The listeners are stored in fields and only forward to private methods. The photo listener
     * receives the adapter position, or -1 for the add tile.
     */
    private val submitListener = View.OnClickListener { view -> onSubmitClicked(view) }
    private val photoClickListener = AdapterView.OnItemClickListener { parent, view, position, id -> onPhotoItemClicked(parent, view, position, id) }

    override fun showTitle(title: String?) {
        titleView!!.text = title
    }

    override fun goBack() {
        navigateBack()
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun close() {
        finish()
    }

    override fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun isLightStatusBar() = true

    override fun showLoading() {
        // The Thread is only used as a Runnable. runOnUiThread calls its run() on the UI thread
        // and never starts a separate thread.
        val showLoadingTask = Thread { showLoadingDialog() }
        runOnUiThread(showLoadingTask)
    }

    override fun showPhotos(photos: List<Photo>?) {
        // The first call creates the adapter and attaches it to the list. Later calls only swap
        // the list the adapter holds.
        if (photoAdapter == null) {
            photoAdapter = PhotoAdapter(photos, photoClickListener)
            photoList!!.adapter = photoAdapter
        } else {
            photoAdapter!!.setPhotos(photos)
        }
    }

    override fun uploadCroppedPhoto() {
        super.uploadCroppedPhoto()
        // A null path becomes an empty string before it is handed to the presenter.
        presenter!!.uploadPhoto(cropUri!!.path.orEmpty())
    }

    override fun openCropper() {
        super.openCropper()
        // The timestamp gives each crop its own file name in the cache directory.
        cropUri = Uri.fromFile(File(cacheDir, "cropped" + System.currentTimeMillis() + ".jpg"))
        startCrop(CropType.REPORT_PHOTO, cropUri!!)
        if (cropUri != null) {
            uploadCroppedPhoto()
        }
    }

    override fun hideLoading() {
        loadingDialog?.let {
            if(it.isShowing){
                try {
                    it.dismiss()
                }catch (e: Exception){

                }
            }
        }



    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Every edit sends the whole current text, not just the changed part.
        presenter!!.onCommentChanged(s.toString())
    }

    override fun showCommentError() {
        commentInput!!.error = getString(R.string.error_lenght_comment_report)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        submitButton!!.isEnabled = enabled
    }

    override fun requestStoragePermission() {
        // If the permission has been asked for before and the system now gives no rationale, a
        // request would not show the system prompt. In that case a dialog explains the need
        // instead. Otherwise the permission is requested and marked as asked.
        if (!App.getPreferences().isFirstTimeAskingPermission("android.permission.WRITE_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            DialogUtils.showPermissionDialog(this, getString(R.string.photo_permission), getString(R.string.photo_permission_message))
        } else {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 23)
            App.getPreferences().markPermissionAsked("android.permission.WRITE_EXTERNAL_STORAGE")
        }
    }

    override fun onReportSuccess() {
        Toast.makeText(this, R.string.sent_report_success, Toast.LENGTH_LONG).show()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 30001 is the code used when the photo viewer is opened from onPhotoItemClicked. A
        // missing or empty "order_photos" list leaves the presenter unchanged.
        if (requestCode == 30001 && resultCode == Activity.RESULT_OK) {

            val photos = data!!.getStringArrayListExtra("order_photos")
            if (photos?.isNotEmpty() == true) {
                presenter!!.addPhotos(photos)
               }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        titleView = findViewById(R.id.title)
        commentInput = findViewById(R.id.comment)
        photoList = findViewById(R.id.photo_list)
        submitButton = findViewById(R.id.submit)

        // A horizontal strip, so the tiles sit side by side.
        val layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        photoList?.layoutManager = layoutManager
        commentInput?.addTextChangedListener(this)
        submitButton?.setOnClickListener(submitListener)

        // The presenter needs dataRepository here, and reading a lateinit property that has not
        // been injected yet throws.
        presenter = ReportPresenter(this, dataRepository)

        titleView?.postDelayed({ }, 500)
    }

    protected fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
    }

    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home is also passed on to super, because the when block returns nothing.
            android.R.id.home -> presenter!!.onHomePressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 23) {
            // An empty grantResults array, as happens when the request is interrupted, counts as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter!!.onPermissionResult(true)
            } else {
                presenter!!.onPermissionResult(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Init photo tile size
        val metrics = DisplayMetrics()

        windowManager.defaultDisplay.getMetrics(metrics)
        val padding = TextUtils2.dpToPx(applicationContext, 16f)
        // Six paddings are taken from the screen width and the rest is split among three tiles.
        // For example, a width of 1080 and a padding of 48 give (1080 - 288) / 3 = 264.
        tileWidth = (metrics.widthPixels - padding * 6).toInt() / 3
        // The height follows the screen's aspect ratio. For example, 264 × 1920 / 1080 ≈ 469.33,
        // which truncates to 469.
        tileHeight = (tileWidth * (metrics.heightPixels.toFloat() / metrics.widthPixels)).toInt()

        val title = intent.getStringExtra("EXTRA_TITLE")
        val type = intent.getStringExtra("EXTRA_TYPE")
        val orderId = intent.getStringExtra("EXTRA_ORDER_ID")
        val reportTitle = intent.getStringExtra("EXTRA_REPORT_TITLE")
        // This runs on every resume, so the presenter is re-initialized with the same extras and a
        // fresh permission state each time.
        presenter!!.initialize(orderId, type, title, reportTitle, hasStoragePermission())
    }

    private fun showLoadingDialog() {
        try {
            // The dialog is created once and reused, and it cannot be cancelled by the user.
            if (loadingDialog == null && !isFinishing && !isDestroyed) {
                loadingDialog = LoadingDialog(this)
                loadingDialog!!.setCancelable(false)
            }
            loadingDialog!!.show()
        }catch (e: Exception){

        }


    }

    private fun onSubmitClicked(view: View) {
        presenter!!.submitReport()
    }

    private fun onPhotoItemClicked(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Positions of 0 or more are real photos, and -1 is the add tile.
        if (position >= 0) {
            val photo = photoAdapter!!.getPhoto(position)
            // Clicks on a photo that is still uploading are ignored.
            if (!photo.isLoading) {
                if (photo.url != null) {
                    // Only photos that have a url reach the viewer. The viewer's index can
                    // therefore differ from the adapter position, which is why getPosition
                    // converts it.
                    val photoUrls = presenter?.getPhotos()!!.mapNotNullTo(ArrayList<String>()) { it.url }

                    val photosIntent = Intent(applicationContext, PhotosActivity::class.java)
                    photosIntent.putStringArrayListExtra("order_photos", photoUrls)
                    photosIntent.putExtra("can_delete", true)
                    photosIntent.putExtra("position", presenter!!.getPosition(position))
                    // The tapped tile's image is the shared element for the transition into the
                    // viewer.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@ReportActivity, view.findViewById(R.id.image), getString(R.string.order_image))
                    startActivityForResult(photosIntent, 30001, options.toBundle())
                } else {
                    // A photo with no url that is not loading has failed to upload. Cancel removes
                    // it, and retry uploads it again.
                    DialogUtils.showConfirmDialog(this@ReportActivity, null, getString(R.string.upload_order_photo_fail_dialog), R.string.cancel, R.string.retry, object : MaterialDialog.ButtonCallback() {
                        override fun onNegative(dialog: MaterialDialog) {
                            super.onNegative(dialog)
                            presenter!!.removePhoto(position)
                        }

                        override fun onPositive(dialog: MaterialDialog) {
                            super.onPositive(dialog)
                            presenter!!.retryPhoto(position)
                        }
                    })
                }
            }
        } else {
            presenter!!.onAddPhotoClicked()
        }
    }

    companion object {
        /**
         * Shared by all instances. onResume writes these values and PhotoAdapter reads them in
         * onBindViewHolder.
         */
        private var tileWidth: Int = 0
        private var tileHeight: Int = 0

        const val MAX_PHOTO_COUNT = 8
    }

    /**
     * Shows one tile per photo, followed by one trailing add tile. Each photo tile's root view is
     * tagged with its Photo so a click can be mapped back to a position.
     */
    class PhotoAdapter(private var photos: List<Photo>?, private val itemClickListener: AdapterView.OnItemClickListener?) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

         class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

            val imageView: ImageView = itemView.findViewById(R.id.image)
            val indicatorView: ImageView = itemView.findViewById(R.id.image_indicator)
            val progressView: View = itemView.findViewById(R.id.progress)
            val rootView: View = itemView

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_report_photo, parent, false)
            itemView.setOnClickListener { view -> onItemViewClick(view) }
            return PhotoViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            // Every tile, the add tile included, gets the size computed in onResume.
            val params = holder.imageView.layoutParams as RelativeLayout.LayoutParams
            params.width = tileWidth
            params.height = tileHeight
            holder.imageView.layoutParams = params
            // Only the last position, index photos.size, is the add tile.
            if (position < itemCount - 1) {
                val photo = photos!![position]
                // Until a url exists, the local file is shown together with either a spinner
                // (still uploading) or an error badge (failed).
                if (photo.url == null) {
                    Picasso.get().load(java.io.File(photo.uri)).into(holder.imageView)
                    if (photo.isLoading) {
                        holder.indicatorView.visibility = View.INVISIBLE
                        holder.progressView.visibility = View.VISIBLE
                    } else {
                        holder.indicatorView.visibility = View.VISIBLE
                        holder.indicatorView.setImageResource(R.drawable.ic_error_red)
                        holder.progressView.visibility = View.INVISIBLE
                    }
                    holder.imageView.visibility = View.VISIBLE
                } else {
                    // The tag holds the photo this holder showed last. An image is loaded when
                    // that tag is not set or its url differs.
                    if (holder.rootView.tag == null || photo.url !== (holder.rootView.tag as Photo).url) {
                        run {
                            // The local file is requested first and the url second, both into the
                            // same view.
                            Picasso.get().load(java.io.File(photo.uri)).into(holder.imageView)
                            Picasso.get().load(photo.url).into(holder.imageView)
                        }
                    }
                    holder.indicatorView.visibility = View.INVISIBLE
                    holder.progressView.visibility = View.INVISIBLE
                    holder.imageView.visibility = View.VISIBLE
                }
                // The tag is stored after loading, so the next bind can compare against it.
                holder.rootView.tag = photo
            } else {
                holder.indicatorView.visibility = View.VISIBLE
                holder.indicatorView.setImageResource(R.drawable.ic_add)
                holder.progressView.visibility = View.INVISIBLE
                holder.imageView.setImageResource(R.drawable.bg_report_photo_btn)

                // A null tag is what makes onItemViewClick report -1 for this tile.
                holder.rootView.tag = null
            }
        }

        override fun getItemCount(): Int {
            // Adds one for the add tile, so an empty list still shows a single tile.
            return photos!!.size + 1
        }

        fun setPhotos(photos: List<Photo>?) {
            // The whole list is replaced and every tile is rebound.
            this.photos = photos
            notifyDataSetChanged()
        }

        fun indexOfPhoto(photo: Photo): Int {
            // Returns the first element equal to the photo, or -1 if none is equal.
            return photos!!.indexOf(photo)
        }

        fun getPhoto(position: Int): Photo {
            return photos!![position]
        }

        private fun onItemViewClick(view: View) {
            if (itemClickListener != null) {
                // The add-photo tile has no photo tag and is reported as position -1
                val photo = view.tag as? Photo
                val position = if (photo != null) indexOfPhoto(photo) else -1
                itemClickListener.onItemClick(null, view, position, 0)
            }
        }
    }
}
