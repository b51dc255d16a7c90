/*
 * Draws the home-screen quick-access card, where the user picks pick-up and drop-off addresses,
 * plus a locked card with a live countdown for when the feature is suspended. QuickAccessWidget
 * shows a tab row when the state enables it. Below that it swaps between a pick-up/drop-off pair
 * and a drop-off hint with suggestion chips. Every tap goes out through nullable callbacks, and
 * the caller is expected to feed a new QuickAddressViewState back in. The tab row's highlight
 * works through shared state: each selected tab item reports its measured bounds, and the parent
 * animates a pill to those bounds.
 */
package app.home.dynamic

import android.os.CountDownTimer
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateRectAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.extensions.isNotNullOrEmpty
import app.ui.state.QuickAddressViewState
import androidx.compose.ui.platform.LocalDensity
import app.ui2.AhaColors
import app.ui2.TextStyles2
import app.ui2.noRippleClickable
import app.util.DateFormatUtils
import app.util2.getContactLabel
import com.garrefen.library.model.RouteStop
import com.garrefen.user.R

private val PreviewRouteStop = RouteStop(
    address = "Mondovi, French Algeria",
    name = "Albert Camus",
    mobile = "0900000000"
)

/**
 * Shows one filled address row: an icon, the short address (or "-" when it is null), and a contact
 * line only when getContactLabel returns non-empty text.
 */
@Composable
fun AddressInfo(@DrawableRes icon: Int, routeStop: RouteStop) {
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = 48.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val contactText = routeStop.getContactLabel()
        // With a contact line, the 48dp-tall image keeps 48 - 8 - 24 = 16dp for the drawable. That
        // lifts the icon level with the address line instead of centering it on both lines;
        // without a contact line it uses the full 48dp.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .height(48.dp)
                .padding(top = if (contactText.isNullOrEmpty()) 0.dp else 8.dp, bottom = if (contactText.isNullOrEmpty()) 0.dp else 24.dp)
        )
        Column {
            Text(
                text = routeStop.getShortAddress() ?: "-",
                style = TextStyles2.titleSmallStyle.copy(color = AhaColors.textPrimary)
            )
            if (!contactText.isNullOrEmpty()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = contactText,
                    style = TextStyles2.captionBoldStyle.copy(color = AhaColors.textPrimary)
                )
            }
        }
    }
}

/**
 * Empty-state row with a secondary-colored hint, used when no RouteStop has been chosen yet.
 */
@Composable
fun AddressPlaceHolder(@DrawableRes icon: Int, hintText: String) {
    Row(
        Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .padding(16.dp)
        )
        // weight(1f) lets the hint take all width left after the icon, so long hints wrap instead
        // of pushing the row wider.
        Text(
            text = hintText,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
            style = TextStyles2.labelMediumStyle.copy(color = AhaColors.textSecondary)
        )
    }
}

/**
 * Chooses between the placeholder and the filled row based only on whether routeStop is null; the
 * drop-off icon is the same in both cases.
 */
@Composable
fun DropOffAddress(routeStop: RouteStop?, hintText: String) {
    if (routeStop == null) {
        AddressPlaceHolder(R.drawable.ic_drop_off_orange50, hintText)
    } else {
        AddressInfo(R.drawable.ic_drop_off_orange50, routeStop)
    }
}

/**
 * Same null switch as DropOffAddress, but the pick-up hint text is fixed rather than passed in.
 */
@Composable
fun PickUpAddress(routeStop: RouteStop?) {
    if (routeStop == null) {
        AddressPlaceHolder(R.drawable.ic_pickup_circle, stringResource(R.string.pick_up_hint))
    } else {
        AddressInfo(R.drawable.ic_pickup_circle, routeStop)
    }
}

/**
 * Card shown in place of quick access while the feature is suspended; timeStamp is passed straight
 * to the countdown, which reads it as seconds.
 */
@Composable
fun QuickAccessBlockedWidget(timeStamp: Long, onTapDetail: (() -> Unit)? = null, onFinish: (() -> Unit)? = null) {
    Box(
        modifier = Modifier
            .shadow(
                elevation = 24.dp,
                shape = RoundedCornerShape(12.dp),
                spotColor = Color.Black.copy(alpha = 0.8f)
            )
            .fillMaxWidth()
            .background(Color.White)
            .border(1.dp, AhaColors.borderColor, shape = RoundedCornerShape(12.dp))
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 0.dp)
    ) {
        Column {
            Image(painterResource(R.drawable.lock_fill), contentDescription = null, modifier = Modifier.size(30.dp, 32.dp))
            Box(Modifier.height(4.dp))
            Text(
                stringResource(R.string.suspended_feature_quick_access),
                style = TextStyles2.bodyStyle.copy(color = AhaColors.textDark)
            )
            Box(Modifier.height(4.dp))
            QuickAccessSuspendedTimeWidget(timeStamp, onFinish)
            // The click modifier comes before the padding, so the padded area around the link text
            // and arrow also responds to taps.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .noRippleClickable {
                        onTapDetail?.invoke()
                    }
                    .padding(top = 4.dp, bottom = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.suspended_feature_view_detail),
                    style = TextStyles2.captionMediumStyle.copy(color = AhaColors.linkColor),
                    textDecoration = TextDecoration.Underline,
                )
                Box(Modifier.width(4.dp))
                Image(
                    painterResource(R.drawable.right_arrow_orange),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Inside
                )
            }
        }
    }
}

