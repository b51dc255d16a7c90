/*
 * Renders a payment consent row: a checkbox whose label is the confirmation text followed by the
 * terms title, with only the title styled and tagged as clickable. The checked state comes from
 * the caller, and changes go back through onCheckedChange. Taps inside the tagged range call
 * onUrlClick with url.
 */
package app.payment3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.bottomsheet.AppTypography
import app.bottomsheet.CheckBoxV24
import app.bottomsheet.ColorPalette
import app.ui2.AppColors
import com.garrefen.library.R
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

@Composable
fun PaymentTermAndPrivacyWidget(
    checked: Boolean,
    url: String? = null,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit = {},
    onUrlClick: (String?) ->  Unit = {},
) {


    // Background is applied before padding, so the color fills the padded area: 16 dp on each
    // side, 16 dp above and 8 dp below.
    Box(
        modifier = modifier
            .background(AppColors.backgroundColor)
            .padding(horizontal = 16f.dp)
            .padding(
                top = 16f.dp,
                bottom = 8f.dp
            ),
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {
        CheckBoxV24(
            text = AnnotatedString.Builder().apply {
                    append(stringResource(R.string.payment_has_read_and_confirm_title))
                    append(" ")
                    val termTitle = stringResource(R.string.payment_term_and_condition_title)
                    // The URL_TAG annotation spans only the terms title, so taps on the leading
                    // text find no matching range.
                    val annotationIndex = pushStringAnnotation("URL_TAG", "URL_TAG")
                    try {
                        // The title gets bodySmall recolored with textColor and a 12 sp line
                        // height, layered over the checkbox's bodySmall textStyle.
                        val styleIndex = pushStyle(AppTypography.bodySmall.copy(
                            color = AppColors.textColor,
                            lineHeight = 12.sp
                        ).toSpanStyle())
                        try {
                            append(termTitle)
                        } finally {
                            // Indexes go back to pop innermost first, inside finally, so this still
                            // runs if an append throws.
                            pop(styleIndex)
                        }
                    } finally {
                        pop(annotationIndex)
                    }
                }.toAnnotatedString(),
            modifier = Modifier.fillMaxWidth(),
            checked = checked,
            textStyle = AppTypography.bodySmall,
            colors = CheckBoxV24.defaultColors(
                iconCheckedColor = ColorPalette.yellow,
                iconUnCheckedColor = ColorPalette.yellow,
            ),
            onAnnotationClick = remember(onUrlClick, url) {
                { listAnnotation: List<AnnotatedString.Range<String>> ->
                    val annotation = listAnnotation.firstOrNull { it.tag == "URL_TAG" }
                    // Yields true only when a tapped range carries URL_TAG, and url is passed as
                    // given, null included. The handler is remembered with onUrlClick and url as
                    // keys, so a new one is built only when either changes.
                    if (annotation != null) {
                        onUrlClick(url)
                        true
                    } else {
                        false
                    }
                }
            },
             onCheckedChange = onCheckedChange
        )
    }
}
