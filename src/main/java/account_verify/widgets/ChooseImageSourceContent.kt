package account_verify.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrefen.user.R
import app.ui2.AhaColors

/** Content of ChooseImageSourceBottomSheetFragment: one row to take a photo, one to pick one from the gallery. */
@Composable
fun ChooseImageSourceContent(onCameraClick: () -> Unit, onGaleryClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        // Drag handle of the bottom sheet
        Spacer(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .width(44.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AhaColors.divider)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = stringResource(R.string.take_photo),
            modifier = Modifier.fillMaxWidth().clickable(onClick = onCameraClick).padding(16.dp)
        )
        Text(
            text = stringResource(R.string.get_from_gallery),
            modifier = Modifier.fillMaxWidth().clickable(onClick = onGaleryClick).padding(16.dp)
        )
    }
}
