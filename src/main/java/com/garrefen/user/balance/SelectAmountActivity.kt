/*
 * Lets the user pick a top-up amount and hands it to the payment flow. Input comes from typing,
 * the preset list or three suggestion labels, and each path funnels through the text watcher into
 * SelectAmountViewModel.selectAmount. The view model's LiveData then enables the continue button,
 * toggles the helper error, fills the suggestion labels and keeps the adapter's selection in step.
 * Continue launches the payment intent, and its result is turned into this activity's own result
 * before it finishes.
 */
package com.garrefen.user.balance

import app.analytics.AnalyticsManager
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.garrefen.library.model.Order
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.library.model.payment.PaymentType
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.user.R
import app.databinding.ActivitySelectAmountBinding
import org.json.JSONObject
import app.util.NumberFormatter
import app.util.ToastHelper

class SelectAmountActivity: SelectAmountActivityBase() {

    companion object {
        const val REQUEST_CODE = 8
    }

    /**
     * Assigned in onCreate before any observer or listener can run, so every callback can use it.
     */
    private lateinit var viewModel: SelectAmountViewModel
    /**
     * Nullable, and accessed with safe calls in syncAmount.
     */
    private var amountAdapter: AmountAdapter? = null
    private lateinit var binding: ActivitySelectAmountBinding
    /**
     * Built once in onCreate and reused as both the helper text and the error text of tilAmount.
     */
    private lateinit var helperText: String

    /**
     * Plays the reverse of the slide pair used in onCreate on every exit path, including the one
     * after a payment result.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_right)
        binding = ActivitySelectAmountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // The minimum shown is the fixed 10_000.00, formatted the same way as the suggestion
        // labels.
        helperText = getString(R.string.min_top_up_amount, NumberFormatter.formatSmart(10_000.00))

        viewModel = ViewModelProvider(this)[SelectAmountViewModel::class.java]
        // Observers are attached before any input listener, so the first selectAmount already
        // updates the button, helper and adapter.
        viewModel.isAboveThreshold.observe(this) {setEnabled(it)}
        viewModel.amount.observe(this) {syncAmount(it)}
        viewModel.isBelowThreshold.observe(this) {updateHelperState(it)}
        viewModel.suggestions.observe(this) {showTotals(it)}

        // A tap on any preset goes to onAmountChosen, which writes to the field rather than to the
        // view model directly.
        amountAdapter = AmountAdapter(this, listOf(100_000.00, 200_000.00, 500_000.00,
            1_000_000.00, 2_000_000.00, 5_000_000.00)) {onAmountChosen(it)}
        binding.rcvAmount.adapter = amountAdapter
        binding.tvValue1.setOnClickListener { copyFirstPresetToInput(it) }
        binding.tvValue2.setOnClickListener { copySecondPresetToInput(it) }
        binding.tvValue3.setOnClickListener { copyThirdPresetToInput(it) }
        // Fills tvValue1–3 through the suggestions observer and showTotals.
        viewModel.resetSuggestions()
        binding.edtAmount.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Detached while reformatting so setText does not re-enter this watcher
                binding.edtAmount.removeTextChangedListener(this)
                // Unparseable text counts as 0.00, so the field is cleared and the view model
                // still receives 0.0.
                val number = NumberFormatter.parseAmount(s.toString()) ?: 0.00
                if (number > 0.00) {
                    // Moving the cursor to the end keeps typing appending after the reformatted
                    // text, which may differ in length from what was typed.
                    binding.edtAmount.setText(NumberFormatter.formatRounded(number))
                    val length = binding.edtAmount.text.toString().length;
                    binding.edtAmount.setSelection(length)
                } else {
                    binding.edtAmount.setText("")
                }
                // The single place where any input path reaches the view model.
                viewModel.selectAmount(number)
                // Re-attached after each run, so the next edit is handled again.
                binding.edtAmount.addTextChangedListener(this)
            }
        })
        addSoftKeyboardListener {
            val param = binding.layoutAmountSuggestion.layoutParams as RelativeLayout.LayoutParams
            // A height of 0 collapses the suggestion row when the callback reports false;
            // WRAP_CONTENT shows it again.
            param.height = if (it)  ViewGroup.LayoutParams.WRAP_CONTENT else 0
            binding.layoutAmountSuggestion.layoutParams = param
        }
        binding.tilAmount.helperText = helperText
        binding.btnContinue.setOnClickListener { startTopUpPayment(it) }
    }

    private fun copyFirstPresetToInput(view: View) {
        binding.edtAmount.setText(binding.tvValue1.text)
    }

    private fun copySecondPresetToInput(view: View) {
        binding.edtAmount.setText(binding.tvValue2.text)
    }

    private fun copyThirdPresetToInput(view: View) {
        binding.edtAmount.setText(binding.tvValue3.text)
    }

    private fun onAmountChosen(amount: Double) {
        // setText fires the watcher, which parses the text back and calls selectAmount, so the
        // preset value takes the same path as typed input.
        binding.edtAmount.setText(NumberFormatter.formatSmart(amount))
        // Analytics is sent only when the launching intent carried a payment_screen extra.
        paymentScreen?.let {
            val extras = Bundle()
            extras.putDouble("choosen_amount", amount)
            AnalyticsManager.trackEvent(
                it,
                "select_topup_amount",
                null, extras
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updateHelperState(hasError: Boolean) {
        if (hasError) {
            binding.tilAmount.error = helperText
        } else {
            binding.tilAmount.helperText = helperText
        }
    }

    private fun setEnabled(enabled: Boolean) {
        binding.btnContinue.isEnabled = enabled
    }

    private fun syncAmount(amount: Double) {
        // Skipping an amount the adapter already holds stops a tap on a preset from re-selecting
        // it when the view model echoes the value back.
        if (amount != amountAdapter?.selectedAmount) {
            amountAdapter?.selectAmount(amount)
        }
    }

    /**
     * The three suggestion values arrive as a Triple in label order.
     */
    private fun showTotals(totals: Triple<Double, Double, Double>) {
        binding.tvValue1.text = NumberFormatter.formatSmart(totals.first)
        binding.tvValue2.text= NumberFormatter.formatSmart(totals.second)
        binding.tvValue3.text = NumberFormatter.formatSmart(totals.third)
    }

