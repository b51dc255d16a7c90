/*
 * Builds the guide sheet shown before an avatar photo is taken: a drag handle, a header with a
 * close icon and title, a divider, an illustration, four bullet tips and a start button. An
 * analytics event is logged when the content first appears and on each of the two clicks. Every
 * click logs its event before calling the caller's callback. Both callbacks default to doing
 * nothing, so the content can be shown without handlers.
 */
package account_verify.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsManager
import app.ui2.AppColors
import app.bottomsheet.AppTypography
import app.bottomsheet.PrimaryButton
import com.garrefen.user.R

@Composable
fun TakeAvatarGuideSheetContent(
    onGetStartedClick: () -> Unit = {},
    onCloseIconClick: () -> Unit = {}
) {
    // Keying on Unit makes this run once when the content enters composition, not on every
    // recomposition. It runs again only if the content leaves composition and comes back.
    LaunchedEffect(Unit) {
        logScreenShow()
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Drag handle
        Spacer(
            Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .width(44.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.divider)
                .align(Alignment.CenterHorizontally)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // clickable comes before padding, so the 12dp padding is part of the touch area. A
            // 24dp icon plus 12dp on each side gives a 48dp tap target.
            Image(
                painterResource(R.drawable.ic_dialog_close_black),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        logCloseIconClick()
                        onCloseIconClick()
                    }
                    .padding(12.dp)
                    .size(24.dp)
            )
            // weight(1f) gives the title all the width left after the close icon. maxLines = 1
            // keeps the header one line tall.
            Text(
                stringResource(R.string.guide_take_avatar_title),
                modifier = Modifier.weight(1f),
                maxLines = 1,
                style = AppTypography.titleGuideStyle.copy(color = AppColors.textPrimary)
            )
        }
        // A 1dp full-width line that separates the header from the body.
        Spacer(
            Modifier.height(1.dp).fillMaxWidth().background(AppColors.divider)
        )
        Spacer(Modifier.height(24.dp))
        // The background comes after size, so the 8dp rounded fill covers exactly the 120dp square
        // behind the image.
        Image(
            painterResource(R.drawable.avatar_guide_image),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .align(Alignment.CenterHorizontally)
                .background(AppColors.imageBackground, RoundedCornerShape(8.dp))
        )
        Spacer(Modifier.height(16.dp))
        // The four tips are shown in this fixed order. Each row adds its own 12dp top padding,
        // which sets the gap between tips.
        GuideRow(stringResource(R.string.guide_take_avatar_guide_1))
        GuideRow(stringResource(R.string.guide_take_avatar_guide_2))
        GuideRow(stringResource(R.string.guide_take_avatar_guide_3))
        GuideRow(stringResource(R.string.guide_take_avatar_guide_4))
        // The 24dp vertical padding here also gives the space below the last tip.
        PrimaryButton(
            text = stringResource(R.string.get_started),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            logGetStartedClick()
            onGetStartedClick()
        }
    }
}

/**
 * Draws one bullet tip. Its 16dp side insets match the button's horizontal padding, so the tips
 * and the button line up.
 */
@Composable
private fun GuideRow(text: String) {
    Row(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 12.dp,
            end = 16.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Bullet dot
        Spacer(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(4.dp)
                .clip(CircleShape)
                .background(AppColors.textPrimary)
        )
        // No maxLines is set, so long tips wrap onto more lines.
        Text(text = text, style = AppTypography.captionBoldStyle.copy(color = AppColors.textPrimary))
    }
}

/**
 * All events share the "selfie_instruction" name and bundle and differ only in the action string.
 */
private fun logScreenShow() {
    // Each call builds a new bundle from the same screen name and passes null as the third
    // argument.
    AnalyticsManager.sendEvent(
        "selfie_instruction",
        "screen_show",
        null,
        AnalyticsManager.buildEventBundle("selfie_instruction"),
        AnalyticsManager.EventGroup.BasicGroup
    )
}

private fun logGetStartedClick() {
    // Logs only the action, before onGetStartedClick runs.
    AnalyticsManager.sendEvent(
        "selfie_instruction",
        "get_started_click",
        null,
        AnalyticsManager.buildEventBundle("selfie_instruction"),
        AnalyticsManager.EventGroup.BasicGroup
    )
}

private fun logCloseIconClick() {
    // Logs only the action, before onCloseIconClick runs.
    AnalyticsManager.sendEvent(
        "selfie_instruction",
        "close_icon_click",
        null,
        AnalyticsManager.buildEventBundle("selfie_instruction"),
        AnalyticsManager.EventGroup.BasicGroup
    )
}
