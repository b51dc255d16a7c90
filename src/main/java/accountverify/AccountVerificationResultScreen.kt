/*
 * Renders the result screen after an account verification attempt, for any user type. The
 * tri-state verifyResult selects the icon, banner colour and texts. The user type selects between
 * the identify and verify wording and the benefit list. On first composition a screen-show
 * analytics event is sent once. Every tap goes through a wrapper that may log an event before
 * calling the host callback. The private log helpers turn each user type and result pair into an
 * event name, or return without sending anything when that pair is not tracked.
 */
package accountverify

import aha.textfield.AhaButton
import aha.textfield.AhaNavigationBar2
import aha.textfield.navigationBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsManager
import app.ui2.AhaColors
import app.ui2.TextStyles2
import app.bottomsheet.StepProgressWidget
import com.garrefen.user.R

/**
 * continueOrderResult is only ever compared with true, so null and false take the same path. With
 * continueOrderResult true, the order flow wins over backToHome. backToHome is only read after a
 * successful verification outside the order flow.
 */
@Composable
fun AccountVerificationResultScreen(
    userType: String,
    backToHome: Boolean = false,
    verifyResult: Boolean? = null, // true: verified, false: Rejected, null: verifying
    continueOrderResult: Boolean? = null,
    hasContinueOrder: Boolean = false, //Show continue order button
    showStepProgress: Boolean = false, //Show step progress widget
    onBack: () -> Unit = {},
    onHome: () -> Unit = {},
    onRetry: () -> Unit = {},
    onContinue: () -> Unit = {}
) {
    // The raw dp number of the screen width is passed as the end y of the background gradient. It
    // therefore sets how far down the status colour fades.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Supplies the benefits drawn in the bordered card. Each entry is read as a pair of main text
    // and optional trailing text.
    val config = AccountUserTypes.accountUserTypeFor(userType)

    val statusVerifyRes: Int = when (verifyResult) {
        // Resolve the verification status icon for the current verification outcome.
        true -> R.drawable.verify_account_success
        false -> R.drawable.verify_account_failed
        null -> R.drawable.verify_waiting
    }
    val statusBgColor: Color = when (verifyResult) {
        // Resolve the status banner color for the current verification state.
        true -> AhaColors.successBackground()
        false -> AhaColors.failedBackground()
        null -> AhaColors.waitingBackground()
    }
    // Only the exact string "Individual" picks the identify strings from the userwidget module.
    // "SMEs", "Corporation" and any other value get the verify strings.
    val headerRes: Int = when (verifyResult) {
        // Resolve the primary header text for the current verification state.
        true -> if (userType == "Individual") com.garrefen.userwidget.R.string.identify_status_success else R.string.verify_status_success
        false -> if (userType == "Individual") com.garrefen.userwidget.R.string.identify_status_failed else R.string.verify_status_failed
        null -> R.string.verify_waiting
    }
    val subtitleRes: Int = when (verifyResult) {
        // Resolve the supporting subtitle for the current verification state.
        true -> if (userType == "Individual") com.garrefen.userwidget.R.string.identify_status_success_description else R.string.verify_status_success_description
        // Unlike the header, the failure subtitle is the same for every user type.
        false -> R.string.verify_status_failed_description
        null -> R.string.verify_waiting_description
    }

    // This label table must mirror the branches of handleContinueClick so the label matches the
    // action. For example, continueOrderResult=true with verifyResult=null and
    // hasContinueOrder=false gives back_to_home. continueOrderResult=false with verifyResult=true
    // and backToHome=false gives change_user_type.
    val buttonText = if (continueOrderResult == true) {
        // Resolve the primary CTA text when verification was opened from an order flow.
        if (verifyResult == false) {
            R.string.retry
        } else if (hasContinueOrder) {
            R.string.continue_booking_order
        } else {
            R.string.back_to_home
        }
    } else if (verifyResult == true) {
        // Resolve the primary CTA text after a successful verification.
        if (backToHome) R.string.back_to_home else R.string.change_user_type
    } else if (verifyResult == false) {
        // Resolve the retry CTA text after a failed verification.
        R.string.retry
    } else {
        // Resolve the fallback CTA text while verification is still in progress.
        if (hasContinueOrder) R.string.continue_booking_order else R.string.back_to_home
    }


    // The top bar title and the benefits card title use the same Individual check as the header.
    val titleHeaderRes =
        if (userType == "Individual") R.string.profile_account_identified else R.string.verify_account
    val benefitsTitleRes =
        if (userType == "Individual") R.string.benefit_ekyc_success_title else R.string.benefit_verify_success_title

    // Emit the screen-show analytics event for the current verification result.
    DisposableEffect(Unit) {
        // The Unit key makes this run once when the screen enters composition. It uses the
        // verifyResult from that first pass, so a later change to the parameter logs no new
        // screen_show.
        when (verifyResult) {
            true -> logSuccessScreenShow(userType)
            false -> logFailScreenShow(userType)
            null -> trackWaitingScreenShow(userType)
        }
        // DisposableEffect must return a dispose handler; there is nothing to release here.
        onDispose { }
    }

    // Log the home navigation event before invoking the host navigation callback.
    val handleHome: () -> Unit = {
        logHomepageClick(verifyResult, userType)
        onHome()
    }

    // Log the close-icon event before invoking the host close callback.
    val handleClose: () -> Unit = {
        logCloseIconClick(verifyResult, userType)
        onBack()
    }

    // Log and route the primary CTA based on the current verification result and context.
    val handleContinueClick: () -> Unit = {
        if (continueOrderResult == true) {
            // The order flow ignores backToHome. A failed result always retries, while a success
            // or waiting result either returns to the order via onBack or goes home.
            if (verifyResult == false) {
                onRetry()
                logRetryClick(userType)
            } else if (hasContinueOrder) {
                onBack()
                logContinueOrderClick(verifyResult, userType)
            } else {
                // This home route sends no analytics, unlike the top bar home icon, which goes
                // through handleHome.
                onHome()
            }
        } else {
            // Outside the order flow, a success calls onHome or onContinue depending on
            // backToHome, and neither path is logged.
            if (verifyResult == true) {
                if (backToHome) {
                    onHome()
                } else {
                    onContinue()
                }
            } else if (verifyResult == false) {
                onRetry()
                logRetryClick(userType)
            } else {
                // While verification is still pending, the button leads back to the order when
                // there is one; otherwise it goes home.
                if (hasContinueOrder) {
                    logContinueOrderClick(verifyResult, userType)
                    onBack()
                } else {
                    onHome()
                }
            }
        }
    }



    Scaffold(
        topBar = {
            navigationBar(
                title = stringResource(titleHeaderRes),
                actionIcon = R.drawable.ic_close_pop_up,
                navIcon = R.drawable.home,
                iconSize = 32.dp,
                onNavIconClick = { handleHome() },
                onActionClick = { handleClose() }
            )
        }
    ) { innerPadding ->
        Column {

            // innerPadding is applied before background, so the gradient starts below the top bar.
            // The horizontal padding comes after background, so the gradient still spans the full
            // width. weight(1f) gives this scrolling column the leftover height, which keeps the
            // button below it fixed at the bottom.
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .background(
                        brush = Brush.linearGradient(
                            colorStops = *arrayOf(
                                -0.2f to statusBgColor,
                                1f to AhaColors.screenBackground()
                            ),
                            start = Offset(0f, 0f),
                            end = Offset(0f, screenWidth.value)
                        )
                    )
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(12.dp))
                // Step progress (ONLY after register)
                if (showStepProgress) {
                    // The step counter is fixed at 2 of 3 whenever it is shown.
                    StepProgressWidget(current = 2, total = 3)
                }

                // Icon
                Image(
                    painter = painterResource(statusVerifyRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 16.dp)
                        .size(96.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = stringResource(headerRes),
                    style = TextStyles2.titleStyle.copy(color = AhaColors.textPrimary()),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(subtitleRes),
                    textAlign = TextAlign.Center,
                    style = TextStyles2.subtitleMediumStyle.copy(color = AhaColors.textSecondary()),
                )


                // Benefits of verification
                Column(
                    modifier = Modifier
                        .padding(vertical = 24.dp)
                        .border(1.dp, AhaColors.borderColor(), RoundedCornerShape(12.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(benefitsTitleRes),
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                        style = TextStyles2.sectionTitleStyle.copy(color = AhaColors.textPrimary())

                    )
                    // A 1dp tall, full-width Spacer with a background serves as the divider under
                    // the card title.
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(AhaColors.dividerColor())
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Each benefit becomes one row: a check icon, the main text, the optional
                    // trailing text, and a weighted spacer that pushes the content to the start.
                    for (item in config.benefits) {
                        Row(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 10.dp
                            )
                        ) {
                            Image(
                                painter = painterResource(id = com.garrefen.userwidget.R.drawable.ic_check),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp)
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = item.first,
                                style = TextStyles2.subtitleMediumStyle.copy(color = AhaColors.textPrimary())
                            )
                            // A null second element shows no trailing text.
                            item.second?.let {
                                Text(
                                    text = it,
                                    style = TextStyles2.subtitleMediumStyle.copy(color = AhaColors.textTertiary())
                                )
                            }
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }

                    Spacer(Modifier.height(6.dp))
                }
            }

            // Button
            AhaButton(
                text = stringResource(buttonText),
                onClick = handleContinueClick,
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 24.dp
                )
            )
        }
    }
}

