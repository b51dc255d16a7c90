/*
 * Composes the body of a verification screen from the scaffold's inner padding: an outer column
 * holding a weighted, scrolling content column, an optional footnote and a continue button. The
 * content column shows a description, a row with the front and back ID card slots, and a row with
 * the portrait and video slots, each drawn by DocumentWidget.showDocument from its model and
 * upload state. Selection and retake handlers are remembered in composer slots keyed on that
 * slot's state and onPhotoPicked, while pick and continue handlers are rebuilt on each pass. Node
 * and group start and end calls must stay balanced and in this order.
 */
package accountverify

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.materialize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import android.content.Context
import android.net.Uri
import buttons.ButtonWidget
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.user.R
import com.garrefen.usercore.model.EkycDocumentModel
import com.garrefen.usercore.model.PhotoUploadState
import theme.AppColors
import app.ui2.TextStyles2
import account_verify.widgets.DocumentWidget

// Scaffold content of the eKYC screen: ID card, portrait and video sections plus the continue button
internal class EkycContentLambda(
    private val frontModel: EkycDocumentModel,
    private val frontState: MutableState<PhotoUploadState>,
    private val onPhotoPicked: (DocumentType, Uri?) -> Unit,
    private val flags: Int,
    private val context: Context,
    private val backModel: EkycDocumentModel,
    private val backState: MutableState<PhotoUploadState>,
    private val coroutineScope: CoroutineScope,
    private val documentAction: MutableState<Pair<DocumentType, () -> Unit>>,
    private val uploadController: ModalBottomSheetState,
    private val avatarModel: EkycDocumentModel,
    private val avatarState: MutableState<PhotoUploadState>,
    private val videoModel: EkycDocumentModel,
    private val videoState: MutableState<PhotoUploadState>,
    private val readyToSubmit: MutableState<Boolean>,
    private val submitAction: () -> Unit,
) : Function3<PaddingValues, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * The scaffold calls this with its inner padding; changed holds the caller's change bits,
     * which are widened into dirty before the skip test, and the composer is the one every node,
     * group and remembered slot below is written to.
     */
    override fun invoke(innerPadding: PaddingValues, composer: androidx.compose.runtime.Composer, changed: Int) {
        var dirty = changed
        // Bits 0xE carry the status of innerPadding. Only when the caller left them zero is the
        // status set here, as 4 or 2 depending on composer.changed(innerPadding).
        if ((dirty and 0xE) == 0) {
            // 4 leaves bit 0x2 clear, so the masked test below cannot equal 18 and the content is
            // composed. For example, changed = 0x10 with a changed padding gives dirty = 0x14 and
            // masked 0x10, so nothing is skipped; with the same padding dirty = 0x12, masked 18,
            // and skipping is possible.
            dirty = dirty or (if (composer.changed(innerPadding)) 4 else 2)
        }

        // 0x5B is 0b1011011, and 18 is 0x2 | 0x10. For example, dirty = 18 with composer.skipping true
        // takes the composer.skipToGroupEnd() path and builds none of the content below.
        if ((dirty and 0x5B) == 18 && composer.skipping) {
            // Skipping keeps the previous pass's output for this whole group, so no slot,
            // remembered handler or node below is read or written in this pass.
            composer.skipToGroupEnd()
        } else {
            // This check is paired with traceEventEnd() at the very end. Both calls must stay under the
            // same J() condition.
            if (isTraceInProgress()) {
                // dirty, not the raw changed value, is passed here, so the trace carries the bits
                // computed above.
                traceEventStart(-1530481360, dirty, -1, "com.garrefen.user.profile.account_verify.EkycAccountScreen.<anonymous>.<anonymous> (EkycAccountScreen.kt:175)")
            }

            // This is the empty Modifier; each child below chains its own padding, width or weight
            // from it, so no modifier is shared between children.
            val modifier = androidx.compose.ui.Modifier
            val arrangement = Arrangement
            val topArrangement = arrangement.g()
            val alignment = androidx.compose.ui.Alignment.Companion
            // The outer column and the content column take their measure policies from the same
            // two calls; changing one call changes how both columns lay out their children.
            val outerPolicy = columnMeasurePolicy(topArrangement, alignment.k())
            // The key hash and the composition locals are read before the node is started, so the
            // values stored on the node are those of the position where it is opened.
            val outerHash = currentCompositeKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            // materialize resolves the modifier against this composer before the node exists; the
            // result is set last on the node, after the policy, the locals and the hash.
            val outerModifier = composer.materialize(modifier)
            val nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion
            val outerConstructor = nodeCompanion.a()
            // Node work below needs the composer's applier to be an Applier; otherwise
            // invalidApplier() is called before any node is started.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // This opens the outer column. Four node blocks open here and four composer.endNode() calls
            // close them in reverse order: the ID row closes at its first x(), the personal row
            // and the content column close at the next two, and the outer column closes last.
            composer.startReusableNode()
            // A new node is built from the constructor only while the composer is inserting; on
            // later passes the node already at this position is reused, and the updater calls
            // below run in both cases.
            if (composer.inserting) {
                composer.createNode(outerConstructor)
            } else {
                composer.useNode()
            }
            val outerUpdater = Updater<ComposeUiNode>(composer)
            // Updater.set applies a value to the node only when it differs from the one remembered
            // for it, so on a pass where nothing changed these calls leave the node as it was.
            outerUpdater.set(outerPolicy, nodeCompanion.c())
            outerUpdater.set(outerLocals, nodeCompanion.e())
            val outerHashSetter = nodeCompanion.b()
            if (outerUpdater.i() || outerUpdater.D() != outerHash) {
                outerUpdater.v(outerHash)
                outerUpdater.d(outerHash, outerHashSetter)
            }
            outerUpdater.set(outerModifier, nodeCompanion.d())

            // The weight of 1 gives this column the height left over after the footnote and button
            // that follow it in the outer column, so those two stay outside the scrolling area.
            // The scroll position is remembered at this slot, and innerPadding comes after
            // verticalScroll, so the padding scrolls with the content.
            val scrollModifier = with(androidx.compose.foundation.layout.ColumnScopeInstance) { modifier.weight(1.0f) }.verticalScroll(rememberScrollState()).padding(innerPadding)
            // A further 16 dp on every side sits inside innerPadding, so the content starts 16 dp
            // in from the area the scaffold leaves free.
            val contentModifier = scrollModifier.padding(16f.dp)
            val contentPolicy = columnMeasurePolicy(arrangement.g(), alignment.k())
            val contentHash = currentCompositeKeyHash
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = composer.materialize(contentModifier)
            val contentConstructor = nodeCompanion.a()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // The content column is opened the same way as the outer one and is closed by the
            // third endNode() from the end; everything up to that call is its child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(contentConstructor)
            } else {
                composer.useNode()
            }
            val contentUpdater = Updater<ComposeUiNode>(composer)
            contentUpdater.set(contentPolicy, nodeCompanion.c())
            contentUpdater.set(contentLocals, nodeCompanion.e())
            val contentHashSetter = nodeCompanion.b()
            if (contentUpdater.i() || contentUpdater.D() != contentHash) {
                contentUpdater.v(contentHash)
                contentUpdater.d(contentHash, contentHashSetter)
            }
            contentUpdater.set(contentMaterialized, nodeCompanion.d())

            // Each text reads its string resource on every pass; styles come from TextStyles2 with
            // only the color passed to copy, secondary for the description and primary for section
            // titles.
            val descriptionText = stringResource(R.string.ekyc_description)
            val textStyles = TextStyles2
            val descriptionBase = textStyles.description
            val colors = AppColors
            val descriptionStyle = descriptionBase.copy(colors.textSecondary)
            Text(descriptionText, modifier.padding(bottom = 24f.dp), style = descriptionStyle)

            val idImagesTitle = stringResource(R.string.ekyc_id_images)
            val idImagesStyle = textStyles.sectionTitle.copy(colors.textPrimary)
            Text(idImagesTitle, modifier.padding(bottom = 12f.dp), style = idImagesStyle)

            // Both document rows use the same row policy; each row holds two slots with a 16 dp
            // Spacer between them.
            val idRowPolicy = rowMeasurePolicy(arrangement.f(), alignment.l())
            val idRowHash = currentCompositeKeyHash
            val idRowLocals = composer.currentCompositionLocalMap
            val idRowModifier = composer.materialize(modifier)
            val idRowConstructor = nodeCompanion.a()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(idRowConstructor)
            } else {
                composer.useNode()
            }
            val idRowUpdater = Updater<ComposeUiNode>(composer)
            idRowUpdater.set(idRowPolicy, nodeCompanion.c())
            idRowUpdater.set(idRowLocals, nodeCompanion.e())
            val idRowHashSetter = nodeCompanion.b()
            if (idRowUpdater.i() || idRowUpdater.D() != idRowHash) {
                idRowUpdater.v(idRowHash)
                idRowUpdater.d(idRowHash, idRowHashSetter)
            }
            idRowUpdater.set(idRowModifier, nodeCompanion.d())

            val rowScope = RowScopeInstance
            val frontTitle = stringResource(R.string.take_front_id_card)
            val placeholder_front = R.drawable.placeholder_front
            val camera = R.drawable.camera
            // The slot's upload state is taken from frontState, while frontModel alone drives the
            // retake choice, message, icon, tint and not-accepted flag below.
            val state = getFrontState(frontState)
            val type = DocumentType.TYPE_ID_FRONT
            val contentScale = ContentScale.Companion
            val frontScale = contentScale.b()

            // The retake handler is remembered only on some passes, so it sits in its own
            // replaceable group; the group keeps the slots after it at the same positions whether
            // or not the remember ran. Each of the four slots uses its own group key.
            composer.startReplaceableGroup(-1798609714)
            // onFrontRetake is a handler only while isDocumentRejectedOrError(frontModel) holds;
            // otherwise showDocument gets null in the retake position.
            val onFrontRetake = if (isDocumentRejectedOrError(frontModel)) {
                // or, not ||, makes both changed() calls run every time; each changed() also
                // records its argument in a slot, so skipping one would move every later slot.
                val invalid = composer.changed(frontState) or composer.changed(onPhotoPicked)
                var cached = composer.rememberedValue()
                // The handler is rebuilt when either input reports a change or when the slot still
                // holds the androidx.compose.runtime.Composer.Empty value. Otherwise the stored instance is reused across
                // passes.
                if (invalid || cached == androidx.compose.runtime.Composer.Empty) {
                    cached = FrontPhotoSelectedWithReset(onPhotoPicked, frontState)
                    composer.updateRememberedValue(cached)
                }
                // The cast only types the stored object for the call; the same instance is handed
                // back on later passes until frontState or onPhotoPicked changes.
                cached as Function1<*, *>
            } else null

            composer.endReplaceableGroup()

            val frontRetakeText = stringResource(R.string.retake)
            val frontMessage = getDocumentMessage(frontModel, context)
            val frontIcon = getDocumentIcon(frontModel)
            val frontTint = getDocumentTint(frontModel)
            val frontNotAccepted = isDocumentNotAccepted(frontModel)

            // This remember sits outside any group and runs on every pass, so its slot position
            // stays fixed relative to the retake group before it.
            val onFrontSelected = run {
                val invalid = composer.changed(frontState) or composer.changed(onPhotoPicked)
                var cached = composer.rememberedValue()
                if (invalid || cached == androidx.compose.runtime.Composer.Empty) {
                    cached = FrontPhotoSelected(onPhotoPicked, frontState)
                    composer.updateRememberedValue(cached)
                }
                cached as Function1<*, *>
            }

            // The pick handler is a new object on each pass; the front, back and portrait slots
            // each build their own from the same coroutineScope, context, documentAction and
            // uploadController, so they share one document action state and one bottom sheet.
            val frontPickHandler = FrontDocumentPickHandler(coroutineScope, context, documentAction, uploadController)

            // The last three arguments of every showDocument call are packed change and default
            // bits for its parameters; the first of them mixes in PhotoUploadState.$stable shifted
            // left by 12.
            val stableFlags = PhotoUploadState.`$stable`
            // Apart from the per-slot values, all four calls pass null in the fourth and eighth
            // positions and false before the composer.
            DocumentWidget.showDocument(
                frontTitle,
                placeholder_front,
                camera,
                null,
                state,
                frontScale,
                onFrontSelected,
                null,
                onFrontRetake,
                frontRetakeText,
                frontMessage,
                frontNotAccepted,
                frontIcon,
                frontTint,
                type,
                frontPickHandler,
                false,
                composer,
                stableFlags shl 12 or 0x30000,
                1597440,
                136
            )

            // This Spacer gives the 16 dp gap between the front and back ID slots.
            Spacer(modifier.width(16f.dp))

            val backTitle = stringResource(R.string.take_back_id_card)
            val placeholder_back = R.drawable.placeholder_back
            val backCamera = R.drawable.camera
            val backScale = contentScale.b()
            val backStateValue = getBackState(backState)
            val backType = DocumentType.TYPE_ID_BACK

            composer.startReplaceableGroup(-1798607618)
            // The back slot repeats the front slot's pattern with backModel and backState, under
            // its own group key.
            val onBackRetake = if (isDocumentRejectedOrError(backModel)) {
                val invalid = composer.changed(backState) or composer.changed(onPhotoPicked)
                var cached = composer.rememberedValue()
                if (invalid || cached == androidx.compose.runtime.Composer.Empty) {
                    cached = BackPhotoSelectedWithReset(onPhotoPicked, backState)
                    composer.updateRememberedValue(cached)
                }
                cached as Function1<*, *>
            } else null
            composer.endReplaceableGroup()

            val backRetakeText = stringResource(R.string.retake)
            val backMessage = getDocumentMessage(backModel, context)
            val backIcon = getDocumentIcon(backModel)
            val backTint = getDocumentTint(backModel)
            val backNotAccepted = isDocumentNotAccepted(backModel)

            // Same remembered select handler as for the front, without the run block; both
            // changed() calls still run unconditionally, in the same order.
            val backInvalid = composer.changed(backState) or composer.changed(onPhotoPicked)
            var backCached = composer.rememberedValue()
            if (backInvalid || backCached == androidx.compose.runtime.Composer.Empty) {
                backCached = BackPhotoSelected(onPhotoPicked, backState)
                composer.updateRememberedValue(backCached)
            }
            val onBackSelected = backCached as Function1<*, *>
            // The back slot gets a BackDocumentPickHandler, so each document type has its own pick
            // handler class.
            val backPickHandler = BackDocumentPickHandler(coroutineScope, context, documentAction, uploadController)

            DocumentWidget.showDocument(
                backTitle,
                placeholder_back,
                backCamera,
                null,
                backStateValue,
                backScale,
                onBackSelected,
                null,
                onBackRetake,
                backRetakeText,
                backMessage,
                backNotAccepted,
                backIcon,
                backTint,
                backType,
                backPickHandler,
                false,
                composer,
                stableFlags shl 12 or 0x30000,
                1597440,
                136
            )

            // Closing the ID row before the personal section title makes that title a child of the
            // content column, not of the row.
            composer.endNode() // End row for documents

            val personalTitle = stringResource(R.string.ekyc_personal_images)
            val personalStyle = textStyles.sectionTitle.copy(colors.textPrimary)
            // The 24 dp top padding separates the personal section from the ID row above it.
            Text(personalTitle, modifier.padding(top = 24f.dp, bottom = 12f.dp), style = personalStyle)

            val personalRowPolicy = rowMeasurePolicy(arrangement.f(), alignment.l())
            val personalRowHash = currentCompositeKeyHash
            val personalRowLocals = composer.currentCompositionLocalMap
            val personalRowModifier = composer.materialize(modifier)
            val personalRowConstructor = nodeCompanion.a()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(personalRowConstructor)
            } else {
                composer.useNode()
            }
            val personalRowUpdater = Updater<ComposeUiNode>(composer)
            personalRowUpdater.set(personalRowPolicy, nodeCompanion.c())
            personalRowUpdater.set(personalRowLocals, nodeCompanion.e())
            val personalRowHashSetter = nodeCompanion.b()
            if (personalRowUpdater.i() || personalRowUpdater.D() != personalRowHash) {
                personalRowUpdater.v(personalRowHash)
                personalRowUpdater.d(personalRowHash, personalRowHashSetter)
            }
            personalRowUpdater.set(personalRowModifier, nodeCompanion.d())

            val avatarTitle = stringResource(R.string.take_picture)
            val placeholder_personal = R.drawable.placeholder_personal
            val avatarCamera = R.drawable.camera
            // The portrait slot takes its state from avatarState and its message, icon, tint and
            // flags from avatarModel.
            val avatarStateValue = getAvatarState(avatarState)
            val avatarScale = contentScale.b()
            val avatarType = DocumentType.TYPE_AVATAR

            composer.startReplaceableGroup(-1798604511)
            // As with the ID slots, the retake handler exists only while
            // isDocumentRejectedOrError(avatarModel) holds.
            val onAvatarRetake = if (isDocumentRejectedOrError(avatarModel)) {
                val invalid = composer.changed(avatarState) or composer.changed(onPhotoPicked)
                var cached = composer.rememberedValue()
                if (invalid || cached == androidx.compose.runtime.Composer.Empty) {
                    cached = AvatarPhotoSelectedWithReset(onPhotoPicked, avatarState)
                    composer.updateRememberedValue(cached)
                }
                cached as Function1<*, *>
            } else null
            composer.endReplaceableGroup()

            val avatarRetakeText = stringResource(R.string.retake)
            val avatarMessage = getDocumentMessage(avatarModel, context)
            val avatarIcon = getDocumentIcon(avatarModel)
            val avatarTint = getDocumentTint(avatarModel)
            val avatarNotAccepted = isDocumentNotAccepted(avatarModel)

            val avatarInvalid = composer.changed(avatarState) or composer.changed(onPhotoPicked)
            var avatarCached = composer.rememberedValue()
            if (avatarInvalid || avatarCached == androidx.compose.runtime.Composer.Empty) {
                avatarCached = AvatarPhotoSelected(onPhotoPicked, avatarState)
                composer.updateRememberedValue(avatarCached)
            }
            val onAvatarSelected = avatarCached as Function1<*, *>
            val avatarPickHandler = AvatarDocumentPickHandler(coroutineScope, context, documentAction, uploadController)

            DocumentWidget.showDocument(
                avatarTitle,
                placeholder_personal,
                avatarCamera,
                null,
                avatarStateValue,
                avatarScale,
                onAvatarSelected,
                null,
                onAvatarRetake,
                avatarRetakeText,
                avatarMessage,
                avatarNotAccepted,
                avatarIcon,
                avatarTint,
                avatarType,
                avatarPickHandler,
                false,
                composer,
                stableFlags shl 12 or 0x30000,
                1597440,
                136
            )

            Spacer(modifier.width(16f.dp))

            val videoTitle = stringResource(R.string.take_video)
            val placeholder_ekyc_video = R.drawable.placeholder_ekyc_video
            val videoCamera = R.drawable.camera
            val videoStateValue = getVideoState(videoState)
            val videoScale = contentScale.b()
            val videoType = DocumentType.TYPE_VIDEO

            composer.startReplaceableGroup(-1798602773)
            // The video retake handler is a VideoUriSelectedHandler, remembered against videoState
            // and onPhotoPicked like the other retake handlers.
            val onVideoRetake = if (isDocumentRejectedOrError(videoModel)) {
                val invalid = composer.changed(videoState) or composer.changed(onPhotoPicked)
                var cached = composer.rememberedValue()
                if (invalid || cached == androidx.compose.runtime.Composer.Empty) {
                    cached = VideoUriSelectedHandler(onPhotoPicked, videoState)
                    composer.updateRememberedValue(cached)
                }
                cached as Function1<*, *>
            } else null
            composer.endReplaceableGroup()

            // The video slot takes its retake label from a different resource class from the other
            // three slots.
            val videoRetakeText = stringResource(com.garrefen.userwidget.R.string.record_again)
            val videoMessage = getDocumentMessage(videoModel, context)
            val videoIcon = getDocumentIcon(videoModel)
            val videoTint = getDocumentTint(videoModel)
            val videoNotAccepted = isDocumentNotAccepted(videoModel)

            // Unlike the other slots, the video select handler is not remembered: a new
            // VideoUriSelectedWithContextHandler holding context is built on each pass.
            val onVideoSelected = VideoUriSelectedWithContextHandler(onPhotoPicked, context, videoState)
            // The video slot uses DocumentCallbackHandler, with the same scope, context, document
            // action and sheet state as the other pick handlers.
            val videoPickHandler = DocumentCallbackHandler(coroutineScope, context, documentAction, uploadController)

            DocumentWidget.showDocument(
                videoTitle,
                placeholder_ekyc_video,
                videoCamera,
                null,
                videoStateValue,
                videoScale,
                onVideoSelected,
                null,
                onVideoRetake,
                videoRetakeText,
                videoMessage,
                videoNotAccepted,
                videoIcon,
                videoTint,
                videoType,
                videoPickHandler,
                false,
                composer,
                stableFlags shl 12 or 0x30000,
                1597440,
                136
            )

            composer.endNode() // End row for personal images
            composer.endNode() // End scrollable column

            // The footnote is emitted only while not ready, so it sits in its own group; the
            // button's slots then keep the same positions in both cases.
            composer.startReplaceableGroup(928622905)
            // The same readiness check is made three times in this pass, for the footnote, the
            // enabled flag and the button color, all taken from readyToSubmit.
            val ready = isReadyToSubmit(readyToSubmit)

            if (!ready) {
                val footnoteText = stringResource(R.string.ekyc_footnote)
                val footnoteStyle = textStyles.footnote.copy(colors.textSecondary)
                Text(footnoteText, modifier.padding(16f.dp), style = footnoteStyle)
            }

            composer.endReplaceableGroup() // End footnote group

            val continueText = stringResource(R.string.continue_)
            val enabled = isReadyToSubmit(readyToSubmit)
            // padding(16 dp, 24 dp) gives 16 dp left and right and 24 dp above and below the
            // button.
            val buttonModifier = modifier.padding(16f.dp, 24f.dp)

            // The color choice uses the same check as enabled, so an enabled button always shows
            // buttonEnabled.
            val buttonColor = if (isReadyToSubmit(readyToSubmit)) colors.buttonEnabled else colors.buttonDisabled
            // MissingDocumentsCheck receives all four models, submitAction and readyToSubmit, and
            // is built anew on each pass, like the pick handlers.
            val onContinue = MissingDocumentsCheck(context, frontModel, backModel, avatarModel, videoModel, submitAction, readyToSubmit)

            // The three trailing integers are packed change and default bits for primaryButton's
            // parameters.
            ButtonWidget.primaryButton(
                continueText,
                null,
                enabled,
                true,
                buttonColor,
                null,
                null,
                null,
                false,
                buttonModifier,
                onContinue,
                composer,
                805309440,
                0,
                482
            )

            // This closes the outer column opened first; since it comes after the button, the
            // footnote and button are its children beside the scrolling column.
            composer.endNode() // End column
            // This must be paired with the isTraceInProgress() check at the start of this branch.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
