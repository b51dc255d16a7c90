/*
 * Lets the user pick an amount to withdraw from the COD balance and a payout method, then opens a
 * confirmation dialog. onCreate reads the user, the balance and a PayME flag from the launching
 * intent, then loads the enabled payout methods into a RecyclerView. Amount entry, the three
 * preset buttons and the method radio buttons all share the fields selectedAmount, withdrawAmount
 * and selectedIndex, and updateSummary reads them to decide whether the withdraw button is
 * enabled. PayME work is a chain: fetchPaymeAccessToken, then openPayme, which builds the client,
 * then either openPaymeSdk or fetchAccountInfo. Leaving for bank or verification screens sets
 * pendingRefresh, so onResume reloads the user.
 */
package com.garrefen.user.balance

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import app.client.util.RemoteConfigHelper
import app.databinding.ActivityTopUpBinding
import app.databinding.WithdrawMethodBinding
import app.exception.ApiException
import app.extensions.orDefault
import app.gateway.DataGateway
import app.payme.AppNavigator
import app.payme.PaymeFragment
import app.paymemodel.AccountStatus
import app.paymemodel.Language
import app.task.RequestCallback
import app.util.LocaleSeparators
import app.util.DisplayUtils
import app.util.Logger
import app.util.NumberFormatter
import app.util.PaymentHelper
import app.util.ToastHelper
import app.util.ViewUtils
import app.util.StringFormatter.formatPhoneNumber
import app.withdraw.WithdrawConfirmDialog
import com.garrefen.library.WebViewActivity
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.User
import com.garrefen.library.model.UserBalance
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.library.model.supplier.PaymentAccessToken
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.user.R
import com.garrefen.user.balance.bank.BankAccountActivity
import com.garrefen.userprofile.verification.AskingVerifyCODActivity
import com.bumptech.glide.Glide
import livedata.repository.Resource
import livedata.repository.Status
import org.json.JSONObject
import java.util.Currency
import javax.inject.Inject

