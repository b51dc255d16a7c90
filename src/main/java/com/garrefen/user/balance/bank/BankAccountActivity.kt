/*
 * Hosts the bank-account screens in R.id.container and swaps fragments based on the user's wallet
 * state and on integer action codes from child fragments. onCreate observes
 * BankRefreshViewModel.user, shows loading and then calls loadUser. Each time the user value
 * changes, the container shows BankAccountFragment if the wallet has a bank and
 * BankOptionsFragment otherwise. After an account is added, the cached account preferences are
 * cleared and the user is reloaded. Deletion is confirmed through a dialog, calls the gateway and
 * finishes the activity on success. apiController must be injected before deleteBankAccount runs.
 */
package com.garrefen.user.balance.bank

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.balance.bank.add.AddBankAccountFragment
import app.databinding.BankAccountActivityBinding
import app.exception.ApiException
import app.gateway.DataGateway
import javax.inject.Inject
import app.task.RequestCallback
import app.ui.DialogHelper
import app.util.ToastHelper

class BankAccountActivity : BankAccountActivityBase(), BankActionListener {

    /**
     * Codes sent to onActionReceived; each of the six values has its own branch there.
     */
    companion object {
        const val ON_USER_NEED_ADD_BANK_ACCOUNT = 1
        const val ON_USER_NEED_SHOW_EMPTY_ACCOUNT = 2
        const val ON_USER_ADDED_BANK_ACCOUNT = 3
        const val ON_USER_START_TRANSFER = 4
        const val ON_USER_FINISH_TRANSFER = 5
        const val ON_USER_WANT_DELETE_BANK_ACCOUNT = 6
    }

    @Inject
    lateinit var apiController: DataGateway

    private lateinit var binding: BankAccountActivityBinding
    private lateinit var viewModel: BankRefreshViewModel

    /**
     * Loading is hidden only in onRequest, not in onSuccess or onError. A failure shows the
     * ApiException description, or a generic message for any other throwable, and then returns
     * whatever the base callback returns. Success clears the cached account and closes the screen.
     */
    private fun deleteBankAccount() {
        showLoading()
        apiController.fetchStatus(object : RequestCallback<Unit>() {
            override fun onError(throwable: Throwable): Boolean {
                when (throwable) {
                    is ApiException -> ToastHelper.show(
                        this@BankAccountActivity,
                        throwable.description
                    )
                    else -> ToastHelper.show(
                        this@BankAccountActivity,
                        getString(R.string.something_went_wrong)
                    )
                }
                return super.onError(throwable)
            }

            override fun onRequest() {
                hideLoading()
            }

            override fun onSuccess(data: Unit) {
                clearCachedAccount()
                finish()
            }
        })
    }

    private fun showBankOptions() {
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.container,
                BankOptionsFragment.newInstance()
            )
            commit()
        }
    }

    private fun showAddBankFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.container,
                AddBankAccountFragment.newInstance(viewModel.user.value)
            )
            commit()
        }
    }

    private fun showEmptyBankFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.container,
                BankAccountFragment.newInstance()
            )
            commit()
        }
    }

    /**
     * Removes the cached account fields and the last OTP tick time through a single editor, then
     * saves them with apply().
     */
    private fun clearCachedAccount() {
        App.getInstance().preferences.getEditor().apply {
            remove("KEY_CACHE_ACCOUNT_NAME")
            remove("KEY_CACHE_ACCOUNT_NUMBER")
            remove("KEY_CACHE_BANK_NAME")
            remove("KEY_CACHE_BANK_BRANCH")
            remove("KEY_CACHE_BANK_FULL_NAME")
            remove("KEY_LAST_OTP_TICK_TIME")
            apply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BankAccountActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.title_activity_bank_account)
        }
        // The observer is registered before loadUser is called, so the first value already picks
        // the fragment. A null user or a null walletInfo falls through to the options screen.
        viewModel = ViewModelProvider(this).get(BankRefreshViewModel::class.java).apply {
            user.observe(this@BankAccountActivity) {
                if (it?.walletInfo?.hasBank() == true) {
                    showEmptyBankFragment()
                } else {
                    showBankOptions()
                }
                hideLoading()
            }
        }
        showLoading()
        viewModel.loadUser()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up first tries to pop the fragment back stack and finishes the activity only if
                // nothing was popped.
                if (!supportFragmentManager.popBackStackImmediate()) {
                    finish()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActionReceived(action: Int, data: Any?) {
        when (action) {
            // The empty-account code and the add-account code both open the add form, passing the
            // current user value, which can be null.
            ON_USER_NEED_SHOW_EMPTY_ACCOUNT -> showAddBankFragment()
            ON_USER_NEED_ADD_BANK_ACCOUNT -> showAddBankFragment()
            // Reloading the user makes the observer send the screen to the bank view once
            // walletInfo reports a bank.
            ON_USER_ADDED_BANK_ACCOUNT -> {
                showLoading()
                clearCachedAccount()
                viewModel.loadUser()
            }
            ON_USER_START_TRANSFER -> {
                showLoading()
            }
            ON_USER_FINISH_TRANSFER -> hideLoading()
            ON_USER_WANT_DELETE_BANK_ACCOUNT -> {
                // deleteBankAccount runs only from the dialog's confirm callback.
                DialogHelper.showRemoveBankDialog(this) {
                    deleteBankAccount()
                }
            }
        }
    }
}
