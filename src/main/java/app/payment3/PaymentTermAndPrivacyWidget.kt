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
import app.bottomsheet.CheckBoxV24Defaults
import app.bottomsheet.ColorPalette
import app.ui2.AppColors
import com.garrefen.library.R
import h4.h_2
import h4.w_2
import p3.i_2
import t3.d_2

@Composable
fun PaymentTermAndPrivacyWidget(
    checked: Boolean,
    url: String? = null,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit = {},
    onUrlClick: (String?) ->  Unit = {},
) {


    // Padding comes after background, so the background also fills the padded area.
    Box(
        modifier = modifier
            .background(AppColors.backgroundColor)
            .padding(horizontal = h_2.i(16f))
            .padding(
                top = h_2.i(16f),
                bottom = h_2.i(8f)
            ),
        contentAlignment = n2.c_2.a.o()
    ) {
        // The click handler is remembered by onUrlClick and url, so it is rebuilt only when either
        // changes.
        CheckBoxV24(
            text = d_2.a_2().apply {
                    g(i_2.b(R.string.payment_has_read_and_confirm_title))
                    g(" ")
                    val termTitle = i_2.b(R.string.payment_term_and_condition_title)
                    // Only the term title sits inside the URL_TAG annotation, so clicks on the
                    // leading text find no tag and return false.
                    val annotationIndex = l("URL_TAG", "URL_TAG")
                    try {
                        val styleIndex = m(AppTypography.bodySmall.copy(
                            color = AppColors.textColor,
                            lineHeight = w_2.e(12)
                        ).M())
                        try {
                            g(termTitle)
                        } finally {
                            // Indexes go back to k innermost first, inside finally, so this still
                            // runs if an append throws.
                            k(styleIndex)
                        }
                    } finally {
                        k(annotationIndex)
                    }
                }.n(),
            modifier = Modifier.fillMaxWidth(),
            checked = checked,
            textStyle = AppTypography.bodySmall,
            colors = CheckBoxV24Defaults.defaultColors(
                checkMarkColor = ColorPalette.yellow,
                borderColor = ColorPalette.yellow,
            ),
            onTextClick = remember(onUrlClick, url) {
                { listAnnotation: List<d_2.c_2<String>> ->
                    val annotation = listAnnotation.firstOrNull { it.g() == "URL_TAG" }
                    // url may be null and is passed as it is.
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