    // Payment
    private fun startTopUpPayment(view: View) {
        val description =  JSONObject()
        description.put("amount", viewModel.amount.value)
        description.put("description", getString(R.string.main_account_top_up))

        val data = PaymentData(
            description.toString(), null,
            getString(R.string.main_account_top_up),
            viewModel.amount.value?.toInt()
        )
        val intent = Intent(getString(com.garrefen.library.R.string.action_payment))
        // Limits the payment action to handlers inside this app's own package.
        intent.setPackage(applicationContext.packageName);
        intent.putExtra("payment_data", data)
        intent.putExtra("payment_purpose", PaymentType.TYPE_TOP_UP.getType())
        // Passes this screen's tracking name on, even when it is null.
        intent.putExtra("tracking_screen_name", paymentScreen)
        resultLauncher.launch(intent)

        paymentScreen?.let {
            AnalyticsManager.trackEvent(
                it,
                "select_topup_continue",
                null, null
            )
        }
    }

    private val paymentScreen: String?
        get() = intent?.getStringExtra("payment_screen")

    // MARK: - LAUNCHER
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing data intent or a missing flag both count as a failed payment.
            val isPaymentSuccess =
                result.data?.getBooleanExtra("is_success_payment_result", false)
                    ?: false
            val paymentResultMessage =
                result.data?.getStringExtra("message_result")
            val order =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent?.getParcelableExtra(
                        "order",
                        Order::class.java
                    ) else
                    intent?.getParcelableExtra<Order>("order")
            // An order is passed back to the caller only if one was found.
            val orderData = order?.let {
                Intent().putExtra("order", it)
            }
            // The outer check means this block runs only for RESULT_OK. Any other code leaves the
            // activity open.
            if (isPaymentSuccess) {
                if (!paymentResultMessage.isNullOrEmpty()) {
                    ToastHelper.showToast(this, paymentResultMessage)
                } else {
                    // When the payment screen sends no message, a generic success string is shown
                    // instead.
                    ToastHelper.showMessage(
                        this, getString(R.string.payment_successfully)
                    )
                }
                orderData?.let {
                    setResult(Activity.RESULT_OK, orderData)
                } ?: run {
                    setResult(Activity.RESULT_OK)
                }
            } else {
                // A failure still returns the order when one exists, but marks the result as
                // canceled.
                orderData?.let {
                    setResult(Activity.RESULT_CANCELED, orderData)
                } ?: run {
                    setResult(Activity.RESULT_CANCELED)
                }
                if (paymentResultMessage != null && paymentResultMessage.isNotEmpty() && paymentResultMessage.isNotEmpty()) {
                    ToastHelper.showToast(this, paymentResultMessage)
                }
            }
            // Reached on both success and failure, so the caller always gets the result set just
            // above.
            finish()
        }
    }
}
