/*
 * Shows a chooser panel where the user picks one of three user types and confirms the choice,
 * sending analytics events along the way. ChooseUserTypeWidget keeps the chosen type as a string
 * in remembered state. Each UserTypeOption row writes its fixed key into that state and sends a
 * select event. The confirm button passes the current key to onSelect and then sends a confirm
 * event, while a lifecycle observer sends a screen-show event on each ON_START. All tracking
 * helpers build their extras through trackUserNeedsCheckExtraBundle, so every event carries the
 * screen name and the time the bundle was built.
 */
package com.garrefen.userwidget.compose.widget

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.Image
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.garrefen.userwidget.R
import app.ui2.AppColors
import app.ui2.TextStyles2
import app.ui2.noRippleClickable
import app.analytics.AnalyticsManager
import aha.textfield.AppButton

/**
 * Wraps the widget in a white padded box with no-op callbacks so it can render on its own in the
 * IDE preview.
 */
@Preview
@Composable
private fun ChooseUserTypeWidgetPreview() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp)
    ) {
        ChooseUserTypeWidget(onDismiss = {}, onSelect = {})
    }
}

@Composable
fun ChooseUserTypeWidget(onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    // An empty string means nothing is chosen yet. Otherwise it holds one of the keys
    // "Individual", "SMEs" or "Corporation", which the option rows compare against. remember keeps
    // it across recompositions but resets it when the widget leaves the composition.
    var selectedUserType by remember { mutableStateOf("") }

    // Screen tracking
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on lifecycleOwner, so if the owner changes, onDispose removes the old observer before
    // a new one is attached. onDispose also removes the observer when the widget leaves the
    // composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // A new observer added to an already started lifecycle is replayed up to ON_START,
                // so this sends screen_show once when the widget first appears. It sends it again
                // each time the host returns to started, for example coming back from the
                // background.
                Lifecycle.Event.ON_START -> {
                    // Screen show tracking
                    trackUserNeedsCheckScreenShow()
                }

                // This fires whenever the host stops, including when the app goes to the
                // background. It is not tied to the dismiss button, so close_icon_click is
                // sent from the dismiss button's onClick instead.
                Lifecycle.Event.ON_STOP -> {
                }

                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Column(
        modifier = Modifier
            .clip(
                RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .background(AppColors.primary)
            .padding(start = 16.dp, end = 16.dp, bottom = 34.dp)
    ) {

        // A 44 by 4 dp rounded bar, centered at the top of the panel above the title.
        Box(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 28.dp)
                .clip(CircleShape)
                .background(AppColors.border)
                .width(44.dp)
                .height(4.dp)
                .align(Alignment.CenterHorizontally)
        )

        Text(
            text = stringResource(R.string.choose_user_type_title),
            style = TextStyles2.titleStyle.copy(color = AppColors.textPrimary),
        )

        Spacer(modifier = Modifier.height(6.dp))

        Text(
            text = stringResource(R.string.choose_user_type_desc),
            style = TextStyles2.captionBoldStyle.copy(color = AppColors.textSecondary)
        )

        // Each option compares the shared state with its own key, so at most one radio button
        // shows as selected. Tapping an already selected option still re-sends select_needs_click
        // with the same key.
        UserTypeOption(
            iconRes = R.drawable.user_individual,
            title = stringResource(R.string.choose_user_individual_title),
            description = stringResource(R.string.choose_user_individual_desc),
            selected = selectedUserType == "Individual",
            onClick = {
                selectedUserType = "Individual"
                trackUserNeedsCheckSelectNeedClick(selectedUserType)
            }
        )

        // A 1 dp full-width divider between options, drawn with Spacer and a background colour.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.divider)
        )

        UserTypeOption(
            iconRes = R.drawable.user_sme,
            title = stringResource(R.string.choose_user_sme_title),
            description = stringResource(R.string.choose_user_sme_desc),
            selected = selectedUserType == "SMEs",
            onClick = {
                selectedUserType = "SMEs"
                trackUserNeedsCheckSelectNeedClick(selectedUserType)
            }
        )

        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.divider)
        )

        UserTypeOption(
            iconRes = R.drawable.user_corp,
            title = stringResource(R.string.choose_user_corp_title),
            description = stringResource(R.string.choose_user_corp_desc),
            selected = selectedUserType == "Corporation",
            onClick = {
                selectedUserType = "Corporation"
                trackUserNeedsCheckSelectNeedClick(selectedUserType)
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Both buttons take weight 1f, so they split the row width equally.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The close event is sent before onDismiss runs, so it is logged even if the caller
            // removes the widget immediately.
            Button(modifier = Modifier.weight(1f), onClick = {
                // Screen close tracking
                trackUserNeedsCheckCloseIconClick()
                onDismiss()
            }) {
                // The button's content comes from
                // ComposableSingletonsChooseUserTypeWidget.skipButtonContent, called with the
                // button's RowScope.
                ComposableSingletonsChooseUserTypeWidget.skipButtonContent(this)
            }

            // Enabled state and background colour both follow isNotEmpty, so the button stays
            // disabled and uses the disabled colour until an option is picked. onSelect receives
            // the raw key, such as "SMEs", not the analytics label.
            AppButton(
                text = stringResource(R.string.confirm),
                enabled = selectedUserType.isNotEmpty(),
                backgroundColor = if (selectedUserType.isNotEmpty()) AppColors.primary else AppColors.disabled,
                modifier = Modifier.weight(1f),
                onClick = {
                    onSelect(selectedUserType)
                    trackUserNeedsCheckSelectConfirmClick(selectedUserType)
                })

        }

    }
}

