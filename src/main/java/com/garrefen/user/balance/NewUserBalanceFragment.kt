/*
 * Runs a balance screen built on UserBalanceFragment that acts on taps in the payment-method list,
 * on the COD auto-withdrawal switch and on adding a card. Tapping an unlinked e-wallet asks the
 * backend for a link, opens it in another app or page and sets awaitingExternalResult. When the
 * screen resumes with that flag set, the methods are read again after PAYMENT_REFRESH_DELAY, and
 * PaymentListResultHandler shows a toast if the wallet is now linked, then clears the flag.
 * Auto-withdrawal changes go through apiController, and their callbacks either update the cached
 * user and refresh the switch or put the switch back.
 */
package com.garrefen.user.balance

import app.analytics.AnalyticsManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.AutoTransferCOD
import com.garrefen.library.model.User
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.user.R
import com.garrefen.usercore.api.response.StatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.booking.viewmodel.PaymentBindingViewModel
import app.home.PaymentViewModel
import com.garrefen.userwidget.dialog.AddNewCardBottomSheet
import livedata.repository.Resource
import livedata.repository.Status
import app.task.RequestCallback
import app.util.ToastHelper
import app.dialog2.openCardConnectUrl
import app.util.ErrorMessages.showError
import androidx.activity.result.contract.ActivityResultContracts
import com.garrefen.library.WebViewActivity

class NewUserBalanceFragment : UserBalanceFragment() {

    private var user: User? = null
    private var lastPayment: Payment? = null
    /**
     * Set only after a wallet link has opened; cleared by the list handler or by a failed status,
     * and read by onResume to decide whether to refresh.
     */
    private var awaitingExternalResult: Boolean = false
    /**
     * Replaced on every successful list read; becomes empty when the response carries no data.
     */
    private var paymentMethods: List<Payment> = emptyList()
    /**
     * walletViewModel and cardViewModel are shared with the activity, while paymentViewModel
     * belongs to this fragment alone.
     */
    private val walletViewModel by activityViewModels<PaymentBindingViewModel>()
    private val paymentViewModel by viewModels<PaymentViewModel>()
    private val cardViewModel by activityViewModels<app.viewmodel.PaymentViewModel>()

