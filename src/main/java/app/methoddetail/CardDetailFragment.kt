/*
 * Renders a payment method's detail screen in Compose inside a fragment: its name, type and value,
 * a switch that makes it the default, and a remove or unlink action. The method and balance arrive
 * as Parcelable arguments that onCreate reads back; onCreate also seeds defaultState. Switch and
 * delete actions call PaymentViewModel and observe its LiveData with the view lifecycle, showing
 * loading and toasts. After a successful removal the screen goes back. After a successful default
 * change, defaultState and paymentMethod are rewritten, so the screen recomposes.
 */
package app.methoddetail

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui2.AppColors
import app.ui2.ShimmerTheme
import com.garrefen.user.R
import com.garrefen.userwidget.compose.AhaSwitch
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.garrefen.library.model.UserBalance
import com.garrefen.library.model.payment.Payment
import com.garrefen.userwidget.AppTheme
import app.viewmodel.PaymentViewModel
import app.ui2.AhaColors
import app.util.ToastHelper
import livedata.repository.Status

/** Title and description for "set as default method", with a switch placed at the end. */
@Composable
internal fun CardDetailFragment.DefaultMethodContent() {
    // The title sits at the top start and the description sits under it, stopping at the switch's
    // start edge. The switch is pinned to the end and centered between the parent's top and
    // bottom.
    ConstraintLayout {
        // remember keeps the fragment's own MutableState, so the writes selectPaymentMethod makes
        // on success reach this switch.
        val defaultMethod = remember { defaultState }
        val (title, description, actionToggle) = createRefs()

        val toggleActionText = getString(R.string.set_as_default_method)
        Text(
            toggleActionText,
            Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            style = ShimmerTheme.titleSmall
        )

        val toggleActionDescriptionText =
            getString(R.string.set_as_default_method_des)
        Text(
            toggleActionDescriptionText,
            Modifier.constrainAs(description) {
                top.linkTo(title.bottom)
                start.linkTo(parent.start)
                end.linkTo(actionToggle.start)
            },
            style = ShimmerTheme.labelLarge.copy(color = AppColors.textSecondary)
        )

        Box(
            Modifier.constrainAs(actionToggle) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
        ) {
            // Each toggle sends the new position to selectPaymentMethod as isDefault, with the
            // current method's id as the target.
            AhaSwitch(
                switchON = defaultMethod,
                onSwitch = { selectPaymentMethod(isDefault = it); false },
            )
        }
    }
}

class CardDetailFragment : InjectFragment() {

    /**
     * Internal so the DefaultMethodContent extension can read it; replaced by a copy after a
     * successful default change.
     */
    internal var paymentMethod: Payment? = null
    private var userBalance: UserBalance? = null

    private val viewModel: PaymentViewModel by activityViewModels()

    /**
     * Compose state for the switch, written only in onCreate from the method's isDefault and on a
     * successful selectPaymentMethod.
     */
    internal var defaultState = mutableStateOf(false)
    private var pendingPayment: Payment? = null

