/*
 * Lets the user build a list of truck cargo item descriptions and attach up to three photos, then
 * hands both back to the caller. Items and photos arrive in the launching intent's "items" and
 * "photos" extras and leave under the same keys when confirm is pressed. Entries are created or
 * edited in TruckItemDetailActivity and merged back in onActivityResult, where editIndex tells
 * which entry a result replaces. Each new photo is added to two index-aligned lists, a local path
 * and a URL that stays blank until its upload succeeds. Both RecyclerView adapters read these
 * activity fields directly and are refreshed after each change.
 */
package com.garrefen.userprebooking.truck

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import app.binding4.ItemAddImageBinding
import app.binding4.ItemTruckDescriptionBinding
import app.binding4.RemarkPhotoItemBinding
import app.binding4.TruckItemDescriptionsBinding
import app.client.util.RemoteConfigHelper
import app.config2.FileUploader
import app.crop.CropSources
import app.gateway.DataGateway
import app.task.RequestCallback
import app.util.ErrorMessages
import app.util.ImageUtils
import app.util.hide
import app.util.show
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.PhotosActivity
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import javax.inject.Inject
import livedata.repository.Status

class TruckItemDescriptionActivity : ImagePickerActivity() {
    private lateinit var binding: TruckItemDescriptionsBinding
    @Inject
    lateinit var apiController: FileUploader
    @Inject
    lateinit var userApiController: DataGateway
    /**
     * Current item entries shown by ItemDescriptionAdapter and returned on confirm; it is replaced
     * in onCreate by the intent's "items" list when present.
     */
    private var items = arrayListOf<ItemDescription>()
    /**
     * Local image paths, index-aligned with photoUrls; every add or remove must change both lists
     * at the same index, or the adapter pairs a path with the wrong URL.
     */
    private var photoPaths = arrayListOf<String>()
    /**
     * Uploaded URL for each entry in photoPaths, or an empty string while that photo's upload is
     * still running.
     */
    private var photoUrls = arrayListOf<String>()

    /**
     * Position of the entry being edited in the detail screen, or -1 when the next detail result
     * is a new entry.
     */
    private var editIndex = -1

    /**
     * Shows the suggestion list only while there are no item entries. Both SUCCESS and ERROR use
     * whatever data the resource carries, so a failed fetch with cached data still fills the list;
     * other statuses are ignored.
     */
    private fun observeSuggestions() {
        userApiController.fetchItemDescriptions().observe(this) {
            when (it.status) {
                Status.SUCCESS, Status.ERROR -> {
                    val data = it.data
                    if (data != null) {
                        binding.itemDescriptionView.setSuggestion(data)
                        if (items.size > 0) {
                            hide(binding.itemDescriptionView)
                        }else{
                            show(binding.itemDescriptionView)
                        }
                    }else{
                        binding.itemDescriptionView.setSuggestion(arrayListOf())
                        show(binding.itemDescriptionView)
                    }
                }
            }

        }
    }


    /**
     * Opens the detail screen on an existing entry; the caller sets editIndex first so the result
     * replaces that entry.
     */
    private fun openItemDetail(item: ItemDescription?) {
        val intent = Intent(this, TruckItemDetailActivity::class.java)
        intent.putExtra("item", item)
        startActivityForResult(intent, 123)
    }

    /**
     * Opens the detail screen for a new entry, optionally prefilled with a suggestion's text or
     * empty when null; clearing editIndex makes the result count as an addition.
     */
    private fun openTextDetail(item: String?) {
        val intent = Intent(this, TruckItemDetailActivity::class.java)
        intent.putExtra("text", item)
        editIndex = -1
        startActivityForResult(intent, 123)
    }

