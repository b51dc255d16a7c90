/*
 * Builds the report-location flow in Compose, where a two-route nav host puts a form screen and a
 * category screen over one shared ReportLocationViewModel. The form reads uiStateFlow (address,
 * pin, category, note, photos) and sends every edit back through view-model setters, so the view
 * model owns all form state. A separate message flow of status and text drives the host activity's
 * loading overlay, toasts and finish. Photos come from a source dialog that starts either a picker
 * intent or CameraActivity through one result launcher, whose result is turned into Uris and
 * passed to addPhoto.
 */
package com.garrefen.user.searchaddress

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import com.garrefen.camera.CameraActivity
import com.garrefen.library.BaseActivity
import com.garrefen.library.R
import com.garrefen.library.model.GeoAddress
import com.garrefen.user.R as UserR
import aha.textfield.AhaButton
import aha.textfield.AhaNavigationBar2
import app.permission.OptionDialog
import app.util2.dpToPx
import gallery.PickerConfig
import gallery.PickerIntents
import gallery.ReturnMode
import gallery.SelectedImage
import app.home.LocationViewModel
import app.home.PhotoState
import app.home.ReportLocationViewModel
import livedata.repository.Status
import app.ui2.AppColors
import app.bottomsheet.AppTypography
import app.util.DisplayUtils
import app.util.ToastHelper
import java.io.File

/**
 * Add-photo tile. Tapping it opens the source dialog, and every Uri recovered from the returned
 * data is passed to onPhotoPicked.
 */
