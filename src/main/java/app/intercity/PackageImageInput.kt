/*
 * Shows a labelled, horizontally scrolling strip of photo thumbnails followed by an add tile, and
 * hands newly chosen images back to the caller as Uris. PackageImageInput draws one ImageTile per
 * PhotoState and adds ImageAddPlaceHolderTile while there are fewer than five photos. Tapping the
 * add tile opens showImageSourceDialog, which starts either the gallery picker or CameraActivity
 * through the add tile's own result launcher. That launcher's callback calls onImageSelected once
 * for each image it receives. Removal goes the other way: a thumbnail's close button passes the
 * photo's localPath to onRemove, and the strip only changes when the caller supplies a new photos
 * list.
 */
package app.intercity

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.viewmodel.PhotoState
import coil.compose.AsyncImage
import com.garrefen.camera.CameraActivity
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.compose.openPreviewImage
import app.permission.OptionDialog
import gallery.SelectedImage
import gallery.PickerConfig
import gallery.PickerIntents
import gallery.ReturnMode
import livedata.repository.Status
import app.ui2.AppColors
import app.ui2.TextStyles2
import app.ui2.noRippleClickable
import java.io.File

@Composable
fun ImageAddPlaceHolderTile(
    onImageSelected: ((Uri) -> Unit)? = null,
    disabled: Boolean = false
) {
    // The launcher is created during composition so it survives recomposition, and it is passed to
    // showImageSourceDialog so both the picker and the camera report back here. On SDK 33 and
    // above the typed overload of getParcelableArrayListExtra is used, and older versions fall
    // back to the deprecated untyped call.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val selectedImagesList: List<SelectedImage>? = if (android.os.Build.VERSION.SDK_INT >= 33) {
            activityResult.data?.getParcelableArrayListExtra("selectedImages", SelectedImage::class.java)
        } else {
            @Suppress("DEPRECATION")
            activityResult.data?.getParcelableArrayListExtra("selectedImages")
        }

        // A non-empty picker list takes priority, and each entry is forwarded separately, so
        // selecting three images produces three onImageSelected calls. Otherwise the callback
        // looks for a single "file_path" string. If the result has no data or neither extra, as
        // when the user cancels, nothing is invoked.
        if (!selectedImagesList.isNullOrEmpty()) {
            selectedImagesList.forEach { selectedImage ->
                val uri: Uri = selectedImage.uri() // ✅ gọi method uri() trước khi dùng
                onImageSelected?.invoke(uri)
            }
        } else {
            val filePath = activityResult.data?.getStringExtra("file_path")
            filePath?.let {
                val file = File(it)
                // The path is wrapped as a file-scheme Uri, so the caller receives the same Uri
                // type from both the picker and the camera.
                val uri = Uri.fromFile(file)
                onImageSelected?.invoke(uri)
            }
        }
    }
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .padding(top = 6.dp, end = 6.dp)
            .width(56.dp)
            .height(56.dp)
            .background(AppColors.placeholderColor)
            .noRippleClickable {
                // While disabled, the tap is swallowed and the dialog never opens.
                if (disabled) {
                    return@noRippleClickable
                }
                val activity = context
                // The dialog needs supportFragmentManager, so if the current context is not an
                // AppCompatActivity, the tap does nothing.
                if (activity is AppCompatActivity) {
                    showImageSourceDialog(activity, launcher)
                }
            }
    ) {
        Image(
            painter = painterResource(R.drawable.ic_add_image),
            contentDescription = "",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .align(Alignment.Center)
                .width(48.dp)
                .height(48.dp)
        )
    }
}

