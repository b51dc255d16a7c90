/*
 * Runs the report form: a comment box, a horizontal strip of photo tiles ending in an add tile,
 * and a submit button, with ReportFormPresenter holding the form state and deciding what happens.
 * onResume hands the intent extras to the presenter, and text changes, tile taps and permission
 * results are forwarded to it. The presenter calls back through the ReportView methods to show
 * photos, errors, loading and success. Tile taps go from PhotoAdapter through itemClickListener
 * into onItemClick. Thumbnail sizes live in the companion so that the nested adapter can read what
 * onResume computes.
 */
package com.garrefen.userpostbooking.report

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
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.Photo
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.PhotosActivity
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.squareup.picasso.Picasso
import app.binding2.ReportActivityBinding
import app.permission.ProgressDialog
import media.PhotoRequestType
import app.repository.OrderFacade
import app.util.AppUtil
import app.util.DialogUtils
import app.util.MediaPermissions
import app.util.StoragePermissions
import app.util.requestActivityPermissions
import java.io.File
import javax.inject.Inject

/**
 * Report form screen and the view side of ReportFormPresenter. It collects a comment and photos, and
 * the presenter decides validation, uploading and submission.
 */
class ReportActivity : ReportActivityBase(), ReportView, TextWatcher {
    /**
     * Created in onCreate after injection, so every non-null assertion on it assumes onCreate has
     * run.
     */
    private var presenter: ReportFormPresenter? = null
    private lateinit var binding: ReportActivityBinding
    private var loadingDialog: ProgressDialog? = null
    private var photoAdapter: PhotoAdapter? = null
    /**
     * Set only after super.onDestroy, so showLoadingDialog checks it together with isFinishing
     * before creating a dialog.
     */
    private var isDestroyed = false

    @Inject
    lateinit var dataRepository: OrderFacade

    private val submitClickListener =
        View.OnClickListener { v -> presenter!!.submitReport() }

