/*
 * Draws a bottom sheet in Compose and opens it as a dialog from an activity or a fragment manager.
 * From top to bottom, the composable stacks a drag handle, an optional header with a back arrow,
 * an optional image, the title, an optional description and one or two buttons, and its parameters
 * decide which of these appear. When useNavigation is true the title moves into the header, so it
 * is drawn exactly once either way. The two extension functions only forward their arguments, and
 * showInFragmentManager builds BottomSheetDialogV24 and shows it.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garrefen.core.ui.R

/**
 * Holds no state of its own: each click only invokes the matching callback, and every callback
 * defaults to doing nothing.
 */
@Composable
fun BottomSheetV24(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    @DrawableRes imgRes: Int,
    imgCoverSize: BottomSheetImgCoverSize = BottomSheetImgCoverSize.SMALL,
    useNavigation: Boolean = false,
    positiveBtnTitle: String,
    negativeBtnTitle: String? = null,
    onNavigationClick: () -> Unit = {},
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    buttonLayout: Orientation = Orientation.ROW,
) {
    // The caller's modifier comes after clip and background, so it cannot replace the rounded
    // white shape; padding it adds sits inside the white area, outside the 8dp top padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(SizeTokens.sheetShape)
            .background(ColorPalette.white, SizeTokens.sheetShape)
            .then(modifier)
            .padding(top = 8.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drag handle
        Spacer(
            modifier = Modifier
                .size(44.dp, 4.dp)
                .clip(SizeTokens.shape1000)
                .background(ColorPalette.divider),
        )

        if (useNavigation) {
            // The title fills the width and centres its text while the arrow overlaps its start
            // edge, so the title stays centred on the whole sheet, not in the space after the
            // arrow.
            Box(
                modifier = Modifier.padding(vertical = 8.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // clickable comes before padding(12.dp), so the whole 48dp circle takes taps and
                // ripple while the icon is drawn in the inner 24dp.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_left),
                    contentDescription = "Navigation",
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onNavigationClick)
                        .padding(12.dp),
                )

                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.titleMedium,
                )
            }
            Divider(color = ColorPalette.divider)
        }

        // A zero id skips both the image and the 24dp spacer after it.
        if (imgRes != 0) {
            // SMALL gives a fixed 120dp box; any other size fills the width less 24dp per side,
            // and FillWidth scales the height to keep the image's aspect ratio.
            Image(
                painter = painterResource(id = imgRes),
                contentDescription = "BottomSheetImage",
                modifier = if (imgCoverSize == BottomSheetImgCoverSize.SMALL) {
                    Modifier
                        .padding(top = 24.dp)
                        .size(120.dp)
                } else {
                    Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                },
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.size(24.dp))
        }

        // Without navigation the title sits under the image, followed by a 12dp gap.
        if (!useNavigation) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.titleMedium,
            )

            Spacer(modifier = Modifier.size(12.dp))
        }

        // A null description adds no gap, so the buttons follow the title's spacer directly.
        if (description != null) {
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.bodyMedium,
            )
        }

        // COLUMN stacks the negative button above the positive one at full width, with a 16dp top
        // gap instead of the row's 24dp.
        if (buttonLayout == Orientation.COLUMN) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp),
            ) {
                if (negativeBtnTitle != null) {
                    GhostButton(
                        text = negativeBtnTitle,
                        onClick = onNegativeClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                }

                PrimaryButton(
                    text = positiveBtnTitle,
                    onClick = onPositiveClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        } else {
            // Both buttons weigh 1f, so on a 360dp sheet each gets (360 − 48 − 12) / 2 = 150dp;
            // with no negative title the positive button fills the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp),
            ) {
                if (negativeBtnTitle != null) {
                    GhostButton(
                        text = negativeBtnTitle,
                        onClick = onNegativeClick,
                        modifier = Modifier.weight(1f),
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                }

                PrimaryButton(
                    text = positiveBtnTitle,
                    onClick = onPositiveClick,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Unlike the composable, this defaults to a BIG image with the navigation header on.
 */
fun FragmentActivity.showInActivity(
    title: String,
    description: String?,
    @DrawableRes imgRes: Int,
    imgCoverSize: BottomSheetImgCoverSize = BottomSheetImgCoverSize.BIG,
    useNavigation: Boolean = true,
    positiveBtn: BottomSheetButton,
    negativeBtn: BottomSheetButton? = null,
    buttonLayout: Orientation = Orientation.ROW,
) {
    supportFragmentManager.showInFragmentManager(
        title = title,
        description = description,
        imgRes = imgRes,
        imgCoverSize = imgCoverSize,
        useNavigation = useNavigation,
        positiveBtn = positiveBtn,
        negativeBtn = negativeBtn,
        buttonLayout = buttonLayout,
    )
}

/**
 * Every parameter is required here, so the defaults live only in showInActivity.
 */
fun FragmentManager.showInFragmentManager(
    title: String,
    description: String?,
    @DrawableRes imgRes: Int,
    imgCoverSize: BottomSheetImgCoverSize,
    useNavigation: Boolean,
    positiveBtn: BottomSheetButton,
    negativeBtn: BottomSheetButton?,
    buttonLayout: Orientation,
) {
    // The dialog is added under the tag "BottomSheetDialogV24", which findFragmentByTag can use to
    // find it.
    BottomSheetDialogV24.newInstance(
        title = title,
        description = description,
        imgRes = imgRes,
        imgCoverSize = imgCoverSize,
        useNavigation = useNavigation,
        positiveBtn = positiveBtn,
        negativeBtn = negativeBtn,
        buttonLayout = buttonLayout,
    ).show(this, "BottomSheetDialogV24")
}
