/*
 * Lets the user tip for an order, either a flat amount from a list or a share of the order price,
 * with an optional message of up to 120 characters. It then launches an in-app payment screen
 * carrying a PaymentData. onCreate reads the order extras, turns the view model's two tip lists
 * into adapters and installs listeners. Every selection, radio toggle or message edit ends in
 * updateConfirmButton, which keeps the send button in step with that state. moneyTip and
 * percentageTip are kept separately, and the checked radio decides which one is charged and
 * reported. A successful payment result shows a countdown dialog whose dismissal returns
 * RESULT_OK.
 */
package com.garrefen.userpostbooking.tip

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsManager
import app.binding2.ActivityTipBinding
import app.dialog.TipInputDialog
import app.order.route.TipViewModel
import app.util.NumberFormatter
import app.util.formatByThousand
import app.util.hide
import app.util.show
import com.garrefen.library.model.Tip
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.userpostbooking.R
import com.bumptech.glide.Glide
import org.json.JSONObject

class TipActivity : TipActivityBase() {

    private lateinit var binding: ActivityTipBinding
    private lateinit var tipViewModel: TipViewModel
    /**
     * Stay null until the view model emits a list, so the money-input handler reaches moneyAdapter
     * through a safe call.
     */
    private var moneyAdapter: TipAdapter? = null
    private var percentageAdapter: PercentTipAdapter? = null

    /**
     * Both selections outlive radio toggles, so switching back restores the earlier choice without
     * picking it again.
     */
    private var moneyTip: Tip? = null
    private var percentageTip: Tip? = null
    /**
     * Stays 0.0 when the extra is missing, which makes every percentage tip 0.
     */
    private var orderPrice: Double = 0.0
    private lateinit var currencySymbol: String

    private lateinit var orderId: String
    private lateinit var orderStatus: String
    private lateinit var serviceId: String

    companion object {
        private const val EXTRA_CURRENCY = "currency"
        private const val EXTRA_ORDER_ID = "order_id"
        private const val EXTRA_ORDER_PRICE = "order_price"
        private const val EXTRA_ORDER_STATUS = "order_status"
        private const val EXTRA_SERVICE_ID = "service_id"
        private const val EXTRA_DRIVER_IMAGE_URL = "driver_image_url"
        private const val EXTRA_PAYMENT_DATA = "payment_data"
        private const val EXTRA_PAYMENT_PURPOSE = "payment_purpose"
        private const val PAYMENT_PURPOSE_TIP = "tip"
        private const val EXTRA_CURRENCY_SYMBOL = "currency_symbol"
        private const val EXTRA_PENDING_ERROR_MESSAGE = "pending_error_message"
        private const val EXTRA_ANALYTICS_DATA = "extra_analytics_data"
        private const val EXTRA_IS_SUCCESS_PAYMENT_RESULT = "is_success_payment_result"
        private const val TIP_REQUEST_CODE = 92
        private const val EVENT_SCREEN_TIP = "Tip_OptionScreen"
        private const val EVENT_ACTION_CONFIRM = "Confirm"
    }

    /**
     * Returns the launching extras unchanged when there are any, otherwise a bundle holding only
     * the order id under the same key as EXTRA_ORDER_ID.
     */
    private fun buildResultIntent(): Intent {
        return Intent().apply {
            putExtras(intent.extras ?: bundleOf("order_id" to orderId))
        }
    }

    /**
     * Back reports RESULT_OK with the same extras that a successful payment returns.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, buildResultIntent())
        super.onBackPressed()
    }

    private fun buildAnalyticsBundle(): Bundle {
        // "flat" only when a money tip exists and its radio is checked; any other state, including
        // no selection at all, is labelled "percentage".
        val tipType = when {
            moneyTip != null && binding.rdgTipType.checkedRadioButtonId == R.id.rdbTipByMoney -> "flat"
            else -> "percentage"
        }
        val tipValue = calculateTipAmount()
        val comment = binding.edtMessageForDriver.text.toString().trim()
        return bundleOf(
            "order_status" to orderStatus,
            "order_fee" to orderPrice,
            "service_id" to serviceId,
            "tip_type" to tipType,
            "value" to tipValue,
            "comment" to comment
        )
    }

    /**
     * Returns 0 when the tip for the checked radio has not been chosen, or when neither radio is
     * checked.
     */
    private fun calculateTipAmount(): Int {
        return when {
            moneyTip != null && binding.rdgTipType.checkedRadioButtonId == R.id.rdbTipByMoney -> {
                moneyTip?.value?.toInt() ?: 0
            }

            percentageTip != null && binding.rdgTipType.checkedRadioButtonId == R.id.rdbTipByOrderValue -> {
                // Round the percentage tip up to the next thousand
                val tipValue = orderPrice * (percentageTip?.value ?: 0.0)
                // Rounds up to a multiple of 1000: an orderPrice of 85,000 and a value of 0.15
                // give 12,750, remainder 750, result 13,000. An exact 12,000 stays 12,000.
                val fixTip = tipValue % 1000
                (tipValue - fixTip + if (fixTip > 0) 1000 else 0).toInt()
            }
            else -> {
                0
            }
        }
    }

