/*
 * Shows a bottom sheet where the user types a note, which may be a number formatted while typing,
 * and can attach up to three photos that are uploaded as soon as they are chosen. Arguments built
 * by create are read in onCreate and onViewCreated to set up the title, the input field and the
 * photo strip; the save button hands an InputObject to the listener and dismisses. A picked,
 * captured or cropped image goes through onActivityResult, is added to two parallel lists and
 * uploaded, and the upload callback then fills in or removes that entry. PhotoAdapter reads both
 * lists directly, so every change must keep them the same length and order and then notify the
 * adapter.
 */
package app.dialog2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import app.config2.FileUploader
import app.binding4.InputDialogFragmentBinding
import app.binding4.ItemAddImageBinding
import app.binding4.RemarkPhotoItemBinding
import ma.CaptureResult
import gallery.PickerConfig
import gallery.PickerIntents
import gallery.PickerResult
import gallery.ReturnMode
import app.permission.OptionDialog
import app.client.util.RemoteConfigHelper
import app.task.RequestCallback
import app.util.LocaleSeparators
import app.util.ErrorMessages
import app.util.ImageUtils
import app.util.NumberFormatter
import app.util2.expandBottomSheet
import com.garrefen.camera.CameraActivity
import com.garrefen.library.R
import com.garrefen.library.model.InputObject
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.analytics.OrderDetailAttributes
import com.garrefen.userprebooking.R as PrebookingR
import com.garrefen.userwidget.PhotosActivity
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import javax.inject.Inject

/**
 * Bottom sheet for entering a note with optional photos.
 */
class OrderNoteDialogFragment : Hilt_OrderNoteDialogFragment() {
    /**
     * Set in onCreateView; every access is null-safe, so calls made when no view exists do
     * nothing.
     */
    private var binding: InputDialogFragmentBinding? = null
    /**
     * Receives the result on confirm. create assigns it directly, onAttach replaces it only when
     * the host activity or parent fragment implements the interface, and onDetach clears it.
     */
    private var listener: UserDialogUtils.DialogListener? = null
    /**
     * Display sources for the photo strip: local file URIs for new images, or the entries of the
     * InputObject passed in. Kept index-aligned with photoPaths.
     */
    private var photoUrls = ArrayList<String>()
    /**
     * Uploaded result per photo, at the same index as photoUrls; an empty string means the upload
     * is still running. Only non-blank entries are ever passed to the listener or the photo
     * viewer.
     */
    private var photoPaths = ArrayList<String>()

    /**
     * Picked or captured image, before it is compressed into the cache directory.
     */
    private var sourceUri: Uri? = null
    /**
     * File that is uploaded next: either the compressed copy made in onPhotoUriFound or the crop
     * result.
     */
    private var photoUri: Uri? = null
    /**
     * Starts as the multi-line flag and is replaced by the "input_type" argument;
     * TYPE_CLASS_NUMBER switches on the formatting watcher and the separator stripping on confirm.
     */
    private var inputType: Int = InputType.TYPE_TEXT_FLAG_MULTI_LINE
    private var forTruck: Boolean = false
    private var serviceId: String? = null

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Supplied by Hilt through the generated base class; used only to upload photos.
     */
    @Inject
    lateinit var apiController: FileUploader

    override fun getTheme() = PrebookingR.style.AppBottomSheetDialogTheme

