/*
 * Renders the first step of corporate account verification: a tax code field, two business licence
 * photo cards and a continue button, with a bottom sheet that shows photo instructions. The caller
 * owns the data: the tax code and uploaded image URLs arrive through verifyBody, edits and picked
 * photos leave through the callbacks, and per-document validity arrives in documentStatus. Local
 * state keeps a front/back pair of PhotoUploadState that mixes locally picked paths with remote
 * URLs copied from verifyBody. Effects send analytics events on screen show and close, on tax-code
 * focus loss and on sheet visibility changes, through the private helpers below.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.user.R
import com.garrefen.usercore.model.PhotoUploadState
import aha.textfield.AppButton
import aha.textfield.AppTextField
import aha.textfield.AppTopBar
import kotlinx.coroutines.launch
import app.bottomsheet.StepIndicator
import app.analytics.AnalyticsManager
import app.api.model.VerifyBody
import app.ui2.AppColors
import app.ui2.AppTypography
import app.ui2.noRippleClickable
import app.util.ToastHelper
import app.util2.dpToPx

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CORPAccountVerification(
    onContinue: () -> Unit = {},
    verifyBody: VerifyBody? = null,
    onFrontPhotoPicked: (Uri?) -> Unit = {},
    onBackPhotoPicked: (Uri?) -> Unit = {},
    onTaxCodeChange: (String) -> Unit = {},
    documentStatus: Map<DocumentType, Boolean?> = emptyMap(),
) {
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // skipHalfExpanded makes show() open the instruction sheet straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // A side is in error when its document was marked as invalid
    val isFrontError by remember(documentStatus) {
        // Only an explicit false counts as an error; a null entry or a missing key leaves the side
        // unflagged. Keying remember on documentStatus rebuilds this state whenever the caller
        // passes a new map.
        mutableStateOf(documentStatus.any { it.key == DocumentType.TYPE_FRONT_CORP_IMAGE && it.value == false })
    }
    val isBackError by remember(documentStatus) {
        mutableStateOf(documentStatus.any { it.key == DocumentType.TYPE_BACK_CORP_IMAGE && it.value == false })
    }

    val coroutineScope = rememberCoroutineScope()
    // The pair holds the front side in first and the back side in second. Every card callback
    // below replaces the whole pair through copy so that Compose sees a new value and recomposes.
    var photoUploadState by remember {
        mutableStateOf(PhotoUploadState("") to PhotoUploadState(""))
    }
    // Only remote URLs count, so a photo picked locally but not yet reflected in verifyBody does
    // not raise the count. Example: front remoteUrl set and back remoteUrl null gives 1, shown as
    // "(1/2)".
    val uploadedCount = photoUploadState.toList().count { !it.remoteUrl.isNullOrEmpty() }

    // The field is controlled from outside: typed text shows only after the caller feeds the
    // trimmed value back through verifyBody.businessTaxId. Because input is trimmed before it is passed
    // on, leading and trailing spaces never reach the caller.
    val taxCode by remember(verifyBody?.businessTaxId) { mutableStateOf(verifyBody?.businessTaxId ?: "") }
    // The message is resolved here in composition so that plain lambdas and the non-composable log
    // helpers can use it.
    val errorStatusText = stringResource(R.string.upload_image_error)

    // The same source is handed to AppTextField so that this screen can observe the field's focus.
    val interactionSource = remember { MutableInteractionSource() }
    val isTaxCodeFocused by interactionSource.collectIsFocusedAsState()
    // Remembers that the field has gained focus since the last loss, so a fill event is sent once
    // per focus session and never on the first composition.
    var wasTaxCodeFocused by remember { mutableStateOf(false) }
    // Keeps the sheet-close event from firing while the sheet has never been shown.
    var isInstructionShown by remember { mutableStateOf(false) }

    LaunchedEffect(verifyBody) {
        // Only the remote URLs are overwritten from verifyBody; any local paths the user picked
        // are kept. A null verifyBody sets both remote URLs to null.
        photoUploadState = photoUploadState.copy(
            first = photoUploadState.first.copy(remoteUrl = verifyBody?.businessLicenseFrontImageUrl),
            second = photoUploadState.second.copy(remoteUrl = verifyBody?.businessLicenseBackImageUrl),
        )
    }

    // Log the tax code once the field loses focus
    LaunchedEffect(isTaxCodeFocused) {
        // Example: the field starts unfocused with the flag false, so nothing is sent. On focus
        // the flag turns true. When the user taps outside the field, it turns false, one fill
        // event is sent, and the flag is reset.
        if (isTaxCodeFocused) {
            wasTaxCodeFocused = true
        } else {
            if (wasTaxCodeFocused) {
                logTaxCodeFill(verifyBody?.businessTaxId)
            }
            wasTaxCodeFocused = false
        }
    }

    LaunchedEffect(sheetState) {
        // snapshotFlow emits only when visibility actually changes, so each open sends one show
        // event and each later close sends one close event. The initial hidden value sends nothing
        // because isInstructionShown is still false.
        snapshotFlow { sheetState.isVisible }.collect { visible ->
            if (visible) {
                isInstructionShown = true
                logLicenseInstructionShow()
            } else if (isInstructionShown) {
                logLicenseInstructionClose()
                isInstructionShown = false
            }
        }
    }

    DisposableEffect(Unit) {
        // Runs once when the screen enters composition, with the error flags and photo state of
        // that first composition.
        logCorpInputShow(errorStatusText, isFrontError, isBackError, photoUploadState)
        onDispose {
            // If the field still had focus when the screen was left, the focus-loss effect never
            // ran, so the fill event is sent here instead.
            if (wasTaxCodeFocused) {
                logTaxCodeFill(verifyBody?.businessTaxId)
            }
            logCorpInputClose(errorStatusText, isFrontError, isBackError, photoUploadState)
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            TakeBusinessPermitGuideSheetContent {
                // The sheet's close action hides it only while it is visible, which avoids
                // starting a hide animation on an already hidden sheet.
                coroutineScope.launch {
                    if (sheetState.isVisible) {
                        sheetState.hide()
                    }
                }
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    ) {
        Scaffold(
            topBar = {
                AppTopBar(stringResource(R.string.verify_account)) {
                    // Back from the top bar goes through the activity's dispatcher; with no owner
                    // in composition the tap does nothing.
                    backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        ) { innerPadding ->
            Column {
                // weight(1f) lets the scrolling form take all height left over, which keeps the
                // continue button below it pinned at the bottom.
                Column(
                    Modifier
                        .weight(1f)
                        .padding(innerPadding)
                        .padding(16.dp)
                        .verticalScroll(rememberScrollState())
                        .noRippleClickable { focusManager.clearFocus() }
                ) {
                    Box(Modifier.align(Alignment.CenterHorizontally)) {
                        StepIndicator(0, 3)
                    }
                    Spacer(Modifier.height(16.dp))
                    Text(
                        stringResource(R.string.profile_account_corp),
                        style = AppTypography.title.copy(color = AppColors.textPrimary),
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        stringResource(R.string.verify_corp_step1_description),
                        style = AppTypography.body.copy(color = AppColors.textSecondary),
                    )
                    Spacer(Modifier.height(24.dp))
                    Text(
                        stringResource(R.string.form_corp_1),
                        style = AppTypography.label.copy(color = AppColors.textPrimary),
                    )
                    Spacer(Modifier.height(12.dp))
                    // Each edit is trimmed before it goes to the caller, and the clear icon sends
                    // an empty string. The icon is offered only when the shown value is non-empty.
                    AppTextField(
                        taxCode,
                        { onTaxCodeChange(it.trim()) },
                        { onTaxCodeChange("") },
                        hint = stringResource(R.string.verify_corp_step1_tax_hint),
                        trailingIconRes = if (taxCode.isEmpty()) null else R.drawable.xcircle,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        interactionSource = interactionSource,
                    )
                    Spacer(Modifier.height(16.dp))
                    Row {
                        Text(
                            stringResource(R.string.verify_corp_step1_image_title),
                            style = AppTypography.label.copy(color = AppColors.textPrimary),
                        )
                        Spacer(Modifier.width(8.dp))
                        // The counter is greyed out only at 0 of 2.
                        Text(
                            "($uploadedCount/2)",
                            style = AppTypography.label.copy(
                                color = if (uploadedCount == 0) AppColors.textDisabled else AppColors.textPrimary
                            ),
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(4.dp))
                            .background(AppColors.infoBackground)
                            .padding(12.dp)
                            .noRippleClickable {
                                // Focus is cleared first so the keyboard is dismissed, then the
                                // sheet toggles between shown and hidden.
                                coroutineScope.launch {
                                    focusManager.clearFocus()
                                    if (sheetState.isVisible) {
                                        sheetState.hide()
                                    } else {
                                        sheetState.show()
                                    }
                                }
                                // The click event is sent right away, outside the coroutine,
                                // whether the sheet is opening or closing.
                                logBizLicenseInstructionClick()
                            }
                    ) {
                        Image(painterResource(R.drawable.ic_info_16_blue), null)
                        Spacer(Modifier.width(4.dp))
                        Text(
                            stringResource(R.string.verify_sme_step1_image_guide_title),
                            Modifier.weight(1f),
                            style = AppTypography.caption.copy(color = AppColors.textPrimary),
                        )
                        Spacer(Modifier.width(8.dp))
                        Image(painterResource(R.drawable.ic_caret_right), null)
                    }
                    Spacer(Modifier.height(12.dp))
                    Row {
                        // A retake action is built only for a side flagged as an error; otherwise
                        // null is passed to the card.
                        val onFrontPhotoRetaken: ((Uri) -> Unit)? = if (isFrontError) {
                            { uri: Uri ->
                                photoUploadState = photoUploadState.copy(
                                    first = photoUploadState.first.copy(localPath = uri.toString(), remoteUrl = "")
                                )
                                onFrontPhotoPicked(uri)
                                logBizLicensePhotoClick(errorStatusText, false, isBackError, photoUploadState)
                            }
                        } else {
                            null
                        }
                        // Selecting a photo sets the local path but keeps the remote URL. Removing
                        // it clears only the local path and reports null to the caller.
                        PhotoUploadCard(
                            title = stringResource(R.string.add_image),
                            placeholderRes = R.drawable.placeholder_back,
                            iconRes = R.drawable.images,
                            state = photoUploadState.first,
                            onPhotoSelected = { uri: Uri ->
                                photoUploadState = photoUploadState.copy(
                                    first = photoUploadState.first.copy(localPath = uri.toString())
                                )
                                onFrontPhotoPicked(uri)
                                logBizLicensePhotoClick(errorStatusText, isFrontError, isBackError, photoUploadState)
                            },
                            onPhotoRemoved = { _: String ->
                                photoUploadState = photoUploadState.copy(
                                    first = photoUploadState.first.copy(localPath = "")
                                )
                                onFrontPhotoPicked(null)
                            },
                            onPhotoRetaken = onFrontPhotoRetaken,
                            errorText = errorStatusText,
                            isError = isFrontError,
                            backgroundColor = AppColors.primaryLight,
                            contentColor = AppColors.primary,
                            documentType = DocumentType.TYPE_FRONT_CORP_IMAGE,
                        )
                        // The back side card appears once either side has a photo
                        if (photoUploadState.first.url.isNotEmpty() || photoUploadState.second.url.isNotEmpty()) {
                            // Mirrors the front card's retake rule, but acts on the second element
                            // of the pair and reports through onBackPhotoPicked.
                            val onBackPhotoRetaken: ((Uri) -> Unit)? = if (isBackError) {
                                { uri: Uri ->
                                    photoUploadState = photoUploadState.copy(
                                        second = photoUploadState.second.copy(localPath = uri.toString(), remoteUrl = "")
                                    )
                                    onBackPhotoPicked(uri)
                                    logBizLicensePhotoClick(errorStatusText, false, false, photoUploadState)
                                }
                            } else {
                                null
                            }
                            // Same wiring as the front card, with a start padding of 16 dp to
                            // separate the two cards in the row.
                            PhotoUploadCard(
                                title = stringResource(R.string.add_image),
                                placeholderRes = R.drawable.placeholder_back,
                                iconRes = R.drawable.images,
                                modifier = Modifier.padding(start = 16.dp),
                                state = photoUploadState.second,
                                onPhotoSelected = { uri: Uri ->
                                    photoUploadState = photoUploadState.copy(
                                        second = photoUploadState.second.copy(localPath = uri.toString())
                                    )
                                    onBackPhotoPicked(uri)
                                    logBizLicensePhotoClick(errorStatusText, false, isBackError, photoUploadState)
                                },
                                onPhotoRemoved = { _: String ->
                                    photoUploadState = photoUploadState.copy(
                                        second = photoUploadState.second.copy(localPath = "")
                                    )
                                    onBackPhotoPicked(null)
                                },
                                onPhotoRetaken = onBackPhotoRetaken,
                                errorText = errorStatusText,
                                isError = isBackError,
                                backgroundColor = AppColors.primaryLight,
                                contentColor = AppColors.primary,
                                documentType = DocumentType.TYPE_BACK_CORP_IMAGE,
                            )
                        }
                    }
                }

                // Both conditions are needed: a non-empty tax code and two sides with remote URLs.
                // Example: tax code filled but only the front uploaded gives uploadedCount 1, so
                // canContinue is false.
                val canContinue = taxCode.isNotEmpty() && uploadedCount == 2
                AppButton(
                    text = stringResource(R.string.continue_),
                    enabled = canContinue,
                    fullWidth = true,
                    backgroundColor = if (canContinue) AppColors.primary else AppColors.textDisabled,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                    onClick = {
                        if (canContinue) {
                            onContinue()
                        } else {
                            // The toast is offset by 72 dp, converted to pixels, and reads a
                            // string from a different R class than the rest of the screen.
                            ToastHelper.showToast(
                                context,
                                context.getString(com.garrefen.userwidget.R.string.missing_verify_account_information),
                                72.dpToPx(),
                            )
                        }
                        logCorpInputConfirm()
                    },
                )
            }
        }
    }
}

/**
 * Sends the instruction sheet's close event under the screen name "license_photo_instruction",
 * with a category that differs from the one the show event uses.
 */
