/*
 * Shows the user's promo vouchers as a paged list and lets them type a code to apply to the
 * current order. onCreate wires the activity-scoped VouchersViewModel: it passes in the navigation
 * arguments, observes banners, loading state and two estimate streams, builds the list adapter
 * with its click callbacks, and starts the promo list load. onViewCreated attaches the adapter,
 * feeds it paging data, and hooks up the code input, apply and clear controls. Results on the
 * estimate streams count as success when the discount is positive, which notifies the
 * PromoSelectionListener; otherwise an inline error is shown. Analytics events record screen
 * shows, scrolls, clicks, inputs and errors.
 */
package com.garrefen.userprebooking.voucher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.nationwide.IntercityOrderEstimateResponse
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.analytics.PromotionCodeAttribute
import com.garrefen.userprebooking.R
import com.google.android.material.snackbar.Snackbar
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsManager.DataGroup
import app.binding4.VouchersBinding
import app.client.util.BatteryUtils
import app.exception.ApiException
import app.util2.toArrayList
import app.extensions.orZero
import livedata.repository.Resource
import livedata.repository.Status
import app.util.AppUtil
import app.util.ErrorMessages
import app.util.invisible
import app.util.visible
import app.booking.viewmodel.VouchersViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.net.UnknownHostException

class VouchersFragment : VouchersFragmentBase() {

    /**
     * Assigned in onCreateView. The LiveData observers registered in onCreate deliver values only
     * once the fragment is started, which is after this is set.
     */
    private lateinit var binding: VouchersBinding
    /**
     * Scoped to the host activity, so its state survives this fragment being recreated and is
     * shared with anything else in that activity that uses it.
     */
    private val promoViewModel by activityViewModels<VouchersViewModel>()
    /**
     * Stays null until onCreate builds it with a context, so every use goes through a safe call.
     */
    private var adapter: VoucherListAdapter? = null

    /**
     * Keeps the last error snackbar so a later non-error loading state can dismiss it.
     */
    private var snackbar: Snackbar? = null

    private fun dismissSnackbar() {
        // Returns early while the fragment is detached from its host.
        if (context == null) return
        snackbar?.run {
            if (isShownOrQueued) dismiss()
        }
    }

    /**
     * Set only when the host context implements the interface. Otherwise a successful promo
     * notifies no one.
     */
    private var listener: PromoSelectionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PromoSelectionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // selectedIndex is refreshed the same way before each apply, on the keyboard action and on
        // the button.
        promoViewModel.selectedIndex = BatteryUtils.getBatteryLevel(requireContext())
        promoViewModel.banners.observe(this) {
            adapter?.setBanner(it)
        }

        // Each state is forwarded to the adapter. ERROR shows an indefinite snackbar with a retry
        // action, and any other status dismisses one that is shown or queued.
        promoViewModel.loadingState.observe(this) {
            adapter?.setNetworkState(it)
            if (it.status == Status.ERROR) showErrorSnackbar(it.error) else dismissSnackbar()
        }
        // Results on these two streams are handled by handleEstimateFee and
        // handleIntercityEstimate.
        promoViewModel.estimateFeeLiveData.observe(this, estimateFeeObserver)
        promoViewModel.nwEstimateLiveData.observe(this, intercityEstimateObserver)
        val newOrderInfo = navArgs.newOrderInfo
        val intercityEstimateBody = navArgs.nwEstimateFeeBody
        val deliveryTypes = navArgs.deliveryTypes?.toList()
        // Order info, intercity estimate body, delivery types and total fee go to the view model
        // before any list is loaded. A null delivery-type array stays null.
        promoViewModel.updateOrderState(newOrderInfo, intercityEstimateBody, deliveryTypes, navArgs.totalFee)

