/*
 * Renders a subscription summary header as a rounded, bordered row with two equal columns: price
 * with lifetime in days, and the renewal or expiry moment. MySubscriptionHeader derives a value
 * color and a renewal text from the detail DTO, then passes both to two MySubscriptionHeaderItem
 * calls split by a thin vertical divider. Each item always shows its title, while its value
 * animates between a shimmer placeholder and text as isLoading flips. A null detail still lays out
 * the full row, with an empty price and zero days filling the price format.
 */
package mysubscriptions.widgets

import android.text.format.DateUtils
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import app.bottomsheet.SizeTokens
import app.model.getDateFormat
import app.model.getLocale
import app.model.getTimeFormat
import app.ui2.shimmerWithDefaultColors
import com.garrefen.user.R
import com.garrefen.usercore.api.response.MySubscriptionDetailDTO
import java.util.Calendar

@Composable
fun MySubscriptionHeader(
    detail: MySubscriptionDetailDTO?,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    val context = LocalContext.current
    // Recomputed only when detail changes; a label type of exactly "EXPIRES_SOON" turns the value
    // text steel, and every other case, including a null detail or null label, keeps light green.
    val labelColor = remember(detail) {
        when {
            detail == null -> ColorPalette.lightGreen
            detail.label?.type == "EXPIRES_SOON" -> ColorPalette.steel
            else -> ColorPalette.lightGreen
        }
    }
    // Keyed on detail and isLoading only; yields an empty string while loading or without a
    // detail, and during loading the item shows the shimmer instead of this text anyway.
    val renewText = remember(detail, isLoading) {
        if (isLoading || detail == null) return@remember ""
        // endTime is read as seconds since the epoch, so 1700000000 becomes 1700000000000
        // milliseconds before any date math.
        val endTime = detail.endTime * 1000L
        // When the end falls on the device's current day, only the time of day is shown, wrapped
        // in the today format string; otherwise only the formatted date is shown.
        val isToday = DateUtils.isToday(endTime)
        // The Calendar is built with the app locale and serves only to turn the millisecond value
        // into a Date for the formatters.
        val dateCal = Calendar.getInstance(getLocale()).apply { timeInMillis = endTime }
        val localDate = dateCal.time
        if (isToday) {
            val timeString = getTimeFormat().format(localDate)
            context.getString(
                R.string.my_subscription_detail_auto_renew_in_today_format_title,
                timeString
            )
        } else getDateFormat().format(localDate)
    }

    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 64.dp)
            .clip(SizeTokens.shape1000)
            .border(
                1.dp,
                ColorPalette.green,
                SizeTokens.shape1000
            ).padding(
                horizontal = 8.dp,
                vertical = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Price
        MySubscriptionHeaderItem(
            title = stringResource(R.string.my_subscription_detail_price_title),
            modifier = Modifier.weight(0.5f),
            description = stringResource(
                R.string.my_subscription_detail_price_format,
                detail?.priceFormat ?: "",
                detail?.lifeTimeInDays ?: 0
            ),
            isLoading = isLoading
        )
        // Vertical divider
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(48.dp)
                .background(ColorPalette.teal)
        )
        // A false or null isAutoRenew picks the expired-in title; the value text and its color
        // come from renewText and labelColor above.
        MySubscriptionHeaderItem(
            title = if (detail?.isAutoRenew == true)
                stringResource(R.string.my_subscription_detail_auto_renew_in_title) else
                stringResource(R.string.my_subscription_detail_expired_in_title),
            modifier = Modifier.weight(0.5f),
            description = renewText,
            isLoading = isLoading,
            color = labelColor
        )
    }
}

/**
 * Draws one header column: a yellow title centered above a value, with 4dp between them; the color
 * argument tints only the value text.
 */
@Composable
fun MySubscriptionHeaderItem(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    color: Color = ColorPalette.lightGreen
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = AppTypography.labelLarge.copy(color = ColorPalette.yellow)
        )
        // Re-runs its animated transition whenever isLoading changes, swapping the placeholder bar
        // and the description text.
        AnimatedContent(isLoading, label = "") {
            if (it) {
                // The placeholder takes 70% of the column width and is 15dp high; clipping comes
                // before the shimmer so the effect stays inside the rounded shape.
                Box(
                    modifier = Modifier
                        .clip(SizeTokens.shape8)
                        .fillMaxWidth(0.7f)
                        .height(15.dp)
                        .shimmerWithDefaultColors()
                )
            } else {
                Text(
                    text = description,
                    style = AppTypography.bodyExtraMedium.copy(color = color)
                )
            }
        }
    }
}
