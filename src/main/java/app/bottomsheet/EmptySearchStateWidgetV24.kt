/*
 * Draws an empty-search placeholder: a full-width illustration above a title, stacked from the top
 * and centered horizontally. Callers supply the title and may override its default text style.
 */
package app.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garrefen.core.ui.R

@Composable
fun EmptySearchStateWidgetV24(
    title: String,
    textStyle: TextStyle = AppTypography.titleSmall
) {
    // A bare Modifier lets the Column size to its children, and callers cannot pass one to pad or
    // resize it.
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services announce only the title.
        Image(
            painter = painterResource(id = R.drawable.empty_search),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(104.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Centered alignment keeps multi-line titles balanced under the image.
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
