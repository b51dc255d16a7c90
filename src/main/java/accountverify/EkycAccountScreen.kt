/*
 * Renders an identity-verification screen with one tappable card per document type (ID front, ID
 * back, avatar, video), a submit button and a bottom guide sheet, together with the analytics
 * events sent from it. A tap on a card stores its type and a deferred picker launch in
 * bottomSheetContent, then shows the sheet. Confirming the sheet runs that launch and hides the
 * sheet, and the picker result is passed with the stored type to uploadDocument. Card colors and
 * messages come from the status helpers, which map the rejected, in-review-new and error statuses
 * and return null for anything else. Every tracking function builds its payload through
 * buildEkycEventBundle and logs under account_ekyc.
 */
package accountverify

import account_verify.widgets.TakeAvatarGuideSheetContent
import account_verify.widgets.TakeIdentityCardGuideSheetContent
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.garrefen.library.model.ekyc.DocumentStatus
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.user.R
import com.garrefen.usercore.model.EkycDocumentModel
import com.garrefen.usercore.model.PhotoUploadState
import kotlinx.coroutines.launch
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsManager.DataGroup
import app.ui2.AhaColors

/**
 * The screen shows only what list holds, so a card changes only when the caller passes a new list.
 * Each card uses the first entry of its type, so later duplicates are ignored. A missing type
 * leaves that card without status styling.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EkycAccountScreen(
    list: List<EkycDocumentModel> = emptyList(),
    uploadDocument: (DocumentType, Uri) -> Unit,
    onSubmit: () -> Unit,
) {
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Per-type upload states, filled by the LaunchedEffect below, which copies each document's
    // imagePath into remoteUrl.
    var frontState by remember { mutableStateOf(PhotoUploadState("")) }
    var backState by remember { mutableStateOf(PhotoUploadState("")) }
    var avatarState by remember { mutableStateOf(PhotoUploadState("")) }
    var videoState by remember { mutableStateOf(PhotoUploadState("")) }
    // Ready once every document has an image and is waiting for review
    val readyToSubmit by remember(list) {
        // Computed again only when a new list instance arrives. isNotEmpty is needed because all
        // on an empty list is true. For example, three documents in review and one with a null
        // imagePath gives false.
        mutableStateOf(
            list.isNotEmpty() && list.all {
                it.imagePath != null && it.status == DocumentStatus.STATUS_IN_REVIEW_NEW.status
            }
        )
    }
    // With no entry of a type the value is null, which every helper below treats as having no
    // status.
    val frontIDDocument = list.firstOrNull { it.type == DocumentType.TYPE_ID_FRONT }
    val backIDDocument = list.firstOrNull { it.type == DocumentType.TYPE_ID_BACK }
    val avatarDocument = list.firstOrNull { it.type == DocumentType.TYPE_AVATAR }
    val videoDocument = list.firstOrNull { it.type == DocumentType.TYPE_VIDEO }

    // Reruns whenever list changes and skips types other than these four. A null imagePath
    // overwrites an earlier remoteUrl with null.
    LaunchedEffect(list) {
        list.forEach { document ->
            when (document.type) {
                DocumentType.TYPE_AVATAR -> avatarState = avatarState.copy(remoteUrl = document.imagePath)
                DocumentType.TYPE_ID_FRONT -> frontState = frontState.copy(remoteUrl = document.imagePath)
                DocumentType.TYPE_ID_BACK -> backState = backState.copy(remoteUrl = document.imagePath)
                DocumentType.TYPE_VIDEO -> videoState = videoState.copy(remoteUrl = document.imagePath)
                else -> Unit
            }
        }
    }

    // Holds the type of the last tapped card and the action that opens the picker for it. Hiding
    // the sheet does not clear it, so the picker callback can still read the type after the sheet
    // closes. A later tap replaces both values.
    var bottomSheetContent by remember { mutableStateOf<Pair<DocumentType, () -> Unit>?>(null) }
    // skipHalfExpanded makes show() go straight to the fully expanded state.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // Runs in a coroutine because hide() suspends while the sheet animates. The isVisible check
    // skips the call when the sheet is already hidden.
    fun dismissFunc() {
        scope.launch {
            if (sheetState.isVisible) {
                sheetState.hide()
            }
        }
    }

    // The stored action runs before the hide, so the picker opens while bottomSheetContent still
    // holds the tapped type. With nothing stored, this only hides the sheet.
    fun confirmFunc() {
        bottomSheetContent?.second?.invoke()
        dismissFunc()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The order is fixed: index 0 is front, 1 is back, 2 is avatar and 3 is video, matching the
    // parameters of trackScreenShow.
    val latestDocuments by rememberUpdatedState(listOf(frontIDDocument, backIDDocument, avatarDocument, videoDocument))
    // Keyed only on lifecycleOwner. The observer reads the latest documents, so later list
    // changes reach these events.
    DisposableEffect(lifecycleOwner) {
        // Logs screen_show each time the lifecycle reaches ON_START, not only the first time.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                trackScreenShow(context, latestDocuments[0], latestDocuments[1], latestDocuments[2], latestDocuments[3])
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops it from firing for an owner this composition no
        // longer uses.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The sheet content follows the stored type: both ID sides share one guide, avatar and video
    // share another, and with no type stored the sheet is empty.
    ModalBottomSheetLayout(
        sheetContent = {
            when (bottomSheetContent?.first) {
                DocumentType.TYPE_ID_FRONT, DocumentType.TYPE_ID_BACK -> {
                    TakeIdentityCardGuideSheetContent({ confirmFunc() }, { dismissFunc() })
                }
                DocumentType.TYPE_AVATAR, DocumentType.TYPE_VIDEO -> {
                    TakeAvatarGuideSheetContent({ confirmFunc() }, { dismissFunc() })
                }
                else -> Unit
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    ) {
        // The close icon logs close_icon_click with all four documents and then dispatches back.
        // Without a dispatcher owner the event is still logged but nothing navigates.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = {
                            trackCloseClick(context, frontIDDocument, backIDDocument, avatarDocument, videoDocument)
                            backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                        }) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    },
                )
            },
        ) { paddingValues ->
            val pickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                val type = bottomSheetContent?.first
                // The picker returns a null uri when the user cancels, and type is null only if no
                // card was ever tapped. Either case uploads nothing.
                if (uri != null && type != null) {
                    uploadDocument(type, uri)
                }
            }
            // The scroll sits between the two paddings. The outer padding keeps content clear of
            // the top bar, and the inner 16dp padding scrolls with the content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Cards always appear in this order, whatever the order of list, and all four are
                // shown even when list lacks a type.
                listOf(
                    DocumentType.TYPE_ID_FRONT to frontIDDocument,
                    DocumentType.TYPE_ID_BACK to backIDDocument,
                    DocumentType.TYPE_AVATAR to avatarDocument,
                    DocumentType.TYPE_VIDEO to videoDocument,
                ).forEach { (type, document) ->
                    val message = getStatusMessage(document, context)
                    // A card with no status gets a transparent background and a gray dashed
                    // border.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(getStatusBackgroundColor(document) ?: Color.Transparent)
                            .dashedBorder(1.dp, getStatusBorderColor(document) ?: Color.Gray, 8.dp)
                            .clickable {
                                // The click is logged first, using the document as it is at tap
                                // time, which may be null.
                                trackTakePhotoClick(context, type, document)
                                // This only stores the launch; the picker opens later, when the
                                // sheet is confirmed.
                                bottomSheetContent = type to {
                                    pickerLauncher.launch(if (type == DocumentType.TYPE_VIDEO) "video/*" else "image/*")
                                }
                                scope.launch { sheetState.show() }
                            }
                            .padding(16.dp),
                    ) {
                        // Shows the enum constant name, for example TYPE_ID_FRONT, rather than a
                        // localized label.
                        Text(text = type.name)
                        // The message and the border color cover the same three statuses, so the
                        // Unspecified fallback is never reached when a message exists.
                        if (message != null) {
                            Text(text = message, color = getStatusBorderColor(document) ?: Color.Unspecified)
                        }
                    }
                }
                // Enabled only by readyToSubmit. A click logs submit_click and then calls
                // onSubmit.
                Button(
                    onClick = {
                        trackSubmitClick(context, frontIDDocument, backIDDocument, avatarDocument, videoDocument)
                        onSubmit()
                    },
                    enabled = readyToSubmit,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = "Submit")
                }
            }
        }
    }
}

/**
 * composed lets the modifier read LocalDensity, so the Dp sizes are turned into pixels where it is
 * used.
 */
