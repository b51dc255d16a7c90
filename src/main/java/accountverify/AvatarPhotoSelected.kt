/*
 * Receives the Uri of a picked avatar photo, stores its string form as the avatar's localUrl in
 * the shared upload state, then passes TYPE_AVATAR and the Uri to onPicked.
 */
package accountverify

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.usercore.model.PhotoUploadState

class AvatarPhotoSelected(
    private val onPicked: (DocumentType, Uri) -> Unit,
    private val state: MutableState<PhotoUploadState>
) : (Uri) -> Unit {

    override fun invoke(it: Uri) {
        onAvatarPhotoPicked(it)
    }

    private fun onAvatarPhotoPicked(uri: Uri) {
        // Reads the current avatar entry first so that the copy below keeps every field except
        // localUrl.
        val current = getAvatarState(state)
        setAvatarState(
            state,
            current.copy(
                localUrl = uri.toString()
            )
        )
        onPicked(DocumentType.TYPE_AVATAR, uri)
    }
}