@Composable
fun ImageAddPlaceHolderTile(onPhotoPicked: ((Uri) -> Unit)? = null) {
    val startAddImageForResult =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data
            // On API 33 and above the typed overload of getParcelableArrayListExtra is used, and
            // the untyped one on older releases. Both read the same "selectedImages" key, and both
            // give null when data is null.
            val imageUris =
                if (Build.VERSION.SDK_INT >= 33) data?.getParcelableArrayListExtra(
                    "selectedImages",
                    SelectedImage::class.java
                )
                else data?.getParcelableArrayListExtra<SelectedImage>("selectedImages")

            // The picker returns a list of images, the camera a single file path
            if (imageUris.isNullOrEmpty().not()) {
                // The callback runs once per returned image, in list order. With a null
                // onPhotoPicked, results are read but dropped.
                imageUris?.forEach { image ->
                    onPhotoPicked?.invoke(image.uri())
                }
            } else {
                // Only the extras of the returned data decide the outcome. If data is null, or
                // holds neither a non-empty image list nor "file_path", no callback fires.
                data?.getStringExtra("file_path")?.let {
                    // The plain path is wrapped as a file-scheme Uri so both branches hand the
                    // caller the same type.
                    onPhotoPicked?.invoke(Uri.fromFile(File(it)))
                }
            }
        }
    val context = LocalContext.current

    // The 56dp box plus 6dp top and end padding fills the same 62dp footprint as an ImageTile, so
    // the row stays aligned. The click casts the context to AppCompatActivity, which throws if the
    // host is any other kind of context.
    Box(
        modifier = Modifier.padding(top = 6.dp, end = 6.dp)
            .width(56.dp)
            .height(56.dp)
            .background(AppColors.accent)
            .clickable { showImageSourceDialog(context as AppCompatActivity, startAddImageForResult) }
    ) {
        Image(
            painter = painterResource(UserR.drawable.ic_add_image),
            contentDescription = "",
            modifier = Modifier.align(Alignment.Center).width(48.dp).height(48.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}


/**
 * Shows one photo, dimmed until its upload succeeds, with a spinner during upload and a corner
 * close badge that reports the photo's localPath to onRemove.
 */
@Composable
fun ImageTile(photo: PhotoState, onRemove: ((String) -> Unit)? = null) {
    // The when has no else branch, so a new Status value must be handled here. SUCCESS draws the
    // image unfiltered, while ERROR and LOADING lay a 40% alpha gray over it with SrcOver.
    val overlay = when (photo.uploadStatus) {
        Status.SUCCESS -> null
        Status.ERROR, Status.LOADING -> ColorFilter.tint(
            Color.Gray.copy(alpha = 0.4f),
            BlendMode.SrcOver
        )
    }
    // The outer box is 62dp but the image is inset 6dp from the top and end. This leaves the image
    // 56dp, and the close badge at TopEnd overhangs its corner.
    Box(modifier = Modifier.width(62.dp).height(62.dp)) {
        AsyncImage(
            model = photo.localPath,
            contentDescription = "",
            modifier = Modifier.padding(top = 6.dp, end = 6.dp).fillMaxSize(),
            contentScale = ContentScale.FillBounds,
            colorFilter = overlay
        )
        Box(modifier = Modifier.fillMaxSize()) {
            // This box has the same 6dp inset as the image, so the 18dp spinner centres on the
            // picture, not on the larger outer box.
            Box(
                modifier = Modifier.padding(top = 6.dp, end = 6.dp)
                    .align(Alignment.Center)
                    .size(18.dp)
            ) {
                if (photo.uploadStatus == Status.LOADING) {
                    CircularProgressIndicator(
                        color = AppColors.accent,
                        strokeWidth = 1.dp,
                        strokeCap = StrokeCap.Round
                    )
                }
            }
            Box(
                modifier = Modifier.height(18.dp)
                    .width(18.dp)
                    .clip(CircleShape)
                    .background(AppColors.iconBackground)
                    .align(Alignment.TopEnd)
                    .clickable {
                        // Removal is keyed by the localPath string, so two photos with the same
                        // path cannot be told apart here.
                        onRemove?.invoke(
                            photo.localPath
                        )
                    }
            ) {
                Image(
                    painter = painterResource(UserR.drawable.ic_close_black),
                    contentDescription = "",
                    modifier = Modifier.width(10.dp).height(10.dp).align(Alignment.Center)
                )
            }
        }
    }
}


/**
 * Entry point. Both nav destinations get the same viewModel instance, so a category chosen on the
 * category screen shows up on the form. The 200.0 defaults fall outside both valid latitude and
 * valid longitude, so they match no real point.
 */
@Composable
fun ReportLocationNav(
    address: String? = null,
    lat: Double = 200.0,
    lng: Double = 200.0,
    onBack: (() -> Unit)? = null,
    viewModel: ReportLocationViewModel = viewModel(),
    locationViewModel: LocationViewModel = viewModel(),
    showCategory: Boolean = true
) {
    // The effect is keyed only on address. A later change to lat or lng alone does not run it
    // again. setAddress runs before loadAddress.
    LaunchedEffect(address) {
        viewModel.setAddress(address)
        viewModel.loadAddress(latitude = lat, longitude = lng)
    }
    val navController = rememberNavController()

    // The start destination is the form, and "location_category" is pushed on top of it from the
    // category row, so back returns to the form with its state kept.
    NavHost(
        navController = navController,
        startDestination = "report_location"
    ) {
        composable("report_location") {
            ReportLocationScreen(navController, onBack, viewModel, showCategory)
        }

        composable("location_category") {
            LocationCategoryScreen(navController, viewModel, locationViewModel)
        }
    }
}

/**
 * Report form screen. navController defaults to null, and then the category row does nothing when
 * tapped.
 */
@Composable
fun ReportLocationScreen(
    navController: NavHostController? = null,
    onBack: (() -> Unit)? = null,
    viewModel: ReportLocationViewModel = viewModel(),
    showCategory: Boolean = true,
) {

    // Every edit goes through the view model and comes back through this flow, so the text fields
    // only show what the view model accepted.
    val state by viewModel.uiStateFlow.collectAsState()
    // Read as a nullable pair of Status and message text, and consumed by the effect below.
    val location by viewModel.messageFlow.collectAsState()
    // Each field gets a remembered interaction source, so focus state survives recomposition and
    // can switch that field's border colour.
    val addressInteractionSource = remember { MutableInteractionSource() }
    val addressFocused by addressInteractionSource.collectIsFocusedAsState()
    val noteInteractionSource = remember { MutableInteractionSource() }
    val noteFocused by noteInteractionSource.collectIsFocusedAsState()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // The text is resolved here because stringResource can only be called during composition, not
    // inside the LaunchedEffect coroutine.
    val successText = stringResource(UserR.string.sent_report_success)
    // This runs each time the status changes. The host must be a BaseActivity, or
    // these casts throw.
    LaunchedEffect(location) {
    // The when covers all three statuses plus null, so every value that arrives either shows or
    // hides the loading overlay.
    when (location?.first) {
        // On success the overlay is hidden, then the toast is shown 61dp, converted to pixels,
        // from the top, then the activity finishes. The toast is shown before the finish call.
        Status.SUCCESS -> {
            (context as BaseActivity).hideLoading()
            ToastHelper.show(
                context,
                successText,
                topOffset = 61.dpToPx()
            )
            (context as BaseActivity).finish()
        }
        // On error the screen stays open so the user can retry, and a null message becomes an
        // empty toast text.
        Status.ERROR -> {
            (context as BaseActivity).hideLoading()
            ToastHelper.showError(
                context,
                location?.second ?: "",
                topOffset = 61.dpToPx()
            )
        }
        Status.LOADING -> (context as BaseActivity).showLoading()
        null -> (context as BaseActivity).hideLoading()
    }
    }

    Scaffold(
        topBar = {
            AhaNavigationBar2(
                title = stringResource(R.string.report_location),
                onBack = { onBack?.invoke() }
            )
        },
        content = { innerPadding ->
            Column(modifier = Modifier.imePadding()) {
                // weight(1f) lets the scrolling form take all height left over, so the submit
                // button box below stays fixed. imePadding on the outer column lifts both above
                // the keyboard.
                Column(
                    modifier = Modifier.padding(innerPadding)
                        .padding(horizontal = 16.dp)
                        // Tapping outside the fields clears the focus
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = { focusManager.clearFocus() })
                        }
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                ) {
                    Spacer(modifier = Modifier.height(12.dp))

                    // A null address is shown as empty text. Typing calls setAddress directly,
                    // which can replace the address loaded from coordinates.
                    val copied = state.address ?: ""
                    TextField(
                        value = copied,
                        onValueChange = viewModel::setAddress,
                        modifier = Modifier.fillMaxWidth().border(
                            1.dp,
                            if (addressFocused) AppColors.borderFocused else AppColors.border,
                            RoundedCornerShape(4.dp)
                        ),
                        textStyle = AppTypography.body.copy(color = AppColors.textPrimary),
                        label = {},
                        interactionSource = addressInteractionSource,
                        colors = TextFieldDefaults.textFieldColors(
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )

                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        stringResource(UserR.string.set_pin_location),
                        style = AppTypography.caption.copy(color = AppColors.textSecondary)
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // A null pick from the map is ignored, so a pin already set is never cleared
                    // from here.
                    MapAreaWidget(state.pinLocation, onAddressPicked = { address: GeoAddress? ->
                        if (address != null) {
                            viewModel.setPinLocation(address)
                        }
                    }, showCategory)

                    Spacer(modifier = Modifier.height(16.dp))

                    // The whole bordered row is the tap target for moving to the category route.
                    Box(
                        modifier = Modifier.border(1.dp, AppColors.border, RoundedCornerShape(4.dp)).clickable {
                            navController?.navigate("location_category")
                        }
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A missing category is marked as required with a trailing asterisk
                            val categoryText = buildAnnotatedString {
                                // The placeholder is drawn in secondary colour and a chosen
                                // category in primary. This span colour overrides the opposite
                                // colour in the Text style below, because span styles take
                                // precedence over the base style.
                                withStyle(
                                    AppTypography.body.copy(
                                        color = if (state.category == null) AppColors.textSecondary else AppColors.textPrimary
                                    ).toSpanStyle()
                                ) {
                                    // The category's text comes from getDisplayString with the
                                    // isVietnamese flag. With no category, the location_category
                                    // resource is shown followed by the red required asterisk.
                                    append(
                                        state.category?.getDisplayString(DisplayUtils.isVietnamese())
                                            ?: stringResource(R.string.location_category)
                                    )
                                }
                                if (state.category == null) {
                                    withStyle(AppTypography.body.copy(color = AppColors.textRequired).toSpanStyle()) {
                                        append("*")
                                    }
                                }
                            }
                            Text(
                                text = categoryText,
                                modifier = Modifier.padding(start = 16.dp).weight(1f),
                                style = AppTypography.body.copy(
                                    color = if (state.category == null) AppColors.textPrimary else AppColors.textSecondary
                                )
                            )
                            Image(
                                painter = painterResource(UserR.drawable.ic_next_arrow),
                                contentDescription = "",
                                modifier = Modifier.padding(16.dp).width(24.dp).height(24.dp)
                            )
                        }

                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // The note field starts at 104dp tall and grows with its content, because only
                    // a minimum height is set.
                    TextField(
                        value = state.note ?: "",
                        onValueChange = viewModel::setNote,
                        modifier = Modifier
                            .defaultMinSize(minHeight = 104.dp)
                            .fillMaxWidth()
                            .border(
                                1.dp,
                                if (noteFocused) AppColors.borderFocused else AppColors.border,
                                RoundedCornerShape(4.dp)
                            ),
                        textStyle = AppTypography.body.copy(color = AppColors.textPrimary),
                        label = {},
                        interactionSource = noteInteractionSource,
                        colors = TextFieldDefaults.textFieldColors(
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )
                    // The limit lives in isNoteTooLong in the view model. This caption only
                    // changes colour and does not block input.
                    Text(
                        stringResource(R.string.note_warning),
                        modifier = Modifier.padding(start = 16.dp, bottom = 12.dp),
                        style = AppTypography.caption.copy(
                            color = if (viewModel.isNoteTooLong()) AppColors.textWarning else AppColors.textSecondary
                        )
                    )

                    Text(
                        stringResource(R.string.report_photo_title),
                        style = AppTypography.title.copy(color = AppColors.textTitle)
                    )
                    Row {
                        // Emits one ImageTile per photo in list order. The list that List builds
                        // is thrown away, and it serves only as a loop.
                        List(state.photos.size) { index ->
                            Box(modifier = Modifier.padding(end = 8.dp)) {
                                ImageTile(state.photos[index], viewModel::removePhoto)
                            }
                        }
                        // The add tile shows only while there are fewer than three photos.
                        // Removing one brings it back, and reaching three hides it.
                        if (state.photos.size < 3) {
                            ImageAddPlaceHolderTile(viewModel::addPhoto)
                        }
                    }
                }
                Box(modifier = Modifier.padding(16.dp)) {
                    // canSubmit gates the button. The outcome of submitReport comes back through
                    // the message flow handled by the effect above.
                    AhaButton(
                        text = stringResource(UserR.string.submit_report_location),
                        enabled = state.canSubmit(),
                        onClick = { viewModel.submitReport() }
                    )
                }
            }
        }
    )
}

/**
 * Shows the image-source dialog and starts the chosen source through the given launcher, so all
 * results reach the same callback in ImageAddPlaceHolderTile.
 */
fun showImageSourceDialog(
    context: AppCompatActivity,
    startAddImageForResult: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // The listener is assigned right after show(). Because the dialog fragment is added by a
    // transaction, the listener is set before any option can be picked.
    OptionDialog.newInstance(0).apply {
        show(

            context.supportFragmentManager, "ImageSourceDialogFragment"
        )
        listener = (
            object :
                OptionDialog.OptionListener {
                override fun onOptionSelected(source: Int) {
                    // Option 0 starts the picker, option 1 starts CameraActivity, and any other
                    // value does nothing.
                    when (source) {
                        0 -> {
                            // The picker is set up for a single selection, and its title and
                            // description use the same string.
                            startAddImageForResult.launch(
                                PickerIntents.create(
                                    context,
                                    PickerConfig(
                                        title = context.getString(R.string.image_chooser),
                                        description = context.getString(R.string.image_chooser),
                                        confirmButtonText = context.getString(R.string.ok),
                                        isMultipleMode = false,
                                        returnMode = ReturnMode.CAMERA_ONLY
                                    )
                                )

                            )
                        }

                        1 -> {
                            // The extras ask for overlay resource 0 and the non-front camera. The
                            // result comes back through the same launcher as the picker's result.
                            val intent = Intent(context, CameraActivity::class.java)
                            intent.putExtra("extra_overlay_res", 0)
                            intent.putExtra("extra_default_front_cam", false)
                            startAddImageForResult.launch(intent)
                        }
                    }
                }

            }

        )
    }
}