private fun logLicenseInstructionClose() {
    AnalyticsManager.sendEvent(
        "license_photo_instr",
        "close_icon_click",
        null,
        AnalyticsManager.buildEventBundle("license_photo_instruction"),
        AnalyticsManager.DataGroup.BasicGroup
    )
}

private fun logLicenseInstructionShow() {
    AnalyticsManager.sendEvent(
        "license_photo_instruction",
        "screen_show",
        null,
        AnalyticsManager.buildEventBundle("license_photo_instruction"),
        AnalyticsManager.DataGroup.BasicGroup
    )
}

/**
 * Builds one PhotoLogItem per side, where "yes" or "no" depends on whether a local path is set,
 * not on a remote URL. The top-level error entry is null when neither side is in error. Example:
 * front in error, back fine gives items ("1", …, error text) and ("2", …, ""), plus the error
 * text.
 */
private fun logCorpInputClose(
    errorStatusText: String,
    isFrontError: Boolean,
    isBackError: Boolean,
    photoUploadState: Pair<PhotoUploadState, PhotoUploadState>
) {
    val list = ArrayList<PhotoLogItem>()
    list.add(
        PhotoLogItem(
            "1",
            if (photoUploadState.first.localPath.isEmpty()) "no" else "yes",
            if (isFrontError) errorStatusText else ""
        )
    )
    list.add(
        PhotoLogItem(
            "2",
            if (photoUploadState.second.localPath.isEmpty()) "no" else "yes",
            if (isBackError) errorStatusText else ""
        )
    )

    AnalyticsManager.sendEvent(
        "verify_corp_input",
        "close_icon_click",
        null,
        AnalyticsManager.buildEventBundle(
            "verify_corp_input",
            "biz_license" to list,
            "error" to if (!isFrontError && !isBackError) null else errorStatusText
        ),
        AnalyticsManager.DataGroup.BasicGroup
    )
}

