/*
 * Acts as a function that takes a gallery callback: it stores TYPE_ID_FRONT paired with that
 * callback in the shared selection state, launches a coroutine that shows the upload sheet if it
 * is hidden, then calls pickDocument for the front side.
 */
package accountverify

import android.content.Context
import androidx.compose.runtime.MutableState
import com.garrefen.library.model.ekyc.DocumentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class FrontDocumentPickHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val state: MutableState<Pair<DocumentType, () -> Unit>?>,
    private val uploadController: ModalBottomSheetState
) : (() -> Unit) -> Unit {

    override fun invoke(it: () -> Unit) {
        onDocumentPicked(
            onGalleryClick = it
        )
    }

    private fun onDocumentPicked(
        onGalleryClick: () -> Unit
    ) {
        val type = DocumentType.TYPE_ID_FRONT
        setSelectedDocumentAction(state, type to onGalleryClick)
        // launch returns at once, so pickDocument is called without waiting for the sheet to
        // finish showing.
        scope.launch {
            frontUploadCoroutine(uploadController)
        }
        pickDocument(context, type)
    }
}
