/*
 * Renders a tappable package summary row: an icon, a heading, one line of totals, and a chevron.
 * Totals are folded from the item list at each composition, then formatted through formatDimension
 * so that zero or missing values show as a dash. The whole padded row forwards taps to onClick.
 */
package nationwide

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.userpostbooking.R
import app.ui2.AhaColors
import app.ui2.TextStyles2
import app.ui2.noRippleClickable
import app.util.DecimalFormatter
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun PackageInfoWidget(
    packageDetails: List<ItemDescription>,
    onClick: () -> Unit
) {
    // Weight sums each item's weight as given, with null counted as 0; quantity is not applied to
    // weight.
    val totalWeight =  packageDetails.sumOf { (it.weight ?: 0f).toDouble() }
    // Each dimension sums value times quantity, with null length or quantity counted as 0; e.g.
    // items (length 10, qty 2) and (length 5, qty null) give 20.
    val length = packageDetails.fold(0f) { acc, item -> acc + (item.length ?: 0f) * (item.quantity ?: 0) }
    val width = packageDetails.fold(0f) { acc, item -> acc + (item.width ?: 0f) * (item.quantity ?: 0) }
    val height = packageDetails.fold(0f) { acc, item -> acc + (item.height ?: 0f) * (item.quantity ?: 0) }
    // Modifier order matters: the outer 12dp top padding stays outside the white background, while
    // the inner 16dp padding is inside it and part of the clickable area.
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .background(
                color = Color.White
            )
            .padding(16.dp)
            .noRippleClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_package_info),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1f lets the text column take the space left between the icon and the chevron.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.package_detail_title),
                style = TextStyles2.labelMediumStyle.copy(
                    color = AhaColors.textPrimary
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Builds a single annotated line so that values and the grey separator can have
            // different colours within one Text.
            val title = buildAnnotatedString {
                withStyle(
                    TextStyles2.titleStyle.copy(
                        color = AhaColors.textPrimary
                    ).toSpanStyle()
                ) {
                    // The Double weight total is narrowed to Float for formatting; an empty list
                    // shows "- kg".
                    append("${formatDimension(totalWeight.toFloat())} kg")
                }
                withStyle(
                    TextStyles2.titleStyle.copy(
                        color = AhaColors.textSecondary
                    ).toSpanStyle(),
                ) { append("  |  ") }
                withStyle(
                    TextStyles2.titleStyle.copy(
                        color = AhaColors.textPrimary
                    ).toSpanStyle()
                ) {
                    append("${formatDimension(length)} x ${formatDimension(width)} x ${formatDimension(height)} cm")
                }
            }
            // Limited to one line, so long totals are cut rather than wrapping.
            Text(text = title, maxLines = 1)
        }
        Spacer(modifier = Modifier.width(12.dp))
        Image(
            painter = painterResource(R.drawable.ic_chevron_right_black_36dp),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit
        )
    }

}

/**
 * Any zero or negative total, including every all-null case, becomes "-" instead of a number.
 */
private fun formatDimension(value: Float): String {
    return if (value <= 0f) "-" else DecimalFormatter.format(value)
}
