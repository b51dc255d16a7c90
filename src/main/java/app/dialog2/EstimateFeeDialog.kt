/*
 * Shows a bottom sheet that breaks an order's estimated fee into line items, taken from the
 * NewOrderInfo and Payment passed in its arguments. newInstance packs those arguments, and
 * onViewCreated reads them back. It then shows or hides each fee row depending on whether its
 * value is present, and wires the info icons to toast helpers. Surge pricing decides whether the
 * surcharge banner is visible and whether analytics events are logged. newInstanceCompose builds a
 * Compose-based sheet only when the fee carries userPriceDetails, and returns null otherwise.
 */
package app.dialog2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.DialogEstimateFeeDetailBinding
import app.bottomsheet.BottomSheetButton
import app.bottomsheet.BottomSheetContentDialog
import app.analytics.AnalyticsManager
import app.client.util.RemoteConfigHelper
import app.util.DisplayUtils
import app.util.ToastHelper
import app.util.ViewUtils
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.PaymentDetailUI
import com.garrefen.userwidget.R as UserWidgetR
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.text.NumberFormat

/**
 * Estimate fee dialog.
 */
class EstimateFeeDialog : BottomSheetDialogFragment() {

    /**
     * Set only while attached, and only if the hosting context implements DialogListener;
     * otherwise it stays null and confirming notifies no one.
     */
    private var dialogListener: UserDialogUtils.DialogListener? = null

    private lateinit var binding: DialogEstimateFeeDetailBinding

    // Keeps the icon load target strongly reachable while the image library holds it weakly.
    private var paymentIconTarget: Target? = null

