/*
 * Shows a bottom sheet warning about a ban hour, with two buttons that each close the sheet and
 * then run one of two caller-supplied callbacks. Callers build it through newInstance, which sets
 * banHour and both callbacks before the fragment is shown. onCreateView turns banHour into an
 * "HH:00 - HH:00" range and hands it to Content, which lays out the image, the note, a styled
 * message and the buttons. The ban hour and callbacks live only in instance fields, not in
 * fragment arguments, so a recreated instance does not have them.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.garrefen.library.model.TimeBlock
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.AppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui2.AppColors
import app.ui2.TextStyles2

class BanHourWarningDialog : BottomSheetDialogFragment() {

    /**
     * Must be set before the view is created, because onCreateView reads it and an unset lateinit
     * throws; newInstance sets it.
     */
    lateinit var banHour: TimeBlock
    /**
     * Both callbacks are called with ?.invoke, so when either is null its button only dismisses
     * the sheet.
     */
    var onContinue: (() -> Unit)? = null
    var onChange: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated instance has lost its ban hour and callbacks, so it is closed instead of shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // The Compose tree is hosted in a ComposeView, so the fragment returns an ordinary Android
        // view.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Ban hours are whole hours, shown as "HH:00 - HH:00"
                    val from = banHour.from?.toInt() ?: 0
                    // A null bound falls back to 0 and prints as "00:00"; for example from 6 and
                    // to 9 give "06:00 - 09:00", since %02d pads single digits with a zero.
                    val to = banHour.to?.toInt() ?: 0
                    val fromStr = String.format("%02d:00", from)
                    val toStr = String.format("%02d:00", to)
                    val timeString = "$fromStr - $toStr"
                    Content(timeString)
                }
            }
        }
    }

    @Composable
    fun Content(timeRange: String) {
        // The prefix and suffix strings surround the highlighted time range in the message built
        // below.
        val descriptionSuffix = stringResource(id = R.string.in_ban_hour_description_2)
        val descriptionPrefix = stringResource(id = R.string.in_ban_hour_description_1)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier.padding(
                    16.dp,
                    22.dp
                ),
                painter = painterResource(id = R.drawable.logo_truck_ban_hour),
                alignment = Alignment.Center,
                contentDescription = ""
            )

            Text(
                text = stringResource(id = R.string.ban_hour_note),
                style = TextStyles2.bodyStyle.copy(color = colorResource(id = R.color.gray_90))
            )

            // Three spans share the display style, and only the middle one is orange and bold; the
            // range gets a leading space but the suffix is appended directly, so for a 6 to 9 ban
            // the text reads prefix + " 06:00 - 09:00" + suffix, and any gap before the suffix
            // must come from the resource.
            val messageBody = buildAnnotatedString {
                withStyle(
                    style = TextStyles2.displayStyle.copy(
                        color = colorResource(id = R.color.gray_60)
                    ).toSpanStyle()
                ) {
                    append(descriptionPrefix)
                }
                withStyle(
                    style = TextStyles2.displayStyle.copy(
                        color = colorResource(id = R.color.orange_60),
                        fontWeight = FontWeight.Bold,
                        ).toSpanStyle()
                ) {
                    append(" $timeRange")
                }
                withStyle(
                    style = TextStyles2.displayStyle.copy(
                        color = colorResource(id = R.color.gray_60)
                    ).toSpanStyle()
                ) {
                    append(descriptionSuffix)
                }
            }

            // The message sits below the note with 16dp side insets.
            Text(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 11.dp,
                        end = 16.dp
                    )
                    .align(Alignment.CenterHorizontally),
                text = messageBody
            )

            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 21.dp,
                        end = 16.dp,
                        bottom = 33.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Both buttons take weight 1F, so they split the row equally, and the 5dp end
                // padding here plus the 5dp start padding on the other button leave a 10dp gap
                // between them.
                Button(
                    modifier = Modifier
                        .padding(
                            end = 5.dp,
                        )
                        .weight(1F),
                    onClick = {
                        dismiss()
                        onContinue?.invoke()
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primaryButtonColor),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp
                    ),
                    contentPadding = PaddingValues(14.dp),
                    content = BanHourWarningComposables.continueButtonContent
                )
                // This button mirrors the first but uses the secondary colour, the change-vehicle
                // content and the onChange callback.
                Button(
                    modifier = Modifier
                        .padding(
                            start = 5.dp,
                        )
                        .weight(1F),
                    onClick = {
                        dismiss()
                        onChange?.invoke()
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.secondaryButtonColor),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp
                    ),
                    contentPadding = PaddingValues(14.dp),
                    content = BanHourWarningComposables.changeVehicleButtonContent
                )
            }
        }
    }

    companion object {
        /**
         * Sets the fields directly on the new instance instead of putting them in an arguments
         * Bundle, which is why onCreateView dismisses any instance restored from saved state.
         */
        fun newInstance(
            banHour: TimeBlock,
            onContinue: () -> Unit,
            onChange: () -> Unit
        ): BanHourWarningDialog {
            return BanHourWarningDialog().apply {
                this.banHour = banHour
                this.onContinue = onContinue
                this.onChange = onChange
            }
        }
    }
}
