/*
 * Shows the content of a bottom sheet that tells the user how to photograph the front and back of
 * an identity card, then lets them start or close it. Three analytics events share one screen name
 * and the same bundle: one when the sheet appears, one on the close icon and one on the start
 * button. In both click handlers the event is sent before the caller's callback runs. The private
 * GuideRow draws each bulleted instruction line.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garrefen.user.R
import aha.textfield.AhaButton
import app.analytics.AnalyticsManager
import app.ui2.AhaColors
import app.ui2.TextStyles2

/**
 * Both callbacks default to no-ops, so the sheet renders even when the caller wires nothing and
 * only the analytics events fire.
 */
@Composable
fun TakeIdentityCardGuideSheetContent(
    onGetStarted: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // With the constant key Unit, the effect starts once when this content enters composition and
    // is not restarted by recomposition, so the show event is logged once per appearance.
    LaunchedEffect(Unit) {
        trackScreenShow()
    }
    Column {
        // Drag handle of the bottom sheet
        Spacer(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .width(44.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AhaColors.divider)
                .align(Alignment.CenterHorizontally)
        )

        // The header has three parts: close icon, centred title and right spacer. The title takes
        // all remaining width because of weight(1f).
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_dialog_close_black),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        trackCloseIconClick()
                        onClose()
                    }
                    .padding(12.dp)
                    .size(24.dp)
            )

            // With maxLines = 1, a title longer than the available width is cut to one line rather
            // than wrapping.
            Text(
                text = stringResource(R.string.guide_take_identity_card_title),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = TextStyles2.subtitleStyle.copy(
                    color = AhaColors.textPrimary
                )
            )

            // The 48dp width matches the close icon's 24dp plus 2 × 12dp padding, which keeps the
            // title centred across the whole row.
            Spacer(modifier = Modifier.width(48.dp))
        }

        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(AhaColors.divider)
        )

        Spacer(modifier = Modifier.height(24.dp))

        Row(modifier = Modifier.padding(horizontal = 24.dp)) {

            val screenConfiguration = LocalConfiguration.current
            // Screen width minus the horizontal padding (2 * 24) and the gap between the images (8)
            val mwidth = (screenConfiguration.screenWidthDp - 56) / 2
            // Height is 12/16 of the width in integer dp, and both divisions truncate. For
            // example, on a 360dp-wide screen the width is (360 - 56) / 2 = 152 and the height is
            // 152 * 12 / 16 = 114.
            val mheight = mwidth * 12 / 16
            Image(
                painter = painterResource(R.drawable.front_card_guide_image),
                contentDescription = null,
                modifier = Modifier
                    .width(mwidth.dp)
                    .height(mheight.dp),
                alpha = 1f
            )

            Spacer(modifier = Modifier.width(8.dp))

            Image(
                painter = painterResource(R.drawable.back_card_guide_image),
                contentDescription = null,
                modifier = Modifier
                    .width(mwidth.dp)
                    .height(mheight.dp),
                alpha = 1f
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The three instruction lines always appear in this fixed order, each with its own string
        // resource.
        GuideRow(stringResource(R.string.guide_take_identity_card_guide_1))
        GuideRow(stringResource(R.string.guide_take_identity_card_guide_2))
        GuideRow(stringResource(R.string.guide_take_identity_card_guide_3))

        // Analytics is logged before onGetStarted, so the event is sent even if the callback
        // navigates away or dismisses the sheet.
        AhaButton(
            text = stringResource(R.string.get_started),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            onClick = {
                trackGetStartedClick()
                onGetStarted()
            },
        )
    }
}


/**
 * These three senders differ only in the action string. Each uses the same screen name, null third
 * argument, bundle and BasicGroup data group.
 */
private fun trackScreenShow() {
    AnalyticsManager.sendEvent(
        "id_photo_instruction",
        "screen_show",
        null,
        AnalyticsManager.buildEventBundle("id_photo_instruction"),
        AnalyticsManager.DataGroup.BasicGroup
    )
}

/**
 * Unlike the other two senders, this one is public.
 */
fun trackCloseIconClick() {
    AnalyticsManager.sendEvent(
        "id_photo_instruction",
        "close_icon_click",
        null,
        AnalyticsManager.buildEventBundle("id_photo_instruction"),
        AnalyticsManager.DataGroup.BasicGroup
    )
}

private fun trackGetStartedClick() {
    AnalyticsManager.sendEvent(
        "id_photo_instruction",
        "get_started_click",
        null,
        AnalyticsManager.buildEventBundle("id_photo_instruction"),
        AnalyticsManager.DataGroup.BasicGroup
    )
}

/**
 * Each instruction is drawn as a 4dp round dot followed by its text, indented 16dp on both sides
 * with 12dp above.
 */
@Composable
private fun GuideRow(text: String){
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Bullet dot
        Spacer(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(4.dp)
                .clip(CircleShape)
                .background(AhaColors.textPrimary)
        )

        // No maxLines is set here, so a long instruction wraps onto more lines and the Row centres
        // the dot vertically against the whole block.
        Text(
            text = text,
            style = TextStyles2.captionBoldStyle.copy(
                color = AhaColors.textPrimary
            )
        )

    }
}
