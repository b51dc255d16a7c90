package accountverify

import androidx.compose.runtime.MutableState
import com.garrefen.library.model.ekyc.DocumentType
import kotlinx.coroutines.CoroutineScope
import s1.l1_2

/**
 * Zero-argument callback. Unlike DocumentStateRefresh, it also hands the selected-document state
 * to dismissSheet.
 */
class DocumentListRefresh(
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