// Logs the analytics event for the account verification result continue order click.
private fun logContinueOrderClick(verifyResult: Boolean?, userType: String) {
    // The return statements inside this if-expression leave the function before eventName is set,
    // so only tracked cases reach sendEvent. SMEs and Corporation log only while pending, and
    // every other type logs only for Individual with a success. For example, SMEs with
    // verifyResult=true sends nothing. Individual reaches the success event only through the
    // order-flow branch, because the other caller runs only when verifyResult is null.
    val eventName: String =
        if (userType == "SMEs") {
            if (verifyResult != null) return

            "verify_sme_waiting"
        } else if (userType == "Corporation") {
            if (verifyResult != null) return

            "verify_corp_waiting"
        } else {
            if (!(userType == "Individual" && verifyResult == true)) return

            "ekyc_result_success"
        }
    // The event name serves as the category and also seeds the bundle, so both always carry the
    // same name.
    AnalyticsManager.sendEvent(
        category = eventName,
        action = "continue_order_click",
        label = null,
        bundle = AnalyticsManager.buildEventBundle(eventName),
        dataGroup = AnalyticsManager.DataGroup.BasicGroup
    )
}
// Logs the analytics event for the account verification result retry click.
private fun logRetryClick(userType: String) {
    // Both retry branches call this only when verifyResult is false, so only an Individual failure
    // is tracked.
    if (userType == "Individual") {
        AnalyticsManager.sendEvent(
            category = "ekyc_result_fail",
            action = "retry_click",
            label = null,
            bundle = AnalyticsManager.buildEventBundle("ekyc_result_fail"),
            dataGroup = AnalyticsManager.DataGroup.BasicGroup
        )
    }
}

