/*
 * Shows a paged list of promos and banners from a VouchersViewModel shared with the host activity,
 * and lets the user type and apply a promo code. onCreate wires the view-model observers and
 * builds the adapter, and onViewCreated later attaches that adapter to the list and hooks up the
 * input controls. Applying a code makes the view model publish fee estimates. A discounted fee
 * hands the code to the host through PromoCodeListener, and anything else shows an inline error.
 * Choosing a voucher ends the activity with the voucher id as its result.
 */
package com.garrefen.user.order.voucher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.nationwide.NWFeeResponse
import com.garrefen.user.R
import com.garrefen.user.viewmodel.VouchersViewModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_vouchers.*
import network.ApiException
import resource.Resource
import resource.ResourceStatus
import utils.gone
import utils.invisible
import utils.show
import utils.showErrorMessage
import widget.SimpleTextWatcher
import java.net.UnknownHostException

class VouchersFragment : BaseVouchersFragment() {
    /**
     * Picks the fee at the selected service index, or index 0 without order info. For example,
     * selectedService 1 with fees [0.0, 5.0] finds the 5.0 discount and passes the code to the
     * listener. A null list or an out-of-range index counts as no discount.
     */
    private val estimateFeeObserver = Observer<Resource<List<EstimateFeeDetail>>> { result ->
        when (result.status) {
            ResourceStatus.LOADING -> {
                showLoading()

            }
            ResourceStatus.SUCCESS -> {
                hideLoading()
                // A missing fee list is handled like a fee without discount
                val estimateFee = result.data?.getOrNull(viewModel.newOrderInfo?.selectedService ?: 0)
                if ((estimateFee?.discount ?: 0.0) > 0) {
                   // A null promo code leaves the observer here, so neither the listener call nor
                   // the error is shown.
                   listener?.applyPromoCode(viewModel.promoCode ?: return@Observer)
                } else {
                    // setText runs first because the text watcher hides the error and re-enables
                    // the button; showing the error and disabling the button afterwards keeps
                    // them.
                    edtPromoCode.setText(viewModel.promoCode)
                    tvErrorMessage.show()
                    btnApplyCode.isEnabled = false
                    // Uses the generic order error when there is no fee entry or it carries no
                    // message.
                    if (estimateFee?.errorMessage.isNullOrEmpty()) {
                        tvErrorMessage.setText(R.string.txt_place_order_error)
                    } else {
                        tvErrorMessage.text = estimateFee?.errorMessage
                    }
                }
            }
            ResourceStatus.ERROR -> {
                hideLoading()
                showErrorMessage(context, result.error, R.string.txt_place_order_error)
            }
            else -> {
            }
        }
    }

