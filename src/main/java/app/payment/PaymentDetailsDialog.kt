/*
 * Shows a fee detail in a rounded, untitled dialog built with Compose. create stores the fee
 * detail and icon in plain fields. onCreate sets the style, onCreateDialog rounds the window, and
 * onCreateView renders a title bar, the fee detail and a dismiss button.
 */
package app.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.bottomsheet.ColorPalette
import app.bottomsheet.PrimaryButton
import app.bottomsheet.SizeTokens
import aha.textfield.navigationBar
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.AppTheme
import com.garrefen.userwidget.PaymentDetailUI

class PaymentDetailsDialog : DialogFragment() {

    /**
     * When this is null, onCreateView composes nothing and onCreate closes a recreated instance.
     */
    private var feeDetail: EstimateFeeDetail? = null
    private var paymentIcon: String? = null

    companion object {
        /**
         * Both values are set as fields, not as fragment arguments, so they are lost when the
         * system recreates the fragment.
         */
        fun create(estimateFeeDetail: EstimateFeeDetail?, paymentIcon: String?): PaymentDetailsDialog {
            val dialog = PaymentDetailsDialog()
            dialog.feeDetail = estimateFeeDetail
            dialog.paymentIcon = paymentIcon
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which builds the dialog from this style.
        setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
        // Saved state with no fee detail means the system rebuilt this fragment without create, so
        // it closes rather than show an empty dialog.
        if (savedInstanceState != null && feeDetail == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The rounded white window background matches the shape of the Compose column inside it.
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_white_corner_radius_12)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // A null feeDetail leaves the ComposeView with no content.
            feeDetail?.let { detail ->
                AppTheme {
                    Column(
                        Modifier
                            .background(ColorPalette.white, SizeTokens.shape12)
                            .padding(bottom = 16.dp)
                    ) {
                        navigationBar(
                            title = stringResource(id = com.garrefen.userwidget.R.string.payment_details),
                            navIcon = null,
                        )
                        PaymentDetailUI(
                            currentFee = detail,
                            paymentIconUrl = paymentIcon
                        )
                        // Dismissing with state loss allowed avoids an exception if the tap
                        // arrives after the host has saved its state.
                        PrimaryButton(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.got_it),
                            onClick = {
                                dismissAllowingStateLoss()
                            }
                        )
                    }
                }
            }
        }
        return view
    }
}