fun Modifier.dashedBorder(width: Dp, color: Color, cornerRadiusDp: Dp): Modifier = composed {
    val density = LocalDensity.current
    val strokeWidthPx = density.run { width.toPx() }
    val cornerRadiusPx = density.run { cornerRadiusDp.toPx() }
    then(
        Modifier.drawBehind {
            // The dash intervals are raw pixels, not Dp: 10px drawn, then a 10px gap, starting at
            // phase 0. Unlike the stroke width and corner radius, the dashes do not scale with
            // density.
            drawRoundRect(
                color = color,
                style = Stroke(
                    width = strokeWidthPx,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
                ),
                cornerRadius = CornerRadius(cornerRadiusPx),
            )
        }
    )
}

/**
 * Adds one entry for each non-null document, keyed front_id, back_id, avatar or video, whose value
 * is a two-string array. Extras are appended after these entries in call order. For example, a
 * front document with imagePath a.jpg and rejected status gives front_id with the values
 * existing:yes and error: followed by the rejected text. An empty imagePath counts as no, and a
 * status with no message produces error:null, because string concatenation turns null into text.
 */
fun buildEkycEventBundle(
    context: Context,
    frontIDDocument: EkycDocumentModel? = null,
    backIDDocument: EkycDocumentModel? = null,
    avatarDocument: EkycDocumentModel? = null,
    videoDocument: EkycDocumentModel? = null,
    vararg extras: Pair<String, Any>,
): Bundle {
    val list = ArrayList<Pair<String, Any>>()
    if (frontIDDocument != null) {
        list.add(
            "front_id" to arrayOf(
                "existing:" + if (!frontIDDocument.imagePath.isNullOrEmpty()) "yes" else "no",
                "error:" + getStatusMessage(frontIDDocument, context),
            )
        )
    }
    if (backIDDocument != null) {
        list.add(
            "back_id" to arrayOf(
                "existing:" + if (!backIDDocument.imagePath.isNullOrEmpty()) "yes" else "no",
                "error:" + getStatusMessage(backIDDocument, context),
            )
        )
    }
    if (avatarDocument != null) {
        list.add(
            "avatar" to arrayOf(
                "existing:" + if (!avatarDocument.imagePath.isNullOrEmpty()) "yes" else "no",
                "error:" + getStatusMessage(avatarDocument, context),
            )
        )
    }
    if (videoDocument != null) {
        list.add(
            "video" to arrayOf(
                "existing:" + if (!videoDocument.imagePath.isNullOrEmpty()) "yes" else "no",
                "error:" + getStatusMessage(videoDocument, context),
            )
        )
    }
    list.addAll(extras)
    // The collected pairs are spread into the varargs of buildEventBundle under the account_ekyc
    // name.
    return AnalyticsManager.buildEventBundle("account_ekyc", *list.toTypedArray())
}