class WithdrawalActivity :
    WithdrawalActivityBase(),
    View.OnClickListener {
    private lateinit var binding: ActivityTopUpBinding

    /**
     * Injected by the dependency framework; loadPaymentMethods, loadUserInfo and
     * fetchPaymeAccessToken all fetch through it.
     */
    @Inject
    lateinit var apiController: DataGateway

    private var user: User? = null
    /**
     * Supplies the currency, the displayed COD balance and the upper limit for an amount; when
     * null, amounts are only checked against minimumAmount.
     */
    private var userBalance: UserBalance? = null
    private lateinit var adapter: PaymentAdapter
    /**
     * Position in payments of the chosen payout method; -1 means none is chosen, which keeps the
     * withdraw button disabled and skips the confirmation dialog.
     */
    private var selectedIndex = -1
    /**
     * Lowest amount accepted; onCreate sets it again to the same value when an intent is present.
     */
    private var minimumAmount = 50000.0
    private var currencySymbol = "đ"
    private val payments = ArrayList<Payment>() // Dynamic payment list from API
    /**
     * Amount of the last preset applied by onAmountOptionClicked; the text watcher resets it to 0
     * on every edit.
     */
    private var selectedAmount = 0.0
    /**
     * The amount that passed validation; it is forced to 0 whenever the minimum or balance check
     * fails.
     */
    private var withdrawAmount = 0.0
    /**
     * True after typing and false after a preset click; it chooses which analytics event the
     * withdraw button logs.
     */
    private var isAmountEntered = false
    /**
     * Set before leaving for another screen whose result changes the user; onResume consumes it
     * once.
     */
    private var pendingRefresh = false
    /**
     * Read only from the intent extra in onCreate; it decides whether the PayME row shows account
     * details or the activate button.
     */
    private var isPaymeActivated = false
    /**
     * Created by openPayme and used later by openPaymeSdk and fetchAccountInfo; it stays null
     * until a token fetch succeeds.
     */
    private var paymeClient: AppNavigator? = null

    // Reloads the PayME access token when the PayME fragment triggers this callback.
    private val listener = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Registered non-recursively in onCreate, so only fragments added directly to
        // supportFragmentManager reach this callback.
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            super.onFragmentDetached(fm, f)
            if (f is PaymeFragment) {
                fetchPaymeAccessToken(reload = true, launch = false)
            }
        }
    }

    inner class PaymentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Click handlers are attached once per holder, so they read the current position at click
         * time instead of capturing it.
         */
        inner class PaymentViewHolder(val binding: WithdrawMethodBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.addBtn.setOnClickListener {
                    // Only the bank and payme codes react; any other method code makes the add
                    // button do nothing.
                    val payment = payments[absoluteAdapterPosition]
                    when (payment.code) {
                        "bank" -> {
                            startActivity(Intent(this@WithdrawalActivity, BankAccountActivity::class.java))
                            // Set after starting the screen, so the user is reloaded in onResume
                            // when this activity comes back.
                            pendingRefresh = true
                        }
                        "payme" -> {
                            fetchPaymeAccessToken(reload = false, launch = true)
                            pendingRefresh = true
                        }
                    }
                }
                binding.methodNameTxt.setOnClickListener {
                    WebViewActivity.start(
                        this@WithdrawalActivity,
                        payments[absoluteAdapterPosition].name(),
                        payments[absoluteAdapterPosition].instructionUrl,
                    )
                }
                binding.radioBtn.setOnClickListener {
                    // The tag is the bound position written in onBindViewHolder.
                    val index = it.tag as Int
                    selectedIndex = index
                    // Rebinding every row makes sure only the row at selectedIndex stays checked.
                    this@PaymentAdapter.notifyDataSetChanged()
                    updateSummary()
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val binding = WithdrawMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PaymentViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            holder as PaymentViewHolder
            // Stores the position for the radio click handler, which must know which row was
            // tapped.
            holder.binding.radioBtn.tag = position
            holder.binding.radioBtn.isChecked = position == selectedIndex
            val payment = payments[position]
            holder.binding.methodNameTxt.text = payment.name()
            when (payments[position].code) {
                "bank" -> {
                    Glide.with(this@WithdrawalActivity)
                        .load(payment.iconUrl)
                        .error(R.drawable.ic_bank)
                        .into(holder.binding.methodIconImg)
                    val user = user
                    // If a bank is linked, the add button is hidden and the account name,
                    // formatted account id and bank name are shown on three lines. Otherwise a
                    // prompt to add a bank is shown.
                    if (user?.walletInfo?.hasBank() == true) {
                        ViewUtils.hide(holder.binding.addBtn)
                        user.walletInfo?.bank?.let { bank ->
                            holder.binding.methodDesTxt.text = "${bank.accountName}\n${formatPhoneNumber(bank.accountId)}\n${bank.name}"
                        }
                    } else {
                        ViewUtils.show(holder.binding.addBtn)
                        holder.binding.methodDesTxt.text = getString(R.string.add_bank_note)
                    }
                    holder.binding.addBtn.setText(R.string.add)
                }
                "payme" -> {
                    Glide.with(this@WithdrawalActivity)
                        .load(payment.iconUrl)
                        .error(R.drawable.ic_payme)
                        .into(holder.binding.methodIconImg)
                    holder.binding.addBtn.setText(R.string.activate)
                    if (isPaymeActivated) {
                        ViewUtils.hide(holder.binding.addBtn)
                        // Shows name and account id on two lines; a null name gives an empty
                        // description.
                        user?.cashWallet?.payme?.let { payme ->
                            val value = payme.name?.plus("\n")?.plus(payme.accountId) ?: ""
                            holder.binding.methodDesTxt.text = value
                        }
                    } else {
                        ViewUtils.show(holder.binding.addBtn)
                        holder.binding.methodDesTxt.text = getString(R.string.add_payme_note)
                    }
                }
            }
        }

        override fun getItemCount(): Int = payments.size
    }

    /**
     * Intent extras must be read before the preset labels are built, because the labels use
     * currencySymbol.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        intent?.let {
            // From Android 13 the typed getParcelableExtra overload is used; older versions fall
            // back to the deprecated untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                user = it.getParcelableExtra(KEY_USER, User::class.java)
                userBalance = it.getParcelableExtra(KEY_USER_BALANCE, UserBalance::class.java)
            } else {
                @Suppress("DEPRECATION")
                user = it.getParcelableExtra(KEY_USER)
                @Suppress("DEPRECATION")
                userBalance = it.getParcelableExtra(KEY_USER_BALANCE)
            }
            isPaymeActivated = it.getBooleanExtra(KEY_PAYME_ACTIVATED, false)
            // Falls back to the default symbol when no balance was passed.
            currencySymbol = userBalance?.getFirstCurrency() ?: "đ"
            minimumAmount = 50000.0
            binding.currentBalanceLayout.visibility = View.VISIBLE
            userBalance?.let { balance ->
                binding.currentBalanceTxt.text = balance.getCodAccountString()
            }
        }
        // Preset button labels come from string resources, parsed as numbers and shown with the
        // currency symbol in front.
        binding.txtTopUpMaxValue.text = currencySymbol + NumberFormatter.formatRounded(getString(R.string.top_up_value_1).toDouble())
        binding.txtTopUpMidValue.text = currencySymbol + NumberFormatter.formatRounded(getString(R.string.top_up_value_2).toDouble())
        binding.txtTopUpMinValue.text = currencySymbol + NumberFormatter.formatRounded(getString(R.string.top_up_value_3).toDouble())

        setupListeners()

        adapter = PaymentAdapter()
        binding.methodList.adapter = adapter
        loadPaymentMethods()
        // An activated PayME account with no PayME info in the cash wallet starts a token fetch
        // without launching the wallet, so openPayme ends in fetchAccountInfo and fills the row
        // details.
        if (isPaymeActivated) {
            val cashWallet = user?.cashWallet
            if (cashWallet == null || !cashWallet.hasPayMeInfo()) {
                fetchPaymeAccessToken(reload = false, launch = false)
            }
        }
        supportFragmentManager.registerFragmentLifecycleCallbacks(listener, false)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so the callback does not outlive the activity.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(listener)
        super.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadPaymentMethods() {
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        apiController.fetchPayments("withdrawal_cod").observe(
            this,
        ) { res: Resource<DataResponse<List<Payment>>> ->
            when (res.status) {
                Status.LOADING -> {
                    showLoading()
                }
                Status.SUCCESS -> {
                    hideLoading()
                    // Cleared before adding, so a success with null data leaves an empty list
                    // rather than stale methods.
                    payments.clear()
                    res.data
                        ?.data
                        ?.filter {
                            // A method with no enable value counts as enabled. A payme method is
                            // kept only while the remote PayME v2 flag is on, so a disabled flag
                            // drops the PayME row entirely.
                            it.enable.orDefault(true) && (it.code != "payme" || RemoteConfigHelper.isPaymeV2Enabled())
                        }?.let {
                            payments.addAll(it)
                        }
                    adapter.notifyDataSetChanged()
                }
                Status.ERROR -> {
                    hideLoading()
                }
                else -> {
                }
            }
        }
    }

    private fun setupListeners() {
        // The toolbar back action goes through the dispatcher so that any registered back
        // callbacks still run.
        binding.toolbar.setOnBackPressed {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.txtTopUpMaxValue.setOnClickListener(this)
        binding.txtTopUpMidValue.setOnClickListener(this)
        binding.txtTopUpMinValue.setOnClickListener(this)

        binding.inputTopUpText.addTextWatcher(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    isAmountEntered = true
                    // The watcher detaches itself while it rewrites the text, because setText
                    // would otherwise call afterTextChanged again and recurse; it is added back at
                    // the end.
                    binding.inputTopUpText.removeTextWatcher(this)
                    try {
                        selectedAmount = 0.0
                        // text format: currency symbol + price
                        val price =
                            s.toString().replace(LocaleSeparators.groupingSeparator.toString(), "").replace(currencySymbol, "").toDouble()
                        binding.inputTopUpText.setText(currencySymbol + NumberFormatter.formatRounded(price))
                        binding.txtTopUpMaxValue.isSelected = false
                        binding.txtTopUpMidValue.isSelected = false
                        binding.txtTopUpMinValue.isSelected = false
                        // Checks run in order: an exact preset match is handed to
                        // onAmountOptionClicked, then the minimum is checked, then the COD
                        // balance. For example, 30000 fails the minimum, and 300000 against a
                        // total of 250000 fails the balance check.
                        if (price == TOP_UP_VALUE_1) {
                            withdrawAmount = price
                            onAmountOptionClicked(binding.txtTopUpMaxValue)
                        } else if (price == TOP_UP_VALUE_2) {
                            withdrawAmount = price
                            onAmountOptionClicked(binding.txtTopUpMidValue)
                        } else if (price == TOP_UP_VALUE_3) {
                            withdrawAmount = price
                            onAmountOptionClicked(binding.txtTopUpMinValue)
                        } else if (price < minimumAmount) {
                            binding.inputTopUpText.error = getString(R.string.withdraw_invalid_value, NumberFormatter.formatSmart(minimumAmount))
                            withdrawAmount = 0.0
                        } else {
                            userBalance?.let { balance ->
                                if (price > balance.getTotalCodAccount(null)) {
                                    binding.inputTopUpText.error = getString(R.string.top_up_invalid_balance_value)
                                    withdrawAmount = 0.0
                                } else {
                                    withdrawAmount = price
                                    binding.inputTopUpText.error = null
                                }
                            } ?: run {
                                withdrawAmount = price
                                binding.inputTopUpText.error = null
                            }
                        }
                        updateSummary()
                        // Puts the cursor back at the end, because setText moved it.
                        binding.inputTopUpText.setSelection(binding.inputTopUpText.text.length)
                    } catch (exception: Exception) {
                        binding.inputTopUpText.setText("")
                        binding.inputTopUpText.error = null
                        withdrawAmount = 0.0
                        updateSummary()
                    }
                    binding.inputTopUpText.addTextWatcher(this)
                }
            },
        )
        binding.btnWithdrawal.setOnClickListener { view: View? ->
            if (selectedIndex >= 0) {
                showWithdrawConfirmation()
            }
            // Events are logged whether or not the dialog opens, and the continue event is logged
            // on every tap.
            val eventParams = Bundle()
            if (isAmountEntered) {
                eventParams.putDouble("amount", withdrawAmount)
                AnalyticsManager.logEvent(
                    "Balance",
                    "cod_withdrawal_input_amount",
                    null,
                    eventParams,
                )
            } else {
                eventParams.putDouble("option_amount", withdrawAmount)
                AnalyticsManager.logEvent(
                    "Balance",
                    "cod_withdrawal_select_amount",
                    null,
                    eventParams,
                )
            }
            AnalyticsManager.logEvent("Balance", "cod_withdrawal_continue", null, Bundle())
        }
    }

    private fun updateSummary() {
        val currency =
            try {
                // The !! throws when userBalance is null, and the catch then uses the VND symbol
                // instead.
                userBalance!!.getFirstCurrency()
            } catch (exception: Exception) {
                Currency.getInstance("VND").symbol
            }
        val error = binding.inputTopUpText.error
        // Example: with withdrawAmount 0, selectedAmount 500000 and no error, the summary shows
        // 500000. Any error text disables the button and shows 0.
        if ((withdrawAmount > 0.0 || selectedAmount > 0.0) && (error == null || error.isEmpty())) {
            binding.btnWithdrawal.isEnabled = true
            if (withdrawAmount > 0.0) {
                binding.txtTopUpValue.text = currency + NumberFormatter.formatSmart(withdrawAmount)
            } else {
                binding.txtTopUpValue.text = currency + NumberFormatter.formatSmart(selectedAmount)
            }
        } else {
            binding.btnWithdrawal.isEnabled = false
            binding.txtTopUpValue.text = currency + "0"
        }
        // Applied last, so a valid amount still needs a chosen method before the button becomes
        // enabled.
        binding.btnWithdrawal.isEnabled = binding.btnWithdrawal.isEnabled && selectedIndex >= 0
    }

    private fun onAmountOptionClicked(selectedAmountOption: View?) {
        binding.txtTopUpMaxValue.isSelected = false
        binding.txtTopUpMidValue.isSelected = false
        binding.txtTopUpMinValue.isSelected = false
        binding.inputTopUpText.error = null
        // A view with another id changes no selection, and the previous selectedAmount is
        // validated again.
        when (selectedAmountOption?.id) {
            R.id.value1Txt -> {
                selectedAmount = TOP_UP_VALUE_1
                binding.txtTopUpMaxValue.isSelected = true
            }
            R.id.value2Txt -> {
                selectedAmount = TOP_UP_VALUE_2
                binding.txtTopUpMidValue.isSelected = true
            }
            R.id.value3Txt -> {
                selectedAmount = TOP_UP_VALUE_3
                binding.txtTopUpMinValue.isSelected = true
            }
        }
        // Same minimum and balance rules as typed input, but applied to the preset value.
        if (selectedAmount < minimumAmount) {
            binding.inputTopUpText.error = getString(R.string.withdraw_invalid_value, NumberFormatter.formatSmart(minimumAmount))
            withdrawAmount = 0.0
        } else {
            userBalance?.let { balance ->
                if (selectedAmount > balance.getTotalCodAccount(null)) {
                    binding.inputTopUpText.error = getString(R.string.top_up_invalid_balance_value)
                    withdrawAmount = 0.0
                } else {
                    withdrawAmount = selectedAmount
                }
            } ?: run {
                withdrawAmount = selectedAmount
            }
        }
        // Only a real TextView copies its label into the input. When called from onClick, that
        // setText runs the text watcher, which parses the label and applies the same checks again.
        if (selectedAmountOption is TextView) {
            binding.inputTopUpText.setText(selectedAmountOption.text.toString())
            updateSummary()
        }
    }

    private fun showWithdrawConfirmation() {
        // Nothing happens unless both the balance and the user are present.
        userBalance?.let { balance ->
            user?.let { user ->
                val amount = if (withdrawAmount == 0.0) selectedAmount else withdrawAmount
                val confirm = WithdrawConfirmDialog.newInstance(amount, balance.getFirstCurrency(), user, payments[selectedIndex])
                confirm.show(supportFragmentManager, "WithdrawConfirmationDialog")
            }
        }
    }

    override fun onClick(v: View) {
        // Marks the amount as picked from a preset for analytics before applying it.
        isAmountEntered = false
        onAmountOptionClicked(v)
    }

    private fun openPayme(
        token: String?,
        launch: Boolean,
    ) {
        // A missing token ends the flow silently; no loading indicator has been shown yet at this
        // point.
        if (token == null) {
            return
        }
        val lang = if (DisplayUtils.isVietnamese()) Language.VI else Language.EN
        showLoading()
        // The client is built asynchronously. On success it either opens the wallet (launch) or
        // reads account details; on failure it shows the mapped error message or a generic one.
        paymeClient =
            PaymentHelper.createClient(
                this,
                token,
                lang,
                { accountStatus: AccountStatus, _: AppNavigator ->
                    Logger.log("WithdrawalActivity", "Account status: $accountStatus")
                    hideLoading()
                    if (launch) {
                        openPaymeSdk()
                    } else {
                        fetchAccountInfo()
                    }
                },
                { _: JSONObject?, code: Int, _: String? ->
                    hideLoading()
                    val error = PaymentHelper.getErrorMessage(this, code)
                    Logger.log("WithdrawalActivity", "openPayMe: $error")
                    if (error.isNullOrEmpty()) {
                        ToastHelper.showToast(this, getString(R.string.something_went_wrong))
                    } else {
                        ToastHelper.showToast(this, error)
                    }
                },
            )
    }

    private fun openPaymeSdk() {
        if (paymeClient != null) {
            paymeClient?.openWallet(
                supportFragmentManager,
                { status: JSONObject? ->
                    Logger.log("WithdrawalActivity", "openPayMe: ${status?.toString()}")
                    // After the wallet reports a status, a reload fetch leads to loadUserInfo,
                    // which fetches the token again without launch and ends in fetchAccountInfo.
                    fetchPaymeAccessToken(reload = true, launch = false)
                },
                { _: JSONObject?, code: Int, _: String? ->
                    val error = PaymentHelper.getErrorMessage(this, code)
                    Logger.log("WithdrawalActivity", "openPayMe: $error")
                    if (error.isNullOrEmpty()) {
                        ToastHelper.showToast(this, getString(R.string.something_went_wrong))
                    } else {
                        ToastHelper.showToast(this, error)
                    }
                },
            )
        } else {
            // Reached only when openPayme has not yet built a client.
            ToastHelper.showMessage(this, getString(R.string.something_went_wrong))
        }
    }

    private fun fetchAccountInfo() {
        paymeClient?.getAccountInfo(
            { status: JSONObject ->
                Logger.log("WithdrawalActivity", "getAccountInfo: $status")
                user?.cashWallet?.payme?.apply {
                    // Only updates a PayME record the user already has. A missing Account object
                    // gives null; org.json's optString gives an empty string for a missing key.
                    accountId = status.optJSONObject("Account")?.optString("accountId")
                }
                user?.cashWallet?.payme?.apply {
                    name = status.optJSONObject("Account")?.optString("fullname")
                }
                // Rebinds rows so the PayME row shows the new name and account id.
                adapter.notifyDataSetChanged()
            },
            { _: JSONObject?, _: Int, message: String? ->
                Logger.log("WithdrawalActivity", "getAccountInfo: $message")
            },
        )
    }

    /**
     * Replaces the cached user with a fresh copy, rebinds the list, and then refreshes PayME data
     * without launching the wallet.
     */
    private fun loadUserInfo() {
        apiController.fetchUserWithProgress(
            true,
            object : RequestCallback<User>() {
                override fun onRequest() {
                }

                override fun onSuccess(result: User) {
                    user = result
                    adapter.notifyDataSetChanged()
                    // Uses reload=false, so this fetch goes on to openPayme instead of calling
                    // loadUserInfo again.
                    fetchPaymeAccessToken(reload = false, launch = false)
                }
            },
        )
    }

    private fun fetchPaymeAccessToken(
        reload: Boolean,
        launch: Boolean,
    ) {
        // Does not start new requests while the activity is closing.
        if (isFinishing) {
            return
        }
        // Every call creates a new LiveData and a new observer, each bound to this activity's
        // lifecycle.
        val liveData = apiController.fetchPaymentAccessToken(PaymentMethod.PAYME.value)
        liveData.observe(
            this,
        ) { res: Resource<PaymentAccessToken> ->
            if (res.status == Status.LOADING) {
                showLoading()
                return@observe
            }
            if (res.status == Status.SUCCESS) {
                hideLoading()
                // reload refreshes the user (which fetches the token again); otherwise the token
                // goes to openPayme.
                if (reload) {
                    loadUserInfo()
                } else {
                    openPayme(res.data?.result?.accessToken, launch)
                }
                return@observe
            }
            if (res.status == Status.ERROR) {
                hideLoading()
                (res.message as? ApiException)?.let { apiException ->
                    if (apiException.needsVerification() && launch) {
                        startActivity(Intent(this, AskingVerifyCODActivity::class.java))
                        pendingRefresh = true
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so each return from another screen triggers one
        // reload.
        if (pendingRefresh) {
            pendingRefresh = false
            loadUserInfo()
        }
    }

    companion object {
        /**
         * Intent extra keys read in onCreate.
         */
        private const val KEY_USER = "user"
        private const val KEY_USER_BALANCE = "user_balance"
        private const val KEY_PAYME_ACTIVATED = "payme_activated"
        /**
         * Preset amounts compared against typed input and applied by onAmountOptionClicked.
         */
        private const val TOP_UP_VALUE_1 = 200000.0
        private const val TOP_UP_VALUE_2 = 500000.0
        private const val TOP_UP_VALUE_3 = 800000.0
    }
}
