package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * [text] in [color], its first occurrence of [highlight] painted with a gradient from [color] to
 * [highlightColor] (the profile header's "created by AI" badge).
 */
@Composable
fun HighlightedText(text: String, highlight: String, color: Color, highlightColor: Color) {
    val start = if (highlight.isEmpty()) -1 else text.indexOf(highlight)
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = color)) {
                if (start < 0) {
                    append(text)
                } else {
                    append(text.substring(0, start))
                    withStyle(SpanStyle(brush = Brush.linearGradient(listOf(color, highlightColor)))) {
                        append(highlight)
                    }
                    append(text.substring(start + highlight.length))
                }
            }
        },
        style = TextStyles2.captionBoldStyle
    )
}