/**
 * True only for the rejected and error statuses; a null document or any other status gives false.
 */
fun isDocumentFailed(document: EkycDocumentModel?): Boolean {
    return when (document?.status) {
        DocumentStatus.STATUS_REJECTED.status, DocumentStatus.STATUS_ERROR.status -> true
        else -> false
    }
}

/**
 * Covers the same three statuses that getStatusMessage maps to text, so this is true exactly when
 * that function returns non-null.
 */
fun hasStatusMessage(document: EkycDocumentModel?): Boolean {
    return when (document?.status) {
        DocumentStatus.STATUS_REJECTED.status,
        DocumentStatus.STATUS_IN_REVIEW_NEW.status,
        DocumentStatus.STATUS_ERROR.status -> true
        else -> false
    }
}

/**
 * The state parameter holds a document. Statuses other than these three give null, which the
 * screen shows as no message line.
 */
private fun getStatusMessage(state: EkycDocumentModel?, context: Context): String? {
    return when (state?.status) {
        DocumentStatus.STATUS_REJECTED.status -> context.getString(R.string.av_photo_status_rejected)
        DocumentStatus.STATUS_IN_REVIEW_NEW.status -> context.getString(R.string.verify_waiting)
        DocumentStatus.STATUS_ERROR.status -> context.getString(R.string.upload_image_error)
        else -> null
    }
}