    /**
     * Handles three results: 123 from the item detail screen, 122 from the photo viewer and the
     * crop screen's request code. A result that is not RESULT_OK is ignored for 123 and 122.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            123 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The detail screen returns its entry under "ITEM_DESCRIPTION"; a missing
                        // extra leaves the list unchanged and editIndex as it was.
                        val item = data.getParcelableExtra<ItemDescription>("ITEM_DESCRIPTION")
                        if (item != null) {
                            // The entry being edited is taken out first, so the result merges
                            // with the other entries or takes its place, keeping its quantity (the
                            // detail screen returns none). The bounds check covers -1.
                            val replaceIndex = if (editIndex >= 0 && editIndex < items.size) editIndex else -1
                            if (replaceIndex >= 0) {
                                item.quantity = items.removeAt(replaceIndex).quantity
                            }
                            // Reset so a later result from openItemDetail without an edit in
                            // progress is not taken as a replacement.
                            editIndex = -1
                            // Merge into every entry with the same keyword and dimensions
                            var isExisted = false
                            items.forEach { description ->
                                if (description.keyword == item.keyword &&
                                    description.size == item.size &&
                                    description.length == item.length &&
                                    description.height == item.height &&
                                    description.weight == item.weight &&
                                    description.width == item.width) {
                                    description.count() += item.count()
                                    isExisted = true
                                }
                            }
                            if (!isExisted) {
                                // If nothing matches, an edited result goes back to its old
                                // position and a new one is appended.
                                if (replaceIndex >= 0) {
                                    items.add(replaceIndex, item)
                                } else {
                                    items.add(item)
                                }
                            }
                            // The whole list is refreshed because the step above can remove, merge
                            // into or insert at any position.
                            binding.itemList.adapter?.notifyDataSetChanged()

                            // Needed because the list may have gone from empty to non-empty, which
                            // hides the suggestion and add-item views.
                            updateViewVisibility()

                        }
                    }
                }
            }
            122 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The viewer returns the URLs in "order_photos"; each one still present is
                    // removed from both lists at the same index. indexOf finds the first match
                    // only, so a repeated URL removes one row per time it is listed.
                    val urls = data?.getStringArrayListExtra("order_photos")
                    urls?.forEach {
                        val i = photoUrls.indexOf(it)
                        if (i >= 0) {
                            photoUrls.removeAt(i)
                            photoPaths.removeAt(i)
                        }
                    }
                    binding.photoList.adapter?.notifyDataSetChanged()
                }
            }
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result = CropImage.getActivityResult(data)
                // Only RESULT_OK and the crop error code are handled, so a cancelled crop changes
                // nothing.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The cropped image becomes the current image before onImageSelected reads
                        // imageUri.
                        imageUri = result.uri
                        onImageSelected()
                    }
                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        ErrorMessages.showError(
                            this,
                            result.error,
                            R.string.upload_order_photo_fail
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Declared here; no code in this class reads it.
         */
        const val MAX_ITEMS = 8
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TruckItemDescriptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            AnalyticsManager.trackEvent(
                "NewOrderTruck_Item",
                "cancel",
                null,
                null,
                AnalyticsManager.DataGroup.BasicGroup
            )
            finish()
        }

        // The incoming photos are treated as already uploaded: photoUrls starts as a copy of
        // photoPaths, so none shows a loading state. For example, two incoming photos give two
        // rows with delete buttons plus the add slot.
        intent?.let { intent ->
            items = intent.getParcelableArrayListExtra<ItemDescription>("items") as? ArrayList<ItemDescription> ?: arrayListOf()
            photoPaths = intent.getStringArrayListExtra("photos") ?: arrayListOf()
            photoUrls = ArrayList(photoPaths)
        }

        // Tapping a suggestion opens the detail screen prefilled with that text as a new entry.
        binding.itemDescriptionView.setSuggestSelectedListener { text ->
            openTextDetail(text)
        }

        // Started after the extras are read, since the observer hides the suggestions based on
        // items.size.
        observeSuggestions()

        binding.photoList.adapter = PhotoAdapter()
        binding.addItemButton.setOnClickListener {
            openTextDetail(null)
            AnalyticsManager.trackEvent(
                "NewOrderTruck_Item",
                "other_item_add",
                null,
                null,
                AnalyticsManager.DataGroup.BasicGroup
            )
        }
        binding.itemList.adapter = ItemDescriptionAdapter()
        binding.confirmButton.setOnClickListener {
            AnalyticsManager.trackEvent(
                "NewOrderTruck_Item",
                "submit",
                null,
                null,
                AnalyticsManager.DataGroup.BasicGroup
            )
            // The result carries the current lists; photoUrls is sent, not photoPaths, so the
            // caller gets the URLs, including any still-blank entry for an upload in progress.
            val intent = Intent()
            intent.putExtra("items", items)
            intent.putExtra("photos", photoUrls)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Called once here because the adapters and extras are now set; later changes call it
        // again.
        updateViewVisibility()
    }

    /**
     * Adds the current imageUri as a new photo row and starts its upload. The row shows at once
     * with a loading state because its URL is blank, and the callbacks find the row again by path.
     */
    override fun onImageSelected() {
        super.onImageSelected()
        if (fromCamera) {
            AnalyticsManager.trackEvent(
                "NewOrderTruck_Item",
                "image_cam_add",
                null,
                null,
                AnalyticsManager.DataGroup.BasicGroup
            )
        } else {
            AnalyticsManager.trackEvent(
                "NewOrderTruck_Item",
                "image_lid_add",
                null,
                null,
                AnalyticsManager.DataGroup.BasicGroup
            )
        }
        imageUri?.let { imageUri ->
            val path = imageUri.toString()
            photoPaths.add(path)
            // The blank URL marks the row as pending; the photo adapter shows the spinner and
            // hides the delete button until onSuccess stores the real URL.
            photoUrls.add("")
            binding.photoList.adapter?.notifyDataSetChanged()
            val file = File(imageUri.path!!)
            // A remote-config flag passed straight through to uploadFile.
            var isDev = RemoteConfigHelper.instance.isUploadAssetVnEnabled()
            // The request id is the index of the photo being uploaded
            apiController.uploadFile(
                file,
                "truck_item_description",
                isDev,
                object : RequestCallback<String>(
                    this,
                    (photoUrls.size - 1).toLong(),
                    imageUri.path
                ) {
                    override fun onRequest() {}

                    // Runs on the returned URL; skipped when the activity is finishing so no views
                    // are updated after it closes.
                    override fun onSuccess(data: String) {
                        if (!isFinishing) {
                            // The placeholder is looked up by its path, since earlier rows may
                            // have been removed since the upload started.
                            val index = photoPaths.indexOf(path)
                            if (index >= 0) {
                                photoUrls[index] = data
                            }
                            binding.photoList.adapter?.notifyDataSetChanged()
                        }
                    }

                    override fun onError(exception: Throwable): Boolean {
                        super.onError(exception)
                        if (!isFinishing) {
                            try {
                                // The placeholder is looked up by its path, since earlier rows
                                // may have been removed since the upload began; the catch keeps
                                // any exception from escaping the callback.
                                val index = photoPaths.indexOf(path)
                                if (index >= 0) {
                                    photoPaths.removeAt(index)
                                    photoUrls.removeAt(index)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            binding.photoList.adapter?.notifyDataSetChanged()
                            ErrorMessages.showError(
                                this@TruckItemDescriptionActivity,
                                exception,
                                R.string.upload_order_photo_fail
                            )
                        }
                        // Returning true after showing the message here.
                        return true
                    }
                })
        }
    }

    /**
     * Only records the cancellation; the photo lists are not touched.
     */
    override fun onImagePickCancelled() {
        super.onImagePickCancelled()
        AnalyticsManager.trackEvent(
            "NewOrderTruck_Item",
            "image_cancel_add",
            null,
            null,
            AnalyticsManager.DataGroup.BasicGroup
        )
    }

    /**
     * Compresses the image from CropSources.SOURCE into a new cache file and uses that file as the
     * picked image at once, without waiting for a crop screen result. The timestamp gives each
     * picture its own file name, so an earlier upload's file is not overwritten.
     */
    override fun startImageCrop() {
        val uri = Uri.fromFile(File(cacheDir, "cropped" + System.currentTimeMillis() + ".jpg"))
        imageUri = uri
        ImageUtils.compressUriToFileDirect(this, CropSources.SOURCE, uri)

        imageUri?.let {
            onImageSelected()
        }
    }

    /**
     * Switches between the list view and the empty-state view. With entries, the list shows and
     * the add layout and suggestions are hidden. With none, the add layout and suggestions show
     * and the suggestion view is cleared. The confirm button is enabled in both states.
     */
    private fun updateViewVisibility() {
        if (items.size > 0) {
            binding.itemList.visibility = View.VISIBLE
            binding.addItemLayout.visibility = View.GONE
            binding.itemDescriptionView.visibility = View.GONE
            binding.confirmButton.isEnabled = true
        } else {
            binding.itemList.visibility = View.GONE
            binding.addItemLayout.visibility = View.VISIBLE
            binding.itemDescriptionView.visibility = View.VISIBLE
            binding.itemDescriptionView.clear()
            binding.confirmButton.isEnabled = true
        }
    }

    /**
     * Shows one row per photo and, while fewer than three photos are attached, a trailing add
     * button. View type 0 is a photo and 1 is the add button.
     */
    inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        inner class PhotoViewHolder(val binding: RemarkPhotoItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class AddPhotoViewHolder(val binding: ItemAddImageBinding) :
            RecyclerView.ViewHolder(binding.root)


        // The last slot is the add-photo button while fewer than 3 photos are attached
        override fun getItemViewType(position: Int): Int {
            if (photoPaths.size < 3 && position == itemCount - 1) {
                return 1
            }
            return 0
        }

        /**
         * For example, two photos give three rows, the third being the add button, while three
         * photos give exactly three rows and no add button.
         */
        override fun getItemCount(): Int {
            if (photoPaths.size < 3) {
                return photoPaths.size + 1
            }
            return photoPaths.size
        }

        /**
         * Add-button rows need no binding, so only type 0 rows are filled in here.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == 0) {
                val photoHolder = holder as PhotoViewHolder
                // The position is stored in the view tags because the click listeners are set once
                // in onCreateViewHolder and must read the row's current position at click time.
                photoHolder.binding.photo.tag = position
                photoHolder.binding.deleteBtn.tag = position
                // A pending upload shows the local path with a spinner and no delete button. An
                // uploaded photo loads from its URL and can be deleted. A blank path leaves the
                // image view as it was.
                if (photoUrls[position].isBlank()) {
                    photoHolder.binding.loading.visibility = View.VISIBLE
                    photoHolder.binding.deleteBtn.visibility = View.GONE
                    if (photoPaths[position].length > 0) {
                        Picasso.get().load(photoPaths[position]).into(photoHolder.binding.photo)
                    }
                } else {
                    photoHolder.binding.loading.visibility = View.GONE
                    photoHolder.binding.deleteBtn.visibility = View.VISIBLE
                    Picasso.get().load(photoUrls[position]).into(photoHolder.binding.photo)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 0) {
                val binding = RemarkPhotoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val holder = PhotoViewHolder(binding)
                // Opens the photo viewer with only the uploaded URLs and deletion allowed. Its
                // result, request 122, removes whatever URLs it sends back.
                holder.binding.photo.setOnClickListener {
                    val position = it.tag as Int
                    val intent = Intent(
                        this@TruckItemDescriptionActivity,
                        PhotosActivity::class.java
                    )
                    intent.putStringArrayListExtra("order_photos",
                        photoUrls.filterTo(ArrayList()) { urls ->
                            urls.isNotBlank()
                        })
                    intent.putExtra("can_delete", true)
                    intent.putExtra("position", position)
                    startActivityForResult(intent, 122)
                }
                // Removes the tapped photo from both lists at the tagged position; the full
                // refresh rebinds every row so the remaining tags match their new positions.
                holder.binding.deleteBtn.setOnClickListener {
                    val position = it.tag as Int
                    photoPaths.removeAt(position)
                    photoUrls.removeAt(position)
                    notifyDataSetChanged()
                    this@TruckItemDescriptionActivity.binding.photoList.adapter?.notifyDataSetChanged()
                }
                return holder
            } else {
                val binding = ItemAddImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val holder = AddPhotoViewHolder(binding)
                // Starts the image picker; the chosen image comes back through the crop result or
                // startImageCrop and ends in onImageSelected.
                holder.binding.imageView.setOnClickListener {
                    pickImage()
                    AnalyticsManager.trackEvent(
                        "NewOrderTruck_Item",
                        "image_add",
                        null,
                        null,
                        AnalyticsManager.DataGroup.BasicGroup
                    )
                }
                return holder
            }
        }

    }

    /**
     * Shows each entry with its size, quantity, plus and minus buttons and an edit button. The
     * first row carries the header and the last row carries the add-another-item button.
     */
    inner class ItemDescriptionAdapter :
        RecyclerView.Adapter<ItemDescriptionAdapter.ItemViewHolder>() {
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemBinding = ItemTruckDescriptionBinding.inflate(layoutInflater, parent, false)
            return ItemViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]
            // Header and button layout are reset first because recycled holders may keep them
            // visible from an earlier position.
            holder.binding.headerTxt.visibility = View.GONE
            holder.binding.buttonLayout.visibility = View.GONE
            if (position == 0) {
                holder.binding.headerTxt.visibility = View.VISIBLE
            }
            if (position == itemCount - 1) {
                holder.binding.buttonLayout.visibility = View.VISIBLE
            }
            holder.binding.itemNameTxt.text = item.text

            // Sizes S, M and L map to their labels; any other non-null size still shows the size
            // row but passes null as the format argument.
            val sizeText = when (item.size) {
                "S" -> getString(R.string.truck_item_size_s)
                "M" -> getString(R.string.truck_item_size_m)
                "L" -> getString(R.string.truck_item_size_l)
                else -> null
            }
            // The size row is hidden only when the entry has no size at all.
            if (item.size != null) {
                holder.binding.sizeTxt.text = getString(R.string.truck_size, sizeText)
                holder.binding.sizeTxt.visibility = View.VISIBLE
            } else {
                holder.binding.sizeTxt.visibility = View.GONE
            }
            // The size detail row is hidden when sizeDetails returns null.
            val sizeDetail = item.sizeDetails()
            if (sizeDetail != null) {
                holder.binding.sizeDetailTxt.text = sizeDetail
                holder.binding.sizeDetailTxt.visibility = View.VISIBLE
            } else {
                holder.binding.sizeDetailTxt.visibility = View.GONE
            }
            holder.binding.quantityTxt.text = item.count().toString()

            // The listeners capture this bind's position and item, so after an entry is removed
            // the whole list is refreshed to rebind every row with its new position.
            holder.binding.plusBtn.setOnClickListener {
                item.count()++
                notifyItemChanged(position)
            }
            // Lowering the count to zero removes the entry. updateViewVisibility then switches
            // back to the empty state if it was the last one.
            holder.binding.minusBtn.setOnClickListener {
                item.count() = (item.count() - 1).coerceAtLeast(0)
                if (item.count() == 0) {
                    items.removeAt(position)
                    notifyDataSetChanged()
                    updateViewVisibility()
                } else {
                    notifyItemChanged(position)
                }
            }
            // Same action as the add-item button in onCreate, shown on the last row while the list
            // is visible.
            holder.binding.buttonLayout.setOnClickListener {
                openTextDetail(null)
                AnalyticsManager.trackEvent(
                    "NewOrderTruck_Item",
                    "other_item_add",
                    null,
                    null,
                    AnalyticsManager.DataGroup.BasicGroup
                )
            }
            // editIndex is set before the detail screen opens, so the result in onActivityResult
            // replaces this entry and keeps its quantity.
            holder.binding.editBtn.setOnClickListener {
                editIndex = position
                openItemDetail(item)
            }
        }

        inner class ItemViewHolder(val binding: ItemTruckDescriptionBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