/**
 * The confirm event carries no photo or tax-code details, only the screen name.
 */
private fun logCorpInputConfirm() {
    AnalyticsManager.sendEvent(
        "verify_corp_input",
        "confirm_click",
        null,
        AnalyticsManager.buildEventBundle("verify_corp_input"),
        AnalyticsManager.DataGroup.BasicGroup
    )
}

/**
 * Same payload as the close event, built from the values passed in on first composition, with the
 * action "screen_show".
 */
private fun logCorpInputShow(
    errorStatusText: String,
    isFrontError: Boolean,
    isBackError: Boolean,
    photoUploadState: Pair<PhotoUploadState, PhotoUploadState>
) {
    val list = ArrayList<PhotoLogItem>()
    list.add(
        PhotoLogItem(
            "1",
            if (photoUploadState.first.localPath.isEmpty()) "no" else "yes",
            if (isFrontError) errorStatusText else ""
        )
    )
    list.add(
        PhotoLogItem(
            "2",
            if (photoUploadState.second.localPath.isEmpty()) "no" else "yes",
            if (isBackError) errorStatusText else ""
        )
    )

    AnalyticsManager.sendEvent(
        "verify_corp_input",
        "screen_show",
        null,
        AnalyticsManager.buildEventBundle(
            "verify_corp_input",
            "biz_license" to list,
            "error" to if (!isFrontError && !isBackError) null else errorStatusText
        ),
        AnalyticsManager.DataGroup.BasicGroup
    )
}