/**
 * Splits the localized template at its first %1$s placeholder, so the prefix and suffix can be
 * styled separately around the ticking duration.
 */
@Composable
private fun QuickAccessSuspendedTimeWidget(milliseconds: Long, onFinish: (() -> Unit)? = null) {
    val text = stringResource(R.string.suspended_feature_time)
    val prefix = text.substringBefore("%1\$s")
    val postfix = text.substringAfter("%1\$s")

    // time is remembered without a key, so when milliseconds changes it keeps the old text until
    // the new timer's first tick.
    var time by remember { mutableStateOf("") }
    // Keyed on milliseconds, so the wall-clock reading is taken once per target value and is not
    // refreshed on recomposition.
    val currentTime = remember(milliseconds) {
        mutableStateOf(System.currentTimeMillis())
    }
    val countDownTimer = remember(milliseconds) {
        val currentMilliSeconds = currentTime.value
        // The given value is scaled by 1000 before the current time is subtracted
        val remainingTime = milliseconds * 1000 - currentMilliSeconds
        // Example: if milliseconds * 1000 lands 90,000 ms after the current time, the timer runs
        // about 90 s and onTick formats the remaining duration about once per second. A
        // CountDownTimer given a value of zero or less calls onFinish as soon as start() runs. The
        // timer is started inside remember, during composition, and only once per key.
        mutableStateOf(object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(milliSecondsUntilFinished: Long) {
                time = DateFormatUtils.formatDuration(milliSecondsUntilFinished)
            }

            // Clears the duration so that only the prefix and suffix stay visible, then notifies
            // the caller.
            override fun onFinish() {
                time = ""
                onFinish?.invoke()
            }

        }.start())
    }
    // Cancels the running timer when milliseconds changes or the widget leaves composition.
    // Without this, an old timer would keep writing to time and could call onFinish after it no
    // longer applies.
    DisposableEffect(milliseconds) {
        onDispose {
            countDownTimer.value.cancel()
        }
    }
    Text(
        buildAnnotatedString {
            withStyle(TextStyles2.captionBoldStyle.copy(color = AhaColors.textPrimary).toSpanStyle()) {
                append(prefix)
            }
            withStyle(TextStyles2.bodyStyle.copy(color = AhaColors.borderColor).toSpanStyle()) {
                append(time)
            }
            withStyle(TextStyles2.captionBoldStyle.copy(color = AhaColors.textPrimary).toSpanStyle()) {
                append(postfix)
            }
        }
    )
}

/**
 * The card's content depends on state.selectedTab: 1 shows the drop-off entry with suggestion
 * chips, and any other value shows the pick-up and drop-off rows. Nothing is changed locally; taps
 * only call the callbacks.
 */
@Composable
fun QuickAccessWidget(
    state: QuickAddressViewState,
    isRideEnable: Boolean,
    onClearSuggestion: (() -> Unit)? = null,
    onSelectSuggestion: ((RouteStop?, Array<String>?) -> Unit)? = null,
    onSelectDropOff: ((RouteStop?) -> Unit)? = null,
    onTabSelected: ((Int) -> Unit)? = null
) {
    // The shadow is drawn with the same 12dp shape, and clip comes before border and background,
    // so the white fill stays inside the rounded corners.
    Column(
        modifier = Modifier
            .shadow(
                elevation = 24.dp,
                shape = RoundedCornerShape(12.dp),
                spotColor = Color.Black.copy(alpha = 0.8f)
            )
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, AhaColors.cardBorderColor, shape = RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(vertical = 12.dp),
    ) {
        // state.enableRide decides whether the tab row is shown at all. isRideEnable only
        // decides whether the ride tab can be tapped.
        if (state.enableRide)
            QuickAccessTab(state.selectedTab, isRideEnable, onTabSelected)
        // AnimatedContent animates between the two layouts each time selectedTab changes; the
        // label only names the animation.
        AnimatedContent(
            targetState = state.selectedTab,
            label = "quick_access_content",
        ) { selectedTab ->
            if (selectedTab == 1) {
                Column(modifier = Modifier.padding(bottom = 12.dp)) {
                    // Tapping the drop-off hint passes null, meaning no stop was chosen, while
                    // tapping a chip passes that chip's RouteStop.
                    Box(modifier = Modifier.noRippleClickable {
                        onSelectDropOff?.invoke(null)
                    }) {
                        DropOffAddress(null, stringResource(R.string.where_you_want_to_go))
                    }
                    SuggestAddresses(state.suggestionAddress) { routeStop ->
                        onSelectDropOff?.invoke(routeStop)
                    }
                }
            } else {
                Column {
                    // In this layout, tapping the pick-up row calls onClearSuggestion, and tapping
                    // the drop-off row calls onSelectSuggestion with two nulls.
                    Box(modifier = Modifier.noRippleClickable {
                        onClearSuggestion?.invoke()
                    }) {
                        PickUpAddress(state.pickUp)
                    }
                    Box(modifier = Modifier.noRippleClickable {
                        onSelectSuggestion?.invoke(null, null)
                    }) {
                        DropOffAddress(state.dropOff, stringResource(R.string.drop_off_hint))
                    }
                }
            }
        }
    }
}