    companion object {
        /**
         * Stores both values under the keys that onCreate reads back; either value may be null.
         */
        fun newInstance(paymentMethod: Payment?, userBalance: UserBalance?) =
            CardDetailFragment().apply {
                arguments = bundleOf(
                    "payment_method" to paymentMethod,
                    "user_balance" to userBalance
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // On API 33 and above the typed getParcelable is used; below it, the untyped call with
            // an as? cast gives null for a missing or mismatched value.
            paymentMethod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("payment_method", Payment::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("payment_method") as? Payment
            }
            userBalance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("user_balance", UserBalance::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("user_balance") as? UserBalance
            }
        }
        // With no method argument, the switch starts off.
        defaultState.value = paymentMethod?.isDefault ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The UI is a ComposeView rather than an inflated layout; BuildMainUI runs inside the app
        // theme.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    BuildMainUI()
                }
            }
        }
    }

    @Composable
    private fun showDeleteCardConfirmDialog(onDismiss: () -> Unit = {}, onConfirm: () -> Unit = {}) {
        // Tapping outside the dialog or pressing Back dismisses it, as Cancel does; only the
        // remove button runs onConfirm.
        Dialog(onDismissRequest = { onDismiss() }) {
            Surface(shape = RoundedCornerShape(4.dp), elevation = 8.dp) {
                Row {
                    TextButton(onClick = onDismiss) {
                        Text(getString(R.string.cancel))
                    }
                    TextButton(onClick = { onConfirm() }) {
                        Text(getString(R.string.remove_payment_method))
                    }
                }
            }
        }
    }

    @Composable
    private fun deleteCardView() {
        // Held in remember so the dialog stays open across recompositions until it is dismissed or
        // confirmed.
        var showConfirm by remember { mutableStateOf(false) }
        Row(modifier = Modifier.fillMaxWidth().clickable { showConfirm = true }) {
            Image(
                painter = painterResource(id = R.drawable.ic_delete_red),
                contentDescription = "",
                modifier = Modifier.padding(start = 16.dp).align(Alignment.CenterVertically)
            )
            Text(
                text = getString(R.string.remove_payment_method),
                modifier = Modifier.padding(16.dp).align(Alignment.CenterVertically),
                style = ShimmerTheme.subtitle.copy(color = AhaColors.error)
            )
        }
        if (showConfirm) {
            // Confirm starts deleteCard and closes the dialog at once; deleteCard's observer shows
            // the progress and result.
            showDeleteCardConfirmDialog(
                onDismiss = { showConfirm = false },
                onConfirm = {
                    deleteCard()
                    showConfirm = false
                }
            )
        }
    }

    @Composable
    private fun unlinkEWallet() {
        // Returns only when a method exists and is not an e-wallet, so a null method still renders
        // this section.
        if (paymentMethod != null && paymentMethod?.isEWallet() != true) return
        val annotatedText = buildAnnotatedString {
            withStyle(style = ShimmerTheme.caption.copy(color = AhaColors.textSecondary, fontSize = 12.sp).toSpanStyle()) {
                append(getString(R.string.unlink_e_wallet_des1))
                append(" ")
            }
            // The annotation covers only the underlined link text, which is opened here and closed
            // by pop, so taps on the first sentence find no annotation.
            pushStringAnnotation(
                tag = getString(R.string.unlink_e_wallet_des2),
                annotation = getString(R.string.unlink_e_wallet_des2)
            )
            withStyle(
                style = ShimmerTheme.caption.copy(
                    color = AhaColors.link,
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.Underline
                ).toSpanStyle()
            ) {
                append(getString(R.string.unlink_e_wallet_des2))
            }
            pop()
        }
        Column {
            Text(
                text = getString(R.string.unlink_e_wallet_title),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
                style = ShimmerTheme.subtitle
            )
            // The tap handler looks for any annotation at the tapped offset. A hit on the link
            // runs deleteCard, the same removal used for cards.
            ClickableText(
                text = annotatedText,
                modifier = Modifier.padding(horizontal = 16.dp)
            ) { offset ->
                annotatedText.getStringAnnotations(offset, offset).firstOrNull()?.let { deleteCard() }
            }
        }
    }

    @Composable
    fun buildCardView() {
        // Shows the method's name, or an empty string when there is no method.
        ConstraintLayout(modifier = Modifier.padding(16.dp)) {
            Text(text = paymentMethod?.name() ?: "")
        }
    }

    @Composable
    fun buildMethodTypeView() {
        Row {
            // Picks card_type for cards and falls back to ewallet_type for everything else,
            // including a null method.
            val label: String = (
                (if (paymentMethod?.isCard() == true) getString(R.string.card_type) else null)
                    ?: getString(R.string.ewallet_type)
                )
            Text(
                text = label,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp).weight(1f),
                style = ShimmerTheme.subtitle
            )
            // E-wallets show their name and cards their shortName; any other kind shows an empty
            // string next to the ewallet_type label.
            val value: String = if (paymentMethod?.isEWallet() == true) {
                paymentMethod?.name() ?: ""
            } else if (paymentMethod?.isCard() == true) {
                paymentMethod?.shortName() ?: ""
            } else ""
            Text(
                text = value,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                style = ShimmerTheme.bodyMedium
            )
        }
    }

    @Composable
    fun buildSetCardAsDefaultView() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = getString(R.string.set_default_method), style = ShimmerTheme.subtitle)
            // Its switch makes this method the default (selectPaymentMethod).
            DefaultMethodContent()
        }
    }

    private fun deleteCard() {
        // Without a methodId no request is sent and no feedback appears.
        val id = paymentMethod?.methodId ?: return
        // The LiveData is observed with the view lifecycle, so updates stop once the view is
        // destroyed. Each call adds a new observer.
        viewModel.removeCard(id).observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    // Sets loadingState on the activity-scoped view model, which other screens
                    // sharing it can see, before leaving.
                    viewModel.loadingState.value = true
                    ToastHelper.show(requireContext(), getString(R.string.removed_card))
                    // Dispatches a back press to leave this screen once the card is removed.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                else -> {
                    // Any status other than LOADING or SUCCESS counts as a failure.
                    hideLoading()
                    ToastHelper.error(requireContext(), getString(R.string.remove_card_failed))
                }
            }
        })
    }

    /**
     * By default the target is this screen's method and isDefault is true. A null or empty id
     * returns without a request.
     */
    internal fun selectPaymentMethod(paymentId: String? = paymentMethod?.methodId, isDefault: Boolean = true) {
        val id = paymentId ?: return
        if (id.isEmpty()) return
        viewModel.setPaymentMethodEnabled(id, isDefault).observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    if (isDefault) {
                        // The toast appears only when the method is turned on as default.
                        ToastHelper.showResource(context, R.string.set_default_method)
                    }
                    viewModel.loadingState.value = true
                    // The switch ends on only when isDefault was requested and the id matches this
                    // screen's method. For example, turning the switch off gives isDefault false,
                    // so defaultState becomes false and the copied method records isDefault false.
                    val currentPaymentId = if (isDefault) paymentId == paymentMethod?.methodId else false
                    defaultState.value = currentPaymentId
                    // Replacing paymentMethod with a copy keeps later reads in line with the
                    // switch.
                    paymentMethod = paymentMethod?.copy(isDefault = defaultState.value)
                    pendingPayment = null
                }
                else -> {
                    // pendingPayment is cleared after both success and failure; on failure,
                    // defaultState is left unchanged.
                    pendingPayment = null
                    hideLoading()
                    ToastHelper.errorResource(context, R.string.something_went_wrong)
                }
            }
        })
    }

    @Composable
    fun BuildMainUI() {
        Column(modifier = Modifier.fillMaxWidth().background(AhaColors.background)) {
            Divider(color = AhaColors.divider)
            buildCardView()

            // isBalance() == false is false for a null method, so with no method the type row and
            // its dividers are skipped.
            if (paymentMethod?.isBalance() == false) {
                buildMethodTypeView()
                Divider(color = AhaColors.divider)
            }
            buildSetCardAsDefaultView()

            if (paymentMethod?.isBalance() == false) {
                Divider(color = AhaColors.divider)
            }

            // delete card
            if (paymentMethod?.isCard() == true)
                // Cards and e-wallets are checked separately. A card gets a remove row with a
                // confirm dialog; an e-wallet gets a tappable link that removes it without a
                // dialog.
                deleteCardView()
            // delete ewallet
            if (paymentMethod?.isEWallet() == true)
                unlinkEWallet()
        }
    }
}
