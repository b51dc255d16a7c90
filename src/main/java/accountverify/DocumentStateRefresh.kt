/*
 * A callback that calls hideSheet with its scope and sheet state, and never touches the selection
 * state.
 */
package accountverify

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class DocumentStateRefresh(
    private val scope: CoroutineScope,
    private val uploadController: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        hideSheet(scope, uploadController)
    }
}
