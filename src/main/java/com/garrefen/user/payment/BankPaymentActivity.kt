/*
 * Shows bank transfer details for an amount passed in through createIntent and lets the user copy
 * each field. It registers observers on UserViewModel's loading, user and error streams before
 * calling refreshUser. A user with a virtual account fills the account number and holder name.
 * Otherwise it calls loadUser again while canRetry holds, and after that it gives up with a toast
 * and backs out. Errors also close the screen, and tapping done returns RESULT_OK.
 */
package com.garrefen.user.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrefen.library.model.user.VirtualAccount
import com.garrefen.user.R
import app.databinding.BankPaymentBinding
import app.permission.ProgressDialog
import app.extensions.applyEnterCoverTransition
import app.extensions.applyExitCoverTransition
import app.util.AppUtil
import app.util.DialogUtils
import app.util.ErrorMessages
import app.util.NumberFormatter
import app.util.ToastHelper
import app.home.UserViewModel

class BankPaymentActivity : Hilt_BankPaymentActivity() {

    private lateinit var binding: BankPaymentBinding

    /**
     * Read once from EXTRA_AMOUNT in onCreate; a missing extra leaves 0, which is then shown and
     * copied as zero.
     */
    private var amount: Int = 0

    private lateinit var viewModel: UserViewModel
    /**
     * The dialog returned by ensureDialogShown is stored back here, so a later false emission
     * dismisses that same instance.
     */
    private var paymentHelper: ProgressDialog? = null

    /**
     * The exit transition runs after super.finish, so every close path plays it: done, up, back,
     * or the error and give-up cases.
     */
    override fun finish() {
        super.finish()
        applyExitCoverTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEnterCoverTransition()
        binding = BankPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        viewModel.loading.observe(this) { showLoading ->
            if (showLoading) {
                paymentHelper = DialogUtils.ensureDialogShown(this, paymentHelper)
            } else {
                DialogUtils.dismissSafely(paymentHelper)
            }
        }
        // Each emission without a virtual account triggers another loadUser while canRetry is
        // true. The cycle ends only when the view model clears canRetry or returns a user with an
        // account.
        viewModel.user.observe(this) { user ->
            if (user != null && user.hasVirtualAccount()) {
                user.walletInfo?.bank?.virtualAccount?.let {
                    bindVirtualAccount(it)
                }
            } else {
                if (viewModel.canRetry) {
                    viewModel.loadUser()
                } else {
                    ToastHelper.showToast(this, getString(R.string.something_went_wrong))
                    onBackPressed()
                }
            }
        }
        // Any error both shows a message and backs out, so a failure closes the screen even after
        // the details have been bound.
        viewModel.error.observe(this) {
            ErrorMessages.showError(this, it, R.string.something_went_wrong)
            onBackPressed()
        }

        amount = intent.getIntExtra(EXTRA_AMOUNT, 0)

        setSupportActionBar(binding.toolbar)
        // Example: createIntent(context, 150000) puts 150000 here. It is shown through
        // formatCurrency with the đ symbol, while tapping it copies the plain string 150000.
        binding.tvAmount.text = NumberFormatter.formatCurrency(
            this, "đ", amount.toDouble()
        )
        // All five fields are read-only for the user; the right icon on each copies its current
        // text.
        binding.edtBankName.setEditable(false)
        binding.edtBankBranch.setEditable(false)
        binding.edtBankNumber.setEditable(false)
        binding.edtBankUserName.setEditable(false)
        binding.edtBankMessage.setEditable(false)

        binding.tvComplete.setOnClickListener(this::onDoneClick)
        binding.tvAmount.setOnClickListener(this::onCopyAmountClick)
        binding.edtBankName.setRightIconClick(this::onCopyFirstFieldClick)
        binding.edtBankBranch.setRightIconClick(this::onCopySecondFieldClick)
        binding.edtBankNumber.setRightIconClick(this::onCopyAccountIdClick)
        binding.edtBankUserName.setRightIconClick(this::onCopyAccountNameClick)
        binding.edtBankMessage.setRightIconClick(this::onCopyFourthFieldClick)
        viewModel.refreshUser()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun copyToClipboard(text: String?) {
        AppUtil.copyToClipboard(this, text)
        ToastHelper.showToast(this, getString(R.string.copied))
    }

    /**
     * Fills only the account number and holder name; a null id or name becomes an empty field
     * rather than the text null.
     */
    private fun bindVirtualAccount(vanAccount: VirtualAccount) {
        vanAccount.id.let {
            binding.edtBankNumber.setText(it ?: "")
        }
        vanAccount.name.let {
            binding.edtBankUserName.setText(it ?: "")
        }
    }

    /**
     * The only path that sets RESULT_OK. Leaving through back or up keeps the default cancelled
     * result.
     */
    private fun onDoneClick(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onCopyAmountClick(view: View) {
        copyToClipboard(amount.toString())
    }

    private fun onCopyFirstFieldClick(view: View) {
        copyToClipboard(binding.edtBankName.getText())
    }

    private fun onCopySecondFieldClick(view: View) {
        copyToClipboard(binding.edtBankBranch.getText())
    }

    private fun onCopyAccountIdClick(view: View) {
        copyToClipboard(binding.edtBankNumber.getText())
    }

    private fun onCopyAccountNameClick(view: View) {
        copyToClipboard(binding.edtBankUserName.getText())
    }

    private fun onCopyFourthFieldClick(view: View) {
        copyToClipboard(binding.edtBankMessage.getText())
    }

    companion object {
        private const val EXTRA_AMOUNT = "extra_amount"

        /**
         * Builds the launch intent carrying the amount under EXTRA_AMOUNT, which onCreate reads
         * back with a default of 0.
         */
        fun createIntent(context: Context, amount: Int): Intent {
            return Intent(context, BankPaymentActivity::class.java)
                .apply {
                    putExtra(EXTRA_AMOUNT, amount)
                }
        }
    }
}
