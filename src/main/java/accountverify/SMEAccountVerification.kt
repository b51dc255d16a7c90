/*
 * Renders the first step of a small-business account check: a website field, a store photo picker
 * with a help sheet, and a Continue button. The caller owns the form data. Edits come back through
 * onWebsiteChanged and onPhotoPicked, and a fresh verifyBody then drives the format check, the
 * Continue gate and the photo counter. Local state holds the shown photo plus two flags. The flags
 * pair focus-gain with focus-loss and sheet-open with sheet-close, so each end event is sent only
 * after its start. Every user action and the screen's entry and exit are reported through the
 * private analytics helpers at the bottom.
 */
package accountverify

import account_verify.widgets.PhotoUploadCard
import android.net.Uri
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.user.R
import com.garrefen.usercore.model.PhotoUploadState
import aha.textfield.AppTextField
import aha.textfield.AppTopBar
import aha.textfield.AppButton
import kotlinx.coroutines.launch
import app.bottomsheet.StepIndicator
import app.analytics.AnalyticsManager
import app.api.model.VerifyBody
import app.ui2.AppColors
import app.ui2.AppTypography
import app.ui2.noRippleClickable
import app.util.ToastHelper
import app.util2.dpToPx
import android.util.Patterns

/**
 * uploadImagesState maps a document type to its upload result. Only an explicit false under
 * TYPE_STORE_IMAGE counts as an error; a null value or a missing key does not.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SMEAccountVerification(
    verifyBody: VerifyBody = VerifyBody(),
    onPhotoPicked: (Uri?) -> Unit = {},
    onWebsiteChanged: (String) -> Unit = {},
    onClose: () -> Unit = {},
    uploadImagesState: Map<DocumentType, Boolean?> = mapOf()
) {

    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val modalBottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // Keyed on verifyBody, so the URL check runs again whenever an unequal body arrives. A null
    // URL is matched as the empty string.
    val isPassFormat =
        remember(verifyBody) {
            mutableStateOf(
                Patterns.WEB_URL.matcher(verifyBody.onlineStoreUrl.orEmpty()).matches()
            )
        }
    // Decides whether Continue is enabled. A non-empty URL must pass the format check, whatever
    // the photo. An empty URL needs a non-empty storeImageUrl. For example, URL "abc" that fails
    // the check with a photo uploaded gives false, while a null URL with storeImageUrl set gives
    // true.
    val needFillSubUrl =
        remember(verifyBody) {
            mutableStateOf(
                if (!verifyBody.onlineStoreUrl.isNullOrEmpty()) {
                    isPassFormat.value
                } else {
                    !verifyBody.storeImageUrl.isNullOrEmpty()
                }
            )
        }
    // Not keyed, so it survives changes to verifyBody. Only the effect below copies storeImageUrl
    // into it; the pick, retake and remove callbacks edit it directly.
    var shownPhoto by remember {
        mutableStateOf(PhotoUploadState(""))
    }
    val scope = rememberCoroutineScope()
    // Feeds the "(n/1)" counter from storeImageUrl alone. A photo picked locally is not counted
    // until the caller sends a body with storeImageUrl set.
    val currentShowImage =
        remember(verifyBody.storeImageUrl) {
            mutableIntStateOf(if (verifyBody.storeImageUrl.isNullOrEmpty()) 0 else 1)
        }
    val interactionSource = remember { MutableInteractionSource() }
    // Despite its name, this is just the focus state of the website field. It is shared through
    // interactionSource, which is passed to AppTextField.
    val isValidateStepOneSuccess: State<Boolean> = interactionSource.collectIsFocusedAsState()
    // Set while the website field has focus. A fill_seller_page_click is sent on focus loss or
    // disposal only when this is true, so the first effect run, with the field unfocused, sends
    // nothing.
    val isSendStartEvent = remember {
        mutableStateOf(false)
    }
    // Set once the instruction sheet becomes visible, so the close event fires only for a sheet
    // that was actually shown. This skips the initial hidden emission.
    val isSendEndEvent = remember {
        mutableStateOf(false)
    }
    val photoErrorText = stringResource(id = R.string.upload_image_error)
    // Runs after composition, so the remote store image enters shownPhoto one frame after
    // verifyBody arrives. A photo the user removed comes back the next time verifyBody changes
    // with storeImageUrl still set.
    LaunchedEffect(key1 = verifyBody) {
        shownPhoto = shownPhoto.copy(
            remoteUrl = verifyBody.storeImageUrl
        )
    }

    // Runs once per entry into composition. The store_photo flag depends only on localPath, not on
    // the remote URL copied in by the effect above.
    LaunchedEffect(key1 = Unit) {
        sendScreenShow(photoErrorText, shownPhoto, uploadImagesState)
    }
    // Reports the seller page once the website field loses focus
    LaunchedEffect(key1 = isValidateStepOneSuccess.value) {
        // The effect restarts on every focus change. Gaining focus arms the flag. Losing focus
        // sends the current URL once and disarms it, so repeated blur recompositions report
        // nothing more.
        if (isValidateStepOneSuccess.value) {
            isSendStartEvent.value = true
        } else {
            if (isSendStartEvent.value) {
                sendFillSellerPageClick(verifyBody.onlineStoreUrl)
            }
            isSendStartEvent.value = false
        }
    }
    // isVisible is observed as a flow, so both opening paths are reported the same way: the guide
    // row toggle and a sheet callback that hides it.
    LaunchedEffect(key1 = modalBottomSheetState) {
        snapshotFlow { modalBottomSheetState.isVisible }.collect {
            if (it) {
                isSendEndEvent.value = true
                sendInstructionScreenShow()
            } else if (isSendEndEvent.value) {
                sendInstructionCloseClick()
                isSendEndEvent.value = false
            }
        }
    }
    // Wrapped so the dispose callback, captured once, reads the latest body and upload map rather
    // than the ones from the first composition.
    val currentVerifyBody by rememberUpdatedState(verifyBody)
    val currentUploadImagesState by rememberUpdatedState(uploadImagesState)
    // If the field still has focus when the screen leaves composition, the pending seller-page
    // event is sent first. The close event then reads shownPhoto's current value through its state
    // delegate.
    DisposableEffect(Unit){
        onDispose {
            if (isSendStartEvent.value) {
                sendFillSellerPageClick(currentVerifyBody.onlineStoreUrl)
            }
            sendCloseClick(photoErrorText, shownPhoto, currentUploadImagesState)
        }
    }
    // The sheet starts hidden and skips the half-expanded state, so show() opens it fully.
    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetContent = {
            TakeStoreImageGuideSheetContent {
                // Hides only when visible. The hide then flows through the isVisible observer
                // above and sends the instruction close event.
                scope.launch {
                    if (modalBottomSheetState.isVisible) {
                        modalBottomSheetState.hide()
                    }
                }
            }
        },
    ) {
        Scaffold(
            topBar = {
                AppTopBar(
                    stringResource(id = R.string.verify_account),
                    onBackClick = {
                        onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                    },
                )
            },
        ) { innerPadding ->
            Column {
                // Takes the remaining height above the button and scrolls. Tapping any blank area
                // clears focus, which triggers the seller-page event through the focus effect.
                Column(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(innerPadding)
                            .padding(16.dp)
                            .noRippleClickable { focusManager.clearFocus() }
                            .verticalScroll(rememberScrollState()),
                ) {
                    Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                        // Placed at index 0 out of 3 steps.
                        StepIndicator(0, 3)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = R.string.profile_account_sme),
                        style = AppTypography.title.copy(color = AppColors.textPrimary),
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(id = R.string.verify_sme_step1_description),
                        style = AppTypography.body.copy(color = AppColors.textSecondary),
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = stringResource(id = R.string.form_sme_1),
                        style = AppTypography.subtitle.copy(color = AppColors.textPrimary),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // An empty or null URL is never marked wrong. Only a non-empty one that fails
                    // the check shows an error.
                    val isWrongFormat =
                        !verifyBody.onlineStoreUrl.isNullOrEmpty() && !isPassFormat.value
                    val defaultMessage = stringResource(id = R.string.verify_sme_step1_website_hint)

                    // In the error state the helper description is dropped, so only the error
                    // message is shown.
                    val message = if (isWrongFormat) {
                        null
                    } else {
                        stringResource(
                            id = R.string.verify_sme_step1_website_description,
                        )
                    }
                    // Typed text is trimmed before it reaches the caller, so the value that comes
                    // back and is checked has no surrounding spaces. Clearing sends an empty
                    // string, which makes Continue depend on the photo alone.
                    AppTextField(
                        value = verifyBody.onlineStoreUrl.orEmpty(),
                        onValueChange = { onWebsiteChanged(it.trim()) },
                        onClear = { onWebsiteChanged("") },
                        placeholder = defaultMessage,
                        trailingIconResId = if (!verifyBody.onlineStoreUrl.isNullOrEmpty()) R.drawable.xcircle else null,
                        isError = isWrongFormat,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        description = message,
                        errorMessage = stringResource(R.string.wrong_website_format),
                        interactionSource = interactionSource,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Row() {
                        Text(
                            text = stringResource(id = R.string.verify_sme_step1_image_title),
                            style = AppTypography.subtitle.copy(color = AppColors.textPrimary),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Shows 0 or 1, based only on storeImageUrl.
                        Text(
                            text = "(${currentShowImage.intValue}/1)",
                            style = AppTypography.subtitle.copy(color = AppColors.textTertiary),
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(4.dp))
                                .background(AppColors.infoBackground)
                                .padding(12.dp)
                                .noRippleClickable {
                                    // Clears focus first, then toggles the sheet. show and hide
                                    // suspend, so they run in the remembered scope.
                                    scope.launch {
                                        focusManager.clearFocus()
                                        if (modalBottomSheetState.isVisible) {
                                            modalBottomSheetState.hide()
                                        } else {
                                            modalBottomSheetState.show()
                                        }
                                    }
                                    // Runs right away, before the launched toggle finishes, and is
                                    // sent on every tap, whether the sheet is opening or closing.
                                    sendViewStorePhotoInstructionClick()
                                },
                    ) {
                        Image(painter = painterResource(id = R.drawable.ic_info_16_blue), null)
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(id = R.string.verify_sme_step1_image_guide_title),
                            modifier = Modifier.weight(1f),
                            style = AppTypography.caption.copy(color = AppColors.textPrimary),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Image(painter = painterResource(id = R.drawable.ic_caret_right), null)
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // A pick only sets localPath on top of any remote URL. A retake also blanks
                    // remoteUrl, and a removal resets the whole state. For pick and retake, the
                    // event is sent after the state update, so it reports "existing: yes" for a
                    // non-empty path string.
                    PhotoUploadCard(
                        stringResource(id = R.string.add_image),
                        placeholderRes = R.drawable.placeholder_back,
                        iconRes = R.drawable.images,
                        state = shownPhoto,
                        contentScale = ContentScale.Crop,
                        onPhotoSelected = { photo ->
                            shownPhoto = shownPhoto.copy(localPath = photo.toString())
                            onPhotoPicked(photo)
                            sendTakeStorePhotoClick(photoErrorText, shownPhoto, uploadImagesState)
                        },
                        onPhotoRemoved = {
                            onPhotoPicked(null)
                            shownPhoto = PhotoUploadState("")
                        },
                        onPhotoRetaken = { photo ->
                            shownPhoto = shownPhoto.copy(localPath = photo.toString(), remoteUrl = "")
                            onPhotoPicked(photo)
                            sendTakeStorePhotoClick(photoErrorText, shownPhoto, uploadImagesState)
                        },
                        errorText = photoErrorText,
                        isError = uploadImagesState.any { it.key == DocumentType.TYPE_STORE_IMAGE && it.value == false },
                        backgroundColor = AppColors.secondary,
                        contentColor = AppColors.primary,
                        documentType = DocumentType.TYPE_STORE_IMAGE,
                    )
                }

                // Continue is enabled only when needFillSubUrl is true, and its colour follows the
                // same flag.
                AppButton(
                    stringResource(id = R.string.continue_),
                    enabled = needFillSubUrl.value,
                    fullWidth = true,
                    backgroundColor = if (needFillSubUrl.value) AppColors.primary else AppColors.disabled,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                    onClick = {
                        if (needFillSubUrl.value) {
                            // The caller is notified before the confirm event is sent.
                            onClose()
                            sendConfirmClick()
                        } else {
                            // The message comes from a separate resource module. The 72dp value is
                            // converted to pixels before it is passed on.
                            ToastHelper.showToast(
                                context,
                                context.getString(com.garrefen.userwidget.R.string.missing_verify_account_information),
                                72.dpToPx()
                            )
                        }
                    },
                )
            }
        }
    }
}


/**
 * Sends only the screen name bundle, with no extra parameters.
 */
