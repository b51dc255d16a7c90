/*
 * Draws a subscription entrance banner in two forms: a styled 56dp bar whose colors and decoration
 * come from its type, and a full-width image box loaded from a URL. The VoucherBanner entry point
 * unpacks the banner's background URL and deep link into the URL form. When tapped, it hands the
 * whole banner back to the caller. The styled form keeps its title hidden until it has picked a
 * font size that fits two lines. The preview stacks one URL banner and the three styled types 16dp
 * apart.
 */
package com.garrefen.userwidget.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import app.bottomsheet.SizeTokens
import app.ui2.ShimmerAsyncImage
import com.garrefen.core.ui.R
import com.garrefen.usercore.model.VoucherBanner
import com.garrefen.userwidget.compose.widget.EntranceForSubscriptionType.AfterBooking
import com.garrefen.userwidget.compose.widget.EntranceForSubscriptionType.Bike
import com.garrefen.userwidget.compose.widget.EntranceForSubscriptionType.Truck

@Composable
fun EntranceForSubscriptionWidget(
	modifier: Modifier = Modifier,
	voucherBanner: VoucherBanner,
	onClick: (VoucherBanner) -> Unit = {},
) {
	// Goes to the URL overload. Its lambda ignores the deep link that overload passes in and
	// reports the whole banner instead.
	EntranceForSubscriptionWidget(
		modifier = modifier,
		backgroundUrl = voucherBanner.backgroundUrl,
		deepLinkUrl = voucherBanner.deepLink,
		onClick = {
			onClick(voucherBanner)
		},
	)
}

@Composable
fun EntranceForSubscriptionWidgetPreview() {
	Column(
		modifier = Modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.spacedBy(16.dp),
	) {
		EntranceForSubscriptionWidget(
			voucherBanner = VoucherBanner(
				backgroundUrl = "",
				deepLink = "",
				iconUrl = "",
			),
		)
		// Only the styled overload can be called without arguments, so this shows the default Bike
		// type.
		EntranceForSubscriptionWidget()
		EntranceForSubscriptionWidget(
			type = EntranceForSubscriptionType.Truck,
		)
		EntranceForSubscriptionWidget(
			type = EntranceForSubscriptionType.AfterBooking,
		)
	}
}

@Composable
fun EntranceForSubscriptionWidget(
	modifier: Modifier = Modifier,
	fontSizeRange: FontSizeRange = FontSizeRange(),
	type: EntranceForSubscriptionType = Bike,
	onClick: () -> Unit = {},
) {
	// The remember call has no key, so the starting size is read from fontSizeRange once. Later
	// changes to the range don't restart the fitting.
	var fontSizeValue by remember { mutableStateOf(fontSizeRange.max.value) }
	// Stays false while the title is still being shrunk, so no in-between font sizes are ever
	// drawn.
	var readyToDraw by remember { mutableStateOf(false) }
	val backgroundColor =
		remember(type) {
			// Bike and Truck get their own colors. AfterBooking and any other type fall back to
			// the default.
			when (type) {
				Bike -> {
					ColorPalette.bikeColor
				}
	
				Truck -> {
					ColorPalette.truckColor
				}
	
				else -> {
					ColorPalette.defaultColor
				}
			}
		}
	
	val triggerPoints =
		remember(type) {
			when (type) {
				Bike -> R.drawable.subscription_bike_trigger_points
				Truck -> R.drawable.subscription_truck_trigger_points
				else -> R.drawable.subscription_afterbooking_trigger_points
			}
		}
	
	val textColor =
		remember(type) {
			// Only AfterBooking changes the text color. The same color also tints the arrow.
			when (type) {
				AfterBooking -> ColorPalette.afterBookingColor
				else -> ColorPalette.defaultColor
			}
		}
	Box(
		modifier = modifier
			.fillMaxWidth()
			.height(56.dp)
			.clip(SizeTokens.shape8)
			.background(backgroundColor)
			.clickable(onClick = onClick),
		contentAlignment = Alignment.Center,
	) {
		Image(
			painter = painterResource(id = triggerPoints),
			contentDescription = "TriggerPoint",
		)
		// The 16dp horizontal padding plus 40dp at the start push the row 56dp in from the left.
		// The title's own 24dp padding then puts it 80dp in, clear of the trigger-points image.
		Row(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.padding(start = 40.dp)
				.fillMaxWidth(),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically,
		) {
			// With minLines and maxLines both set to 2, the title always takes two lines of
			// height. Overflow can only mean that the text needs more than two lines.
			Text(
				text = stringResource(id = com.garrefen.userwidget.R.string.subscription_entrance_title),
				modifier = Modifier
					.padding(start = 24.dp)
					.weight(1f)
					.drawWithContent {
						if (readyToDraw) {
							drawContent()
						}
					},
				maxLines = 2,
				minLines = 2,
				// Steps the remembered font size down while the title overflows; drawing waits until done.
				onTextLayout = { textLayoutResult: TextLayoutResult ->
					if (textLayoutResult.didOverflowHeight && !readyToDraw) {
						// For example, with a max of 16, a step of 1 and a min of 12, the layouts
						// try 16, 15, 14 and 13. The next step would be 12, so the size is clamped
						// to 12 and the title is drawn even if it still overflows.
						val nextFontSize = fontSizeValue - fontSizeRange.step.value
						if (nextFontSize <= fontSizeRange.min.value) {
							fontSizeValue = fontSizeRange.min.value
							readyToDraw = true
						} else {
							fontSizeValue = nextFontSize
						}
					} else {
						// After this, the !readyToDraw guard stops any later layout from shrinking
						// the font again.
						readyToDraw = true
					}
				},
				style =
				AppTypography.labelLarge.copy(
					color = textColor,
					fontSize = fontSizeValue.sp,
				),
			)
			Image(
				painter = painterResource(id = R.drawable.ic_arrow_strong),
				contentDescription = "",
				modifier = Modifier.size(24.dp),
				colorFilter = ColorFilter.tint(textColor),
			)
		}
	}
}

@Composable
fun EntranceForSubscriptionWidget(
	modifier: Modifier = Modifier,
	backgroundUrl: String? = null,
	deepLinkUrl: String?,
	onClick: (deepLinkUrl: String?) -> Unit = {},
) {
	// The height comes from the loaded image, which is cropped to the full width. Taps pass the
	// deep link on as given, which may be null.
	Box(
		modifier = modifier
			.fillMaxWidth()
			.clip(SizeTokens.shape8)
			.clickable {
				onClick(deepLinkUrl)
			},
		contentAlignment = Alignment.Center,
	) {
		ShimmerAsyncImage(
			model = backgroundUrl,
			contentDescription = "TriggerPoint",
			modifier = Modifier.fillMaxWidth(),
			contentScale = ContentScale.Crop,
		)
	}
}
