package accountverify

import androidx.compose.runtime.MutableState
import com.garrefen.library.model.ekyc.DocumentType
import kotlinx.coroutines.CoroutineScope
import s1.l1_2

/**
 * Behaves exactly like DocumentListRefresh: it calls dismissSheet with the selected-document
 * state.
 */
class DocumentListRefreshRetry(
    private val state: MutableState<Pair<DocumentType, () -> Unit>?>,
    private val scope: CoroutineScope,
    private val uploadController: l1_2
) : () -> Unit {

    override fun invoke() {
        dismissSheet(
            selectedStateProvider = state,
            scope = scope,
            uploadController = uploadController
        )
    }
}
