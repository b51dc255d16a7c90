/*
 * Renders a clickable card that asks the user to verify their account, unless the user's
 * verification flags mean no prompt is needed. The composable first checks those flags and may
 * return without drawing anything. Otherwise it derives the icon, an effective account type, the
 * title, the hint and a formatted amount as remembered state, then lays out an icon, a text column
 * and an arrow in a row. A click runs the caller's onClick and then sends an analytics event
 * labelled with the resolved title text.
 */
package com.garrefen.userwidget.compose.widget

import app.analytics.AnalyticsManager
import app.client.util.isBusinessLicenseApproved
import app.client.util.isBusinessLicensePending
import app.client.util.isIdentityVerified
import app.client.util.isIndividual
import app.client.util.isStoreApproved
import app.client.util.isStorePending
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garrefen.library.model.User
import com.garrefen.userwidget.R
import com.garrefen.userwidget.compose.Colors
import app.util.NumberFormatter
import app.ui2.TextStyles2

/**
 * Reusable EkycEntryPointWidget composable to prompt users to verify their account.
 * Uses local strings from com.garrefen.userwidget.R.
 */
@Composable
fun EkycEntryPointWidget(
    user: User,
    onClick: () -> Unit = {}
) {
    // Nothing is drawn when an individual is identity-verified, when a store or business license
    // is pending, or when an approved store or license holder is also identity-verified. For
    // example, an approved store that is not identity-verified still sees the card.
    if (
        (user.isIndividual() && user.isIdentityVerified()) ||
        (user.isStorePending() || user.isBusinessLicensePending()) ||
        ((user.isStoreApproved() || user.isBusinessLicenseApproved()) && user.isIdentityVerified())
    ) return
    // The context is read during composition because the click lambda runs outside composition and
    // needs it for getString.
    val context = LocalContext.current

    // The icon is chosen from the raw user.userType, not the remapped userType below, so an
    // approved "SMEs" user keeps the storefront icon while its title and hint follow the
    // individual texts.
    val iconRes by remember(user.userType) {
        mutableIntStateOf(
            when (user.userType) {
                "Individual" -> R.drawable.userfocus
                "Corporation" -> R.drawable.buildings
                "SMEs" -> R.drawable.storefront
                else -> R.drawable.shieldcheck
            }
        )
    }
    // Approved stores and business licenses are shown as individual accounts
    val userType by remember(user) {
        // Keying on the whole user means a new User instance recomputes the effective type.
        mutableStateOf(
            if (!user.isStoreApproved() && !user.isBusinessLicenseApproved()) user.userType
            else "Individual"
        )
    }
    // Keyed on the remapped type, so any type other than the three known strings falls back to the
    // generic verify-information title.
    val titleRes by remember(userType) {
        mutableIntStateOf(
            when (userType) {
                "Individual" -> R.string.profile_account_identified
                "Corporation" -> R.string.profile_account_corp
                "SMEs" -> R.string.profile_account_sme
                else -> R.string.profile_verify_information
            }
        )
    }
    val hintRes by remember(userType) {
        mutableIntStateOf(
            if (userType == "Individual") {
                // Within the individual branch, a real individual gets the open-COD hint, and a
                // user remapped from an approved store or license gets the security hint.
                if (!user.isBusinessLicenseApproved() && !user.isStoreApproved()) R.string.identify_account_now_to_open_cod
                else R.string.identify_account_now_to_increase_security
            } else R.string.verify_account_now_to_open_cod
        )
    }

    // The amount is formatted once per type and fed to the hint string as its format argument:
    // 1,000,000 for individuals, 10,000,000 for SMEs, and 100,000,000 for corporations or any
    // other type.
    val amount by remember(userType) {
        mutableStateOf(
            NumberFormatter.formatSmart(
                when (userType) {
                    "Individual" -> 1_000_000.0
                    "SMEs" -> 10_000_000.0
                    else -> 100_000_000.0
                }
            )
        )
    }

    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, Colors.Blue40, RoundedCornerShape(12.dp))
            .background(Color.White)
            .clickable {
                // The caller's action runs first, then tracking, which turns titleRes back into
                // text for the event label.
                onClick()
                trackingVerifyAccountClick(context.getString(titleRes))
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The empty content description gives the decorative icon no spoken label.
        Image(
            painterResource(iconRes),
            "",
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 20.dp
            )
        )
        // weight(1f) lets the text column take all the width left between the two fixed-size
        // images.
        Column(
            modifier = Modifier
                .padding(
                    vertical = 8.dp
                )
                .weight(1f)
        ) {
            Text(
                text = stringResource(titleRes),
                style = TextStyles2.captionStyle.copy(color = Colors.Gray90)

            )
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(hintRes, amount),
                style = TextStyles2.captionBoldStyle.copy(color = Colors.BaseGray60)
            )
        }
        Image(
            painterResource(R.drawable.ic_arrow_right),
            contentDescription = "",
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp
            )
        )
    }

}


/**
 * This preview uses a default User, so whether anything renders depends on that default's flags
 * and type.
 */
@Preview
@Composable
fun EkycEntryPointWidgetPreview() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        EkycEntryPointWidget(user = User())
    }
}

@Preview
@Composable
fun EkycEntryPointWidgetPreview1() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Sets only userType, so the preview shows whichever card that type produces under the
        // default verification flags.
        EkycEntryPointWidget(user = User().apply { userType = "Individual" })
    }
}

@Preview
@Composable
fun EkycEntryPointWidgetPreview2() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        EkycEntryPointWidget(user = User().apply { userType = "SMEs" })
    }
}
@Preview
@Composable
fun EkycEntryPointWidgetPreview3() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        EkycEntryPointWidget(user = User().apply { userType = "Corporation" })
    }
}

/**
 * Sends "verify_account_click" with the screen name "Home" and the title text under
 * "verify_reminder", in the basic data group.
 */
private fun trackingVerifyAccountClick(reminder: String) {
    AnalyticsManager.sendEvent(
        "verify_account_click",
        null,
        null,
        AnalyticsManager.buildEventBundle(
            "Home", "verify_reminder" to reminder
        ), AnalyticsManager.DataGroup.BasicGroup
    )
}