private fun sendConfirmClick() {
    AnalyticsManager.sendEvent(
        "verify_sme_input",
        "confirm_click",
        null,
        AnalyticsManager.getEventBundle(
            "verify_sme_input"
        ),
        AnalyticsManager.EventGroup.BasicGroup
    )
}

/**
 * Called only when the sheet goes from visible to hidden after a recorded open.
 */
private fun sendInstructionCloseClick() {
    AnalyticsManager.sendEvent(
        "store_photo_instruction",
        "close_icon_click",
        null,
        AnalyticsManager.getEventBundle(
            "store_photo_instruction"
        ),
        AnalyticsManager.EventGroup.BasicGroup
    )
}

/**
 * Called each time the sheet's isVisible turns true.
 */
private fun sendInstructionScreenShow() {
    AnalyticsManager.sendEvent(
        "store_photo_instruction",
        "screen_show",
        null,
        AnalyticsManager.getEventBundle(
            "store_photo_instruction"
        ),
        AnalyticsManager.EventGroup.BasicGroup
    )
}

/**
 * Sent on disposal with the latest upload map and the photo state at that moment.
 */
private fun sendCloseClick(
    photoErrorText: String,
    shownPhoto: PhotoUploadState,
    uploadImagesState: Map<DocumentType, Boolean?>
) {
    // The result is false for an empty map, and also when no store-image entry equals false.
    val isError = if (uploadImagesState.isEmpty()) {
        false
    } else {
        uploadImagesState.any { it.key == DocumentType.TYPE_STORE_IMAGE && it.value == false }
    }

    // store_photo is a one-element array that says whether a local photo path exists. error
    // carries the upload error text only when the store image failed, and null otherwise.
    AnalyticsManager.sendEvent(

        "verify_sme_input",
        "close_icon_click",
        null,
        AnalyticsManager.getEventBundle(
            "verify_sme_input",
            "store_photo" to arrayOf(
                "existing: " + if (shownPhoto.localPath.isEmpty()) "no" else "yes"
            ),
            "error" to if (isError) photoErrorText else null
        ),
        AnalyticsManager.EventGroup.BasicGroup
    )
}

