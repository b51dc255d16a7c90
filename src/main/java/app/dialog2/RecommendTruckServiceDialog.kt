/*
 * Shows a bottom sheet that warns that a booking falls in a ban hour and sets the current service
 * beside a recommended one, each with its image, name and estimated total price. The companion's
 * create fills every field on a fresh instance before it is shown. onCreateView then hosts buildUi
 * in a ComposeView, which reads those fields while composing. Both buttons dismiss the sheet;
 * continue then calls onContinue, and change passes recommendService to onChange.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.TimeBlock
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.AppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui2.AppColors
import app.ui2.TextStyles2
import app.util.NumberFormatter

/**
 * Dialog to handle the ban hour.
 * It compares the price of current service with the price of another, so that user decides
 * to change to recommend service or continue booking.
 */
class RecommendTruckServiceDialog : BottomSheetDialogFragment() {
    /**
     * banHour and both services are lateinit and are read during composition, so each must be
     * assigned, normally through create, before the view composes; reading one that is still
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var banHour: TimeBlock
    lateinit var recommendService: ServiceProvider
    lateinit var currentService: ServiceProvider
    /**
     * Either fee may be null, and the matching price line then shows "---" instead of a formatted
     * amount.
     */
    var currentFee: EstimateFeeDetail? = null
    var recommendFee: EstimateFeeDetail? = null
    /**
     * The callbacks are nullable and are invoked with ?., so when one is null its button only
     * dismisses the sheet.
     */
    var onContinue: (() -> Unit)? = null
    var onChange: ((ServiceProvider) -> Unit)? = null

