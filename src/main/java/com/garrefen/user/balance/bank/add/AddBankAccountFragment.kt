/*
 * Shows a form for adding or editing the user's bank account: bank name, optional branch, account
 * number and account name. The bank and branch come back from a search activity through two result
 * launchers, and each text change revalidates the form and enables the save button. Saving is
 * refused within 24 hours of the last bank update; otherwise the form is cached in preferences and
 * an OTP dialog is shown. The OTP code is sent with the account to the gateway. While an OTP
 * countdown is still active, the cached form is restored on view creation and the OTP dialog
 * reopens.
 */
package com.garrefen.user.balance.bank.add

import app.analytics.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.garrefen.library.BaseActivity
import com.garrefen.library.BaseApplication
import com.garrefen.library.chat.ChatRepository
import com.garrefen.library.model.User
import com.garrefen.library.model.bank.Bank
import com.garrefen.library.model.bank.UserBankAccount
import com.garrefen.library.widget.HtmlTextView
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.balance.bank.BankActionListener
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.userwidget.dialog.TemporaryLockAccountPopup
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.facebook.login.LoginManager
import app.databinding.FragmentAddBankAccountBinding
import dialog.BaseDialog
import app.exception.ApiException
import app.exception.ErrorEvent
import app.exception.ServerErrorWithCode
import app.extensions.unwrap
import app.gateway.DataGateway
import app.util2.createIntent
import app.util2.parseFirstInt
import app.util2.setSafeClick
import javax.inject.Inject
import app.task.RequestCallback
import app.util.AppUtil
import app.util.ErrorMessages
import app.util.Logger
import app.util.ToastHelper
import app.util.ViewUtils

class AddBankAccountFragment : BankAddFragmentBase() {

    /**
     * Set only when the host context implements BankActionListener; every call on it is null-safe,
     * so a host that doesn't implement it simply receives no action codes.
     */
    private var listener: BankActionListener? = null
    private var _binding: FragmentAddBankAccountBinding? = null
    /**
     * Throws if read outside the view's lifetime (before onCreateView or after onDestroyView),
     * including from the launcher and network callbacks.
     */
    private val binding: FragmentAddBankAccountBinding get() = _binding!!
    private var user: User? = null
    /**
     * The bank last chosen or seeded from saved or cached data; updateFormState uses its branch
     * list to decide whether the branch row is shown.
     */
    private var bank: Bank? = null
    /**
     * Only one countdown runs at a time: showCountdownDialog cancels the previous timer, and
     * onDestroy cancels the current one.
     */
    private var countdownTimer: CountDownTimer? = null

    @Inject
    lateinit var apiController: DataGateway

    private val bankLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val b: Bank? = if (Build.VERSION.SDK_INT >= 33) {
                    result.data?.getParcelableExtra("bank", Bank::class.java)
                } else  @Suppress("DEPRECATION") result.data?.getParcelableExtra("bank")
                // A result with the same bank code as the current bank (including both null) is
                // ignored, so the chosen branch text is kept.
                if (b?.code == bank?.code) return@registerForActivityResult
                b?.let {
                    this.bank = it
                    // The field shows the display name while the tag keeps the real name;
                    // submitAccount and cacheFormInput read the tag, not the text.
                    binding.bankNameText.setText(it.getBankName())
                    binding.bankNameText.tag = b.getRealName()
                    if(!b.branch.isNullOrEmpty()) {
                        ViewUtils.showView(binding.bankBranchLayout)
                        updateBranchEnabled()
                        Logger.log("Alex", "branch: ${it.branch}")
                    } else {
                        ViewUtils.hideView(binding.bankBranchLayout)
                    }
                }

