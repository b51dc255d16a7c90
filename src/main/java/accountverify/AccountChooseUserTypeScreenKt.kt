/*
 * Renders a verification screen with one card for each account type the user has not yet
 * completed, and sends screen and click analytics. The composable builds a lazy sequence of type
 * models. Each model gets a click object that logs an event and then passes a fixed type string to
 * onSelect. A lifecycle observer, registered inside a DisposableEffect, logs a show event on every
 * ON_START. When the effect leaves, its disposable logs a close event and removes the observer.
 * While user is null, only a centered spinner is shown and no top bar is drawn.
 */
package accountverify

import app.analytics.AnalyticsManager
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garrefen.library.model.User
import com.garrefen.user.R
import com.garrefen.usercore.model.AccountUserTypeModel
import app.ui2.AhaColors
import app.ui2.TextStyles2
import app.ui2.noRippleClickable
import aha.textfield.AhaNavigationBar2
import app.client.util.isBusinessLicenseApproved
import app.client.util.isIdentityVerified
import app.client.util.isStoreApproved
import accountverify.AccountUserTypes

/**
 * Lets the user pick an account type to verify; shows a loading indicator while [user] is null.
 */
@Composable
fun AccountChooseUserTypeScreen(user: User?, onSelect: (String) -> Unit = NoOpStringCallback) {
    // The sequence is lazy, so these checks run only when it is iterated in the Column below,
    // which happens only once user is non-null. Example: an identity-verified user without store
    // approval sees the SMEs and Corporation cards.
    val userTypeValues = sequence {
        // Comparing with true treats a null result the same as false, so the card stays unless
        // verification is positively reported.
        if (user?.isIdentityVerified() != true) {
            // copy replaces the template's onSelect, so tapping this card logs
            // account_verify_click before reporting "Individual".
            yield(
                AccountUserTypes.accountUserTypeFor("Individual")
                    .copy(
                        onSelect = IndividualClick(onSelect),
                    ))
        }
        if (user?.isStoreApproved() != true) {
            yield(
                AccountUserTypes.accountUserTypeFor("SMEs")
                    .copy(onSelect = SmeClick(onSelect),))
        }
        if (user?.isBusinessLicenseApproved() != true) {
            yield(
                AccountUserTypes.accountUserTypeFor("Corporation")
                    .copy(
                        onSelect = CorporateClick(onSelect),
                    ))
        }
    }

    // This is read during composition because composition locals are only available there. It may
    // be null, and then the back button does nothing.
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on lifecycleOwner. If the owner changes, the old observer is disposed,
    // which also logs a close event, and a new observer is registered.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                when (event) {
                    // ON_START fires again each time the screen returns from being stopped, so the
                    // show event can be sent several times per visit. An observer added to an
                    // already started lifecycle also receives a catch-up ON_START.
                    Lifecycle.Event.ON_START -> trackScreenShow()
                    else -> Unit
                }
            }

        lifecycleOwner.lifecycle.addObserver(observer)

        // Compose calls dispose on this returned object when the effect leaves composition or its
        // key changes.
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    // The top bar, and with it the back button, appears only once user is loaded.
    Scaffold(
        topBar = {
            if (user != null) {
                AhaNavigationBar2(
                    title = stringResource(id = R.string.profile_verify_information),
                    onBackClick = BackPressClick(onBackPressedDispatcherOwner = backDispatcherOwner))
            }
        }
    ) { paddingValues ->
        if (user == null) {
            // The Box aligns content at TopStart, but the indicator overrides this with its own
            // Center alignment.
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues), contentAlignment = Alignment.TopStart) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = AhaColors.primary)
            }
        } else {
            // verticalScroll comes before the padding modifiers, so the padding scrolls together
            // with the cards.
            Column(
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(paddingValues)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                userTypeValues.forEach { item ->
                    UserTypeOption(item)
                }
            }
        }
    }
}

/**
 * Draws one card with a title, a status pill and benefit rows, with the type icon overlaid at the
 * top-end corner. A tap inside the card's padded content area invokes onSelect when it is set.
 */
