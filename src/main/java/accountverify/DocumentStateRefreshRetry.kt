/*
 * A callback that calls hideSheet with its scope and sheet state, in the same way as
 * DocumentStateRefresh.
 */
package accountverify

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class DocumentStateRefreshRetry(
    private val scope: CoroutineScope,
    private val uploadController: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        hideSheet(scope, uploadController)
    }
}