/**
 * Same two-item payload as the show and close events, under the category "verify_corp". The error
 * flags come from the caller, so each card passes its own combination of flags.
 */
private fun logBizLicensePhotoClick(
    errorStatusText: String,
    isFrontError: Boolean,
    isBackError: Boolean,
    photoUploadState: Pair<PhotoUploadState, PhotoUploadState>
) {
    val list = ArrayList<PhotoLogItem>()
    list.add(
        PhotoLogItem(
            "1",
            if (photoUploadState.first.localPath.isEmpty()) "no" else "yes",
            if (isFrontError) errorStatusText else ""
        )
    )
    list.add(
        PhotoLogItem(
            "2",
            if (photoUploadState.second.localPath.isEmpty()) "no" else "yes",
            if (isBackError) errorStatusText else ""
        )
    )

    AnalyticsManager.sendEvent(
        "verify_corp",
        "take_biz_license_photo_click",
        null,
        AnalyticsManager.buildEventBundle(
            "verify_corp_input",
            "biz_license" to list,
            "error" to if (!isFrontError && !isBackError) null else errorStatusText
        ),
        AnalyticsManager.DataGroup.BasicGroup
    )
}

/**
 * Sends the tax code as given, which may be null when verifyBody is null.
 */
private fun logTaxCodeFill(taxCode: String?) {
    AnalyticsManager.sendEvent(
        "verify_corp_input",
        "fill_tax_code_click",
        null,
        AnalyticsManager.buildEventBundle("verify_corp_input", "tax_code" to taxCode),
        AnalyticsManager.DataGroup.BasicGroup
    )
}

/**
 * Sends only the event name, with a null action and label, and a bundle built with the screen name
 * "verify_sme_input".
 */
private fun logBizLicenseInstructionClick() {
    AnalyticsManager.sendEvent(
        "view_biz_license_photo_instruction_click",
        null,
        null,
        AnalyticsManager.buildEventBundle("verify_sme_input"),
        AnalyticsManager.DataGroup.BasicGroup
    )
}

/** One side of the business licence in the form's events: "1" front or "2" back, whether it has a photo, its error text. */
private data class PhotoLogItem(val side: String, val existing: String, val error: String) : java.io.Serializable