    /**
     * Checks every returned fee, not just one. Each discounted fee calls the listener, and a null
     * promo code skips to the next entry.
     */
    private val nwFeeObserver = Observer<Resource<List<NWFeeResponse>>> { result ->
        when (result.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                val estimateFees = result.data ?: return@Observer
                for (estimateFee in estimateFees) {
                    if (estimateFee.discount > 0) {
                        listener?.applyPromoCode(viewModel.promoCode ?: continue)
                    } else {
                        // Same order as above: setText triggers the watcher before the error is
                        // shown and the button disabled.
                        edtPromoCode.setText(viewModel.promoCode)
                        tvErrorMessage.show()
                        btnApplyCode.isEnabled = false
                    }
                }
            }
            ResourceStatus.ERROR -> {
                hideLoading()
                showErrorMessage(context, result.error, R.string.txt_place_order_error)
            }
            else -> {
            }
        }
    }

    /**
     * Scoped to the activity, so every fragment that asks the same activity gets this instance.
     */
    private lateinit var viewModel: VouchersViewModel
    private var adapter: PromoAdapter? = null
    private var snackbar: Snackbar? = null
    /**
     * Stays null when the host does not implement the interface, and then accepted codes go
     * nowhere.
     */
    private var listener: PromoCodeListener? = null

    interface PromoCodeListener {
        fun applyPromoCode(promoCode: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PromoCodeListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(VouchersViewModel::class.java)
        // These observers use the fragment lifecycle rather than the view's, because the adapter
        // lives from onCreate and outlasts any single view.
        viewModel.voucherBannerLiveData.observe(this) { banner ->
            adapter?.setBanner(banner)
        }
        viewModel.networkState.observe(this) { state ->
            adapter?.setState(state)
            // An error keeps an indefinite retry snackbar open, and any other status dismisses it.
            if (state.status == ResourceStatus.ERROR) {
                showError(state.error)
            } else {
                dismissSnackbar()
            }
        }
        viewModel.estimateFeesLiveData.observe(this, estimateFeeObserver)
        viewModel.nwFeesLiveData.observe(this, nwFeeObserver)
        // Order info is only set when arguments exist; otherwise the view model keeps whatever it
        // already holds.
        arguments?.let { args ->
            val args = VouchersFragmentArgs.fromBundle(args)
            viewModel.setNewOrderInfo(args.newOrderInfo)
        }
        // Stays null without a context. The callbacks open a banner's deep link, open a voucher's
        // detail page, or return the voucher id under "selected_promo_code" with RESULT_OK and
        // close the activity.
        adapter = context?.let {
            PromoAdapter(it, { banner ->
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(banner.deepLink)
                }
                activity?.startActivity(intent)
            }, { voucher ->
                try {
                    val action = VoucherDirections.toPromoDetail(voucher, null)
                    findNavController().navigate(action)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }, { voucher ->
                activity?.apply {
                    val i = Intent()
                    i.putExtra("selected_promo_code", voucher.id)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            })
        }

        // When items are inserted at the top, the list scrolls back to position 0 so they are
        // visible. The view lookup returns null once the view is gone.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    view?.findViewById<RecyclerView>(R.id.rcvPromoList)?.let {
                        it.layoutManager?.scrollToPosition(0)
                    }
                }
            }
        })

        // A null LiveData means no banner load is observed.
        viewModel.loadVoucherBanners()?.observe(this, viewModel.voucherBannerObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vouchers, container, false)
    }


    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.title = getString(R.string.text_title_promo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManger = LinearLayoutManager(context)
        rcvPromoList.layoutManager = layoutManger
        // Turns off item animations when the list updates.
        rcvPromoList.itemAnimator = null
        rcvPromoList.adapter = adapter
        // Observed with the view lifecycle because the callback touches views that only exist
        // while the view does.
        viewModel.promoPagedList.observe(viewLifecycleOwner) { promos ->
            adapter?.submitList(promos)
            if (promos.isEmpty()) {
                layoutEmptyPromo.show()
            } else {
                layoutEmptyPromo.gone()
            }
        }

        edtPromoCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Stores the trimmed text without calling setPromoCode. Only a non-blank code
                // shows the clear button and enables Apply, and every edit hides the previous
                // error.
                val promoCode = editable.toString().trim()
                viewModel.setPromoCodeSilently(promoCode)
                if (TextUtils.isEmpty(promoCode)) {
                    btnClearText.gone()
                    btnApplyCode.isEnabled = false
                } else {
                    btnClearText.show()
                    btnApplyCode.isEnabled = true
                }
                tvErrorMessage.text = ""
                tvErrorMessage.invisible()
            }
        })

        edtPromoCode.setOnEditorActionListener { _, actionId, _ ->
            val promoCode = viewModel.promoCode
            // The Done key applies only a non-empty stored code and consumes the action. Any other
            // case returns false so default handling runs.
            if (actionId == EditorInfo.IME_ACTION_DONE && promoCode != null && promoCode.isNotEmpty()) {
                viewModel.setPromoCode(promoCode)
                return@setOnEditorActionListener true
            }
            false
        }
        btnApplyCode.setOnClickListener {
            // Logs the code with the analytics event after asking the view model to apply it.
            viewModel.setPromoCode(viewModel.promoCode)
            val bundle = Bundle().apply {
                putString("promo_code", viewModel.promoCode)
            }
            AnalyticsTracker.logEvent(
                    "PlaceOrder",
                    "add_promo_code",
                    null,
                    bundle
            )
        }
        btnClearText.setOnClickListener {
            edtPromoCode.setText(null)
        }
        // Runs after the watcher is registered, so its setText first enables the controls and the
        // lines that follow then hide and disable them.
        restorePromoState()
    }

    // Locks the promo input when the order already carries a promo code.
    private fun restorePromoState() {
        // Returns with the input left editable when there is no order info or its promo code is
        // blank.
        val info = viewModel.newOrderInfo ?: return
        if (info.promoCode.isNullOrBlank()) {
            return
        }
        edtPromoCode.setText(info.promoCode)
        btnClearText.gone()
        btnApplyCode.isEnabled = false
        btnApplyCode.gone()
        edtPromoCode.isEnabled = false
    }

    private fun showError(e: Throwable?) {
        val view = view ?: return
        // The message comes from the exception type. Null or unknown errors use the generic retry
        // text. UnknownHostException uses the no-internet string with its HTML markup removed.
        // ApiException uses errorMessage, else errorDescription, and the generic text if both are
        // null.
        val message = when (e) {
            null -> getString(R.string.something_went_wrong_and_retry)
            is UnknownHostException -> Html.fromHtml(getString(R.string.txt_no_internet)).toString()
            is ApiException -> if (e.errorMessage != null) e.errorMessage else e.errorDescription
            else -> getString(R.string.something_went_wrong_and_retry)
        } ?: getString(R.string.something_went_wrong_and_retry)
        // The reference is kept so dismissSnackbar can close it once the state stops being an
        // error, and Retry calls retryPromoLoad.
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.change_button_retry) {
                    viewModel.retryPromoLoad()
                }
        snackbar?.show()
    }

    private fun dismissSnackbar() {
        snackbar?.run {
            // Dismisses only a snackbar that is shown or waiting, so a missing or already closed
            // one is left alone.
            if (isShownOrQueued) {
                dismiss()
            }
        }
    }
}
