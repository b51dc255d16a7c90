/*
 * Draws one promo-code benefit row and its loading placeholder with Jetpack Compose.
 * SubscriptionBenefitWidget reads a single PromoCodesDetail and shows an icon, the title, the
 * copyable code, a usage count and an optional call-to-action button. It holds no state and hands
 * button taps back through onClick. SubscriptionBenefitWidgetLoading repeats the same geometry
 * with shimmering boxes, so swapping one for the other keeps the row's shape.
 */
package mysubscriptions.widgets

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.garrefen.core.ui.R.drawable
import com.garrefen.user.R.string
import com.garrefen.usercore.api.response.MySubscriptionDetailDTO
import app.bottomsheet.AppShapes
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import app.bottomsheet.PrimarySubButton
import app.bottomsheet.SheetSize
import app.ui2.ShimmerAsyncImage
import app.ui2.shimmer
import app.ui2.shimmerWithDefaultColors

/**
 * Everything shown comes from promoCodeDetail. The only side effects are the clipboard write and
 * toast from the copy icon, and onClick receives the same detail object.
 */
@Composable
fun SubscriptionBenefitWidget(
    promoCodeDetail: MySubscriptionDetailDTO.PromoCodesDetail,
    modifier: Modifier = Modifier,
    onClick: (MySubscriptionDetailDTO.PromoCodesDetail) -> Unit = {}
) {
    // These locals are read here in composable scope because CompositionLocal values cannot be
    // read inside the non-composable clickable lambda.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // Box stacks its children, so the icon and Row overlap. The Row's start padding of 32 dp plus
    // 8 dp puts the text past the 32 dp icon with an 8 dp gap.
    Box(modifier = modifier) {
        ShimmerAsyncImage(
            model = promoCodeDetail.iconUrl,
            contentDescription = promoCodeDetail.title.vi,
            modifier = Modifier.size(32.dp),
            placeholder = drawable.ic_sealcheck
        )
        Row(
            modifier = Modifier
                .padding(start = 32.dp)
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all width left after the button, so a long title
            // wraps instead of pushing the button out.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = promoCodeDetail.title.vi,
                    style = AppTypography.bodySmall.copy(color = ColorPalette.yellow)
                )
                Spacer(modifier = Modifier.size(8.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = drawable.ic_copy_24),
                        contentDescription = "Copy",
                        modifier = Modifier
                            .size(16.dp)
                            .clickable {
                                // Copies the promo code to the clipboard
                                clipboardManager.setText(buildAnnotatedString { append(promoCodeDetail.id) })
                                // The toast text is passed as a resource id, which makeText
                                // resolves through context.
                                Toast.makeText(
                                    context,
                                    string.promotion_code_copied_toast_title,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    // Besides the copy icon, this lets the user long-press and select the code
                    // text by hand.
                    SelectionContainer {
                        Text(
                            text = promoCodeDetail.id,
                            style = AppTypography.bodyExtraSmall.copy(color = ColorPalette.yellow)
                        )
                    }
                }
                Spacer(modifier = Modifier.size(8.dp))
                // The format string receives uses left, then maximum uses. For example, useLeft 2
                // and maxUse 5 are passed as 2 and 5 in that order.
                Text(
                    text = stringResource(
                        string.my_subscription_detail_promo_code_format,
                        promoCodeDetail.useLeft,
                        promoCodeDetail.maxUse
                    ),
                    style = AppTypography.bodySmall.copy(color = ColorPalette.gray)
                )
            }
            Spacer(modifier = Modifier.size(8.dp))
            // The button appears only when callToActionText and its vi value are non-null and not
            // blank. With useLeft 0, enabled is false, so the button stays visible but onClick
            // cannot fire.
            promoCodeDetail.callToActionText?.vi?.takeIf { it.isNotBlank() }?.let { callToActionText ->
                PrimarySubButton(
                    modifier = Modifier,
                    size = SheetSize.Medium,
                    text = callToActionText,
                    enabled = promoCodeDetail.useLeft > 0
                ) {
                    onClick(promoCodeDetail)
                }
            }
        }
    }
}

/**
 * Mirrors the real row: a 32 dp icon slot, a 40 dp text offset and a weighted column, so the
 * layout keeps its place when data arrives.
 */
@Composable
fun SubscriptionBenefitWidgetLoading(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        // clip comes before the shimmer so the shimmer is drawn inside the rounded shape.
        Box(modifier = Modifier.size(32.dp).clip(AppShapes.medium).shimmerWithDefaultColors())
        Row(
            modifier = Modifier
                .padding(start = 32.dp)
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // These three bars stand in for the title, code and usage lines. Their widths are
                // fractions of the column's width.
                Box(modifier = Modifier.fillMaxWidth(0.9f).clip(AppShapes.medium).height(20.dp).shimmerWithDefaultColors())

                Spacer(modifier = Modifier.size(8.dp))
                Box(modifier = Modifier.fillMaxWidth(0.5f).clip(AppShapes.medium).height(15.dp).shimmerWithDefaultColors())

                Spacer(modifier = Modifier.size(8.dp))
                Box(modifier = Modifier.fillMaxWidth(0.7f).clip(AppShapes.medium).height(13.dp).shimmerWithDefaultColors())
            }
            Spacer(modifier = Modifier.size(8.dp))
            // Marks the button slot with a cyan and teal shimmer. It is drawn even when the real
            // row would have no button.
            Box(modifier = Modifier.size(width = 104.dp, height = 40.dp).clip(AppShapes.medium).shimmer(listOf(ColorPalette.cyan, ColorPalette.teal, ColorPalette.cyan)))
        }
    }
}
