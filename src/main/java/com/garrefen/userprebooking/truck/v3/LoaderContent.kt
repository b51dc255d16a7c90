/*
 * Draws one loader-selection block inside TruckLoadingFragment: a note banner, the service icon, a
 * title with an info button, a per-person price line, a minus/count/plus counter and a closing
 * divider. Each child is placed in a ConstraintLayout by a constraint object from this package
 * that ties it to the other children's references. The block holds no state of its own; the caller
 * passes the current count and both click handlers, and the content only reflects loaderCount
 * against maxLoaders.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.garrefen.userprebooking.R
import format.PriceFormatter
import model.ServiceInfo
import app.ui2.AppColors
import theme.AppTypography

@Composable
internal fun TruckLoadingFragment.LoaderContent(
    requestInfo: ServiceInfo,
    loaderCount: Int,
    onDecreaseLoaderClicked: () -> Unit,
    onIncreaseLoaderClicked: () -> Unit,
) {
    ConstraintLayout {
        // The constraints refer to each other crosswise (info hangs on note and counter, counter
        // on info and price), so all six references must exist before any child is constrained.
        val (note, icon, info, price, divider, counter) = createRefs()
        Text(
            text = getString(R.string.loader_note),
            modifier = Modifier
                .background(AppColors.noteBackground)
                .constrainAs(note, LoaderNoteConstraints)
                .padding(12.dp),
            style = AppTypography.caption,
        )
        // Loaded asynchronously from iconUrl; it is centered between the parent start and the info
        // row's start, and vertically across the title and price lines.
        Image(
            painter = rememberAsyncImagePainter(requestInfo.iconUrl),
            contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .constrainAs(icon, LoaderCountConstraints(info, price)),
        )
        // Sits 16dp under the note with its end stopped 16dp before the counter, so a long title
        // is cut by the ellipsis instead of pushing the counter; a null title shows as blank.
        Row(modifier = Modifier.constrainAs(info, MinusButtonConstraints(note, counter))) {
            Text(
                text = requestInfo.title.orEmpty(),
                modifier = Modifier.align(Alignment.CenterVertically),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.subtitle,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Tapping this icon opens the loader info through showLoaderInfo.
            Image(
                painter = painterResource(com.garrefen.userwidget.R.drawable.ic_info_grey),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(16.dp)
                    .clip(CircleShape)
                    .debouncedSingleClickable { showLoaderInfo(requestInfo) }
            )
        }
        // Prefix from the truck ViewModel, then the formatted price and a fixed per-person suffix;
        // it shares the info row's left and right edges, 4dp lower.
        Text(
            text = "${truckViewModel().pricePrefix}${PriceFormatter.format(requestInfo.price)} / người",
            modifier = Modifier.constrainAs(price, PlusButtonConstraints(info, counter)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.body.copy(color = AppColors.textSecondary),
        )
        Row(modifier = Modifier.constrainAs(counter, ConstraintTopBottomBlock(info, price))) {
            // The minus button and the count are hidden while no loader is chosen.
            val decreaseAlpha = if (loaderCount > 0) 1f else 0f
            // Alpha rather than removal keeps the minus button and the count in the layout, so the
            // row keeps its width when the count drops to 0.
            Image(
                painter = painterResource(id = R.drawable.ic_minus_circle_light_gray),
                contentDescription = "",
                modifier = Modifier
                    .clip(CircleShape)
                    .alpha(decreaseAlpha)
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
                    .debouncedSingleClickable { onDecreaseLoaderClicked() }
            )
            // The minimum width stops the row from narrowing for slim digits.
            Text(
                text = "$loaderCount",
                modifier = Modifier
                    .alpha(decreaseAlpha)
                    .align(Alignment.CenterVertically)
                    .widthIn(min = 24.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.title.copy(color = AppColors.textPrimary),
            )

            // Grey only when the count equals maxLoaders; with a maximum of 3 the icon is orange
            // at 0 to 2 and grey at 3, and the click is forwarded either way.
            val increaseLoaderResId =
                if (loaderCount != requestInfo.maxLoaders) R.drawable.ic_plus_circle_orange
                else R.drawable.ic_plus_circle_grey
            Image(
                painter = painterResource(id = increaseLoaderResId),
                contentDescription = "",
                modifier = Modifier
                    .clip(CircleShape)
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
                    .debouncedSingleClickable { onIncreaseLoaderClicked() })
        }
        // Full width, directly under the price line.
        Divider(
            modifier = Modifier.constrainAs(divider, ConstraintStartTopBlock(price)),
            color = AppColors.divider,
        )
    }
}