    /** The card connect page, opened from the add-card sheet; back from it, the methods are read again. */
    private val addCardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadBalance() }

    // Waits in the background, then observes the payment methods on the main thread once.
    private fun getUserPaymentMethod(delayMillis: Long) {
        // The fragment can detach or lose its view during the delay, so observation is skipped
        // when no context or view remains.
        CoroutineScope(Dispatchers.IO).launch {
            delay(delayMillis)
            launch(Dispatchers.Main) {
                if (context != null && view != null) {
                    // Each call attaches a fresh observer, tied to the view's lifecycle so that it
                    // is removed when the view is destroyed.
                    paymentViewModel.getPaymentMethods("order").observe(viewLifecycleOwner, Observer(PaymentListResultHandler()))
                }
                // Ends this coroutine once the observer is attached; the observer itself stays
                // registered.
                cancel()
            }
        }
    }

    /**
     * A null payment opens the add-card sheet. An e-wallet goes to linking only when extraData
     * reports isLinked false; with no extraData, `null == false` is false, so it falls through to
     * the plain card detail.
     */
    override fun getPaymentSelectedListener(): Function1<Payment?, Unit> = object : Function1<Payment?, Unit> {
        override fun invoke(payment: Payment?) {
            payment?.let {
                lastPayment = it
                when {
                    it.isEWallet && it.extraData?.isLinked == false -> {
                        bindPaymentMethodOf(it)
                    }
                    it.isBalance -> {
                        (activity as? UserBalanceActivity)?.showCardDetail(it, balance)
                    }
                    else -> {
                        (activity as? UserBalanceActivity)?.showCardDetail(it)
                    }
                }
            } ?: openAddCardSheetStatic()
        }
    }

    /**
     * Builds a new observer each time it is read. On success, loading is left on until the delayed
     * list read turns it off.
     */
    val statusResponseObserver: Observer<Resource<StatusResponse>>
        get() = Observer(object : Function1<Resource<StatusResponse>, Unit> {
            override fun invoke(resource: Resource<StatusResponse>) {
                when (resource.status) {
                    Status.LOADING -> {
                        walletViewModel.loading.value = true
                    }
                    Status.SUCCESS -> {
                        val response: StatusResponse? = resource.data
                        // A null response counts as a failure here.
                        if (response?.isSuccess() == true) {
                            getUserPaymentMethod(PAYMENT_REFRESH_DELAY)
                        } else {
                            walletViewModel.loading.value = false
                            awaitingExternalResult = false
                        }
                    }
                    Status.ERROR -> {
                        walletViewModel.loading.value = false
                        awaitingExternalResult = false
                        context?.let { showError(it, resource.message, R.string.something_went_wrong) }
                    }
                    else -> {}
                }
            }
        })

    /**
     * A chosen method sends an enable request with its value; null means the popup was cancelled,
     * so the switch goes back off.
     */
    override val autoWithdrawalMethodListener: (PaymentMethod?) -> Unit = { method ->
        if (method != null) {
            showLoading()
            apiController.updateSetting(true, method.value, AutoWithdrawalCallback(method))
            AnalyticsManager.logEvent("Balance", "cod_auto_withdrawal_popup_confirm", null, null)
        } else {
            updateAutoWithdrawalSwitch(false)
            AnalyticsManager.logEvent("Balance", "cod_auto_withdrawal_popup_cancel", null, null)
        }
    }

    override val autoWithdrawalDisableListener: (Boolean) -> Unit = { confirmed ->
        if (confirmed) {
            // The provider comes from the cached user, so it is null if no user has loaded yet.
            apiController.updateSetting(false, user?.extra?.autoTransferCOD?.paymentProvider, AutoWithdrawalDisableCallback())
        } else {
            updateAutoWithdrawalSwitch(true)
        }
    }

    private inner class PaymentListResultHandler : Function1<Resource<DataResponse<List<Payment>>>, Unit> {
        override fun invoke(resource: Resource<DataResponse<List<Payment>>>) {
            // Loading and error results are ignored, so the loading flag is left as it was.
            if (resource.status != Status.SUCCESS) {
                return
            }

            paymentMethods = resource.data?.data ?: emptyList()
            walletViewModel.loading.value = false
            // Reads that are not for a pending wallet link only store the list.
            if (!awaitingExternalResult) {
                return
            }

            // The wallet that was being linked now shows up as linked in the list.
            val payment = lastPayment
            // True only when the fresh list shows the same provider as lastPayment as linked. For
            // example, lastPayment ZaloPay and a ZaloPay entry with isLinked true gives true; a
            // null lastPayment gives false.
            val hasLinked = resource.data?.data?.let { methods ->
                (payment?.isZaloPay() == true && methods.any { it.isZaloPay() && it.extraData?.isLinked == true }) ||
                    (payment?.isShopeePay() == true && methods.any { it.isShopeePay() && it.extraData?.isLinked == true })
            } == true

            if (hasLinked) {
                // Any provider other than ZaloPay is named ShopeePay, because hasLinked can only
                // be true for one of the two.
                val provider = if (lastPayment?.isZaloPay() == true) getString(R.string.zalopay_short) else getString(R.string.shopeepay_short)
                // Without a context this returns before clearing state, so the next onResume tries
                // again.
                context?.let { ToastHelper.show(requireContext(), getString(R.string.link_payment_successful, provider)) } ?: return
            }
            // Cleared whether or not the link was found, so a failed link does not cause repeated
            // refreshes on resume.
            lastPayment = null
            awaitingExternalResult = false
        }
    }

    private inner class AutoWithdrawalDisableCallback : RequestCallback<Unit>() {
        override fun onRequest() {
            hideLoading()
        }

        override fun onError(error: Throwable): Boolean {
            // A failed disable leaves the setting on, so the switch is turned back on.
            updateAutoWithdrawalSwitch(true)
            activity?.let { showError(it, error, R.string.something_went_wrong) }
            return super.onError(error)
        }

        override fun onSuccess(result: Unit) {
            // A null result is treated as a failure and the switch is restored to on.
            if (result == null) {
                updateAutoWithdrawalSwitch(true)
                return
            }
            // Updates the cached user so that refreshAutoWithdrawal shows the new state without
            // reloading.
            user?.extra?.autoTransferCOD?.enable = false
            user?.extra?.isAutoTransferCod = false
            refreshAutoWithdrawal()
        }
    }

    private inner class AutoWithdrawalCallback(private val paymentMethod: PaymentMethod) : RequestCallback<Unit>() {
        override fun onRequest() {
            hideLoading()
        }

        override fun onSuccess(result: Unit) {
            if (result == null) {
                updateAutoWithdrawalSwitch(false)
            } else {
                val extra = user?.extra
                if (extra != null) {
                    // Replaces any earlier setting with one enabled for the chosen method. Without
                    // a cached user or extra, nothing is stored, but the view still refreshes.
                    extra.autoTransferCOD = AutoTransferCOD(true, paymentMethod.value)
                }
                refreshAutoWithdrawal()
            }
        }

        override fun onError(error: Throwable): Boolean {
            updateAutoWithdrawalSwitch(false)
            activity?.let { showError(it, error, R.string.something_went_wrong) }
            return super.onError(error)
        }
    }

    override fun onUserLoaded(user: User) {
        // Kept for the auto-withdrawal callbacks, which read and change its extra.
        this.user = user
    }

    override fun onContentReady(rootView: View?) {
        super.onContentReady(rootView)
        // The wallet's app or web page finishes a link; the list read on return confirms it.
        walletViewModel.deepLink.observe(viewLifecycleOwner) { openWalletLink(it) }
        walletViewModel.redirectUrl.observe(viewLifecycleOwner) { openWalletLink(it) }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the wallet's app or page is what starts the confirming read.
        if (awaitingExternalResult) getUserPaymentMethod(PAYMENT_REFRESH_DELAY)
    }

    /** Asks the backend to link the wallet [payment]; its answer is the wallet's link to open. */
    private fun bindPaymentMethodOf(payment: Payment) {
        walletViewModel.bindPayment(payment, null).observe(viewLifecycleOwner, walletViewModel.bindingResult)
    }

    private fun openWalletLink(link: String?) {
        // This check also stops the empty strings written below, which fire these same observers
        // again, from being opened.
        if (link.isNullOrEmpty()) return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            // Set only after the activity has started, so a missing handler leaves the flag
            // unchanged.
            awaitingExternalResult = true
            // Opened once: the activity's view model keeps the link for the next view otherwise.
            walletViewModel.deepLink.value = ""
            walletViewModel.redirectUrl.value = ""
        } catch (e: ActivityNotFoundException) {
            context?.let { showError(it, e, R.string.something_went_wrong) }
        }
    }

    private fun openAddCardSheetStatic() {
        // A new sheet is built on each tap, so each one gets its own callback.
        val sheet = AddNewCardBottomSheet()
        // The card type chosen gets its connect link, as the payment sheet's add card does.
        sheet.callBack = { cardType -> openCardConnectUrl(cardViewModel, viewLifecycleOwner, addCardLauncher, cardType) }
        sheet.show(childFragmentManager, AddNewCardBottomSheet::class.java.simpleName)
    }

    companion object {
        /** Delay before the payment methods are read again after a wallet reports a successful link. */
        private const val PAYMENT_REFRESH_DELAY = 2000L

        fun newInstance(extraScreen: String?, openTopUp: Boolean?) = NewUserBalanceFragment().apply {
            // A null openTopUp is stored as false.
            arguments = bundleOf(EXTRA_OPEN_SCREEN to extraScreen, EXTRA_OPEN_TOP_UP to (openTopUp == true))
        }
    }
}
