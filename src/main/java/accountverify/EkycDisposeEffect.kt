/*
 * Serves as the cleanup result of a Compose DisposableEffect: when the effect leaves composition
 * or its keys change, dispose removes the lifecycle observer from the owner, then calls
 * trackCloseClick with the context and the four document models.
 */
package accountverify

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver
import com.garrefen.usercore.model.EkycDocumentModel

class EkycDisposeEffect(

    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver,
    private val context: Context,
    private val frontModel: EkycDocumentModel,
    private val backModel: EkycDocumentModel,
    private val avatarModel: EkycDocumentModel,
    private val selfieModel: EkycDocumentModel

) : DisposableEffectResult {

    override fun dispose() {

        // Removes the observer before tracking, so the close is reported after the observer step.
        lifecycleOwner.lifecycle.removeObserver(observer)
        trackCloseClick(context, frontModel, backModel, avatarModel, selfieModel)
    }
}
