package account_verify.widgets

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.ShimmerAsyncImage
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.usercore.model.PhotoUploadState

/**
 * The picture box of a verification form (a store photo, a side of a business licence): empty, it
 * shows [placeholderRes], [iconRes] and [title] and picks a picture from the device
 * ([onPhotoSelected]); with a picture ([state]'s url) it shows it, tapping it removes it
 * ([onPhotoRemoved]), or, while [isError] and [onPhotoRetaken] is given, picks its replacement.
 * [errorText] shows under it while [isError]. [documentType] says which document it holds.
 */
@Composable
fun PhotoUploadCard(
    title: String,
    placeholderRes: Int,
    iconRes: Int,
    state: PhotoUploadState,
    onPhotoSelected: (Uri) -> Unit,
    onPhotoRemoved: (String) -> Unit,
    errorText: String,
    isError: Boolean,
    backgroundColor: Color,
    contentColor: Color,
    documentType: DocumentType,
    modifier: Modifier = Modifier,
    onPhotoRetaken: ((Uri) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val retake = onPhotoRetaken
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            if (state.url.isNotEmpty() && isError && retake != null) retake(uri) else onPhotoSelected(uri)
        }
    }
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .size(96.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(backgroundColor)
                .border(1.dp, if (isError) Color.Red else contentColor, RoundedCornerShape(8.dp))
                .clickable {
                    when {
                        state.url.isEmpty() || (isError && retake != null) -> picker.launch("image/*")
                        else -> onPhotoRemoved(state.url)
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            if (state.url.isEmpty()) {
                Image(painterResource(placeholderRes), null, modifier = Modifier.matchParentSize())
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painterResource(iconRes), null, colorFilter = ColorFilter.tint(contentColor))
                    Text(title, color = contentColor)
                }
            } else {
                ShimmerAsyncImage(model = state.url, contentDescription = documentType.type,
                    modifier = Modifier.matchParentSize(), contentScale = contentScale)
            }
        }
        if (isError) Text(errorText, color = Color.Red, modifier = Modifier.padding(top = 4.dp))
    }
}