    /**
     * Applies the app's bottom-sheet theme instead of the default BottomSheetDialogFragment style.
     */
    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserDialogUtils.DialogListener) {
            dialogListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = DialogEstimateFeeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clearing the listener keeps a confirm click from calling into a host the fragment no longer
     * belongs to.
     */
    override fun onDetach() {
        super.onDetach()
        dialogListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match those written in newInstance; a missing or mismatched key yields
        // null.
        val info = arguments?.getParcelable<NewOrderInfo>("new order info")
        val payment = arguments?.getParcelable<Payment>("payment")
        // The elvis covers a null arguments bundle, and getBoolean's default covers a missing key,
        // so both give false.
        val confirmBooking = arguments?.getBoolean("confirm booking", false) ?: false
        // Without a current fee the method returns here, so every row keeps its layout defaults
        // and no click listeners are set.
        val fee = info?.currentFee ?: return
        // The surcharge layout is visible only when the surge applies.
        binding.surchargeLayout.visibility =
            if (isSurgeApplied(fee, info.currentService?.deliveryType)) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The standard fee row hides for both null and empty text, while the rows below hide only
        // when the string is null.
        binding.includedBillingInfo.standardFeeLayout.visibility =
            if (fee.serviceFeeString?.isNotEmpty() == true) {
                View.VISIBLE
            } else View.GONE
        binding.includedBillingInfo.serviceFeeTxt.text = fee.serviceFeeString
        if (fee.weightFeeString != null) {
            binding.includedBillingInfo.weightFeeLayout.visibility = View.VISIBLE
            binding.includedBillingInfo.weightFeeValue.text = fee.weightFeeString
        } else {
            binding.includedBillingInfo.weightFeeLayout.visibility = View.GONE
        }
        if (fee.stopFeeString != null) {
            binding.includedBillingInfo.stopFeeLayout.visibility = View.VISIBLE
            binding.includedBillingInfo.stopFeeTxt.text = fee.stopFeeString
        } else {
            binding.includedBillingInfo.stopFeeLayout.visibility = View.GONE
        }
        if (fee.addittionalFeeString != null) {
            binding.includedBillingInfo.requestFeeLayout.visibility = View.VISIBLE
            binding.includedBillingInfo.requestFeeTxt.text = fee.addittionalFeeString
        } else {
            binding.includedBillingInfo.requestFeeLayout.visibility = View.GONE
        }
        // Runs only if at least one request has a tier level. It then shows the highest level,
        // with requests lacking one counted as -1.
        if (fee.requests?.any { it.getTierLevel() != null } == true) {
            binding.includedBillingInfo.llSpecialRequestFeeDescription.visibility = View.VISIBLE
            var requestPackageTierLevel = 0
            fee.requests?.forEach {
                // Example: tier levels 2, null and 3 give max(0,2)=2, then max(2,-1)=2, then
                // max(2,3)=3.
                requestPackageTierLevel = Math.max(requestPackageTierLevel, it.getTierLevel() ?: -1)
            }
            var sr = getString(R.string.special_request_bulky_level_description, requestPackageTierLevel)
            binding.includedBillingInfo.requestFeeTierLevel.text = sr
            // Replaces the toast text with the array entry for that level, so level 3 reads index
            // 2. If the lookup throws, sr keeps the formatted level sentence from above.
            runCatching {
                sr = resources.getStringArray(R.array.bulky_level_description)[requestPackageTierLevel - 1]
            }
            binding.includedBillingInfo.requestFeeTierLevelInfo.setOnClickListener {
                onTierInfoClicked(
                    sr,
                    it
                )
            }
        } else {
            binding.includedBillingInfo.llSpecialRequestFeeDescription.visibility = View.GONE
        }
        if (null != fee.itemsFee) {
            binding.includedBillingInfo.itemFeeLayout.visibility = View.VISIBLE
            binding.includedBillingInfo.itemFeeTxt.text = fee.itemsFee
        } else {
            binding.includedBillingInfo.itemFeeLayout.visibility = View.GONE
        }
        if (fee.hourFeeString != null) {
            ViewUtils.show(binding.includedBillingInfo.hourFeeLayout)
            binding.includedBillingInfo.hourFeeTxt.text = fee.hourFeeString
        } else {
            ViewUtils.hide(binding.includedBillingInfo.hourFeeLayout)
        }
        binding.includedBillingInfo.feeInfoIcon.setOnClickListener {
            onFeeInfoClicked(it)
        }
        binding.includedBillingInfo.totalCODInfoImg.setOnClickListener {
            onCodInfoClicked(it)
        }
        binding.includedBillingInfo.vatImg.setOnClickListener {
            onVatInfoClicked(it)
        }
        // A null premium fee counts as 0.0, so the row and its info listener appear only for a
        // strictly positive fee.
        if((fee.premiumServiceFee ?: 0.0) > 0.0) {
            binding.includedBillingInfo.premiumFeeTxt.text = fee.premiumFeeString()
            ViewUtils.show(binding.includedBillingInfo.premiumFeeLayout)
            binding.includedBillingInfo.premiumFeeInfo.setOnClickListener {
                onPremiumFeeInfoClicked(info, it)
            }
        } else {
            ViewUtils.hide(binding.includedBillingInfo.premiumFeeLayout)
        }
        if (fee.discountString != null) {
            binding.includedBillingInfo.discountLayout.visibility = View.VISIBLE
            binding.includedBillingInfo.discountTxt.text = fee.discountString
        } else {
            binding.includedBillingInfo.discountLayout.visibility = View.GONE
        }
        binding.includedBillingInfo.totalTxt.text = fee.totalString
        // Without a Payment argument the total shows the cash icon; otherwise the icon is loaded
        // from the payment's URL.
        if (null == payment) {
            // Show default payment icon
            binding.includedBillingInfo.totalTxt.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_cash_sender, 0, 0, 0
            )
        } else {
            // The image is resized to the payment_icon_size dimension in both width and height
            // before it is delivered to the target below.
            Picasso.get().load(payment.iconUrl).resizeDimen(
                R.dimen.payment_icon_size, R.dimen.payment_icon_size
            ).into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    // The load is asynchronous and may finish after the fragment is removed, when
                    // reading resources would throw, so the result is dropped.
                    if (!isAdded) return
                    bitmap?.let {
                        binding.includedBillingInfo.totalTxt?.setCompoundDrawablesWithIntrinsicBounds(
                            BitmapDrawable(resources, it), null, null, null
                        )
                    }
                }

                // On failure nothing is drawn, so the total text keeps whatever compound drawable
                // it already had.
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {

                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }
            }.also { paymentIconTarget = it })
            // For a business account payment the corporate icon is set right away, alongside the
            // asynchronous icon load started above.
            if (info.payment?.paymentCode == "business_account") {
                binding.includedBillingInfo.totalTxt.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_corporate, 0, 0, 0
                )
            }
        }
        // The COD row and its divider are toggled together, so the divider never shows without the
        // row.
        val totalCOD = info.getTotalCODString(fee.currency)
        if (null != totalCOD) {
            binding.includedBillingInfo.totalCODLayout.visibility = View.VISIBLE
            binding.includedBillingInfo.codDividerV.visibility = View.VISIBLE
            binding.includedBillingInfo.totalCODTxt.text = totalCOD
        } else {
            binding.includedBillingInfo.totalCODLayout.visibility = View.GONE
            binding.includedBillingInfo.codDividerV.visibility = View.GONE
        }
        // Uses a fixed 1.0 threshold, not the per-delivery-type rate that isSurgeApplied uses, so
        // the event can fire while the surcharge banner is hidden, or the reverse.
        if (fee.surcharge > 1.0) {
            // Send analytics event to notify.
            val bundle = Bundle()

            bundle.putStringArrayList(
                "city_id",
                UserBaseApp.getInstance().topics as ArrayList<String>?
            )
            bundle.putDouble("surge_multiplier", fee.surcharge)
            AnalyticsManager.logEvent("PlaceOrder", "warning_surge_pricing", null, bundle)
        }
        binding.btnCancel.setOnClickListener { onCloseClicked(it) }
        // Without confirmBooking the sheet is read-only, and the cancel button is restyled as the
        // primary "got it" action.
        if (confirmBooking) {
            binding.btnConfirm.visibility = View.VISIBLE
        } else {
            binding.btnConfirm.visibility = View.GONE
            binding.btnCancel.setBackgroundResource(R.drawable.dark_orange_button_selector)
            binding.btnCancel.setTextColor(resources.getColor(R.color.white))
            binding.btnCancel.text = getString(R.string.got_it)
        }
        // Confirm closes with dismiss, while the header icon below uses dismissAllowingStateLoss
        // and so also works after state is saved.
        binding.btnConfirm.setOnClickListener { onConfirmClicked(info, it) }
        binding.imgIcon.setOnClickListener { onCancelClicked(it) }
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    /**
     * Only when a listener is attached does it report onItemAdded(true) and dismiss. The confirm
     * analytics event is logged either way when the surcharge exceeds 1.0.
     */
    private fun onConfirmClicked(info: NewOrderInfo, v: View) {
        dialogListener?.let {
            it.onItemAdded(true)
            dismiss()
        }
        val fee = info.currentFee
        if (fee != null && fee.surcharge > 1.0) {
            // Send analytics event to notify.
            val bundle = Bundle()
            bundle.putDouble("surge_multiplier", fee.surcharge)
            AnalyticsManager.logEvent("PlaceOrder", "warning_surge_pricing_confirm", null, bundle)
        }
    }

    private fun onCancelClicked(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onTierInfoClicked(content: String, v: View) {
        // The arrow offset is 80dp converted to pixels, e.g. 160px at a density of 2.0. The same
        // offset is used by every info toast below.
        ToastHelper.show(
            context = requireContext(),
            text = content,
            arrowOffset = DisplayUtils.dpToPx(requireContext(), 80f).toInt(),
            iconRes = R.drawable.ic_info_toast,
        )
    }

    private fun onFeeInfoClicked(v: View) {
        ToastHelper.show(
            context = requireContext(),
            text =  getString(R.string.fee_info),
            arrowOffset = DisplayUtils.dpToPx(requireContext(), 80f).toInt(),
        )
    }

    private fun onCodInfoClicked(v: View) {
        ToastHelper.show(
            context = requireContext(),
            text = getString(R.string.total_cod_info),
            arrowOffset = DisplayUtils.dpToPx(requireContext(), 80f).toInt(),
        )
    }

    private fun onVatInfoClicked(v: View) {
        // Formats the rate with the default locale's percent style, e.g. "10%" for an English
        // locale, and fills it into the vat_info text.
        val vatPercent = NumberFormat.getPercentInstance().format(0.1)
        val info = resources.getString(R.string.vat_info, vatPercent)
        ToastHelper.show(
            context = requireContext(),
            text = info,
            arrowOffset = DisplayUtils.dpToPx(requireContext(), 80f).toInt(),
        )
    }

    private fun onPremiumFeeInfoClicked(info: NewOrderInfo, v: View) {
        // When the service or its name is missing, an empty name is put into the premium fee text.
        val serviceName = info.currentService?.nameBaseOnLocale ?: ""
        val text = getString(R.string.premium_fee_info, serviceName)
        ToastHelper.show(
            context = requireContext(),
            text = text,
            arrowOffset = DisplayUtils.dpToPx(requireContext(), 80f).toInt(),
        )
    }

    companion object {

        // When surgePriceConfigs has no rate for this deliveryType, consider surcharge > 1.0 as applied.
        private fun isSurgeApplied(fee: EstimateFeeDetail?, deliveryType: String?): Boolean {
            if (fee == null) return false
            for (config in RemoteConfigHelper.getSurgePriceConfigs()) {
                if (config.deliveryType == deliveryType && config.surgeRate != null) {
                    return fee.surcharge > (config.surgeRate ?: 0.0)
                }
            }
            return fee.surcharge > 1.0
        }

        /**
         * Writes the keys that onViewCreated reads. confirmBooking defaults to false, which gives
         * the read-only "got it" layout.
         */
        fun newInstance(
            newOrderInfo: NewOrderInfo,
            payment: Payment,
            confirmBooking: Boolean = false
        ): EstimateFeeDialog {
            val args = Bundle()
            args.putParcelable("new order info", newOrderInfo)
            args.putParcelable("payment", payment)
            args.putBoolean("confirm booking", confirmBooking)
            val dialog = EstimateFeeDialog()
            dialog.arguments = args
            return dialog
        }

        /**
         * Returns null when there is no current fee or no userPriceDetails, and then shows nothing
         * itself. Otherwise the sheet's content is PaymentDetailUI, with the same surge check as
         * the classic layout.
         */
        fun newInstanceCompose(context: Context?, newOrderInfo: NewOrderInfo, payment: Payment): BottomSheetDialogFragment? {
            val fee = newOrderInfo.currentFee ?: return null
            return if(fee.userPriceDetails != null) {
                // With a null context the button title is empty, and the nav title below is null.
                val confirm = context?.resources?.getString(R.string.got_it) ?: ""
                val button = BottomSheetButton(
                    title = confirm,
                    onClick = {
                        it.dismissAllowingStateLoss()
                    }
                )
                BottomSheetContentDialog.create(
                    content = {
                        PaymentDetailUI(
                            currentFee = fee,
                            paymentIconUrl = payment.iconUrl,
                            isShowSurgeRaise = isSurgeApplied(
                                newOrderInfo.currentFee,
                                newOrderInfo.currentService?.deliveryType
                            )
                        )
                    },
                    navTitle = context?.resources?.getString(UserWidgetR.string.payment_details),
                    positiveBtn = button
                )
            } else {
                null
            }
        }

    }
}
