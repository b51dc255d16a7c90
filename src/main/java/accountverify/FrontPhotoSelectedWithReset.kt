/*
 * Receives the Uri of a picked front-side photo, stores its string form as localUrl and sets docId
 * to an empty string in the shared upload state, then passes TYPE_ID_FRONT and the Uri to
 * onPicked.
 */
package accountverify

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.usercore.model.PhotoUploadState

class FrontPhotoSelectedWithReset(
    private val onPicked: (DocumentType, Uri) -> Unit,
    private val state: MutableState<PhotoUploadState>
) : (Uri) -> Unit {

    override fun invoke(it: Uri) {
        onFrontPhotoPicked(it)
    }

    private fun onFrontPhotoPicked(uri: Uri) {
        val current = getFrontState(state)
        // Both fields change in one copy, so a single write replaces them together.
        setFrontState(
            state,
            current.copy(
                localUrl = uri.toString(),
                docId = ""
            )
        )
        onPicked(DocumentType.TYPE_ID_FRONT, uri)
    }
}