/**
 * Rejected and error share the error color. A null result lets callers pick their own fallback,
 * such as gray for the card border.
 */
fun getStatusBorderColor(document: EkycDocumentModel?): Color? {
    return when (document?.status) {
        DocumentStatus.STATUS_REJECTED.status -> AhaColors.errorColor()
        DocumentStatus.STATUS_IN_REVIEW_NEW.status -> AhaColors.reviewColor()
        DocumentStatus.STATUS_ERROR.status -> AhaColors.errorColor()
        else -> null
    }
}

/**
 * Maps the same statuses as getStatusBorderColor, using background shades; the screen falls back
 * to transparent on null.
 */
fun getStatusBackgroundColor(document: EkycDocumentModel?): Color? {
    return when (document?.status) {
        DocumentStatus.STATUS_REJECTED.status -> AhaColors.errorBackgroundColor()
        DocumentStatus.STATUS_IN_REVIEW_NEW.status -> AhaColors.reviewBackgroundColor()
        DocumentStatus.STATUS_ERROR.status -> AhaColors.errorBackgroundColor()
        else -> null
    }
}

/**
 * The bundle holds only the tapped document, passed under the parameter that matches its type, so
 * the payload has at most one document entry.
 */
private fun trackTakePhotoClick(
    context: Context,
    documentType: DocumentType,
    ekycDocumentModel: EkycDocumentModel? = null,
) {
    val bundle: Bundle?
    val event: String?
    when (documentType) {
        DocumentType.TYPE_ID_FRONT -> {
            bundle = buildEkycEventBundle(context, frontIDDocument = ekycDocumentModel)
            event = "take_front_id_photo_click"
        }
        DocumentType.TYPE_ID_BACK -> {
            bundle = buildEkycEventBundle(context, backIDDocument = ekycDocumentModel)
            event = "take_back_id_photo_click"
        }
        DocumentType.TYPE_AVATAR -> {
            bundle = buildEkycEventBundle(context, avatarDocument = ekycDocumentModel)
            event = "take_avatar_click"
        }
        DocumentType.TYPE_VIDEO -> {
            bundle = buildEkycEventBundle(context, videoDocument = ekycDocumentModel)
            event = "take_video_click"
        }
        else -> {
            // Any other type still makes the logEvent call, with a null event and a null bundle.
            event = null
            bundle = null
        }
    }
    AnalyticsManager.logEvent("account_ekyc", event, null, bundle, DataGroup.BasicGroup)
}

/**
 * Marked internal, unlike the other trackers, so code elsewhere in the module can call it. The
 * documents are passed in the bundle's front, back, avatar, video order.
 */
internal fun trackCloseClick(
    context: Context,
    frontIDDocument: EkycDocumentModel?,
    backIDDocument: EkycDocumentModel?,
    avatarDocument: EkycDocumentModel?,
    videoDocument: EkycDocumentModel?,
) {
    AnalyticsManager.logEvent(
        "account_ekyc",
        "close_icon_click",
        null,
        buildEkycEventBundle(context, frontIDDocument, backIDDocument, avatarDocument, videoDocument),
        DataGroup.BasicGroup,
    )
}

/**
 * Called from the ON_START observer with the latest documents.
 */
private fun trackScreenShow(
    context: Context,
    frontIDDocument: EkycDocumentModel?,
    backIDDocument: EkycDocumentModel?,
    avatarDocument: EkycDocumentModel?,
    videoDocument: EkycDocumentModel?,
) {
    AnalyticsManager.logEvent(
        "account_ekyc",
        "screen_show",
        null,
        buildEkycEventBundle(context, frontIDDocument, backIDDocument, avatarDocument, videoDocument),
        DataGroup.BasicGroup,
    )
}

/**
 * Logged before onSubmit runs, with the documents as they are at click time.
 */
private fun trackSubmitClick(
    context: Context,
    frontIDDocument: EkycDocumentModel?,
    backIDDocument: EkycDocumentModel?,
    avatarDocument: EkycDocumentModel?,
    videoDocument: EkycDocumentModel?,
) {
    AnalyticsManager.logEvent(
        "account_ekyc",
        "submit_click",
        null,
        buildEkycEventBundle(context, frontIDDocument, backIDDocument, avatarDocument, videoDocument),
        DataGroup.BasicGroup,
    )
}
