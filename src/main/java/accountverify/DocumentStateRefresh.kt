package accountverify

import kotlinx.coroutines.CoroutineScope
import s1.l1_2

/**
 * Hides the sheet only. It has no selected-document state to pass.
 */
class DocumentStateRefresh(
    private val scope: CoroutineScope,
    private val uploadController: l1_2
) : () -> Unit {

    override fun invoke() {
        hideSheet(scope, uploadController)
    }
}
