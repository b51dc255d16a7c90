/*
 * Acts as a no-argument click action that gates submission on the shared documentsReady state, so
 * nothing is tracked or submitted until that check passes.
 */
package accountverify

import android.content.Context
import androidx.compose.runtime.MutableState
import dimen.dpToPx
import app.util.ToastHelper
import com.garrefen.user.R
import com.garrefen.usercore.model.EkycDocumentModel

/**
 * Shows a warning when the documents are not ready; otherwise tracks the submit
 * with all document models and calls onSubmit.
 */
private class MissingDocumentsCheck(
    private val context: Context,
    private val frontModel: EkycDocumentModel,
    private val backModel: EkycDocumentModel,
    private val videoModel: EkycDocumentModel,
    private val avatarModel: EkycDocumentModel,
    private val onSubmit: () -> Unit,
    private val documentsReady: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (documentsReady.readyToSubmit().not()) {
            ToastHelper.show(
                context,
                context.getString(R.string.missing_documents_ekyc_warning),
                dpToPx(72)
            )
            // Returning here skips both the tracking call and onSubmit.
            return
        }
        // Tracking runs before onSubmit, so the click is recorded even if onSubmit fails or moves
        // away from the screen.
        trackSubmitClick(
            context,
            frontModel,
            backModel,
            videoModel,
            avatarModel
        )
        onSubmit.invoke()
    }
}
