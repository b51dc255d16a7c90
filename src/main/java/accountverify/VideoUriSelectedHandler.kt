package accountverify

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.usercore.model.PhotoUploadState

/**
 * Handles a selected video URI: stores it in the upload state with an empty message
 * and forwards it to the callback.
 */
private class VideoUriSelectedHandler(
    private val callback: (DocumentType, Uri) -> Unit,
    private val state: MutableState<PhotoUploadState>
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val currentState = getVideoState(state)
        // The URI is stored before the callback runs. Blanking the message clears any earlier text
        // for the video.
        setVideoState(state, currentState.copy(
            uri = uri.toString(),
            message = ""
        ))
        callback(DocumentType.TYPE_VIDEO, uri)
    }
}
