package accountverify

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.usercore.model.PhotoUploadState

/**
 * Handles a selected video URI: stores it in the upload state, forwards it to the
 * callback and opens the document capture for the video.
 */
private class VideoUriSelectedWithContextHandler(
    private val callback: (DocumentType, Uri) -> Unit,
    private val context: Context,
    private val state: MutableState<PhotoUploadState>
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val currentState = getVideoState(state)
        // Only the URI is replaced here; any existing message is kept.
        setVideoState(state, currentState.copy(uri = uri.toString()))
        callback(DocumentType.TYPE_VIDEO, uri)
        // Capture opens only after the state and the callback have both received the URI.
        openDocumentCapture(context, DocumentType.TYPE_VIDEO)
    }
}