    /**
     * Any checked id other than rdbTipByMoney, including none, shows the percentage layout.
     */
    private fun updateTipInputVisibility() {
        if (binding.rdgTipType.checkedRadioButtonId == R.id.rdbTipByMoney) {
            binding.rcvMoney.show()
            binding.layoutTipOrderValue.hide()
        } else {
            binding.rcvMoney.hide()
            binding.layoutTipOrderValue.show()
        }
    }

    private fun updateConfirmButton() {
        binding.btnSendTip.isEnabled = when {
            // An over-length message disables the button whatever is selected; this relies on the
            // error text set by the text watcher.
            !binding.edtMessageForDriver.error.isNullOrEmpty() -> false
            moneyTip != null && binding.rdgTipType.checkedRadioButtonId == R.id.rdbTipByMoney -> true
            percentageTip != null && binding.rdgTipType.checkedRadioButtonId == R.id.rdbTipByOrderValue -> true
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Falls back to "đ" when the launching intent carries no currency.
        currencySymbol = intent.getStringExtra(EXTRA_CURRENCY) ?: "đ"
        orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        orderPrice = intent.getDoubleExtra(EXTRA_ORDER_PRICE, 0.0)
        orderStatus = intent.getStringExtra(EXTRA_ORDER_STATUS) ?: ""
        serviceId = intent.getStringExtra(EXTRA_SERVICE_ID) ?: ""

        val driverImageUrl = intent.getStringExtra(EXTRA_DRIVER_IMAGE_URL)
        if (!driverImageUrl.isNullOrEmpty()) {
            Glide.with(this)
                .load(driverImageUrl)
                .placeholder(R.drawable.ic_icon_account)
                .into(binding.imvDriver)
        } else {
            binding.imvDriver.setImageResource(R.drawable.ic_icon_account)
        }

        tipViewModel = ViewModelProvider(this)[TipViewModel::class.java]

        // Each emission replaces the adapter with a new one built from the whole list; moneyTip is
        // not cleared when this happens.
        tipViewModel.flatTips.observe(this) { tips ->
            moneyAdapter = TipAdapter(this, tips, currencySymbol, TipSelectedHandler(), MoneyDialogOpener())
            binding.rcvMoney.adapter = moneyAdapter
        }

        tipViewModel.percentageTips.observe(this) { tips ->
            percentageAdapter = PercentTipAdapter(this, tips, OrderValueTipHandler())
            binding.rcvOrderValue.adapter = percentageAdapter
        }

        binding.tipNoteMsgTxt.text = String.format(
            getString(R.string.tip_note_msg),
            getString(com.garrefen.userwidget.R.string.tip_note_msg_value).toDoubleOrNull()?.formatByThousand()
        )

        binding.toolbar.setOnBackPressed {
            onBackPressed()
        }

        // Sets the starting layout from the radio group's initial state, because the change
        // listener below fires only on later changes.
        updateTipInputVisibility()

        binding.rdgTipType.setOnCheckedChangeListener { _, _ ->
            updateTipInputVisibility()
            updateConfirmButton()
        }

        binding.edtMessageForDriver.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val message = s.toString()
                // Setting the error both shows the warning and, through updateConfirmButton,
                // disables sending until the text is 120 characters or fewer.
                if (message.length > 120) {
                    binding.edtMessageForDriver.error = getString(R.string.tip_exceed_max_chars)
                } else {
                    binding.edtMessageForDriver.error = null
                }
                updateConfirmButton()
            }
        })

        // Shows zero until a percentage tip is picked.
        binding.tvTipMoneyValue.text = NumberFormatter.formatCurrency(this, currencySymbol, 0.0)

        tipViewModel.loadTips()

        binding.btnSendTip.setOnClickListener {
            // The amount follows whichever radio is checked at click time. The same trimmed
            // message goes into the JSON description and into driverComment.
            val tipAmount = calculateTipAmount()
            val tipDescription = JSONObject()
            val analyticsBundle = buildAnalyticsBundle()

            tipDescription.put("order_id", orderId)
            tipDescription.put("amount", tipAmount)
            tipDescription.put("description", binding.edtMessageForDriver.text.toString().trim())

            val driverComment = binding.edtMessageForDriver.text.toString().trim()
            val paymentData = PaymentData(
                tipDescription.toString(),
                driverComment,
                getString(R.string.tip_for_driver_payment),
                tipAmount
            )

            // setPackage limits resolution of the payment action to this app's own package; the
            // result returns to onActivityResult under TIP_REQUEST_CODE.
            Intent(getString(com.garrefen.library.R.string.action_payment)).apply {
                setPackage(applicationContext.packageName)
                putExtra(EXTRA_PAYMENT_DATA, paymentData)
                putExtra(EXTRA_PAYMENT_PURPOSE, PAYMENT_PURPOSE_TIP)
                putExtra(EXTRA_CURRENCY_SYMBOL, currencySymbol)
                putExtra(EXTRA_PENDING_ERROR_MESSAGE, getString(R.string.payment_failed_message))
                putExtra(EXTRA_ANALYTICS_DATA, analyticsBundle)
                startActivityForResult(this, TIP_REQUEST_CODE)
            }

            // The confirm event is tracked as soon as the payment screen is launched, before any
            // payment result arrives.
            AnalyticsManager.trackEvent(EVENT_SCREEN_TIP, EVENT_ACTION_CONFIRM, analyticsBundle)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled, failed or unrecognised result leaves this screen open and shows nothing.
        if (resultCode == RESULT_OK && requestCode == TIP_REQUEST_CODE && data != null) {
            val isSuccess = data.getBooleanExtra(EXTRA_IS_SUCCESS_PAYMENT_RESULT, false)
            if (isSuccess) {
                CountdownDialogFragment().apply {
                    setOnDismissCallback {
                        this@TipActivity.setResult(RESULT_OK, buildResultIntent())
                        this@TipActivity.finish()
                    }
                }.show(supportFragmentManager, "TipSuccessfulDialog")
            }
        }
    }

    /**
     * Stores a flat tip picked from the list; the radio group is left unchanged.
     */
    private inner class TipSelectedHandler : (Tip) -> Unit {
        override fun invoke(tip: Tip) {
            moneyTip = tip
            updateConfirmButton()
        }
    }

    /**
     * Pre-fills the dialog with the tip's current value as an Int, or null when it has none. It
     * passes the same Tip along so the entered amount is written into that object.
     */
    private inner class MoneyDialogOpener : (Tip) -> Unit {
        override fun invoke(tip: Tip) {
            val dialog = TipInputDialog.newInstance(
                tip.value?.toInt(),
                currencySymbol,
                MoneyTipInputHandler(tip)
            )
            dialog.show(supportFragmentManager, "TipMoneyDialog")
        }
    }

    private inner class MoneyTipInputHandler(private val tip: Tip) : (Int) -> Unit {
        override fun invoke(amount: Int) {
            // Mutates the Tip from the adapter's list in place, then asks the adapter to mark it
            // as selected.
            tip.value = amount.toDouble()
            moneyTip = tip
            moneyAdapter?.selectTip(tip)
            updateConfirmButton()
        }
    }

    /**
     * A null tip means deselection: percentageTip is cleared and the computed amount is hidden.
     */
    private inner class OrderValueTipHandler : (Tip?) -> Unit {
        override fun invoke(tip: Tip?) {
            percentageTip = tip

            if (tip != null) {
                val tipValue = orderPrice * (tip.value ?: 0.0)
                val fixTip = tipValue % 1000
                // Repeats calculateTipAmount's round-up but keeps a Double; changing one rule
                // without the other would make the shown amount differ from the amount charged.
                val calculatedPercentageTip = tipValue - fixTip + if (fixTip > 0) 1000 else 0
                binding.tvTipMoneyValue.text = NumberFormatter.formatCurrency(this@TipActivity, currencySymbol, calculatedPercentageTip)
                binding.tvTipMoneyValue.show()
                binding.tvTipMoneyTitle.show()
            } else {
                binding.tvTipMoneyValue.hide()
                binding.tvTipMoneyTitle.hide()
            }

            updateConfirmButton()
        }
    }
}
