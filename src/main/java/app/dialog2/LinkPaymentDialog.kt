package app.dialog2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding4.DialogAskLinkPaymentBinding
import app.booking.viewmodel.PaymentBindingViewModel
import app.permission.ProgressDialog
import app.util.Logger
import app.util.DialogUtils
import app.util.ErrorMessages
import app.util.ToastHelper
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.payment.Payment
import com.garrefen.userprebooking.R
import dagger.hilt.android.AndroidEntryPoint
import livedata.repository.Status
import payment.PaymentAppLauncher

@AndroidEntryPoint
class LinkPaymentDialog(private val payment: Payment) : Hilt_LinkPaymentDialog() {

    private var _binding: DialogAskLinkPaymentBinding? = null
    private val binding get() = _binding!!
    private lateinit var paymentMethodViewModel: PaymentBindingViewModel
    private var paymentName = ""
    private var returnedFromWeb = false

    private var loadingDialog: ProgressDialog? = null

    var onLinked: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_Alert)
        paymentMethodViewModel = ViewModelProvider(this).get(PaymentBindingViewModel::class.java)
        paymentMethodViewModel.deepLink.observe(this) {
            // Empty links are ignored.
            if (it.isNotEmpty()) openDeepLink(it)
        }
        paymentMethodViewModel.redirectUrl.observe(this) {
            if (it.isNotEmpty()) openWebLink(it)
        }
        paymentMethodViewModel.errorMessage.observe(this) {
            // A null message shows nothing. An empty one falls back to the generic failure text.
            if (it != null) {
                ToastHelper.showError(
                    requireContext(),
                    if (it.isEmpty()) getString(R.string.link_payment_failed) else it
                )
            }
        }
        // Any user emission fires onLinked and dismisses, even when the link check fails. The
        // success toast appears only after coming back from an external app or web page.
        paymentMethodViewModel.user.observe(this) { user ->
            if (returnedFromWeb) {
                if ((payment.isZaloPay() && user.isLinkedZaloPay()) || (payment.isShopeePay() && user.isLinkedShopeePay()))
                    ToastHelper.showSuccess(
                        requireContext(),
                        getString(R.string.link_payment_successful, paymentName)
                    )
                returnedFromWeb = false
            }
            onLinked?.invoke()
            dismiss()
        }
        paymentMethodViewModel.loading.observe(this) {
            // Each true shows a new progress dialog, and false dismisses only the last one stored.
            if (it) {
                loadingDialog = DialogUtils.showProgressDialog(requireContext(), 0)
            } else DialogUtils.dismissSafely(loadingDialog)
        }
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAskLinkPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only ZaloPay re-fetches the user on resume, after a one-second delay. Loading is set
        // first so progress shows during the wait. The fetch is skipped if the fragment is
        // detached by then.
        if (returnedFromWeb && payment.isZaloPay()) {
            paymentMethodViewModel.loading.value = true
            Handler(Looper.getMainLooper()).postDelayed({
                context?.let {
                    paymentMethodViewModel.fetchUser(
                        false
                    )
                }
            }, 1000)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnLink.setOnClickListener { startBinding() }
        // For other payment types paymentName stays empty and the default logo is kept.
        if (payment.isZaloPay()) {
            binding.imvLinkLogo.setImageResource(R.drawable.ic_link_zalopay)
            paymentName = getString(R.string.zalopay_short)
        } else if (payment.isShopeePay()) {
            paymentName = getString(R.string.shopeepay_short)
            binding.imvLinkLogo.setImageResource(R.drawable.ic_link_shopeepay)
        }
        binding.tvLinkTitle.text = getString(R.string.link_payment_title, paymentName)
        // Uses replace rather than format arguments, so every "%s" in the text gets the name.
        binding.tvLinkDescription.text = getString(R.string.link_payment_description)
            .replace("%s", paymentName)
    }

    private fun openDeepLink(deeplink: String) {
        Logger.log("OpenDeepLink", deeplink)
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(deeplink)
            startActivity(intent)
            // Set only after startActivity returns. If no app handles the link, the exception
            // leads to the install prompt instead.
            returnedFromWeb = true
        } catch (ex: Exception) {
            context?.let {
                PaymentAppLauncher.installPaymentApp(it, payment)
            }
        }
    }

    private fun openWebLink(link: String) {
        Logger.log("OpenWebLink", link)
        // Set before launching, unlike the deep-link path.
        returnedFromWeb = true
        try {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(
                "extra_title",
                getString(R.string.shopeepay_short)
            )
            intent.putExtra("extra_url", link)
            intent.putExtra("extra_origin_link", true)
            intent.putExtra("extra_return_url", getString(R.string.payment_binding_scheme))
            // The request code must match the check in onActivityResult.
            startActivityForResult(intent, 456)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startBinding() {
        val returnUrl = getString(R.string.payment_binding_scheme) + "://" +
                getString(R.string.payment_host)
        paymentMethodViewModel.bindPayment(payment, returnUrl)
            .observe(this, paymentMethodViewModel.bindingResult)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with a data URI carrying authCode is handled. Otherwise nothing runs
        // and returnedFromWeb stays true.
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            data?.data?.let { // deeplink
                data.data?.getQueryParameter("authCode")?.let { authCode ->
                    paymentMethodViewModel.fetchStatus(authCode).observe(this) { resource ->
                        when (resource.status) {
                            Status.LOADING -> {
                                paymentMethodViewModel.loading.value = true
                            }
                            Status.SUCCESS -> {
                                // fetchUser leads to a user emission, which shows the toast and
                                // dismisses.
                                if (resource.data?.isSuccess() == true) paymentMethodViewModel.fetchUser(
                                    false
                                )
                                else {
                                    paymentMethodViewModel.loading.value = false
                                    returnedFromWeb = false
                                }
                            }
                            Status.ERROR -> {
                                paymentMethodViewModel.loading.value = false
                                returnedFromWeb = false
                                context?.let {
                                    ErrorMessages.showError(
                                        it,
                                        resource.message,
                                        R.string.something_went_wrong
                                    )
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    companion object
}