/**
 * sellerPage is sent as given, and may be null or empty when the field was focused and left blank.
 */
private fun sendFillSellerPageClick(sellerPage: String?) {

    AnalyticsManager.sendEvent(

        "verify_sme_input",
        "fill_seller_page_click",
        null,
        AnalyticsManager.getEventBundle(
            "verify_sme_input",
            "seller_page" to sellerPage
        ),
        AnalyticsManager.EventGroup.BasicGroup
    )
}

/**
 * Uses the same error and store_photo rules as the close event, read at first composition.
 */
private fun sendScreenShow(
    photoErrorText: String,
    shownPhoto: PhotoUploadState,
    uploadImagesState: Map<DocumentType, Boolean?>
) {
    val isError = if (uploadImagesState.isEmpty()) {
        false
    } else {
        uploadImagesState.any { it.key == DocumentType.TYPE_STORE_IMAGE && it.value == false }
    }
    AnalyticsManager.sendEvent(

        "verify_sme_input",
        "screen_show",
        null,
        AnalyticsManager.getEventBundle(
            "verify_sme_input",
            "store_photo" to arrayOf(
                "existing: " + if (shownPhoto.localPath.isEmpty()) "no" else "yes"
            ),
            "error" to if (isError) photoErrorText else null
        ),
        AnalyticsManager.EventGroup.BasicGroup
    )
}

