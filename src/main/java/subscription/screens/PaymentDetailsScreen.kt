/*
 * Shows the outcome of a subscription payment: a card whose icon, title and background follow the
 * payment status, then label and value rows for the plan, transaction, time and payment method.
 * PaymentDetailsScreen reads every value from PaymentDetailUIState and lays out each row through
 * PaymentDetailItem. An effect keyed on the status either shows an error toast, placed using the
 * measured size of the bottom button, or calls onPaymentSuccess. The bottom button navigates back
 * unless the payment succeeded, in which case it passes the plan and details to
 * onSubscriptionSelected.
 */
package subscription.screens

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntSize
import com.garrefen.core.ui.R as CoreUiR
import com.garrefen.user.R
import com.garrefen.usercore.api.response.SubscriptionDetails
import com.garrefen.usercore.api.response.SubscriptionPlan
import app.util.AppUtil
import app.util.ToastHelper
import datetime.AppTimeFormat
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import app.bottomsheet.SecondaryButton
import app.bottomsheet.SizeTokens
import app.subscription.PaymentDetailUIState
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * One formatter is shared by every call and only used from composition. The Calendar below is
 * converted to a Date before formatting, so the output follows this formatter's own time zone,
 * set to the app's at each use.
 */
private val dateFormat: SimpleDateFormat by lazy {
    // Gives a two-digit day and month, a four-digit year, then 24-hour hours and minutes. No
    // locale is passed, so the device default locale is used.
    SimpleDateFormat("dd/MM/yyyy, HH:mm")
}

/**
 * The SpaceBetween arrangement pushes the label to the start edge and the value to the end edge of
 * the full-width row, and both are centred vertically.
 */
@Composable
private fun PaymentDetailItem(
    label: String,
    value: String
) = Row(
    Modifier.fillMaxWidth(),
    Arrangement.SpaceBetween,
    Alignment.CenterVertically
) {
    Text(
        text = label,
        style = AppTypography.bodyMedium
    )
    Text(
        text = value,
        style = AppTypography.bodyExtraMedium,
    )
}

/**
 * Both callbacks default to no-ops, so a caller can leave out either one.
 */
