package accountverify

import kotlinx.coroutines.CoroutineScope
import s1.l1_2

/**
 * Behaves exactly like DocumentStateRefresh: it calls hideSheet without the selected-document
 * state.
 */
class DocumentStateRefreshRetry(
    private val scope: CoroutineScope,
    private val uploadController: l1_2
) : () -> Unit {

    override fun invoke() {
        hideSheet(scope, uploadController)
    }
}
