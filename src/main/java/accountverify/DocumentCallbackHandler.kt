package accountverify

import android.content.Context
import androidx.compose.runtime.MutableState
import com.garrefen.library.model.ekyc.DocumentType
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

/**
 * Stores the callback for the video document, runs the state's suspend action
 * when its flag is not yet set, and opens the document capture.
 */
private class DocumentCallbackHandler(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val context: Context,
    private val selectedDocumentAction: MutableState<Pair<DocumentType, (() -> Unit)?>>,
    private val uploadController: ModalBottomSheetState
) : (() -> Unit) -> Unit {
    override fun invoke(callback: () -> Unit) {
        // The pending action is stored before capture opens, so it is already set when capture
        // starts.
        setSelectedDocumentAction(selectedDocumentAction, DocumentType.TYPE_VIDEO to callback)
        // The launch does not wait, so capture may open before l() finishes.
        scope.launch {
            // l() runs only while k() returns false.
            if (!uploadController.isVisible) {
                uploadController.show()
            }
        }
        openDocumentCapture(context, DocumentType.TYPE_VIDEO)
    }
}