    companion object {
        /**
         * Builds the dialog with the no-argument constructor and sets every field through apply,
         * so the caller gets a fully populated instance to show. The values go into plain fields,
         * not into the fragment's arguments Bundle.
         */
        fun create(
            banHour: TimeBlock,
            currentService: ServiceProvider,
            recommendService: ServiceProvider,
            currentFee: EstimateFeeDetail?,
            recommendFee: EstimateFeeDetail?,
            onContinue: () -> Unit,
            onChange: (ServiceProvider) -> Unit
        ): RecommendTruckServiceDialog {
            return RecommendTruckServiceDialog().apply {
                this.banHour = banHour
                this.recommendService = recommendService
                this.currentService = currentService
                this.currentFee = currentFee
                this.recommendFee = recommendFee
                this.onContinue = onContinue
                this.onChange = onChange
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A recreated instance has lost its ban hour, services and callbacks, so it is closed instead of shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // The returned ComposeView composes buildUi inside AppTheme, so the theme wraps the whole
        // sheet.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    buildUi()
                }
            }
        }
    }

    /**
     * Lays out, from top to bottom, the header, the ban-hour description, the side-by-side
     * comparison of the two services, an info banner and the two action buttons. It reads the
     * fields each time it composes, so they must already hold values.
     */
    @Composable
    fun buildUi() {
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background)
        ) {
            val description1 = stringResource(R.string.in_ban_hour_recommend_description_1)
            val description2 = stringResource(R.string.in_ban_hour_recommend_description_2)
            // The close icon sits at the start of the Box and the title is aligned to its centre.
            // The equal 40dp padding on both sides keeps the title centred and clear of the icon.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_dialog_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(12.dp)
                        .clickable { dismiss() }
                )
                Text(
                    text = stringResource(R.string.change_vehicle_in_ban_hour),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(start = 40.dp, end = 40.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyles2.titleStyle.copy(color = AppColors.textPrimary, fontSize = 16.sp),
                )
            }
            Divider(color = AppColors.neutral)
            // Description with the ban hour range highlighted
            val description = buildAnnotatedString {
                withStyle(TextStyles2.bodySpanStyle.copy(color = colorResource(R.color.gray_60))) {
                    append(description1)
                }
                withStyle(
                    TextStyles2.bodySpanStyle.copy(
                        color = colorResource(R.color.orange_60),
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // Each hour becomes a two-digit "HH:00" string. For example, from 7 and to 9
                    // give " 07:00 - 09:00", where the leading space separates the range from the
                    // first half. A null bound is shown as 00:00.
                    val from = String.format("%02d:00", banHour.from?.toInt() ?: 0)
                    val to = String.format("%02d:00", banHour.to?.toInt() ?: 0)
                    val banHourRange = "$from - $to"
                    append(" $banHourRange")
                }
                withStyle(TextStyles2.bodySpanStyle.copy(color = colorResource(R.color.gray_60))) {
                    append(description2)
                }
            }
            Text(
                text = description,
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
            )
            Divider(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                color = AppColors.neutral
            )
            // Both service columns take weight 1f. After the arrow's fixed width, they split the
            // remaining row evenly, whatever the lengths of the names.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Uses the vehicle image when vehicleInfo and its image are both non-null, and
                    // otherwise falls back to the service's iconUrl. The painter loads whichever
                    // URL it gets asynchronously.
                    val imgUrl = currentService.vehicleInfo?.image ?: currentService.iconUrl
                    Image(
                        painter = rememberAsyncImagePainter(imgUrl),
                        contentDescription = "",
                        modifier = Modifier
                            .size(75.dp)
                            .padding(bottom = 8.dp)
                    )
                    // Limited to one line with an ellipsis, so a long name cannot wrap and push
                    // the price further down.
                    Text(
                        text = currentService.nameBaseOnLocale,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles2.subtitleStyle.copy(color = AppColors.textSecondary)
                    )
                    // Formats currentFee's totalPrice in its currency through NumberFormatter with
                    // the fragment's context. requireContext throws if the fragment is not
                    // attached when this composes.
                    Text(
                        text = currentFee?.let {
                            NumberFormatter.formatCurrency(
                                requireContext(),
                                it.currency,
                                it.totalPrice
                            )
                        } ?: "---",
                        modifier = Modifier.padding(top = 8.dp),
                        style = TextStyles2.titleStyle.copy(color = AppColors.textSecondary)
                    )
                }

                Image(
                    painter = painterResource(R.drawable.ic_arrow_change_orange),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                )

                // Mirrors the current-service column but colours the recommended service's name
                // and price with the highlight colour.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val imgUrl = recommendService.vehicleInfo?.image ?: recommendService.iconUrl
                    Image(
                        painter = rememberAsyncImagePainter(imgUrl),
                        contentDescription = "",
                        modifier = Modifier
                            .size(75.dp)
                            .padding(bottom = 8.dp)
                    )
                    Text(
                        text = recommendService.nameBaseOnLocale,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles2.subtitleStyle.copy(color = AppColors.textHighlight)
                    )
                    // Follows the same null rule: without recommendFee, the recommended price
                    // reads "---".
                    Text(
                        text = recommendFee?.let {
                            NumberFormatter.formatCurrency(
                                requireContext(),
                                it.currency,
                                it.totalPrice
                            )
                        } ?: "---",
                        modifier = Modifier.padding(top = 8.dp),
                        style = TextStyles2.titleStyle.copy(color = AppColors.textHighlight)
                    )
                }
            }
            // The background is applied after the padding, so the rounded tint fills only the
            // inset area and leaves the 16dp margins untinted.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .background(AppColors.infoBackground, RoundedCornerShape(4.dp))
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_clock_circle_orange),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 12.dp, top = 16.dp)
                )
                Text(
                    text = stringResource(R.string.you_can_continue_book),
                    modifier = Modifier.padding(12.dp),
                    style = TextStyles2.labelStyle.copy(color = AppColors.textInfo)
                )
            }
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 21.dp, end = 16.dp, bottom = 33.dp)
            ) {
                // Dismisses the sheet first and then calls onContinue, so the sheet is already
                // closing when the caller reacts. The current service stays selected.
                Button(
                    onClick = {
                        dismiss()
                        onContinue?.invoke()
                    },
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .weight(1f),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.neutral),
                    contentPadding = PaddingValues(14.dp),
                    content = RecommendTruckServiceComposables.continueButtonContent
                )
                // After dismissing, passes recommendService to onChange so the caller can switch
                // to the recommended service.
                Button(
                    onClick = {
                        dismiss()
                        onChange?.invoke(recommendService)
                    },
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .weight(1f),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primary),
                    contentPadding = PaddingValues(14.dp)
                ) {
                    // The label reuses the same string as the dialog's title.
                    Text(
                        text = stringResource(R.string.change_vehicle_in_ban_hour),
                    )
                }
            }
        }
    }
}
