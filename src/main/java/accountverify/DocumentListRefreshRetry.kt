/*
 * A no-argument callback that, when called, passes the shared selection state, the scope and the
 * upload sheet state to dismissSheet, in the same way as DocumentListRefresh.
 */
package accountverify

import androidx.compose.runtime.MutableState
import com.garrefen.library.model.ekyc.DocumentType
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class DocumentListRefreshRetry(
    private val state: MutableState<Pair<DocumentType, () -> Unit>?>,
    private val scope: CoroutineScope,
    private val uploadController: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        dismissSheet(
            selectedStateProvider = state,
            scope = scope,
            uploadController = uploadController
        )
    }
}