        context?.apply {
            // The three callbacks handle banner or deep-link clicks, opening a voucher's details
            // and using a voucher.
            adapter = VoucherListAdapter(this, {
                val uri: Uri = Uri.parse(it.deepLink)

                // Links using the app's own "garrefen" scheme are dispatched in-app. Any other
                // scheme opens through ACTION_VIEW.
                if (uri.scheme == "garrefen") {
                    UserBaseApp.instance.notifyEventWithData("handle_deeplink", uri)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(it.deepLink))
                    activity?.startActivity(intent)
                }
            }, {
                // Any exception from building the action or navigating is printed and swallowed,
                // so the analytics event below is still logged.
                try {
                    val action =
                        VoucherListDirections.actionVoucherListToVoucherDetails(
                            it,
                            promoViewModel.currentService
                        )
                    findNavController().navigate(action)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AnalyticsManager.logActionWithAttribute(
                    category = "my_promo_code",
                    action = "view_coupon_click",
                    attribute = PromotionCodeAttribute(
                        screen = "my_promo_code",
                        serviceId = promoViewModel.currentService?.id,
                        promoCode = it.id,
                        promoCodeTitle = it.localeDescription,
                        promoCodeExpiredOn = it.endTime,
                        promoCodeQuantity = it.remainingUse?.toInt()
                    )
                )
            }, {
                AnalyticsManager.logActionWithAttribute(
                    category = "my_promo_code",
                    action = "use_coupon_click",
                    attribute = PromotionCodeAttribute(
                        screen = "my_promo_code",
                        serviceId = promoViewModel.currentService?.id,
                        promoCode = it.id,
                        promoCodeTitle = it.localeDescription,
                        promoCodeExpiredOn = it.endTime,
                        promoCodeQuantity = it.remainingUse?.toInt()
                    )
                )
                // Using a voucher ends the whole flow. The activity finishes with RESULT_OK and
                // the voucher id under "selected_promo_code". Nothing happens if the fragment is
                // detached.
                activity?.apply {
                    val resultIntent = Intent().apply {
                        putExtra("selected_promo_code", it.id)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            })
        }

        // Reacts only to insertions, and only those starting at position 0, such as the first
        // loaded page.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    // Scroll items newly inserted at the top into view.
                    binding.vouchersList.layoutManager?.scrollToPosition(0)
                    // The empty layout shows when the snapshot holds no loaded items.
                    binding.layoutEmptyPromo.visibility =
                        if (adapter?.snapshot()?.items.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // Overwritten with the ids of all loaded vouchers. The back and screen_show
                    // events send it as promoCodeList.
                    promoViewModel.selectedDeliveryTypes =
                        adapter?.snapshot()?.items?.map { it.id }?.let { ArrayList(it) }
                    // Events are sent in groups of five. For example, 12 loaded vouchers give
                    // three events of 5, 5 and 2. Each field is joined with ";" in the same order,
                    // so slot i of every string describes the same voucher.
                    adapter?.snapshot()?.items?.chunked(5)?.forEach {
                        AnalyticsManager.logEventWithGroup(
                            category = "my_promo_code",
                            action = "scroll",
                            bundle = Bundle().apply {
                                putString(
                                    "l_promo_titles",
                                    it.joinToString(";") { promo ->
                                        promo.localeDescription.toString().ifEmpty { promo.id }
                                    })
                                putStringArrayList(
                                    "promo_code_list",
                                    ArrayList(it.map { promo -> promo.id })
                                )
                                putString(
                                    "l_is_valid",
                                    it.joinToString(";") { if (it.isValid == true) "true" else "false" })
                                // A missing remaining-use count becomes an empty slot, so the
                                // positions stay aligned with the other fields.
                                putString(
                                    "remain_use",
                                    it.joinToString(";") { it.remainingUse?.toInt()?.toString() ?: "" })
                                putString(
                                    "expired_date",
                                    it.joinToString(";") { it.endTime?.toString() ?: "" })
                                putString("service_id", promoViewModel.currentService?.id)
                                putString("city_id", promoViewModel.currentService?.city_id)
                            },
                            dataGroup = DataGroup.PreGroup
                        )
                    }
                }
            }
        })

        // Only observed when loadVoucherBanners returns a LiveData. Its values go to the view
        // model's bannerList observer.
        promoViewModel.loadVoucherBanners()?.observe(this, promoViewModel.bannerList)

        // Starts the promo list load. The snackbar's retry action calls this same method.
        promoViewModel.getPromoList()

        // handle custom back
        activity?.run {
            // Bound to this fragment's lifecycle, so the callback goes away when the fragment is
            // destroyed. Back logs the event and finishes the activity instead of popping the
            // navigation stack.
            onBackPressedDispatcher.addCallback(this@VouchersFragment) {
                AnalyticsManager.logActionWithAttribute(
                    category = "my_promo_code",
                    action = "back_action",
                    attribute = PromotionCodeAttribute(
                        screen = "my_promo_code",
                        serviceId = promoViewModel.currentService?.id,
                        promoCodeList = promoViewModel.selectedDeliveryTypes
                    )
                )
                activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = VouchersBinding.inflate(inflater, container, false)

        // The binding is replaced each time the view is created.
        return binding.root
    }

    /**
     * Runs on every resume, so the toolbar is reinstalled as the action bar and screen_show is
     * logged again, for example when returning from the details screen.
     */
    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(binding.toolbar)
        }
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        AnalyticsManager.logActionWithAttribute(
            category = "my_promo_code",
            action = "screen_show",
            attribute = PromotionCodeAttribute(
                screen = "my_promo_code",
                serviceId = promoViewModel.currentService?.id,
                promoCodeList = promoViewModel.selectedDeliveryTypes
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vouchersList.layoutManager = LinearLayoutManager(context)
        // Item change animations are turned off for this list.
        binding.vouchersList.itemAnimator = null

        binding.vouchersList.adapter = adapter
        // promoPages may be null, in which case nothing is observed. Observation is tied to the
        // view lifecycle, so emissions stop when the view is destroyed.
        promoViewModel.promoPages?.asLiveData()?.observe(viewLifecycleOwner) { pagingData ->
            lifecycleScope.launch {
                val scope = this
                // Submit the page once the fragment is created, then end the launching coroutine
                whenCreated {
                    // This submitData overload takes the lifecycle and does not suspend, so the
                    // cancel below runs right after the page is handed over.
                    adapter?.submitData(lifecycle, pagingData)
                    scope.cancel()
                }
            }
        }
        // Each edit stores the trimmed text as the view model's promoCode. The clear button and
        // apply button are shown or enabled only for non-empty text, and any error subtitle is
        // cleared.
        binding.codeInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val promo = s.toString().trim()
                promoViewModel.promoCode = promo

                binding.btnClearText.visibility =
                    if (promo.isNotEmpty()) View.VISIBLE else View.GONE
                binding.applyButton?.isEnabled =
                    promo.isNotEmpty()
                binding.subtitle.text = ""
                binding.subtitle.invisible()
            }
        })

        // The Done action applies only a non-empty code and consumes the event. Any other action
        // returns false, so default handling continues.
        binding.codeInput.setOnEditorActionListener(fun(
            view: TextView,
            i: Int,
            event: KeyEvent?
        ): Boolean {
            val promoCode = promoViewModel.promoCode
            return if ((i == EditorInfo.IME_ACTION_DONE)
                && !promoCode.isNullOrEmpty()
            ) {
                promoViewModel.selectedIndex = BatteryUtils.getBatteryLevel(requireContext())
                promoViewModel.applyPromoCode(promoCode)
                logInputCode()
                true
            } else {
                false
            }
        })
        // Applies without its own emptiness check. It relies on the text watcher having disabled
        // the button for empty input.
        binding.applyButton.setOnClickListener(fun(v: View) {
            promoViewModel.selectedIndex = BatteryUtils.getBatteryLevel(requireContext())
            promoViewModel.applyPromoCode(promoViewModel.promoCode)
            logInputCode()
        })

        binding.btnClearText.setOnClickListener {
            // Setting null text goes through the watcher, which empties promoCode and hides this
            // button.
            binding.codeInput.setText(null)
        }
        // Must run after the listeners are attached. setText passes through the watcher, which
        // stores promoCode but also re-enables apply and shows clear, and restorePromoCode then
        // disables and hides them.
        restorePromoCode(binding)
    }

    private fun showErrorSnackbar(error: Throwable?) {
        view?.run {
            // Message choice: UnknownHostException gives the no-network text with its HTML
            // stripped. ApiException gives errorMessage, falling back to description. Any other
            // error, or a null error, gives the generic retry text.
            val message = error?.run {
                when (this) {
                    is UnknownHostException -> Html.fromHtml(getString(R.string.no_network_dialog_content_no_retry))
                        .toString()
                    is ApiException -> errorMessage ?: description
                    else -> getString(R.string.something_went_wrong_and_retry)
                }
            } ?: getString(R.string.something_went_wrong_and_retry)

            // Indefinite, so it stays until a later non-error loading state dismisses it. Retry
            // reloads the promo list.
            val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry) { promoViewModel.getPromoList() }
            snackbar = snackBar
            snackBar.show()
        }
    }

    private fun logInputCode() {
        AnalyticsManager.logEventWithGroup(
            category = "my_promo_code",
            action = "input_code_click",
            bundle = bundleOf(
                "input_code" to promoViewModel.promoCode,
                "service_id" to promoViewModel.currentService?.id,
                "city_id" to promoViewModel.currentService?.city_id,
                "screen" to "my_promo_code".replace("_", " "),
            ),
            dataGroup = DataGroup.PreGroup
        )
    }

    /**
     * Called only from handleEstimateFee, with the server message or the generic invalid-code
     * text.
     */
    private fun logInputError(error: String?) {
        AnalyticsManager.logEventWithGroup(
            category = "my_promo_code",
            action = "input_code_error_show",
            bundle = bundleOf(
                "input_code" to promoViewModel.promoCode,
                "service_id" to promoViewModel.currentService?.id,
                "error" to error,
                "city_id" to promoViewModel.currentService?.city_id,
                "screen" to "my_promo_code".replace("_", " "),
            ),
            dataGroup = DataGroup.PreGroup
        )
    }

    private fun restorePromoCode(binding: VouchersBinding) {
        // Only when the order already carries a non-blank promo code. The field then shows that
        // code and is locked, and the clear and apply controls are hidden.
        promoViewModel.orderInfo?.promoCode?.takeIf { it.isNotBlank() }?.let { promoCode ->
            binding.codeInput.run {
                isEnabled = false
                setText(promoCode)
            }
            binding.btnClearText.invisible()
            binding.applyButton.run {
                isEnabled = false
                invisible()
            }
        }
    }

    /**
     * Every response in the list is handled on its own, so a list of two can notify the listener
     * or set the error twice and logs two events. Success means voucherDiscount is above 0, with
     * null counted as 0.
     */
    private fun handleIntercityEstimate(res: Resource<List<IntercityOrderEstimateResponse>>) {
        when (res.status) {
            Status.SUCCESS -> {
                hideLoading()
                res.data?.forEach {
                    val isPromoSuccessful = (it.data?.voucherDiscount.orZero() > 0)
                    if (isPromoSuccessful) {
                        // success case
                        listener?.apply {
                            promoViewModel.promoCode?.let {
                                AppUtil.hideKeyboard(activity)
                                onPromoApplied(it)
                            }
                        }
                    } else {
                        //show error
                        binding.codeInput.setText(promoViewModel.promoCode)
                        // setText above fires the text watcher, which hides and clears the
                        // subtitle and re-enables apply. These lines must therefore follow it.
                        binding.subtitle.visible()
                        binding.applyButton.isEnabled = false
                        binding.subtitle.text =
                            (it.data?.promoErrorMessage?.ifEmpty { null }
                                ?: getString(R.string.promo_input_invalid))
                    }
                    val currentService = promoViewModel.currentService
                    AnalyticsManager.logEventWithGroup(
                        "my_promo_code",
                        "click_btn_UseCustomPromoCode",
                        Bundle().apply {
                            putBoolean("is_valid", isPromoSuccessful)
                            putString("custom_promo_code", promoViewModel.promoCode)
                            putString("message", it.data?.promoErrorMessage)
                            putString("service_id", currentService?.id)
                            putString("city_id", currentService?.city_id)
                        },
                        DataGroup.PreGroup
                    )
                }
            }

            // ErrorMessages.showError gets the resource message, with promo_input_invalid as the
            // fallback.
            Status.ERROR -> {
                hideLoading()
                ErrorMessages.showError(
                    context,
                    res.message,
                    R.string.promo_input_invalid
                )
            }

            Status.LOADING -> showLoading()
        }
    }

    private fun handleEstimateFee(res: Resource<List<EstimateFeeDetail>>) {
        when (res.status) {
            Status.SUCCESS -> {
                hideLoading()
                // Picks the estimate at the order's selectedService index, which defaults to 0. An
                // out-of-range index gives null, which is treated as no discount. For example, an
                // index of 2 with two estimates takes the error path.
                val estimate = res.data?.getOrNull(promoViewModel.orderInfo?.selectedService ?: 0)
                val isPromoSuccessful = (estimate?.discount ?: 0.0) > 0.0

                if (isPromoSuccessful) {
                    // success case
                    listener?.apply {
                        promoViewModel.promoCode?.let {
                            AppUtil.hideKeyboard(activity)
                            onPromoApplied(it)
                        }
                    }
                } else {
                    //show error
                    binding.codeInput.setText(promoViewModel.promoCode)
                    // Placed after setText for the same reason as in handleIntercityEstimate: the
                    // watcher would otherwise hide and clear this subtitle.
                    binding.subtitle.visible()
                    binding.applyButton.isEnabled = false
                    binding.subtitle.text =
                        (estimate?.errorMessage?.ifEmpty { null }
                            ?: getString(R.string.promo_input_invalid))
                    logInputError(estimate?.errorMessage)
                }
            }

            Status.ERROR -> {
                hideLoading()
                ErrorMessages.showError(
                    context,
                    res.message,
                    R.string.promo_input_invalid
                )
                // Logs the generic invalid-code text, not res.message.
                logInputError(context?.getString(R.string.promo_input_invalid))
            }

            Status.LOADING -> showLoading()
        }
    }

    /**
     * The navigation arguments are read from the fragment's arguments on first access, which is in
     * onCreate.
     */
    private val navArgs: VouchersFragmentArgs by navArgs()
    /**
     * Kept as fields so the same observer instances are registered in onCreate.
     */
    private val estimateFeeObserver = Observer<Resource<List<EstimateFeeDetail>>> {
        handleEstimateFee(it)
    }
    private val intercityEstimateObserver = Observer<Resource<List<IntercityOrderEstimateResponse>>> {
        handleIntercityEstimate(it)
    }

    /**
     * Implemented by the host activity. onPromoApplied receives the trimmed code after the
     * keyboard has been hidden.
     */
    interface PromoSelectionListener {
        fun onPromoApplied(promo: String)
    }
}