/**
 * Called after a pick or retake. The upload map is the one captured in that composition, so it may
 * still hold the previous upload result.
 */
private fun sendTakeStorePhotoClick(
    photoErrorText: String,
    shownPhoto: PhotoUploadState,
    uploadImagesState: Map<DocumentType, Boolean?>
) {
    val isError = if (uploadImagesState.isEmpty()) {
        false
    } else {
        uploadImagesState.any { it.key == DocumentType.TYPE_STORE_IMAGE && it.value == false }
    }

    AnalyticsManager.sendEvent(

        "verify_sme_input",
        "take_store_photo_click",
        null,
        AnalyticsManager.getEventBundle(
            "verify_sme_input",
            "store_photo" to arrayOf(
                "existing: " + if (shownPhoto.localPath.isEmpty()) "no" else "yes"
            ),
            "error" to if (isError) photoErrorText else null
        ),
        AnalyticsManager.EventGroup.BasicGroup
    )
}

/**
 * The event name goes in the first argument, with no action and only the screen name bundle.
 */
private fun sendViewStorePhotoInstructionClick() {
    AnalyticsManager.sendEvent(
        "view_store_photo_instruction_click",
        null,
        null,
        AnalyticsManager.getEventBundle(
            "verify_sme_input"
        ),
        AnalyticsManager.EventGroup.BasicGroup
    )
}