/**
 * Tab row with a sliding pill. quickAccessTab holds the target bounds in pixels, and
 * animateRectAsState moves animatedBounds toward them. Each value is converted to dp for size and
 * offset, so the pill is redrawn behind whichever item it reaches.
 */
@Composable
fun QuickAccessTab(index: Int, isRideEnable: Boolean, onTabSelected: ((Int) -> Unit)?) {
    var quickAccessTab by remember {
        mutableStateOf(Rect.Zero)
    }
    val animatedBounds by animateRectAsState(quickAccessTab, label = "quickAccessLabel")
    val density = LocalDensity.current
    Box {
        // Indicator that moves to the bounds of the selected tab
        Box(
            Modifier
                .size(with(density) { animatedBounds.size.width.toDp() }, with(density) { animatedBounds.size.height.toDp() })
                .offset(with(density) { animatedBounds.topLeft.x.toDp() }, with(density) { animatedBounds.topLeft.y.toDp() })
                .clip(CircleShape)
                .background(AhaColors.tabIndicator)
        )
        // Each item receives two callbacks. updateBound only moves the pill when the item's fixed
        // position equals index, so layout passes of the unselected item are ignored. select moves
        // the pill right away and reports the tap.
        Row(verticalAlignment = Alignment.CenterVertically) {
            QuickAddressTabItem(
                R.drawable.ic_delivery,
                stringResource(R.string.delivery_with_aha).uppercase(),
                0,
                index,
                updateBound = {
                    if (index == 0) {
                        quickAccessTab = it
                    }
                },
                select = {
                    onTabSelected?.invoke(0)
                    quickAccessTab = it
                }
            )
            // The ride item is passed !isRideEnable as its isEnable flag, so it is dimmed to 0.35
            // alpha and ignores taps whenever isRideEnable is true.
            QuickAddressTabItem(
                R.drawable.ic_aha_ride,
                stringResource(R.string.ride_with_aha).uppercase(),
                1,
                index,
                !isRideEnable,
                {
                    if (index == 1) {
                        quickAccessTab = it
                    }
                },
                {
                    onTabSelected?.invoke(1)
                    quickAccessTab = it
                }
            )
        }
    }
}

/**
 * One tab item. address stores the bounds the item had in its parent the last time it was laid out
 * while selected, and it stays Rect.Zero until then. A tap forwards the stored value through
 * select.
 */
@Composable
fun QuickAddressTabItem(
    @DrawableRes icon: Int,
    text: String,
    position: Int,
    selectedPosition: Int,
    isEnable: Boolean = true,
    updateBound: (Rect) -> Unit,
    select: (Rect) -> Unit,
) {
    var address by remember {
        mutableStateOf(Rect.Zero)
    }
    val textColor = AhaColors.textDark
    // boundsInParent is measured against this item's parent Row, and that Row sits at the origin
    // of the Box that also holds the pill, so the rect can be used directly as the pill's offset.
    Box(modifier = Modifier
        .onGloballyPositioned { coordinates ->
            if (selectedPosition == position) {
                address = coordinates.boundsInParent()
                updateBound(address)
            }
        }
        .noRippleClickable {
            // Disabled items still use the click modifier, but the tap is dropped here, so select
            // is never called.
            if (isEnable) {
                select(address)
            }
        }
    ) {
        Row(
            modifier = Modifier
                .alpha(if (isEnable) 1f else 0.35f)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(icon), null)
            Box(Modifier.width(4.dp))
            Text(
                text,
                style = TextStyles2.labelStyle.copy(textColor)
            )
        }
    }
}

/**
 * Horizontally scrolling chips, one for each stop whose short address is neither null nor empty.
 * Other stops are filtered out, so orEmpty below only satisfies the nullable type.
 */
@Composable
fun SuggestAddresses(suggestionPlace: List<RouteStop>, onSelectSuggestion: (RouteStop) -> Unit = {}) {
    Row(modifier = Modifier
        .padding(horizontal = 16.dp)
        .horizontalScroll(rememberScrollState())) {
        suggestionPlace
            .filter { it.getShortAddress().isNotNullOrEmpty() }
            .forEach {
                // The end padding sits before clip and background, so the 8dp gap between chips
                // stays outside the grey pill shape.
                Text(
                    it.getShortAddress().orEmpty(),
                    style = TextStyles2.captionMediumStyle.copy(color = AhaColors.chipText),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .clip(CircleShape)
                        .background(AhaColors.chipBackground)
                        .padding(horizontal = 10.dp, vertical = 8.dp)
                        .noRippleClickable {
                            onSelectSuggestion(it)
                        }
                )
            }
    }
}