    private val itemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id -> onItemClick(parent, view, position, id) }

    /**
     * The position comes from PhotoAdapter.onPhotoClick: the photo's index in the list, or -1 for
     * the add tile.
     */
    private fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        if (position >= 0) {
            val photo =
                photoAdapter!!.getPhoto(position)
            // Taps on a photo that is still uploading are ignored.
            if (photo.isLoading) {
                return
            }
            // A non-null url marks a finished upload; a null url on a photo that is not loading is
            // shown as a failed upload by the adapter.
            if (photo.url != null) {
                val photos = presenter?.getUploadedPhotos()
                // Only photos that have urls go to the viewer, so indexes in this list can differ
                // from adapter positions.
                val uploadedPhotos = arrayListOf<String>().also { list ->
                    for (p in photos!!) {
                        val url = p.url
                        if (url != null) {
                            list.add(url)
                        }
                    }
                }

                val photosActivity = Intent(applicationContext, PhotosActivity::class.java).apply {
                    putStringArrayListExtra("order_photos", uploadedPhotos)
                    putExtra("can_delete", true)
                    // The start position comes from countUploadedUpTo rather than the raw adapter
                    // index, because the url list above skips photos that have no url.
                    putExtra(
                        "position",
                        presenter!!.countUploadedUpTo(position)
                    )
                }
                // Request code 30001 must match the check in onActivityResult. The shared element
                // is the tapped tile's image.
                startActivityForResult(
                    photosActivity,
                    30001,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        /* activity = */ this, view.findViewById(R.id.image),
                        getString(R.string.order_image)
                    ).toBundle()
                )
            } else {
                // For a failed upload, the first lambda calls onPhotoClicked and the trailing
                // lambda removes the photo.
                UserDialogUtils.showDialog(
                    this@ReportActivity, null,
                    getString(R.string.upload_order_photo_fail_dialog),
                    R.string.delete, R.string.retry,
                    {
                        presenter?.onPhotoClicked(position)
                    }) { presenter?.removePhoto(position) }
            }
        } else {
            // A negative position is the add tile.
            presenter!!.onAddPhotoClicked()
        }
    }

    /**
     * Creates the dialog only once and reuses it. The creation step is skipped while finishing or
     * after destroy, and any exception from creating or showing is swallowed.
     */
    private fun showLoadingDialog() {
        try {
            if (loadingDialog == null && !isFinishing && !isDestroyed) {
                loadingDialog = ProgressDialog(this)
                loadingDialog!!.setCancelable(false)
            }
            loadingDialog!!.show()
        } catch (e: Exception) {
        }
    }

    /**
     * The first call creates the adapter and attaches it. Later calls swap the list and redraw
     * every tile.
     */
    override fun showPhotos(photos: List<Photo>) {
        if (photoAdapter == null) {
            photoAdapter = PhotoAdapter(photos, itemClickListener = itemClickListener)
            binding.reasonList.adapter = photoAdapter
        } else {
            photoAdapter!!.setPhotos(photos)
        }
    }

    override fun showTitle(title: String?) {
        binding.titleText.text = title
    }

    /**
     * The presenter receives this in initReport.
     */
    protected val isPhotoSourceEnabled: Boolean
        get() = StoragePermissions.hasImageAccess(this)

    override fun openPicker() {
        showPhotoPicker()
    }

    override fun setSubmitEnabled(isValid: Boolean) {
        binding.submitButton.isEnabled = isValid
    }

    override fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            try {
                loadingDialog!!.dismiss()
            } catch (ignored: Exception) {
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {}

    /**
     * Asks for storage access on the first request, or when a rationale is due, and records that
     * the request was made. Otherwise it shows a dialog that points the user to settings.
     */
    override fun requestPermission() {
        val storagePermission = MediaPermissions.storagePermission

        if (UserBaseApp.getInstance().isFirstTimeAskingPermission(storagePermission)
            || ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                storagePermission
            )
        ) {
            // Request code 23 must match the branch in onRequestPermissionsResult.
            requestActivityPermissions(this, 23/* TODO: constantify */)
            UserBaseApp.getInstance().markPermissionAsked(storagePermission)
        } else {
            DialogUtils.showGoToSettingsDialog(
                this, getString(R.string.photo_permission),
                getString(R.string.photo_permission_message)
            )
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun showLoading() {
        runOnUiThread(Thread { showLoadingDialog() })
    }

    override fun close() {
        finish()
    }

    override fun isLightStatusBar() = true

    /**
     * A result from the photo viewer returns a url list under the same "order_photos" key, and the
     * presenter removes the photos with those urls. A cancel result, a null list or an empty list
     * changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 30001) {
            if (resultCode == RESULT_OK) {
                val deletedPhotos =
                    data!!.getStringArrayListExtra("order_photos")
                if (deletedPhotos != null && !deletedPhotos.isEmpty()) {
                    presenter!!.removePhotosByUrl(deletedPhotos)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ReportActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        // Shows the up arrow, which onOptionsItemSelected routes to the presenter's onClose.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        val layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.reasonList.setLayoutManager(layoutManager)
        binding.reportInput.addTextChangedListener(this)
        binding.submitButton.setOnClickListener(submitClickListener)
        // dataRepository must already be injected at this point, or the lateinit access throws.
        presenter = ReportFormPresenter(this, dataRepository)

        binding.titleText.postDelayed({ }, 500)
    }

    override fun onDestroy() {
        // Dismisses the dialog before super.onDestroy so it does not outlive the window.
        hideLoading()
        super.onDestroy()
        isDestroyed = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            presenter!!.onClose()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty grantResults array, for example after a cancelled request, counts as
            // denied.
            23/* TODO: constantify */ -> if (0 < grantResults.size
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                presenter!!.onPermissionResult(true)
            } else {
                presenter!!.onPermissionResult(false)
            }
        }
    }

    /**
     * Runs on every resume, including returns from the viewer, picker or settings, so initReport
     * is called again each time.
     */
    override fun onResume() {
        super.onResume()
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Subtracts six 16dp margins from the screen width. For example, if dpToPx gives 48 on a
        // 1080px-wide screen, the result is 1080 - 288 = 792, so each tile is 264px wide.
        val phoneScreenWidth =
            metrics.widthPixels - AppUtil.dpToPx(applicationContext, 16f) * 3 * 2
        thumbnailWidth = phoneScreenWidth.toInt() / 3
        val ratio = metrics.heightPixels.toFloat() / metrics.widthPixels
        // Tiles keep the screen's aspect ratio: on a 1080x2160 screen the ratio is 2.0, so a 264px
        // tile is 528px tall.
        thumbnailHeight = (thumbnailWidth * ratio).toInt()
        val problem = getIntent().getStringExtra("EXTRA_TITLE")
        val type = getIntent().getStringExtra("EXTRA_TYPE")
        val orderId = getIntent().getStringExtra("EXTRA_ORDER_ID")
        val reportTitle = getIntent().getStringExtra("EXTRA_REPORT_TITLE")
        presenter!!.initReport(orderId, type, problem, reportTitle, isPhotoSourceEnabled)
    }

    /**
     * Sends the full text to the presenter on every change.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        presenter!!.setComment(charSequence.toString())
    }

    override fun showError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
    }

    override fun onPhotoPathReady() {
        super.onPhotoPathReady()
        val presenter = presenter!!
        val uri = photoUri.path
        // An empty string is passed when the uri has no path.
        presenter.addPhoto(uri ?: "")
    }

    override fun showCommentError() {
        binding.reportInput.error = getString(R.string.error_lenght_comment_report)
    }

    override fun captureCropPhoto() {
        super.captureCropPhoto()
        // The timestamp gives each crop its own file in the cache directory, so successive crops
        // do not reuse a name.
        val flagCallback = "cropped${System.currentTimeMillis()}.jpg"
        photoUri = Uri.fromFile(File(cacheDir, flagCallback))

        startPhotoRequest(PhotoRequestType.CROP, photoUri)
        if (photoUri != null) {
            onPhotoPathReady()
        }
    }

    override fun showSubmitSuccess() {
        Toast.makeText(this, R.string.sent_report_success, Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Shows one tile per photo and then a final add tile. Each bound view's tag holds its Photo,
     * or null for the add tile.
     */
    class PhotoAdapter(
        private var photos: List<Photo>?,
        private val itemClickListener: AdapterView.OnItemClickListener?
    ) :
        RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
        /**
         * The extra item is the add tile.
         */
        override fun getItemCount(): Int {
            return photos!!.size + 1
        }

        fun getPhoto(position: Int): Photo {
            return photos!![position]
        }

        /**
         * Applies the shared thumbnail size on every bind. Those sizes stay 0 until the first
         * onResume.
         */
        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            val layoutParams = holder.imageView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = thumbnailWidth
            layoutParams.height = thumbnailHeight
            holder.imageView.layoutParams = layoutParams
            if (position < itemCount - 1) {
                val photo = photos!![position]
                // A photo that is not uploaded is drawn from its local file. It shows a spinner
                // while loading, and an error badge otherwise.
                if (photo.url == null) {
                    Picasso.get().load(File(photo.uri))
                        .into(holder.imageView)
                    if (photo.isLoading) {
                        holder.indicatorView.visibility =
                            View.INVISIBLE
                        holder.progressView.visibility =
                            View.VISIBLE
                    } else {
                        holder.indicatorView.visibility =
                            View.VISIBLE
                        holder.indicatorView.setImageResource(R.drawable.ic_error_red)
                        holder.progressView.visibility =
                            View.INVISIBLE
                    }
                    holder.imageView.visibility = View.VISIBLE
                } else {
                    // Reloads when the holder has no photo tag or last showed a photo whose url is
                    // a different object. `!==` compares references, not text.
                    if (holder.itemView.tag == null
                        || photo.url !== (holder.itemView.tag as Photo).url
                    ) {
                        // Loads the local file and then the url into the same image view.
                        Picasso.get().load(File(photo.uri)).into(holder.imageView)
                        Picasso.get().load(photo.url).into(holder.imageView)
                    }
                    holder.indicatorView.visibility =
                        View.INVISIBLE
                    holder.progressView.visibility =
                        View.INVISIBLE
                    holder.imageView.visibility = View.VISIBLE
                }
                // The tag is used both for the reload check above and for identifying clicks.
                holder.itemView.tag = photo
            } else {
                holder.indicatorView.visibility = View.VISIBLE
                holder.indicatorView.setImageResource(R.drawable.ic_add)
                holder.progressView.visibility = View.INVISIBLE
                holder.imageView.setImageResource(R.drawable.bg_report_photo_btn)
                // A null tag marks the add tile, which onPhotoClick forwards as index -1.
                holder.itemView.tag = null
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            val view = LayoutInflater.from(
                parent.context
            ).inflate(R.layout.photo_item, parent, false)
            // The listener is attached once per created view, and the clicked photo is read from
            // the view's tag at click time, so recycled views report what they currently show.
            view.setOnClickListener { view -> this.onPhotoClick(view) }
            return PhotoViewHolder(view!!)
        }

        private fun onPhotoClick(view: View) {
            if (itemClickListener != null) {
                // The add tile (no photo) goes as -1, the add-photo path.
                val photo = view.tag as? Photo
                itemClickListener.onItemClick(null, view, if (photo != null) indexOfPhoto(photo) else -1, 0)
            }
        }

        /**
         * Uses List.indexOf, which relies on Photo's equals. It returns -1 if the photo is no
         * longer in the list.
         */
        fun indexOfPhoto(photo: Photo): Int {
            return photos!!.indexOf(photo)
        }

        /**
         * notifyDataSetChanged rebinds every tile, including the add tile.
         */
        fun setPhotos(photos: List<Photo>?) {
            this.photos = photos
            notifyDataSetChanged()
        }

        class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById<ImageView>(R.id.image)
            val indicatorView: ImageView =
                itemView.findViewById<ImageView>(R.id.image_indicator)
            val progressView: View = itemView.findViewById<View>(R.id.progress)
            val itemView: View

            init {
                this.itemView = itemView
            }
        }
    }

    companion object {
        /**
         * These are shared by all instances of the activity. They are written in onResume and read
         * by PhotoAdapter.onBindViewHolder.
         */
        private var thumbnailWidth: Int = 0
        private var thumbnailHeight: Int = 0
    }
}
