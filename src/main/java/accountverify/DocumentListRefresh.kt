/*
 * A no-argument callback that, when called, hands the shared selection state, the coroutine scope
 * and the upload sheet state to dismissSheet, so it can be passed wherever a plain lambda is
 * expected.
 */
package accountverify

import androidx.compose.runtime.MutableState
import com.garrefen.library.model.ekyc.DocumentType
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class DocumentListRefresh(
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