@Composable
fun PaymentDetailsScreen(
    uiState: PaymentDetailUIState,
    onPaymentSuccess: () -> Unit = {},
    onSubscriptionSelected: (plan: SubscriptionPlan, details: SubscriptionDetails) -> Unit = { _, _ -> }
) {
    val status = uiState.status
    // Both plan and details are asserted non-null, so this screen must only be composed once the
    // state holds them, or it throws a NullPointerException.
    val plan = uiState.plan!!
    val details = uiState.details!!
    val payment = uiState.payment
    val errorMessage = uiState.errorMessage
    val time = uiState.time
    val transactionId = uiState.transactionId
    // Keyed on status, so the drawable id is only recalculated when the status changes. As an
    // expression, the when must cover every PaymentStatus value.
    val statusIcon = remember(status) {
        when (status) {
            PaymentStatus.Success -> CoreUiR.drawable.status_icon_success_100x100
            PaymentStatus.Waiting -> CoreUiR.drawable.status_icon_waiting_100x100
            PaymentStatus.Error -> CoreUiR.drawable.status_icon_error_100x100
        }
    }
    val statusTitle = remember(status) {
        when (status) {
            PaymentStatus.Success -> R.string.subscription_payment_success_title
            PaymentStatus.Waiting -> R.string.subscription_payment_waiting_title
            PaymentStatus.Error -> R.string.subscription_payment_error_title
        }
    }
    // Unlike the icon and title, this bitmap lookup runs on every recomposition. It is the image
    // drawn behind the status card.
    val background = when (status) {
        PaymentStatus.Success -> ImageBitmap.imageResource(CoreUiR.drawable.background_status_success)
        PaymentStatus.Waiting -> ImageBitmap.imageResource(CoreUiR.drawable.background_status_waiting)
        PaymentStatus.Error -> ImageBitmap.imageResource(CoreUiR.drawable.background_status_error)
    }
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val context = LocalContext.current
    // The screen height is taken from the configuration in dp and converted to pixels, because the
    // toast offset is given in pixels.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val screenHeightPx = with(LocalDensity.current) { screenHeight.toPx() }
    var subscriptionButtonSize by remember {
        mutableStateOf(Size.Zero)
    }
    // Runs on the first composition and again only when the status changes, not when the error
    // message or button size changes. If the button has not been measured yet (height 0), no toast
    // is shown, and it is not retried until the next status change.
    LaunchedEffect(status) {
        if (status == PaymentStatus.Error
            && !errorMessage.isNullOrEmpty()
            && subscriptionButtonSize.height != 0f
        ) {
            // Places the error toast just above the bottom button.
            val offset = screenHeightPx -
                subscriptionButtonSize.height +
                AppUtil.dpToPx(context, 32f)
            // Example: a screen height of 2000px, a button height of 200px, and 32dp at a density
            // of 2.5 (80px) give 2000 − 200 + 80 = 1880. toInt drops any fraction.
            ToastHelper.showToast(
                context,
                message = errorMessage,
                yOffset = offset.toInt(),
                icon = CoreUiR.drawable.ic_toast_error
            )
        } else if (status == PaymentStatus.Success) {
            // Called once for each entry into Success, because the effect is keyed on status
            // rather than run on every recomposition.
            onPaymentSuccess()
        }
    }
    Scaffold(
        modifier = Modifier
            .background(ColorPalette.white)
            .statusBarsPadding(),
        topBar = {},
        bottomBar = {
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(16.dp)
                    .onGloballyPositioned {
                        // This modifier follows the navigation-bar and 16dp padding, so the size
                        // excludes them. boundsInRoot also clips the size to the root bounds.
                        subscriptionButtonSize = it.boundsInRoot().size
                    },
                text = stringResource(R.string.subscription_payment_detail_btn_view_benefit_title),
                onClick = {
                    if (status != PaymentStatus.Success) {
                        // Applies to both Waiting and Error. If no dispatcher owner is provided,
                        // the click does nothing.
                        backDispatcher?.onBackPressed()
                    } else {
                        onSubscriptionSelected(
                            plan,
                            details
                        )
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .background(ColorPalette.white)
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // The clip comes before drawBehind, so the background image is cut to the rounded
            // shape. The 12dp top padding comes after drawBehind, so the image also fills that
            // padded strip.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp)
                    .padding(horizontal = 16.dp)
                    .clip(SizeTokens.shape8)
                    .drawBehind {
                        // The whole bitmap is stretched to the card's size, so its aspect ratio is
                        // not kept.
                        drawImage(
                            image = background,
                            dstOffset = IntOffset.Zero,
                            dstSize = size.roundToIntSize()
                        )
                    }
                    .padding(top = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The content description is the same fixed text for all three statuses.
                Image(
                    painter = painterResource(statusIcon),
                    contentDescription = "State",
                    modifier = Modifier.size(100.dp)
                )
                Spacer(Modifier.size(16.dp))
                Text(
                    text = stringResource(statusTitle),
                    style = AppTypography.titleMedium.copy(
                        color = ColorPalette.blue
                    )
                )
                Spacer(Modifier.size(16.dp))
                Text(
                    text = plan.priceFormat,
                    style = AppTypography.headlineMedium.copy(
                        color = ColorPalette.indigo
                    )
                )
            }
            Spacer(Modifier.size(24.dp))
            // The two horizontal paddings add up to 32dp on each side, indenting the rows further
            // than the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(horizontal = 16.dp)
            ) {
                // details.title.vi and plan.lifeTimeInDays fill the two arguments of the format
                // string, in that order.
                PaymentDetailItem(
                    label = stringResource(R.string.subscription_payment_detail_package_name),
                    value = stringResource(
                        R.string.subscription_payment_detail_package_name_format,
                        details.title.vi,
                        plan.lifeTimeInDays
                    )
                )
                // The spacer is inside the let, so when transactionId is null neither the gap nor
                // the row appears.
                transactionId?.let {
                    Spacer(Modifier.size(8.dp))
                    PaymentDetailItem(
                        label = stringResource(R.string.subscription_payment_detail_transaction_id),
                        value = it
                    )
                }
                Spacer(Modifier.size(8.dp))
                // time is used as epoch milliseconds; 0 is not treated as missing and formats as
                // the epoch instant. Because the formatter is shared, its time zone is set again
                // just before each format call.
                PaymentDetailItem(
                    label = stringResource(R.string.subscription_payment_detail_transaction_time),
                    value = dateFormat.apply { timeZone = AppTimeFormat.timeZone }.format(
                        Calendar.getInstance(AppTimeFormat.timeZone).also { calendar ->
                            calendar.timeInMillis = time
                        }.time
                    )
                )
                // The value prefers name(), falls back to shortNameIfPresent(), and becomes an
                // empty string if both are null.
                payment?.let {
                    Spacer(Modifier.size(8.dp))
                    PaymentDetailItem(
                        label = stringResource(R.string.subscription_payment_detail_payment_method),
                        value = (it.name() ?: it.shortNameIfPresent()).orEmpty()
                    )
                }
            }
        }
    }
}