/**
 * One selectable row. The row itself, through noRippleClickable, and its RadioButton both call the
 * same onClick, so tapping either one selects the option.
 */
@Composable
private fun UserTypeOption(
    iconRes: Int,
    title: String,
    description: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 12.dp)
            .noRippleClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative; with contentDescription null, accessibility services skip it.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left after the icon, spacers and radio
        // button, which keeps the radio button at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                title,
                style = TextStyles2.labelStyle.copy(color = AppColors.textPrimary),
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                description,
                style = TextStyles2.captionStyle.copy(color = AppColors.textSecondary)
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(selectedColor = AppColors.radioSelected)
        )
    }
}

/**
 * track close icon click with timestamp
 */
private fun trackUserNeedsCheckCloseIconClick() {
    // Unlike the select and confirm events, this event adds no user_needs extra, only the default
    // screen and timestamp keys.
    val eventName = "close_icon_click"

    AnalyticsManager.trackEvent(
        screenName = "user_needs_check",
        eventName = eventName,
        eventValue = null,
        extraData = trackUserNeedsCheckExtraBundle(),
        dataGroup = AnalyticsManager.DataGroup.BasicGroup
    )
}


/**
 * Puts the screen name and the current time in milliseconds first, then any extras in order.
 * Because later puts overwrite earlier ones, an extra named "screen" or "event_timestamp" would
 * replace the default. For example, one user_needs pair yields a bundle with three keys.
 */
private fun trackUserNeedsCheckExtraBundle(vararg extras: Pair<String, Any>): Bundle {
    return bundleOf(
        "screen" to "user_needs_check",
        "event_timestamp" to System.currentTimeMillis(),
        *extras
    )
}

/**
 * Screen show tracking with event timestamp
 */
private fun trackUserNeedsCheckScreenShow() {
    // Called from the ON_START branch of the lifecycle observer, so it may be logged more than
    // once per widget lifetime.
    val eventName = "screen_show"

    AnalyticsManager.trackEvent(
        screenName = "user_needs_check",
        eventName = eventName,
        eventValue = null,
        extraData = trackUserNeedsCheckExtraBundle(),
        dataGroup = AnalyticsManager.DataGroup.BasicGroup
    )
}

/**
 * Select confirm click tracking with event timestamp
 */
private fun trackUserNeedsCheckSelectConfirmClick(type: String) {
    // This event is sent only after onSelect has run for the same key.
    val eventName = "confirm_needs_click"

    AnalyticsManager.trackEvent(
        screenName = "user_needs_check",
        eventName = eventName,
        eventValue = null,
        extraData = trackUserNeedsCheckExtraBundle(
            "user_needs" to when (type) {
                "SMEs" -> "Bán hàng"
                "Corporation" -> "Doanh nghiệp"
                else -> "Cá nhân"
            }
        ),
        dataGroup = AnalyticsManager.DataGroup.BasicGroup
    )
}

/**
 * select need click tracking with event timestamp
 */
private fun trackUserNeedsCheckSelectNeedClick(type: String) {
    // Called only from the option clicks, after the state has been set, so the type is always one
    // of the three keys.
    val eventName = "select_needs_click"

    AnalyticsManager.trackEvent(
        screenName = "user_needs_check",
        eventName = eventName,
        eventValue = null,
        extraData = trackUserNeedsCheckExtraBundle(
            "user_needs" to when (type) {
                "SMEs" -> "Bán hàng"
                "Corporation" -> "Doanh nghiệp"
                else -> "Cá nhân"
            }
        ),
        dataGroup = AnalyticsManager.DataGroup.BasicGroup
    )
}
