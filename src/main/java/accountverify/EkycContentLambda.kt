package accountverify

import a2.f_2
import a2.k4_2
import a2.s1_2
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.s_2
import buttons.ButtonWidget
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.user.R
import com.garrefen.usercore.model.EkycDocumentModel
import com.garrefen.usercore.model.PhotoUploadState
import e1.b_2
import e1.g_2
import e1.n0_2
import e1.t0_2
import e1.w0_2
import k3.k_2
import s1.l1_2
import s1.v2_2
import t3.p0_2
import theme.AppColors
import app.ui2.TextStyles2
import account_verify.widgets.DocumentWidget
import wz.l0_2

// Scaffold content of the eKYC screen: ID card, portrait and video sections plus the continue button
internal class EkycContentLambda(
    private val frontModel: EkycDocumentModel,
    private val frontState: s1_2<PhotoUploadState>,
    private val onPhotoPicked: (DocumentType, Uri?) -> Unit,
    private val flags: Int,
    private val context: Context,
    private val backModel: EkycDocumentModel,
    private val backState: s1_2<PhotoUploadState>,
    private val coroutineScope: l0_2,
    private val documentAction: s1_2<Pair<DocumentType, () -> Unit>>,
    private val uploadController: l1_2,
    private val avatarModel: EkycDocumentModel,
    private val avatarState: s1_2<PhotoUploadState>,
    private val videoModel: EkycDocumentModel,
    private val videoState: s1_2<PhotoUploadState>,
    private val readyToSubmit: s1_2<Boolean>,
    private val submitAction: () -> Unit,
) : Function3<n0_2, a2.m_2, Int, Unit> {
    /**
     * Only the lowest bits of changed are examined here. The masks below assume this layout, so
     * changing the parameter list shifts every mask.
     */
    override fun invoke(innerPadding: n0_2, composer: a2.m_2, changed: Int) {
        var dirty = changed
        // Bits 0xE carry the status of innerPadding. Only when the caller left them zero is the
        // status set here, as 4 or 2 depending on composer.V(innerPadding).
        if ((dirty and 0xE) == 0) {
            dirty = dirty or (if (composer.V(innerPadding)) 4 else 2)
        }

        // 0x5B is 0b1011011, and 18 is 0x2 | 0x10. For example, dirty = 18 with composer.m() true
        // takes the composer.M() path and builds none of the content below.
        if ((dirty and 0x5B) == 18 && composer.m()) {
            composer.M()
        } else {
            // This check is paired with a2.p_2.R() at the very end. Both calls must stay under the
            // same J() condition.
            if (a2.p_2.J()) {
                a2.p_2.S(
                    -1530481360,
                    dirty,
                    -1,
                    "com.garrefen.user.profile.account_verify.EkycAccountScreen.<anonymous>.<anonymous> (EkycAccountScreen.kt:175)"
                )
            }

            // This base modifier is reused for every child below. Per-child spacing is layered on
            // top of it, never stored back into it.
            val modifier = androidx.compose.ui.d_2.a_5
            val arrangement = b_2.a
            val topArrangement = arrangement.g()
            val alignment = n2.c_2.a
            val outerPolicy = g_2.a(topArrangement, alignment.k(), composer, 0)
            val outerHash = a2.j_2.a(composer, 0)
            val outerLocals = composer.t()
            val outerModifier = androidx.compose.ui.c_2.e(composer, modifier)
            val nodeCompanion = m3.g_2.E1
            val outerConstructor = nodeCompanion.a()
            if (composer.n() !is f_2<*>) {
                a2.j_2.c()
            }
            // This opens the outer column. Four node blocks open here and four composer.x() calls
            // close them in reverse order: the ID row closes at its first x(), the personal row
            // and the content column close at the next two, and the outer column closes last.
            composer.J()
            if (composer.i()) {
                composer.Q(outerConstructor)
            } else {
                composer.u()
            }
            val outerUpdater = k4_2.a(composer)
            k4_2.c(outerUpdater, outerPolicy, nodeCompanion.c())
            k4_2.c(outerUpdater, outerLocals, nodeCompanion.e())
            val outerHashSetter = nodeCompanion.b()
            // The hash is written only for a new node or when the stored value differs, so an
            // unchanged pass skips the setter.
            if (outerUpdater.i() || outerUpdater.D() != outerHash) {
                outerUpdater.v(outerHash)
                outerUpdater.d(outerHash, outerHashSetter)
            }
            k4_2.c(outerUpdater, outerModifier, nodeCompanion.d())

            // The scrolling modifier and innerPadding apply only to this inner column. The
            // footnote and the button are emitted after that column closes, so they stay outside
            // the scrolling area.
            val scrollModifier = androidx.compose.foundation.layout.p_2.h(
                androidx.compose.foundation.m_2.f(
                    e1.i_2.c(e1.j_2.a, modifier, 1.0f, false, 2, null),
                    androidx.compose.foundation.m_2.c(0, composer, 0, 1),
                    false,
                    null,
                    false,
                    14,
                    null
                ),
                innerPadding
            )
            val contentModifier = androidx.compose.foundation.layout.p_2.i(scrollModifier, h4.h_2.i(16f))
            val contentPolicy = g_2.a(arrangement.g(), alignment.k(), composer, 0)
            val contentHash = a2.j_2.a(composer, 0)
            val contentLocals = composer.t()
            val contentMaterialized = androidx.compose.ui.c_2.e(composer, contentModifier)
            val contentConstructor = nodeCompanion.a()
            if (composer.n() !is f_2<*>) {
                a2.j_2.c()
            }
            composer.J()
            if (composer.i()) {
                composer.Q(contentConstructor)
            } else {
                composer.u()
            }
            val contentUpdater = k4_2.a(composer)
            k4_2.c(contentUpdater, contentPolicy, nodeCompanion.c())
            k4_2.c(contentUpdater, contentLocals, nodeCompanion.e())
            val contentHashSetter = nodeCompanion.b()
            if (contentUpdater.i() || contentUpdater.D() != contentHash) {
                contentUpdater.v(contentHash)
                contentUpdater.d(contentHash, contentHashSetter)
            }
            k4_2.c(contentUpdater, contentMaterialized, nodeCompanion.d())

            val descriptionText = p3.i_2.b(R.string.ekyc_description, composer, 0)
            val textStyles = TextStyles2
            val descriptionBase = textStyles.description
            val colors = AppColors
            // The mask 16777214 (0xFFFFFE) has every bit set except the lowest, so only
            // colors.textSecondary overrides the base style. The other arguments are placeholders.
            val descriptionStyle = p0_2.c(
                descriptionBase, colors.textSecondary,
                0L, null, null, null, null, null,
                0L, null, null, null, 0L, null, null, null, 0,
                0, 0L, null, null, null, 0, 0, null, 16777214, null
            )
            // The mask 65532 (0xFFFC) clears only the two low bits, so the text and the modifier
            // are used and everything else takes its default.
            v2_2.b(
                descriptionText,
                androidx.compose.foundation.layout.p_2.m(modifier, 0.0f, 0.0f, 0.0f, h4.h_2.i(24f), 7, null),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null,
                descriptionStyle,
                composer, 48, 0, 65532
            )

            val idImagesTitle = p3.i_2.b(R.string.ekyc_id_images, composer, 0)
            val idImagesStyle = p0_2.c(
                textStyles.sectionTitle, colors.textPrimary,
                0L, null, null, null, null, null,
                0L, null, null, null, 0L, null, null, null, 0,
                0, 0L, null, null, null, 0, 0, null, 16777214, null
            )
            v2_2.b(idImagesTitle, androidx.compose.foundation.layout.p_2.m(modifier, 0.0f, 0.0f, 0.0f, h4.h_2.i(12f), 7, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, idImagesStyle, composer, 48, 0, 65532)

            val idRowPolicy = t0_2.b(arrangement.f(), alignment.l(), composer, 0)
            val idRowHash = a2.j_2.a(composer, 0)
            val idRowLocals = composer.t()
            val idRowModifier = androidx.compose.ui.c_2.e(composer, modifier)
            val idRowConstructor = nodeCompanion.a()
            if (composer.n() !is f_2<*>) {
                a2.j_2.c()
            }
            composer.J()
            if (composer.i()) {
                composer.Q(idRowConstructor)
            } else {
                composer.u()
            }
            val idRowUpdater = k4_2.a(composer)
            k4_2.c(idRowUpdater, idRowPolicy, nodeCompanion.c())
            k4_2.c(idRowUpdater, idRowLocals, nodeCompanion.e())
            val idRowHashSetter = nodeCompanion.b()
            if (idRowUpdater.i() || idRowUpdater.D() != idRowHash) {
                idRowUpdater.v(idRowHash)
                idRowUpdater.d(idRowHash, idRowHashSetter)
            }
            k4_2.c(idRowUpdater, idRowModifier, nodeCompanion.d())

            val rowScope = w0_2.a
            val frontTitle = p3.i_2.b(R.string.take_front_id_card, composer, 0)
            val placeholder_front = R.drawable.placeholder_front
            val camera = R.drawable.camera
            val state = getFrontState(frontState)
            val type = DocumentType.TYPE_ID_FRONT
            val contentScale = k_2.a
            val frontScale = contentScale.b()

            // Each composer.C key here is matched by a composer.U after the conditional. Together
            // they wrap the branch that may or may not create a retake handler, so the pair must
            // stay in step and each key must stay distinct.
            composer.C(-1798609714)
            // A retake handler exists only for a rejected or errored document. Otherwise the
            // widget receives null.
            val onFrontRetake = if (isDocumentRejectedOrError(frontModel)) {
                val invalid = composer.V(frontState) or composer.V(onPhotoPicked)
                var cached = composer.D()
                // The handler is rebuilt when either input reports a change or when the slot still
                // holds the a2.m_2.a.a() value. Otherwise the stored instance is reused across
                // passes.
                if (invalid || cached == a2.m_2.a.a()) {
                    cached = FrontPhotoSelectedWithReset(onPhotoPicked, frontState)
                    composer.v(cached)
                }
                cached as Function1<*, *>
            } else null

            composer.U()

            val frontRetakeText = p3.i_2.b(R.string.retake, composer, 0)
            val frontMessage = getDocumentMessage(frontModel, context)
            val frontIcon = getDocumentIcon(frontModel)
            val frontTint = getDocumentTint(frontModel)
            val frontNotAccepted = isDocumentNotAccepted(frontModel)

            // The selection handler is cached the same way as the retake handler, keyed on
            // frontState and onPhotoPicked.
            val onFrontSelected = run {
                val invalid = composer.V(frontState) or composer.V(onPhotoPicked)
                var cached = composer.D()
                if (invalid || cached == a2.m_2.a.a()) {
                    cached = FrontPhotoSelected(onPhotoPicked, frontState)
                    composer.v(cached)
                }
                cached as Function1<*, *>
            }

            // Pick handlers are not cached, so a new instance is built on every pass.
            val frontPickHandler = FrontDocumentPickHandler(coroutineScope, context, documentAction, uploadController)

            // The stability flag of PhotoUploadState is shifted left by 12 and ORed with 0x30000.
            // All four showDocument calls receive the same value.
            val stableFlags = PhotoUploadState.`$stable`
            // The last mask, 136, is 128 + 8. It marks the two null arguments, at positions 3 and
            // 7, as defaults.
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

            // The same call with 16 also sits between the two cards of the personal row.
            androidx.compose.foundation.layout.f_2.a(s_2.s(modifier, h4.h_2.i(16f)), composer, 6)

            val backTitle = p3.i_2.b(R.string.take_back_id_card, composer, 0)
            val placeholder_back = R.drawable.placeholder_back
            val camera1 = R.drawable.camera
            val backScale = contentScale.b()
            val state1 = getBackState(backState)
            val type1 = DocumentType.TYPE_ID_BACK

            composer.C(-1798607618)
            val onBackRetake = if (isDocumentRejectedOrError(backModel)) {
                val invalid = composer.V(backState) or composer.V(onPhotoPicked)
                var cached = composer.D()
                if (invalid || cached == a2.m_2.a.a()) {
                    cached = BackPhotoSelectedWithReset(onPhotoPicked, backState)
                    composer.v(cached)
                }
                cached as Function1<*, *>
            } else null
            composer.U()

            val backRetakeText = p3.i_2.b(R.string.retake, composer, 0)
            val backMessage = getDocumentMessage(backModel, context)
            val backIcon = getDocumentIcon(backModel)
            val backTint = getDocumentTint(backModel)
            val backNotAccepted = isDocumentNotAccepted(backModel)

            val backInvalid = composer.V(backState) or composer.V(onPhotoPicked)
            var backCached = composer.D()
            if (backInvalid || backCached == a2.m_2.a.a()) {
                backCached = BackPhotoSelected(onPhotoPicked, backState)
                composer.v(backCached)
            }
            val onBackSelected = backCached as Function1<*, *>
            val backPickHandler = BackDocumentPickHandler(coroutineScope, context, documentAction, uploadController)

            DocumentWidget.showDocument(
                backTitle,
                placeholder_back,
                camera1,
                null,
                state1,
                backScale,
                onBackSelected,
                null,
                onBackRetake,
                backRetakeText,
                backMessage,
                backNotAccepted,
                backIcon,
                backTint,
                type1,
                backPickHandler,
                false,
                composer,
                stableFlags shl 12 or 0x30000,
                1597440,
                136
            )

            // This closes the ID row. The following section title belongs to the content column
            // again.
            composer.x() // End row for documents

            val personalTitle = p3.i_2.b(R.string.ekyc_personal_images, composer, 0)
            val personalStyle = p0_2.c(
                textStyles.sectionTitle, colors.textPrimary,
                0L, null, null, null, null, null,
                0L, null, null, null, 0L, null, null, null, 0,
                0, 0L, null, null, null, 0, 0, null, 16777214, null
            )
            // Mask 5 defaults the first and third padding values, leaving 24 and 12 in the second
            // and fourth positions.
            v2_2.b(personalTitle, androidx.compose.foundation.layout.p_2.m(modifier, 0.0f, h4.h_2.i(24f), 0.0f, h4.h_2.i(12f), 5, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, personalStyle, composer, 48, 0, 65532)

            val personalRowPolicy = t0_2.b(arrangement.f(), alignment.l(), composer, 0)
            val personalRowHash = a2.j_2.a(composer, 0)
            val personalRowLocals = composer.t()
            val personalRowModifier = androidx.compose.ui.c_2.e(composer, modifier)
            val personalRowConstructor = nodeCompanion.a()
            if (composer.n() !is f_2<*>) {
                a2.j_2.c()
            }
            composer.J()
            if (composer.i()) {
                composer.Q(personalRowConstructor)
            } else {
                composer.u()
            }
            val personalRowUpdater = k4_2.a(composer)
            k4_2.c(personalRowUpdater, personalRowPolicy, nodeCompanion.c())
            k4_2.c(personalRowUpdater, personalRowLocals, nodeCompanion.e())
            val personalRowHashSetter = nodeCompanion.b()
            if (personalRowUpdater.i() || personalRowUpdater.D() != personalRowHash) {
                personalRowUpdater.v(personalRowHash)
                personalRowUpdater.d(personalRowHash, personalRowHashSetter)
            }
            k4_2.c(personalRowUpdater, personalRowModifier, nodeCompanion.d())

            val avatarTitle = p3.i_2.b(R.string.take_picture, composer, 0)
            val placeholder_personal = R.drawable.placeholder_personal
            val camera2 = R.drawable.camera
            val state2 = getAvatarState(avatarState)
            val avatarScale = contentScale.b()
            val type2 = DocumentType.TYPE_AVATAR

            composer.C(-1798604511)
            val onAvatarRetake = if (isDocumentRejectedOrError(avatarModel)) {
                val invalid = composer.V(avatarState) or composer.V(onPhotoPicked)
                var cached = composer.D()
                if (invalid || cached == a2.m_2.a.a()) {
                    cached = AvatarPhotoSelectedWithReset(onPhotoPicked, avatarState)
                    composer.v(cached)
                }
                cached as Function1<*, *>
            } else null
            composer.U()

            val avatarRetakeText = p3.i_2.b(R.string.retake, composer, 0)
            val avatarMessage = getDocumentMessage(avatarModel, context)
            val avatarIcon = getDocumentIcon(avatarModel)
            val avatarTint = getDocumentTint(avatarModel)
            val avatarNotAccepted = isDocumentNotAccepted(avatarModel)

            val avatarInvalid = composer.V(avatarState) or composer.V(onPhotoPicked)
            var avatarCached = composer.D()
            if (avatarInvalid || avatarCached == a2.m_2.a.a()) {
                avatarCached = AvatarPhotoSelected(onPhotoPicked, avatarState)
                composer.v(avatarCached)
            }
            val onAvatarSelected = avatarCached as Function1<*, *>
            val avatarPickHandler = AvatarDocumentPickHandler(coroutineScope, context, documentAction, uploadController)

            DocumentWidget.showDocument(
                avatarTitle,
                placeholder_personal,
                camera2,
                null,
                state2,
                avatarScale,
                onAvatarSelected,
                null,
                onAvatarRetake,
                avatarRetakeText,
                avatarMessage,
                avatarNotAccepted,
                avatarIcon,
                avatarTint,
                type2,
                avatarPickHandler,
                false,
                composer,
                stableFlags shl 12 or 0x30000,
                1597440,
                136
            )

            androidx.compose.foundation.layout.f_2.a(s_2.s(modifier, h4.h_2.i(16f)), composer, 6)

            val videoTitle = p3.i_2.b(R.string.take_video, composer, 0)
            val placeholder_ekyc_video = R.drawable.placeholder_ekyc_video
            val camera3 = R.drawable.camera
            val state3 = getVideoState(videoState)
            val videoScale = contentScale.b()
            val type3 = DocumentType.TYPE_VIDEO

            composer.C(-1798602773)
            // The retake handler for video uses VideoUriSelectedHandler, not the WithReset variant
            // used by the photo sections.
            val onVideoRetake = if (isDocumentRejectedOrError(videoModel)) {
                val invalid = composer.V(videoState) or composer.V(onPhotoPicked)
                var cached = composer.D()
                if (invalid || cached == a2.m_2.a.a()) {
                    cached = VideoUriSelectedHandler(onPhotoPicked, videoState)
                    composer.v(cached)
                }
                cached as Function1<*, *>
            } else null
            composer.U()

            // This label comes from the widget module's resources rather than the app's retake
            // string.
            val videoRetakeText = p3.i_2.b(com.garrefen.userwidget.R.string.record_again, composer, 0)
            val videoMessage = getDocumentMessage(videoModel, context)
            val videoIcon = getDocumentIcon(videoModel)
            val videoTint = getDocumentTint(videoModel)
            val videoNotAccepted = isDocumentNotAccepted(videoModel)

            // Unlike the other three sections, this selection handler is not cached, so a new
            // instance is built on every pass.
            val onVideoSelected = VideoUriSelectedWithContextHandler(onPhotoPicked, context, videoState)
            val videoPickHandler = DocumentCallbackHandler(coroutineScope, context, documentAction, uploadController)

            DocumentWidget.showDocument(
                videoTitle,
                placeholder_ekyc_video,
                camera3,
                null,
                state3,
                videoScale,
                onVideoSelected,
                null,
                onVideoRetake,
                videoRetakeText,
                videoMessage,
                videoNotAccepted,
                videoIcon,
                videoTint,
                type3,
                videoPickHandler,
                false,
                composer,
                stableFlags shl 12 or 0x30000,
                1597440,
                136
            )

            composer.x() // End row for personal images
            // Everything after this point is outside the scrolling column but still inside the
            // outer column.
            composer.x() // End scrollable column

            composer.C(928622905)
            // isReadyToSubmit is read three times: for the footnote, the enabled flag and the
            // button color. All three must agree for the footnote to hide exactly when the button
            // is enabled.
            val ready = isReadyToSubmit(readyToSubmit)

            if (!ready) {
                val footnoteText = p3.i_2.b(R.string.ekyc_footnote, composer, 0)
                val footnoteStyle = p0_2.c(
                    textStyles.footnote, colors.textSecondary,
                    0L, null, null, null, null, null,
                    0L, null, null, null, 0L, null, null, null, 0,
                    0, 0L, null, null, null, 0, 0, null, 16777214, null
                )
                v2_2.b(
                    footnoteText,
                    androidx.compose.foundation.layout.p_2.k(modifier, h4.h_2.i(16f), 0.0f, 2, null),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    footnoteStyle,
                    composer,
                    48,
                    0,
                    65532
                )
            }

            // This closes the group opened with key 928622905. It must run whether or not the
            // footnote was emitted.
            composer.U() // End footnote group

            val continueText = p3.i_2.b(R.string.continue_, composer, 0)
            val enabled = isReadyToSubmit(readyToSubmit)
            val buttonModifier = androidx.compose.foundation.layout.p_2.j(modifier, h4.h_2.i(16f), h4.h_2.i(24f))

            val buttonColor = if (isReadyToSubmit(readyToSubmit)) colors.buttonEnabled else colors.buttonDisabled
            // All four models and readyToSubmit go to the click handler, so the continue action
            // can see the state of every section.
            val onContinue = MissingDocumentsCheck(context, frontModel, backModel, avatarModel, videoModel, submitAction, readyToSubmit)

            // Mask 482 is 256 + 128 + 64 + 32 + 2. It defaults positions 1, 5, 6, 7 and 8, so the
            // text, enabled, true, buttonColor, modifier and onContinue are the values actually
            // used.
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

            composer.x() // End column
            // This must be paired with the a2.p_2.J() check at the start of this branch.
            if (a2.p_2.J()) {
                a2.p_2.R()
            }
        }
    }
}