                // A different bank invalidates any branch typed for the old one, so the branch is
                // cleared before revalidating.
                binding.bankBranchEdit.setText("")
                updateFormState()
            }
        }

    private val branchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The returned bank replaces the current one, and becomes null if the result
                // carries no "bank" extra.
                this.bank = if (Build.VERSION.SDK_INT >= 33) {
                    result.data?.getParcelableExtra("bank", Bank::class.java)
                } else  @Suppress("DEPRECATION") result.data?.getParcelableExtra("bank")

                binding.bankBranchEdit.setText(result.data?.getStringExtra("branch") ?: "")
                updateFormState()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BankActionListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddBankAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Stops the edit countdown so its callbacks can't touch a dismissed dialog after the fragment
     * is gone.
     */
    override fun onDestroy() {
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }

    override fun onDetach() {
        (context?.let { it.unwrap() } as? BaseActivity)?.supportActionBar?.title = getString(R.string.bank_account)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        (context?.let { it.unwrap() } as? BaseActivity)?.supportActionBar?.title =
            getString(if ((user?.walletInfo?.hasBank() == true)) R.string.edit_bank_account else R.string.add_bank_account)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("user", User::class.java)
        } else  @Suppress("DEPRECATION") arguments?.getParcelable("user")

        // For an existing account, seeds bank with an empty code and the saved name so
        // updateFormState shows the branch row only when a saved branch exists. The null check
        // keeps a bank chosen earlier if the view is recreated.
        if(user?.walletInfo?.hasBank() == true) {
            user?.walletInfo?.bank?.let {
                if (bank == null) {
                    bank = Bank("", it.name)
                    if(!it.branch.isNullOrEmpty()) {
                        bank?.branch = arrayListOf(Bank("", it.branch ?: ""))
                    }
                }
                binding.bankNameText.setText(it.name)
                binding.bankNameText.tag = it.name
                binding.bankBranchEdit.setText(it.branch)
                binding.accountNumberEdit.setText(it.accountId)
                binding.accountNameEdit.setText(it.accountName)
                if(!it.branch.isNullOrEmpty()) {
                    ViewUtils.showView(binding.bankBranchLayout)
                    updateBranchEnabled()
                    binding.bankBranchEdit.setText(it.branch)
                } else {
                    ViewUtils.hideView(binding.bankBranchLayout)
                }
                binding.addAccountBtn.setText(getString(R.string.save_changes))
            }
        }
        binding.bankNameText.setSafeClick(listener = ::onBankNameClick)
        binding.bankBranchEdit.setSafeClick(listener = ::onBranchClick)
        binding.addAccountBtn.setOnClickListener(::onSaveClick)
        // AllCaps uppercases typed letters, so the A-Z check below sees capitals; for example "AB
        // CD" passes, while "ABCD" fails as shorter than 5 characters.
        binding.accountNameEdit.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        binding.accountNameEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val alphabetRegex = Regex("^[A-Za-z ]+$")
                // Checks run in order and the first failure wins: blank, then characters other
                // than letters and spaces, then length under 5.
                binding.accountNameLayout.error = when {
                    s.isNullOrBlank() -> getString(R.string.empty_account_name)
                    !alphabetRegex.matches(s.toString()) -> getString(R.string.invalid_account_bank_name)
                    s.length < 5 -> getString(R.string.input_less_than_5)
                    else -> null
                }
                updateFormState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        binding.accountNumberEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val alphabetRegex = Regex("^[A-Za-z0-9]+$")
                // Account numbers must be letters or digits, at least 5 characters; "12-34" fails
                // the character check and "1234" fails the length check.
                binding.accountNumberLayout.error = when {
                    s.isNullOrBlank() -> getString(R.string.empty_account_number)
                    !alphabetRegex.matches(s.toString()) -> getString(R.string.invalid_account_number)
                    s.length < 5 -> getString(R.string.invalid_account_number)
                    else -> null
                }
                updateFormState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        val sharedPref = App.getInstance().preferences
        // The stored tick time is read as a future millisecond timestamp; the cached form is
        // restored only when it lies more than 0 and less than 90000 ms ahead.
        val lastOTPTime = sharedPref.getLong("KEY_LAST_OTP_TICK_TIME", 0L)
        val dif = lastOTPTime - System.currentTimeMillis()

        // An OTP countdown is still running: restore the cached form and reopen the OTP dialog
        if (lastOTPTime > 0 && dif > 0 && dif < 90000) {
            sharedPref.getString("KEY_CACHE_ACCOUNT_NAME", "")?.takeIf { it.isNotEmpty() }?.let {
                binding.accountNameEdit.setText(it)
            }
            sharedPref.getString("KEY_CACHE_ACCOUNT_NUMBER", "")?.takeIf { it.isNotEmpty() }?.let {
                binding.accountNumberEdit.setText(it)
            }
            val bankName = sharedPref.getString("KEY_CACHE_BANK_NAME", "")
            val bankFullName = sharedPref.getString("KEY_CACHE_BANK_FULL_NAME", "")
            if(!bankName.isNullOrEmpty()) {
                binding.bankNameText.setText(bankName)
                // The tag gets the cached real name so a resubmitted request sends the same bank
                // name as before.
                binding.bankNameText.tag = bankFullName
            }
            val branchName = sharedPref.getString("KEY_CACHE_BANK_BRANCH", "")
            if(!branchName.isNullOrEmpty()) {
                binding.bankBranchEdit.setText(branchName)
                ViewUtils.showView(binding.bankBranchLayout)
                updateBranchEnabled()
            } else {
                ViewUtils.hideView(binding.bankBranchLayout)
            }
            if (bank == null) {
                bank = Bank("", bankName)
                if(!branchName.isNullOrEmpty()) {
                    bank?.branch = arrayListOf(Bank("", branchName))
                }
            }
            updateFormState()
            showOtpDialog()
        }
        else {
            updateBranchEnabled()
            // Without a known bank, or with a bank that has branches, the branch row is shown; a
            // known bank without branches leaves the layout's own visibility.
            if (bank == null || !bank?.branch.isNullOrEmpty()) {
                ViewUtils.showView(binding.bankBranchLayout)
            }
        }
    }

    /**
     * Runs on the disk executor via logout, then hops to the main thread because navigation starts
     * an activity.
     */
    private fun clearSessionStep() {
        UserBaseApp.getInstance().clearSession()
        UserBaseApp.getInstance().getExecutors().let { appExecutors ->
            appExecutors.mainThread.execute { this.navigateToAuthenticate() }
        }
    }

    private fun logout() {
        UserBaseApp.getInstance().getExecutors().let { appExecutors ->
            appExecutors.diskIO.execute { this.clearSessionStep() }
        }
    }

    private fun navigateToAuthenticate() {
        UserBaseApp.getInstance().notifyEvent("logout")
        LoginManager.getInstance().logOut()
        ChatRepository.clear()
        context?.let { context ->
            context.createIntent(Destination.Authenticate)?.let { intent ->
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    private fun onBankNameClick(view: View) {
        openBankSearch()
    }

    private fun onBranchClick(view: View) {
        openBranchSearch()
    }

    private fun trackOtpDeactivatedEvent() {
        val bundle = bundleOf("deactive_type" to  "add_bank_account")
        AnalyticsManager.trackEvent("OTP", "OTP_deactive_popup", bundle)
    }

    private fun trackOtpFailedEvent(times: Int) {
        // The failure count is sent as a string taken from the server's error text.
        val bundle = bundleOf("input_type" to  "add_bank_account", "failed_times" to  times.toString())
        AnalyticsManager.trackEvent("OTP", "OTP_input", bundle)
    }

    private fun showTemporaryLockPopup(exception: ApiException) {
        AppUtil.hideKeyboard(activity)
        TemporaryLockAccountPopup.newInstance(ErrorMessages.getErrorDescription(exception)).apply {
            // The lock popup runs its own countdown and signs the user out when it ends.
            onCountDownFinish = {
                logout()
            }
        }.show(childFragmentManager, TemporaryLockAccountPopup::class.java.simpleName)
    }

    /**
     * Copies only non-empty fields into the request, so empty fields keep UserBankAccount's
     * defaults. The name comes from the bank field's tag.
     */
    private fun submitAccount(code: String, dialog: AddBankAccountOtpDialog?) {
        val account = UserBankAccount()
        if(!binding.bankBranchEdit?.text.isNullOrEmpty()) {
            account.branch = binding.bankBranchEdit?.text.toString()
        }

        if(!binding.bankNameText.tag?.toString().isNullOrEmpty()) {
            account.name = binding.bankNameText.tag.toString()
        }

        if(!binding.accountNumberEdit?.text.isNullOrEmpty()) {
            account.accountId = binding.accountNumberEdit?.text.toString()
        }
        if(!binding.accountNameEdit?.text.isNullOrEmpty()) {
            account.accountName = binding.accountNameEdit?.text.toString()
        }
        account.activationCode = code
        // validAccount is told whether the branch row is visible; when it returns false no request
        // is sent and the OTP dialog stays as it is.
        if (account.validAccount(binding.bankBranchLayout.visibility == View.VISIBLE)) {
            apiController.addBankAccount(
                account,
                object : RequestCallback<Unit>() {
                    override fun onSuccess(result: Unit) {
                        // The callback can arrive after the fragment is detached, when the views,
                        // resources and dialog must not be touched.
                        if (!isAdded) {
                            return
                        }
                        dialog?.cancelTimer()
                        dialog?.dismiss()
                        // The toast wording depends on whether the user had a bank before this
                        // request.
                        if(user?.walletInfo != null && user?.walletInfo?.hasBank() == true) {
                            activity?.let {
                                ToastHelper.showToast(it, getString(R.string.updated_bank_account))
                            }
                        } else {
                            ToastHelper.showShortToast(context, R.string.added_bank_account)
                        }
                        // Action code 3 is also sent when the countdown dialog is closed.
                        listener?.onActionReceived(3)
                    }

                    override fun onError(error: Throwable): Boolean {
                        if (!isAdded) {
                            return super.onError(error)
                        }
                        if (error is ErrorEvent) {
                            // A description such as "Wrong code, 2 attempts" yields 2 through
                            // parseFirstInt for the failed-input event; text without a number
                            // sends no event.
                            val description = ErrorMessages.getErrorDescription(error)
                            dialog?.showError(description)
                            description.parseFirstInt()?.let {
                                trackOtpFailedEvent(it)
                            }
                        } else if(error is ServerErrorWithCode && error.code == "BANNED_USER") {
                            trackOtpDeactivatedEvent()
                            dialog?.dismiss()
                            showTemporaryLockPopup(error)

                        } else {
                            // Any other error resets the OTP input and shows the server message or
                            // a generic fallback.
                            dialog?.clearInput()
                            activity?.let {
                                ErrorMessages.showError(it, error, R.string.something_went_wrong)
                            }
                        }

                        // Each path, including the detached one, finishes by delegating to the
                        // base callback's error handling.
                        return super.onError(error)
                    }

                    override fun onRequest() {
                        // Action code 5 is reported when the request starts.
                        listener?.onActionReceived(5)
                    }
                }
            )
        }
    }

    /**
     * Writes the keys that onViewCreated reads back while an OTP countdown is active; the full
     * name falls back to the visible text when no tag was set.
     */
    private fun cacheFormInput() {
        val editor = App.getInstance().preferences.getEditor()
        editor.putString("KEY_CACHE_ACCOUNT_NAME", binding.accountNameEdit.text.toString())
        editor.putString("KEY_CACHE_ACCOUNT_NUMBER", binding.accountNumberEdit.text.toString())
        editor.putString("KEY_CACHE_BANK_NAME", binding.bankNameText.text.toString())
        editor.putString("KEY_CACHE_BANK_FULL_NAME", if(binding.bankNameText.tag != null) binding.bankNameText.tag as String else binding.bankNameText.text.toString())
        editor.putString("KEY_CACHE_BANK_BRANCH", binding.bankBranchEdit.text.toString())
        editor.apply()
    }

    private fun updateBranchEnabled() {
        binding.bankBranchLayout.isEnabled = !binding.bankNameText.text.isNullOrEmpty()
    }

    /**
     * Branch visibility is decided first, because the validity check below depends on it. A chosen
     * bank decides first, then the user's saved bank; with neither, the row is shown.
     */
    private fun updateFormState() {
        var isFormValid = true
        if (bank != null) {
            binding.bankBranchLayout.visibility = if (bank?.branch.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else if (user != null && user?.walletInfo != null && user?.walletInfo?.hasBank() == true) {
            binding.bankBranchLayout.visibility = if (user?.walletInfo?.bank?.branch.isNullOrEmpty()) View.GONE else View.VISIBLE
        }else {
            ViewUtils.showView(binding.bankBranchLayout)
        }
        updateBranchEnabled()
        // A visible branch row demands a non-blank branch with no error; a hidden row is ignored.
        if (binding.bankNameText.text.isNullOrEmpty() || (binding.bankBranchLayout.visibility == View.VISIBLE && (binding.bankBranchEdit.text.isNullOrBlank() || binding.bankBranchLayout.error != null)))  {
            isFormValid = false
        }
        if (binding.accountNameEdit.text.isNullOrBlank() || binding.accountNameLayout.error != null || binding.accountNumberEdit.text.isNullOrBlank() || binding.accountNumberLayout.error != null) {
            isFormValid = false
        }
        // The button is enabled only when every check passed; each text watcher and picker result
        // calls this again.
        binding.addAccountBtn.isEnabled = isFormValid
    }

    private fun onSaveClick(view: View) {
        // lastUpdate is compared in seconds. With no saved bank it is 0, so the difference is
        // large and saving goes ahead.
        val currentTimestamp = System.currentTimeMillis() / 1000
        val latestUpdatedTimestamp = (user?.walletInfo?.bank?.lastUpdate ?: 0.0).toLong()
        val dif = currentTimestamp - latestUpdatedTimestamp
        Logger.log("AddBank", "Duration from latest updated time up to now: $dif")
        // The bank account may only be changed once every 24 hours
        if (dif <= 86400) {
            showCountdownDialog(86400 - dif)
            val extParam = Bundle()
            extParam.putStringArrayList("city_id", BaseApplication.getInstance().getTopics() as ArrayList<String>)
            extParam.putString("user_id", BaseApplication.getInstance().getUserPhone())
            AnalyticsManager.logEvent("Balance", "bank_account_not_allowed", null, extParam)
        } else if (user?.walletInfo != null && user?.walletInfo?.hasBank() == true) {
            // Editing an existing account asks for confirmation first; only "continue" caches the
            // form and opens the OTP dialog.
            UserDialogUtils.showMessageAppDialog(
                requireActivity(),
                null,
                getString(R.string.edit_bank_account_warning),
                getString(R.string.continue_),
                getString(R.string.step_back),
                { dlg ->
                    cacheFormInput()
                    showOtpDialog()
                    val extParam = Bundle()
                    extParam.putStringArrayList("city_id", BaseApplication.getInstance().getTopics() as ArrayList<String>)
                    extParam.putString("user_id", BaseApplication.getInstance().getUserPhone())
                    AnalyticsManager.logEvent("Balance", "bank_account_allowed_continue", null, extParam)
                },
                { dlg ->
                    val extParam = Bundle()
                    extParam.putStringArrayList("city_id", BaseApplication.getInstance().getTopics() as ArrayList<String>)
                    extParam.putString("user_id", BaseApplication.getInstance().getUserPhone())
                    AnalyticsManager.logEvent("Balance", "bank_account_allowed_back", null, extParam)
                }
            )
            val extParam = Bundle()
            extParam.putStringArrayList("city_id", BaseApplication.getInstance().getTopics() as ArrayList<String>)
            extParam.putString("user_id", BaseApplication.getInstance().getUserPhone())
            AnalyticsManager.logEvent("Balance", "bank_account_allowed", null, extParam)
        } else {
            // Adding a first account skips confirmation and goes straight to caching and OTP.
            cacheFormInput()
            showOtpDialog()
        }
        val extParam = Bundle()
        extParam.putStringArrayList("city_id", BaseApplication.getInstance().getTopics() as ArrayList<String>)
        extParam.putString("user_id", BaseApplication.getInstance().getUserPhone())
        // The submit event is logged on each path, including the refused one.
        AnalyticsManager.logEvent("Balance", "bank_account_submit", null, extParam)
    }

    private fun openBankSearch() {
        if (isActivityFinished()) {
            return
        }
        // The bank search opens with no extras, which the bank launcher treats as a bank pick.
        bankLauncher.launch(Intent(activity, SearchBankNameActivity::class.java))
    }
    private fun openBranchSearch() {
        if (isActivityFinished()) {
            return
        }
        val intent = Intent(activity, SearchBankNameActivity::class.java)
        // Passing the current bank lets the same search activity return a branch for it, handled
        // by branchLauncher.
        intent.putExtra("bank", bank)
        branchLauncher.launch(intent)
    }

    private fun showCountdownDialog(durationSecond: Long) {
        val builder = BaseDialog.Builder(requireContext()).apply {
            setLayout(R.layout.dialog_countdown_edit_bank, false)
            setCancelable(false)
        }
        val dialog = builder.build()

        val countdownText = dialog.findViewById<View>(R.id.tvContent) as? HtmlTextView
        countdownTimer?.cancel()
        // Ticks every second. With 82799000 ms left, 82799 s gives 82799/3600 = 22 h, 82799/60 %
        // 60 = 59 min and 82799 % 60 = 59 s.
        countdownTimer = object: CountDownTimer(durationSecond * 1000, 1000) {
            override fun onFinish() {
                dialog.dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
                // context is null once the fragment is detached; the tick is then skipped instead
                // of failing on getString.
                context?.let { ctx ->
                    countdownText?.setHtmlText(
                        ctx.getString(
                            R.string.edit_bank_account_timer,
                            ((millisUntilFinished / 1000) / 3600).toInt(),
                            (((millisUntilFinished / 1000) / 60) % 60).toInt(),
                            ((millisUntilFinished / 1000) % 60).toInt()
                        )
                    )
                }
            }
        }.start()
        // Closing stops the timer, dismisses the dialog and sends the listener the same action
        // code 3 as a successful save.
        dialog.findViewById<View>(R.id.tvClose)?.setOnClickListener { view ->
            countdownTimer?.cancel()
            countdownTimer = null
            dialog.dismiss()
            listener?.onActionReceived(3)
            val extParam = Bundle()
            extParam.putStringArrayList("city_id", BaseApplication.getInstance().getTopics() as ArrayList<String>)
            extParam.putString("user_id", BaseApplication.getInstance().getUserPhone())
            AnalyticsManager.logEvent("Balance", "bank_account_not_allowed_close", null, extParam)
        }

        dialog.show()
    }

    private fun showOtpDialog() {
        // An empty phone is passed when the user or its phone is missing.
        AddBankAccountOtpDialog.show(
            childFragmentManager,
            user?.phone ?: ""
        ) { code, dialog ->
            submitAccount(code, dialog)
            // The edit-save event is logged as soon as the code is submitted, before the request's
            // result is known.
            if(user?.walletInfo != null && user?.walletInfo?.hasBank() == true) {
                val extParam = Bundle()
                extParam.putStringArrayList("city_id", BaseApplication.getInstance().getTopics() as ArrayList<String>)
                extParam.putString("user_id", BaseApplication.getInstance().getUserPhone())
                AnalyticsManager.logEvent("Balance", "bank_account_edit_save", null, extParam)
            }
        }
    }

    /**
     * Returns true when the fragment has no activity as well as when the activity is finishing, so
     * the search launchers do nothing in either case.
     */
    private fun isActivityFinished(): Boolean = activity?.isFinishing != false

    companion object {
        fun newInstance(user: User?): AddBankAccountFragment {
            val fragment = AddBankAccountFragment()
            // With no user no arguments are set, so user stays null and the screen behaves as
            // adding a new account.
            if (user != null) {
                fragment.arguments = bundleOf("user" to user)
            }
            return fragment
        }
    }
}
