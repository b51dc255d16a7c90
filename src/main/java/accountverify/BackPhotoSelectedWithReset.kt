/*
 * Receives the Uri of a picked back-side photo, stores its string form as localUrl and sets docId
 * to an empty string in the shared upload state, then passes TYPE_ID_BACK and the Uri to onPicked.
 */
package accountverify

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.usercore.model.PhotoUploadState

class BackPhotoSelectedWithReset(
    private val onPicked: (DocumentType, Uri) -> Unit,
    private val state: MutableState<PhotoUploadState>
) : (Uri) -> Unit {

    override fun invoke(it: Uri) {
        onBackPhotoPicked(it)
    }

    private fun onBackPhotoPicked(uri: Uri) {
        val current = getBackState(state)
        // Both fields change in one copy, so one write replaces them together.
        setBackState(
            state,
            current.copy(
                localUrl = uri.toString(),
                docId = ""
            )
        )
        onPicked(DocumentType.TYPE_ID_BACK, uri)
    }
}