    /**
     * Adds the new photo with an empty path so the strip shows it with a spinner, disables save,
     * and starts the upload. The callbacks find the entry again by its URI string rather than by
     * index, because deletes made meanwhile can shift positions.
     */
    private fun onCroppedPhotoUriFound() {
        photoUri?.let { uri ->
            photoUrls.add(uri.toString())
            photoPaths.add("")
            refreshPhotoList()

            // Save stays disabled until onRequest runs on the callback.
            binding?.saveBtn?.isEnabled = false
            apiController.upload(
                File(uri.path ?: return),
                "input_driver_note",
                RemoteConfigHelper.isUploadAssetVnEnabled(),
                object : RequestCallback<String>(activity, (photoPaths.size - 1).toLong(), uri.path) {
                    override fun onRequest() {
                        // Only touches the button while the fragment is at least STARTED.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            binding?.saveBtn?.isEnabled = true
                        }
                    }

                    override fun onSuccess(result: String) {
                        // Results that arrive after the activity is gone or finishing are dropped.
                        this@OrderNoteDialogFragment.activity?.let { currentActivity ->
                            val index = photoUrls.indexOf(uri.toString())
                            // The index check also covers a photo deleted before its upload
                            // finished: indexOf then returns -1 and nothing is written.
                            if (!currentActivity.isFinishing && index in photoPaths.indices) {
                                // A non-blank path marks the photo as uploaded, so the adapter
                                // hides the spinner, shows the delete button and loads the image
                                // from this value.
                                photoPaths[index] = result
                                binding?.photoList?.adapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onError(error: Throwable): Boolean {
                        super.onError(error)
                        this@OrderNoteDialogFragment.activity?.let { currentActivity ->
                            if (!currentActivity.isFinishing) {
                                // Removes the failed photo from both lists at its current index;
                                // an out-of-range index is caught, and the list is still refreshed
                                // and the error still shown.
                                try {
                                    val index = photoUrls.indexOf(uri.toString())
                                    photoUrls.removeAt(index)
                                    photoPaths.removeAt(index)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                refreshPhotoList()
                                ErrorMessages.showError(
                                    this@OrderNoteDialogFragment.activity,
                                    error,
                                    PrebookingR.string.upload_order_photo_fail,
                                )
                            }
                        }
                        // Returned after super.onError, and after the error has already been shown
                        // here.
                        return true
                    }
                },
            )
        }
    }

    /**
     * Compresses sourceUri into a fresh cache file named with the current time in milliseconds, so
     * repeated picks never overwrite each other, and then uploads that file.
     */
    private fun onPhotoUriFound() {
        photoUri = Uri.fromFile(
            File(requireActivity().cacheDir, "cropped" + System.currentTimeMillis() + ".jpg"),
        )
        ImageUtils.compressUriToFileDirect(context, sourceUri, photoUri)
        if (photoUri != null) {
            onCroppedPhotoUriFound()
        }
    }

    /**
     * Tells the four sources apart by request code: library picker (1001), camera capture, photo
     * viewer (100) and cropper. Only the first selected library image is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LIBRARY && data != null) {
            val selectedImage = PickerResult.getSelectedImages(data)?.firstOrNull()
            if (selectedImage != null) {
                // The picker returns a file path, so it is wrapped as a file URI before
                // compression.
                sourceUri = Uri.fromFile(File(selectedImage.path))
                onPhotoUriFound()
            }
        } else if (CaptureResult.isCaptureSuccessful(requestCode, resultCode, data)) {
            // Capture results with no file path are ignored.
            CaptureResult.getFilePath(data)?.let { filePath ->
                sourceUri = Uri.fromFile(File(filePath))
                onPhotoUriFound()
            }
        } else if (requestCode == REQUEST_CODE_VIEW_PHOTOS) {
            if (resultCode == Activity.RESULT_OK) {
                // Only uploaded photos were sent to the viewer, so entries still uploading are
                // never matched here.
                data?.getStringArrayListExtra("order_photos")?.forEach { path ->
                    val pos = photoPaths.indexOf(path)
                    if (pos >= 0) {
                        photoPaths.removeAt(pos)
                        photoUrls.removeAt(pos)
                    }
                }
                binding?.photoList?.adapter?.notifyDataSetChanged()
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A cropped image is uploaded as it is, without going through the compression in
            // onPhotoUriFound.
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    photoUri = result.uri
                    onCroppedPhotoUriFound()
                }
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> result.error
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity takes priority over the parent fragment.
        if (context is UserDialogUtils.DialogListener) {
            listener = context
        } else if (parentFragment is UserDialogUtils.DialogListener) {
            listener = parentFragment as? UserDialogUtils.DialogListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both values come from create; when there are no arguments they default to false and
        // null.
        forTruck = arguments?.getBoolean("for_truck", false) ?: false
        serviceId = arguments?.getString("service_id")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InputDialogFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // making view transparent
        val parent = view.parent as? View
        parent?.let {
            it.backgroundTintMode = PorterDuff.Mode.CLEAR
            it.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            it.setBackgroundColor(Color.TRANSPARENT)

            // The same container view is what BottomSheetBehavior manages; the sheet is expanded
            // right away so the input and photos are not half hidden.
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior?.expandBottomSheet()
        }

        // Resizes the window for the keyboard so the save button stays reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // All setup, click listeners included, happens only when arguments exist; create always
        // sets them.
        arguments?.let {
            val title = it.getString("title", "")
            val hint = it.getString("hint", "")
            val forPhotos = it.getBoolean("allow_photos", false)
            val subTitle = it.getString("sub_title", null)
            inputType = it.getInt("input_type", InputType.TYPE_TEXT_FLAG_MULTI_LINE)

            // API 33 and later use the type-safe getParcelable; older versions use the deprecated
            // form plus a cast.
            val input = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("input_data", InputObject::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("input_data") as? InputObject
            }

            // With a sub title it is shown, otherwise its view is hidden.
            subTitle?.let { str ->
                with(binding?.subTitleTxt) {
                    this?.text = str
                    this?.visibility = View.VISIBLE
                }
            } ?: kotlin.run {
                binding?.subTitleTxt?.visibility = View.GONE
            }

            binding?.inputEdit?.setInputType(inputType)
            // Only an exact TYPE_CLASS_NUMBER gets live formatting; every other type gets a
            // four-line field.
            if (inputType == InputType.TYPE_CLASS_NUMBER) {
                binding?.inputEdit?.addTextWatcher(
                    object : TextWatcher {
                        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(editable: Editable?) {
                            // The watcher removes itself before setText, because setText would
                            // call afterTextChanged again and recurse; it is added back at the
                            // end.
                            binding?.inputEdit?.removeTextWatcher(this)
                            try {
                                // Reformats the whole text with grouping separators, for example
                                // 1250000 may become 1,250,000, and then moves the caret to the
                                // end, since the text length changes.
                                binding?.inputEdit?.setText(NumberFormatter.formatString(editable.toString()))
                                val length = binding?.inputEdit?.text?.length ?: 0
                                binding?.inputEdit?.setSelection(length)
                            } catch (e: Exception) {
                                // keep the text as typed when it cannot be formatted
                            }

                            binding?.inputEdit?.addTextWatcher(this)
                        }
                    },
                )
            } else {
                binding?.inputEdit?.setLines(4)
            }
            input?.let { inputObj ->
                photoUrls = inputObj.array ?: ArrayList()

                // photoPaths is a separate list, so later writes to a path do not change
                // photoUrls.
                photoPaths = ArrayList()
                for (url in photoUrls) {
                    photoPaths.add(url)
                }

                // The adapter is assigned further down, so on first setup this notify does
                // nothing, and the new adapter reads the lists when it is attached.
                refreshPhotoList()
                @Suppress("SENSELESS_COMPARISON")
                if (inputObj.input != null && inputObj.input?.isNotBlank() == true) {
                    binding?.inputEdit?.setText(inputObj.input)
                }
            }
            // Without "allow_photos" the strip is hidden and has no adapter, so every later notify
            // on it does nothing.
            if (forPhotos) {
                binding?.photoList?.visibility = View.VISIBLE
                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                binding?.photoList?.layoutManager = layoutManager
                binding?.photoList?.adapter = PhotoAdapter()
            } else {
                binding?.photoList?.visibility = View.GONE
            }

            binding?.inputEdit?.setHint(hint)

            binding?.titleTxt?.text = title

            // The "allow_photos" flag is passed as allowEmptyPhotos.
            binding?.saveBtn?.setOnClickListener { v ->
                onConfirmClick(forPhotos, v)
            }
            binding?.closeBtn?.setOnClickListener { v ->
                onCloseClick(v)
            }
        }
    }

    /**
     * Dismisses without calling the listener.
     */
    private fun onCloseClick(view: View) {
        dismiss()
        AnalyticsManager.trackEvent("Truck_Drive_note", "close")
    }

    /**
     * With text, sends the text plus only the uploaded photo paths; photos still uploading are
     * left out. With empty text, it sends null text plus the uploaded paths, but only when photos
     * are allowed. With no listener nothing is sent, but the dialog still dismisses.
     */
    private fun onConfirmClick(allowEmptyPhotos: Boolean, v: View) {
        listener?.let { listener ->
            val input = binding?.inputEdit?.text

            if (!input.isNullOrEmpty()) {
                if (inputType == InputType.TYPE_CLASS_NUMBER) {
                    // strip the separators added while typing
                    val fixedInput = binding?.inputEdit?.text?.replace(
                        LocaleSeparators.instance.groupingSeparator.toString(),
                        "",
                    )
                    listener.onItemAdded(
                        InputObject(fixedInput, ArrayList(photoPaths.filter { it.isNotBlank() }), inputType),
                    )
                } else {
                    listener.onItemAdded(
                        InputObject(binding?.inputEdit?.text, ArrayList(photoPaths.filter { it.isNotBlank() }), inputType),
                    )
                }
            } else {
                if (allowEmptyPhotos) {
                    listener.onItemAdded(
                        InputObject(null, ArrayList(photoPaths.filter { it.isNotBlank() })),
                    )
                }
                dismiss()
            }
        }

        // Runs in every case, including when no listener is attached.
        dismiss()

        // The attributes record the service id and the trimmed note text.
        AnalyticsManager.logActionWithAttribute(
            "note_popup",
            "confirm_click",
            OrderDetailAttributes(
                "order details - note popup",
                null,
                null,
                null,
                null,
                serviceId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                binding?.inputEdit?.text?.trim(),
            ),
        )
    }

    /**
     * Wraps the adapter notify; it does nothing while the strip has no adapter.
     */
    private fun refreshPhotoList() {
        binding?.photoList?.adapter?.notifyDataSetChanged()
    }

    /**
     * Offers two sources: option 0 opens the image library picker in single-select mode and option
     * 1 opens the camera. Both results come back through onActivityResult. A "photo" event is sent
     * whenever the chooser is opened.
     */
    private fun showImageSourceDialog() {
        val dialog =
            OptionDialog.newInstance(0)
        dialog.show(childFragmentManager, "ImageSourceDialogFragment")
        // Set right after show; the listener is only used once the user picks an option.
        dialog.listener =
            object : OptionDialog.OptionListener {
                override fun onOptionSelected(option: Int) {
                    when (option) {
                        0 -> {
                            val context = context
                            @Suppress("DEPRECATION")
                            context?.let {
                                // Runs on the fragment so that the result is delivered to this
                                // fragment's onActivityResult.
                                this@OrderNoteDialogFragment.apply {
                                    val pickerConfig = PickerConfig(
                                        isMultipleMode = false,
                                        title = getString(R.string.image_chooser),
                                        description = getString(R.string.image_chooser),
                                        confirmButtonText = getString(R.string.ok),
                                        returnMode = ReturnMode.CAMERA_ONLY,
                                    )
                                    startActivityForResult(
                                        PickerIntents.create(it, pickerConfig),
                                        REQUEST_CODE_LIBRARY,
                                    )
                                }
                            }
                            AnalyticsManager.sendEvent(
                                "PlaceOrder",
                                "note_for_driver_add_image_lib",
                                null,
                                null,
                                AnalyticsManager.EventGroup.BasicGroup,
                            )
                        }

                        1 -> {
                            // Started with this fragment, so the captured file returns here and is
                            // handled by the capture branch of onActivityResult.
                            CameraActivity.startCamera(
                                this@OrderNoteDialogFragment,
                                0,
                                account = UserBaseApp.getInstance().phone,
                            )
                            AnalyticsManager.sendEvent(
                                "PlaceOrder",
                                "note_for_driver_add_image_cam",
                                null,
                                null,
                                AnalyticsManager.EventGroup.BasicGroup,
                            )
                        }
                    }
                }
            }
        AnalyticsManager.sendEvent(
            "PlaceOrder",
            "photo",
            null,
            null,
            AnalyticsManager.EventGroup.BasicGroup,
        )
    }

    /**
     * Lays out the photos in list order and, while there are fewer than MAX_PHOTOS, an add tile as
     * the last item.
     */
    inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * For example, 2 photos give 3 items, the last being the add tile; 3 photos give 3 items
         * and no add tile.
         */
        override fun getItemCount(): Int {
            return if (photoUrls.size < MAX_PHOTOS) {
                photoUrls.size + 1
            } else {
                photoUrls.size
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Only the last position can be the add tile, and only while the limit has not been
            // reached.
            return if (photoUrls.size < MAX_PHOTOS && position == itemCount - 1) {
                TYPE_ADD_PHOTO
            } else {
                TYPE_PHOTO
            }
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            if (viewType == TYPE_PHOTO) {
                with(viewHolder as PhotoViewHolder) {
                    // The position is stored in the tags so the click handlers, which are attached
                    // once per view holder, know which entry they act on.
                    binding.photo.tag = position
                    binding.deleteBtn.tag = position

                    // A blank path means the upload is running: the spinner shows, delete is
                    // hidden, and the image is drawn from the local URI.
                    if (photoPaths[position].isBlank()) {
                        binding.loading.visibility = View.VISIBLE
                        binding.deleteBtn.visibility = View.GONE

                        if (photoUrls[position].isNotEmpty()) {
                            Picasso.get()
                                .load(photoUrls[position])
                                .into(binding.photo)
                        }
                    } else {
                        binding.loading.visibility = View.GONE
                        binding.deleteBtn.visibility = View.VISIBLE
                        Picasso.get()
                            .load(photoPaths[position])
                            .into(binding.photo)
                    }
                }
            }
        }

        /**
         * The click listeners are attached here, once per view holder, and read the position from
         * the view tag set in onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == TYPE_PHOTO) {
                val binding = RemarkPhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val photoViewHolder = PhotoViewHolder(binding)

                photoViewHolder.binding.photo.setOnClickListener {
                    onPhotoClick(it)
                }
                photoViewHolder.binding.deleteBtn.setOnClickListener {
                    onDeleteClick(it)
                }

                return photoViewHolder
            } else {
                val binding = ItemAddImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val addAddViewHolder = AddPhotoViewHolder(binding)

                addAddViewHolder.binding.imageView.setOnClickListener {
                    onAddPhotoClick(it)
                }
                return addAddViewHolder
            }
        }

        /**
         * Photos still uploading cannot be opened. The viewer only gets uploaded paths, so the
         * start index counts the uploaded entries before this one: for paths ["a", "", "b"],
         * clicking position 2 gives 1, which is "b" in ["a", "b"].
         */
        private fun onPhotoClick(view: View) {
            val position = view.tag as Int
            if (photoPaths[position].isBlank()) return
            val viewerPosition = photoPaths.take(position).count { it.isNotBlank() }

            val intent = Intent(activity, PhotosActivity::class.java)
            intent.putStringArrayListExtra("order_photos", ArrayList(photoPaths.filter { it.isNotBlank() }))
            // Deletes made in the viewer come back as REQUEST_CODE_VIEW_PHOTOS results.
            intent.putExtra("can_delete", true)
            intent.putExtra("position", viewerPosition)
            startActivityForResult(intent, REQUEST_CODE_VIEW_PHOTOS)
        }

        /**
         * Opens the source chooser and logs the tap to both analytics calls.
         */
        private fun onAddPhotoClick(view: View) {
            showImageSourceDialog()

            AnalyticsManager.sendEvent(
                "PlaceOrder",
                "note_for_driver_add_image",
                null,
                null,
                AnalyticsManager.EventGroup.BasicGroup,
            )

            AnalyticsManager.trackEvent("Truck_Drive_note", "add_image")
        }

        /**
         * Removes the entry from both lists at the tagged position. The delete button is only
         * visible on uploaded photos, and any uploads still running find their entry by URI, so
         * the shifted indices do not affect them.
         */
        private fun onDeleteClick(view: View) {
            val position = view.tag as Int
            photoUrls.removeAt(position)
            photoPaths.removeAt(position)
            notifyDataSetChanged()
            refreshPhotoList()
        }

        inner class PhotoViewHolder(val binding: RemarkPhotoItemBinding) : RecyclerView.ViewHolder(binding.root)

        inner class AddPhotoViewHolder(val binding: ItemAddImageBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * Caps the strip; once reached, the add tile is no longer counted.
         */
        private const val MAX_PHOTOS = 3
        private const val TYPE_PHOTO = 0
        private const val TYPE_ADD_PHOTO = 1
        /**
         * Request codes must be distinct so that onActivityResult can tell the library pick apart
         * from the photo viewer.
         */
        private const val REQUEST_CODE_LIBRARY = 1001
        private const val REQUEST_CODE_VIEW_PHOTOS = 100

        /**
         * Maps each parameter onto the argument key that the fragment reads: money becomes
         * "allow_photos", buttonText becomes "sub_title" and index becomes "input_type".
         */
        fun create(
            title: String,
            hint: String = "",
            money: Boolean = false,
            buttonText: String? = null,
            index: Int = InputType.TYPE_TEXT_FLAG_MULTI_LINE,
            input: InputObject? = null,
            isForTruck: Boolean = false,
            listener: UserDialogUtils.DialogListener? = null,
            serviceId: String? = null,
        ): OrderNoteDialogFragment {
            val dialog = OrderNoteDialogFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "hint" to hint,
                    "allow_photos" to money,
                    "sub_title" to buttonText,
                    "input_type" to index,
                    "input_data" to input,
                    "for_truck" to isForTruck,
                    "service_id" to serviceId,
                )
            }

            // Kept in a field, not in the arguments, so it holds only for this instance; onAttach
            // may replace it and onDetach clears it.
            dialog.listener = listener
            return dialog
        }
    }
}