@Composable
fun UserTypeOption(userType: AccountUserTypeModel) {
    // Box stacking lets the icon below sit over the card. The card's 24dp top padding leaves room
    // for the icon above the border.
    Box(contentAlignment = Alignment.TopStart) {
        // Modifier order matters here. The 24dp gap lies outside the border. The background and
        // the click handler are applied after the 16dp inner padding, so they cover only the
        // content area.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .border(1.dp, color = AhaColors.borderColor, RoundedCornerShape(12.dp))
                    .padding(16.dp)
                    .background(AhaColors.cardBackground)
                    .noRippleClickable { userType.onSelect?.invoke() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = userType.title,
                style = TextStyles2.labelStyle.copy(color = AhaColors.textPrimary))
            // The pill shape comes from a background with a large corner radius, followed by inner
            // padding around the dot and text.
            Row(
                modifier =
                    Modifier
                        .padding(top = 4.dp, bottom = 16.dp)
                        .background(
                            AhaColors.accentColor, RoundedCornerShape(100.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(
                    modifier =
                        Modifier
                            .size(6.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(AhaColors.iconColor))
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = userType.status,
                    style = TextStyles2.footnoteStyle.copy(color = AhaColors.iconColor))
            }
            // Each benefit is a pair: the first value is the main text and the optional second
            // value is secondary text drawn in a lighter color.
            userType.benefits.forEachIndexed { index, it ->
                Row(
                    modifier = Modifier.padding(bottom = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    Image(
                        painterResource(id = com.garrefen.userwidget.R.drawable.ic_check),
                        null,
                        modifier = Modifier.size(12.dp))
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = it.first,
                        style = TextStyles2.subtitleMediumStyle.copy(color = AhaColors.textPrimary))
                    it.second?.let { text ->
                        Text(
                            text = text,
                            style =
                                TextStyles2.subtitleMediumStyle.copy(color = AhaColors.textSecondary))
                    }
                    // Only the last benefit row gets the chevron. The weighted spacer pushes it to
                    // the row's end.
                    if (index == userType.benefits.lastIndex) {
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            painterResource(id = R.drawable.ic_chevron_right),
                            null,
                            modifier = Modifier.size(24.dp))
                    }
                }
            }
        }
        // The icon is declared after the Column, so it draws on top of the card.
        Image(
            painterResource(id = userType.icon),
            null,
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 4.dp, vertical = 12.dp))
    }
}

/**
 * Ties removal of the observer to the DisposableEffect's disposal.
 */
private class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer:
    LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Leaving the screen is tracked as closing it.
        trackCloseIconClick()
        // Without this removal, a lifecycle that outlives the screen would keep sending show
        // events.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

/**
 * Each click class sends its analytics event first and only then calls onSelect with a fixed type
 * string. The three classes differ only in that string.
 */
private class IndividualClick(
    private val onSelect: (String) -> Unit,
) :
    () -> Unit {
    override fun invoke() {
        trackVerifyClick("Individual")
        onSelect("Individual")
    }
}

private class SmeClick(
    private val onSelect: (String) -> Unit,
) :
    () -> Unit {
    override fun invoke() {
        trackVerifyClick("SMEs")
        onSelect("SMEs")
    }
}

private class CorporateClick(
    private val onSelect: (String) -> Unit,
) :
    () -> Unit {
    override fun invoke() {
        trackVerifyClick("Corporation")
        onSelect("Corporation")
    }
}

/**
 * All three tracking functions use the same category and an event bundle built from
 * "verify_information" in BasicGroup. Only the action differs.
 */
private fun trackScreenShow() {
    AnalyticsManager.sendEvent(
        "verify_information",
        "screen_show",
        null,
        AnalyticsManager.buildEventBundle("verify_information"),
        AnalyticsManager.EventGroup.BasicGroup)
}

private fun trackCloseIconClick() {
    AnalyticsManager.sendEvent(
        "verify_information",
        "close_icon_click",
        null,
        AnalyticsManager.buildEventBundle("verify_information"),
        AnalyticsManager.EventGroup.BasicGroup)
}

private fun trackVerifyClick(accountTypeName: String) {
    // "Individual", and any unrecognized name, falls through to account_verify_click.
    val eventAction: String =
        when (accountTypeName) {
            "SMEs" -> "sme_verify_click"
            "Corporation" -> "corp_verify_click"
            else -> "account_verify_click"
        }
    AnalyticsManager.sendEvent(
        "verify_information",
        eventAction,
        null,
        AnalyticsManager.buildEventBundle("verify_information"),
        AnalyticsManager.EventGroup.BasicGroup)
}