// Logs the analytics event for the account verification result fail screen.
private fun logFailScreenShow(userType: String) {
    // Only Individual failures are tracked; SMEs, Corporation and other types send nothing.
    if (userType == "Individual") {
        AnalyticsManager.sendEvent(
            category = "ekyc_result_fail",
            action = "screen_show",
            label = null,
            bundle = AnalyticsManager.buildEventBundle("ekyc_result_fail"),
            dataGroup = AnalyticsManager.DataGroup.BasicGroup
        )
    }
}

// Logs the analytics event for the account verification result homepage click.
private fun logHomepageClick(verifyResult: Boolean?, userType: String) {
    // SMEs and Corporation are logged only while pending, and Individual only after a definite
    // result; unknown types never log. For example, Individual with verifyResult=null returns
    // without sending.
    val eventName: String =
        if (userType == "SMEs") {
            if (verifyResult != null) return

            "verify_sme_waiting"
        } else if (userType == "Corporation") {
            if (verifyResult != null) return

            "verify_corp_waiting"
        } else if (userType == "Individual") {
            if (verifyResult == true) {
                "ekyc_result_success"
            } else if (verifyResult == false) {
                "ekyc_result_fail"
            } else {
                return
            }
        } else {
            return
        }

    AnalyticsManager.sendEvent(
        category = eventName,
        action = "go_to_homepage_click",
        label = null,
        bundle = AnalyticsManager.buildEventBundle(eventName),
        dataGroup = AnalyticsManager.DataGroup.BasicGroup
    )}

// Logs the analytics event for the account verification result close icon click.
private fun logCloseIconClick(verifyResult: Boolean?, userType: String) {
    val eventName: String
    // Uses the same mapping as logHomepageClick, but with a deferred val. Kotlin's definite
    // assignment check ensures every path that reaches sendEvent has set eventName.
    if (userType == "SMEs") {
        if (verifyResult != null) return

        eventName = "verify_sme_waiting"
    } else if (userType == "Corporation") {
        if (verifyResult != null) return

        eventName = "verify_corp_waiting"
    } else if (userType == "Individual") {
        if (verifyResult == true) {
            eventName = "ekyc_result_success"
        } else if (verifyResult == false) {
            eventName = "ekyc_result_fail"
        } else {
            return
        }
    } else {
        return
    }
    AnalyticsManager.sendEvent(
        category = eventName,
        action = "close_icon_click",
        label = null,
        bundle = AnalyticsManager.buildEventBundle(eventName),
        dataGroup = AnalyticsManager.DataGroup.BasicGroup
    )}

// Logs the analytics event for the account verification result success screen.
private fun logSuccessScreenShow(userType: String) {    if (userType == "Individual") {
    // Only an Individual success sends a screen_show; other user types do not.
    AnalyticsManager.sendEvent(
        category = "ekyc_result_success",
        action = "screen_show",
        label = null,
        bundle = AnalyticsManager.buildEventBundle("ekyc_result_success"),
        dataGroup = AnalyticsManager.DataGroup.BasicGroup
    )
    }
}



// Logs the analytics event for the waiting screen of SME and corporation accounts.
fun trackWaitingScreenShow(userType: String) {
    // This function is public, unlike the other log helpers. The content composable calls it only
    // when verifyResult is null.
    val eventName: String

    // Only SMEs and Corporation have a waiting event, so an Individual pending screen logs
    // nothing.
    if (userType == "SMEs") {
        eventName = "verify_sme_waiting"
    } else if (userType == "Corporation") {
        eventName = "verify_corp_waiting"
    } else {
        return
    }

    AnalyticsManager.sendEvent(
        category = eventName,
        action = "screen_show",
        label = null,
        bundle = AnalyticsManager.buildEventBundle(eventName),
        dataGroup = AnalyticsManager.DataGroup.BasicGroup
    )
}