@Composable
fun ImageTile(
    photo: PhotoState,
    onRemove: ((String) -> Unit)? = null,
    disabled: Boolean = false
) {
    val context = LocalContext.current
    // The result is ignored. The launcher exists only because openPreviewImage requires one.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), onResult = {})

    // SUCCESS leaves the filter null, so the image shows in full colour. ERROR and LOADING both
    // darken it with a 40% black tint.
    var colorFilter: ColorFilter? = null
    when (photo.uploadStatus) {
        Status.SUCCESS -> {
        }
        Status.ERROR, Status.LOADING -> {
            colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.4f))
        }
    }
    Box(modifier = Modifier.width(62.dp).height(62.dp)) {
        // The 6dp top and end padding insets the image so the 18dp close button at TopEnd overlaps
        // its corner without covering it.
        AsyncImage(
            model = photo.path,
            contentDescription = "",
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter,
            modifier = Modifier
                .padding(top = 6.dp, end = 6.dp)
                .fillMaxWidth()
                .clickable {
                    openPreviewImage(context, photo.path, launcher)
                }
        )
        Box(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .padding(top = 6.dp, end = 6.dp)
                    .align(Alignment.Center)
                    .size(18.dp)
            ) {
                // The spinner appears only while loading. An ERROR photo stays dimmed but shows no
                // indicator.
                if (photo.uploadStatus == Status.LOADING) {
                    CircularProgressIndicator(
                        color = AppColors.placeholderColor,
                        strokeWidth = 1.dp,
                        strokeCap = StrokeCap.Round
                    )
                }
            }

            // The close button is hidden when disabled. It passes localPath, not the displayed
            // path, to onRemove.
            if (disabled.not()) {
                Box(
                    modifier = Modifier
                        .height(18.dp)
                        .width(18.dp)
                        .clip(CircleShape)
                        .background(AppColors.closeButtonColor)
                        .align(Alignment.TopEnd)
                        .clickable { onRemove?.invoke(photo.localPath) }
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_close_black),
                        contentDescription = "",
                        modifier = Modifier
                            .width(10.dp)
                            .height(10.dp)
                            .align(Alignment.Center)
                    )
                }
            }
        }
    }
}

@Composable
fun PackageImageInput(
    photos: List<PhotoState>,
    onRemove: ((String) -> Unit)? = null,
    onImageSelected: ((Uri) -> Unit)? = null,
    disabled: Boolean = false,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.image),
            style = TextStyles2.heroStyle.copy(color = AppColors.labelColor)
        )
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState())
        ) {
            photos.forEach { photo ->
                Box(modifier = Modifier.padding(end = 8.dp)) {
                    ImageTile(photo = photo, onRemove = onRemove, disabled = disabled)
                }
            }
            // The add tile appears only while there are fewer than five photos: with four photos
            // it is shown, and at five it disappears. Every photo in the list is still drawn, even
            // beyond five.
            if (photos.size < 5) {
                ImageAddPlaceHolderTile(onImageSelected = onImageSelected, disabled = disabled)
            }
        }
    }
}

fun showImageSourceDialog(
    context: AppCompatActivity,
    startAddImageForResult: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // The tag passed to show names this dialog inside the activity's fragment manager.
    val dialog = OptionDialog.newInstance(0)
    val fragmentManager = context.supportFragmentManager
    dialog.show(fragmentManager, "ImageSourceDialogFragment")
    dialog.listener = object : OptionDialog.OptionListener { override fun onOptionSelected(position: Int) {
        // 0: image picker, 1: in-app camera
        when(position) {
            // The picker uses the same string for its title and its description. Any position
            // other than 0 or 1 is ignored.
            0 -> {
                val requestBuilder = PickerConfig(
                    title = context.getString(R.string.image_chooser),
                    description = context.getString(R.string.image_chooser),
                    confirmButtonText = context.getString(R.string.ok),
                    returnMode = ReturnMode.CAMERA_ONLY,
                )
                val intent = PickerIntents.create(context, requestBuilder)
                startAddImageForResult.launch(intent)
            }
            1 -> {
                // The camera uses the same launcher as the picker, so its result comes back
                // through the "file_path" branch of the add tile's callback.
                val intent = Intent(context, CameraActivity::class.java)
                intent.putExtra("extra_overlay_res", 0)
                intent.putExtra("extra_default_front_cam", false)
                startAddImageForResult.launch(intent)
            }
        }
    } }
}
