/*
 * Shows the signed-in user's profile and starts the profile actions that lead to other screens. A
 * ProfileViewModel supplies LiveData for the user, categories, user types, loading, errors and a
 * reward flag, and onCreate subscribes to all of them. Each user emission reloads categories and
 * user types and re-binds the verification, linked-wallet, employee and language sections.
 * Categories and user types arrive separately from the user, so each binder reads the other
 * LiveData's current value, and whichever value arrives last fills the view. onResume reloads the
 * profile and rebuilds the biometric cipher; logout clears the session on the disk executor, then
 * finishes on the main thread.
 */
package com.garrefen.userprofile

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import biometric.BiometricHelper
import biometric.EncryptedData
import biometric.createCipherManager
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.WebViewActivity
import com.garrefen.library.chat.ChatManager
import com.garrefen.library.model.User
import com.garrefen.library.model.UserType
import com.garrefen.library.model.user.UserCategories
import com.garrefen.usercore.model.Category
import com.garrefen.userprofile.category.UserCategoryActivity
import com.garrefen.userprofile.viewmodel.ProfileViewModel
import com.garrefen.userwidget.LanguageAdapter
import com.garrefen.userwidget.dialog.SelectLanguageDialog
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.facebook.login.LoginManager
import common.AnalyticsParams
import common.DialogUtils
import common.MessageUtils
import common.formatCorporateName
import app.util.gone
import common.showError
import app.util.visible
import core.AppCore
import core.toCategoryArrayList
import databinding.ProfileBinding
import javax.crypto.Cipher
import reward.RewardInfoDialog
import utils.ConfigUtils
import utils.PreferenceUtils

class ProfileActivity : BaseProfileActivity() {

    companion object {
        /**
         * Request code passed by navigateToCategories and checked in onActivityResult before
         * category results are saved.
         */
        private const val REQUEST_CODE_PROFILE = 2
    }

    /**
     * Inflated in onCreate before observers and listeners are attached, because both touch it.
     */
    private lateinit var binding: ProfileBinding
    val viewModel: ProfileViewModel by viewModels()
    /**
     * Rebuilt by setupCipher on each onResume. It is null when no encrypted data is stored, and a
     * null cipher also clears the stored biometric token.
     */
    private var cipher: Cipher? = null
    /**
     * Supplies both the stored encrypted data (with its initialization vector) and the cipher
     * initialized from it.
     */
    private val cipherProvider = createCipherManager()

    // Activity Result API for biometric/passcode setup
    private val biometricLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // Runs only for RESULT_OK from the passcode or biometric screen. Reassigning the variable
        // makes the binding re-read preference-driven state such as the biometric switch.
        binding.preferenceUtil = PreferenceUtils

        // Only a result flagged biometric=true logs "on". A plain passcode create or update logs
        // nothing here.
        if (result.data?.getBooleanExtra("biometric", false) == true) {
            logBiometricEvent(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no signed-in user the activity finishes, and the screen view is not tracked.
        if (AppCore.getInstance().getCurrentUser() == null) {
            finish()
        } else {
            AnalyticsTracker.trackScreen("Profile")
        }

        // Must come before setupToolbar, observeViewModel and setupListeners, which all use
        // binding.
        binding = ProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        observeViewModel()
        setupListeners()

        intent?.let {
            // Bind initial user data
            val user: User? = it.getParcelableExtra("user")
            // Pushing the intent's user into the LiveData lets the observer run onUserUpdated once
            // the activity is started, so the screen shows data before loadProfile returns.
            user?.let { viewModel.getUserLiveData().value = it }

            // Opens the category picker at once in full mode. If no user extra was given, only the
            // selected type (null) and the mode flag are passed.
            if (it.getBooleanExtra("update_category", false)) {
                navigateToCategories(user, isSelectCategoryOnly = false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in the field initializer.
        biometricLauncher.unregister()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // The layout receives this activity as its activity variable, and the public open/confirm
        // methods below are the profile actions it can call.
        binding.activity = this
        binding.featureConfig = ConfigUtils.getFeatureConfig()
    }

    private fun observeViewModel() {
        // These observers only deliver while the activity is at least started, so none fire during
        // onCreate itself.
        viewModel.getUserLiveData().observe(this) { user ->
            onUserUpdated(user)
        }

        viewModel.loadingLiveData.observe(this) {
            onLoadingChanged(it)
        }

        viewModel.errorLiveData.observe(this) {
            onError(it)
        }
        viewModel.getUserUpdatedLiveData().observe(this) {
            onRewardPrompt(it)
        }
        viewModel.getUserTypesLiveData().observe(this) {
            onUserTypesChanged(it)
        }
        viewModel.getCategoriesLiveData().observe(this) {
            onCategoriesChanged(it)
        }
    }

    /**
     * Each user emission triggers fresh category and user-type loads. bindUser uses whatever lists
     * are cached at that moment, and the later observers rebind with the new lists.
     */
    private fun onUserUpdated(user: User) {
        viewModel.loadCategories()
        viewModel.loadUserTypes()
        bindUser(binding, user)
    }

    private fun onRewardPrompt(isUserUpdated: Boolean) {
        // Only a true emission shows the dialog; its text argument is the configured reward point
        // value.
        if (!isUserUpdated) return
        RewardInfoDialog.newInstance(
            ConfigUtils.getString("user_update_category_reward_point")
        ).show(supportFragmentManager, "RewardInfoDialog")
    }

    /**
     * The verification branches are checked in priority order: rejected, verified, submitted,
     * none. A user who is both verified and submitted takes the verified branch.
     */
    private fun bindUser(binding: ProfileBinding, user: User) {
        binding.user = user
        binding.verifyConfig = AppCore.getInstance().getVerifyConfig()

        // Hidden up front so that only the verified branch can reveal the description on a rebind.
        binding.tvVerificationDescription.gone()
        if (user.isVerifyRejected) {
            binding.tvVerificationTitle.text= getString(R.string.title_verify_failed)

            binding.tvVerificationSubtitle.text= (getString(R.string.subtitle_verify_failed))

            binding.tvVerificationAction.text= (getString(R.string.try_again))

            binding.imvVerification.setImageResource(R.drawable.ic_profile_verify_rejected)

            binding.tvVerificationTitle.setTextColor(ContextCompat.getColor(this, R.color.red_40))
            binding.layoutVerification.visible()
            binding.layoutVerificationStatus.gone()
        } else if (user.isVerified) {
            binding.tvVerificationStatus.text=(getString(R.string.verified))

            binding.tvVerificationStatus.setBackgroundResource( R.drawable.bg_verify_success)

            binding.tvVerificationStatus.setTextColor(ContextCompat.getColor(this, R.color.green_dark))
            // Reads canUpgradeAccount from the LiveData's current value, not from the user
            // parameter.
            if (viewModel.getUserLiveData().value?.canUpgradeAccount() == true) {
                binding.tvVerificationDescription.visible()
                binding.tvVerificationDescription.text = getString(R.string.profile_can_upgrade_description)
            }
            // Runs after the upgrade check. When both conditions hold, the upgrading text
            // overwrites the upgrade text.
            if (user?.isVerifySubmitted == true){
                binding.tvVerificationDescription.visible()
                binding.tvVerificationDescription.text = (getString(R.string.profile_upgrading_description))
            }
            binding.layoutVerification.gone()
            binding.layoutVerificationStatus.visible()
        } else if (user.isVerifySubmitted) {
            binding.tvVerificationStatus.text= (getString(R.string.verifying))

            binding.tvVerificationStatus.setBackgroundResource(R.drawable.bg_verify_inprogress)

            binding.tvVerificationStatus.setTextColor(ContextCompat.getColor(this, R.color.yellow_50))

            binding.layoutVerification.gone()
            binding.layoutVerificationStatus.visible()
        } else {
            // An unverified user with nothing submitted sees the verify card only if AppCore
            // allows a request. Otherwise both verification layouts stay hidden.
            if (AppCore.getInstance().canRequestVerification()) {
                binding.tvVerificationTitle.text= getString(R.string.verify_your_account)

                binding.tvVerificationSubtitle.text= (getString(R.string.verify_your_account_description))

                binding.tvVerificationAction.text= (getString(R.string.verify_now))

                binding.imvVerification.setImageResource(R.drawable.ic_profile_verify)
                binding.tvVerificationTitle.setTextColor(ContextCompat.getColor(this, R.color.neutral_black))

                binding.layoutVerification.visible()
                binding.layoutVerificationStatus.gone()
            } else {
                binding.layoutVerification.gone()
                binding.layoutVerificationStatus.gone()
            }
        }

        // Starts hidden and is revealed if either wallet is linked. The unlink note is rebuilt on
        // every bind.
        binding.lnLinkedService.gone()
        setupUnlinkText()
        if (user.isLinkedZaloPay) {
            binding.layoutLinkedZaloPay.visible()
            binding.lnLinkedService.visible()
        } else {
            binding.layoutLinkedZaloPay.gone()
        }
        if (user.isLinkedShopeePay) {
            binding.layoutLinkedShopeePay.visible()
            binding.lnLinkedService.visible()
        } else {
            binding.layoutLinkedShopeePay.gone()
        }

        // Evaluated after both wallet rows are decided, so the divider appears only when both rows
        // are visible.
        binding.vLinkServiceDivider.visibility = if (binding.layoutLinkedShopeePay.visibility == View.VISIBLE && binding.layoutLinkedZaloPay.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        // User Type
        viewModel.getUserTypesLiveData().value?.let {
            // Binds only if user types are already cached. Otherwise onUserTypesChanged binds them
            // when they arrive.
            bindUserType(binding, user, it)
        }

        // Categories
        viewModel.getCategoriesLiveData().value?.let {
            // Same rule as user types: a missing list is bound later by onCategoriesChanged.
            bindCategories(user, it)
        }

        // The employee row appears only for partners. A set parentId turns the row into a disabled
        // corporate label without an arrow, and an empty one offers "add employee".
        if (user.isPartner) {
            binding.clEmployee.visible()
            binding.tvEmployee.visible()
            if (!user.parentId.isNullOrEmpty()) {
                binding.tvEmployee.setText(R.string.corporate)
                binding.tvEmployeeValue.text = formatCorporateName(this, user.parentId)
                binding.tvEmployeeValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_insight_tool, 0, 0, 0)
                binding.clEmployee.isEnabled = false
                binding.imvEmployeeArrow.gone()
            } else {
                binding.tvEmployee.setText(R.string.employee)
                binding.tvEmployeeValue.text = (getString(R.string.add_employee))
                binding.tvEmployeeValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus_circle_orange, 0, 0, 0)
                binding.clEmployee.isEnabled = true
                binding.imvEmployeeArrow.visible()
                // check extra
                if (intent?.getBooleanExtra("open_add_employee", false) == true) {
                    intent?.removeExtra("open_add_employee")
                    binding.clEmployee.performClick()
                }
            }
        } else {
            binding.clEmployee.gone()
            binding.tvEmployee.gone()
        }

        // Falls back to "vi" when no language is set. If no language entry matches the code,
        // tvLanguage keeps its previous text.
        val lang = user.language ?: "vi"
        LanguageAdapter.getLanguagesData(this).find { it.code == lang }?.let {
            binding.tvLanguage.text= (it.name)
        }
    }

    /**
     * Joins names in the user's category order, skipping codes not in the loaded list. For
     * example, user codes [A, B] with names "Food" and "Drinks" give "Food - Drinks".
     */
    private fun bindCategories(user: User, categories: List<Category>) {
        // Categories display
        var categoryNames = ""
        user.categories?.forEach { userCat ->
            categories.find { it.code == userCat.code }
                ?.let { category ->
                    if (categoryNames.isNotEmpty()) categoryNames += " - "
                    categoryNames += category.name?.name
                }
        }

        // An empty join leaves the existing text untouched rather than clearing it.
        if (categoryNames.isEmpty()) return
        binding.tvCategories.text= categoryNames
    }

    /**
     * The code comes from userType, falling back to oldUserType. If no entry matches, tvUserType
     * keeps its previous text.
     */
    private fun bindUserType(binding: ProfileBinding,user: User, userTypes: List<UserType>) {
        // User Type display
        val userTypeCode = user.userType ?: user.oldUserType
        userTypes.find { userTypeCode == it.code }?.localeName?.let { localeName ->
            binding.tvUserType.text= localeName
        }
        // The select button and the arrow are mutually exclusive. Which one shows depends only on
        // firstUpdateCategories.
        binding.btnSelectUserType.visibility = if (user.firstUpdateCategories()) View.VISIBLE else View.GONE
        binding.imvUserTypeArrow.visibility = if (user.firstUpdateCategories()) View.GONE else View.VISIBLE
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    private fun onError(error: Throwable) {
        showError(this, error, R.string.something_went_wrong)
    }

    /**
     * Binds only when a user is already present; the next user emission binds again anyway.
     */
    private fun onUserTypesChanged(userTypes: List<UserType>) {
        viewModel.getUserLiveData().value?.let {
            bindUserType(binding, it ,userTypes)
        }
    }
    /**
     * Binds only when a user is present, like onUserTypesChanged.
     */
    private fun onCategoriesChanged(categories: List<Category>) {
        viewModel.getUserLiveData().value?.let {
            bindCategories(it, categories)
        }
    }

    private fun setupListeners() {
        // The isPressed check ignores programmatic changes, such as the reset to unchecked below
        // or binding updates, so only real taps start a flow.
        binding.switchBiometric.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener

            // Turning the switch on never leaves it checked here. It is reset below, and the real
            // state appears after the launcher result rebinds preferenceUtil.
            if (isChecked) {
                // User enabled toggle - start flow

                val errorCode = PreferenceUtils.getBiometricLockRemainingTime()
                // Only -1 lets the enable flow start. Any other value is shown in the lock error
                // message.
                if (errorCode == -1L) {
                    AppCore.getInstance().openScreen(this, 18) {
                        it.putExtra("password_action", "enable_biometric")
                        biometricLauncher.launch(it)
                    }
                } else {
                    MessageUtils.showMessage(this, getString(R.string.biometric_lock_error, errorCode))
                }
                buttonView.isChecked = false
                return@setOnCheckedChangeListener
            }

            // User disabled toggle
            PreferenceUtils.setBiometricToken(null)
            logBiometricEvent(false)
        }
    }

    /**
     * Sends the "biometric" event under "Login" with status "on" or "off".
     */
    private fun logBiometricEvent(isEnable: Boolean) {
        val state = if (isEnable) "on" else "off"
        AnalyticsTracker.trackEventWithParams("Login", "biometric", bundleOf("status" to state))
    }

    /**
     * Runs on every resume. If no encrypted data is stored, or no cipher results, the biometric
     * token is cleared, so the stored token and the key material do not drift apart.
     */
    private fun setupCipher() {
        cipher = if (loadCipherKey() == null) {
            null
        } else {
            cipherProvider.getInitializedCipher(
                applicationContext,
                getString(R.string.secret_key_name),
                loadCipherKey()!!.initializationVector
            )
        }

        if (cipher == null) {
            PreferenceUtils.setBiometricToken(null)
        }
    }

    private fun loadCipherKey(): EncryptedData? {
        return cipherProvider.getEncryptedData(applicationContext)
    }

    /**
     * Builds "<note> <here>" with only the second word clickable. The span starts after the
     * separating space: a 10-character note and a 4-character word give the span 11 to 15.
     */
    private fun setupUnlinkText() {
        val textNote = getString(R.string.unlink_wallet_description)
        val textContinue = getString(R.string.here)

        val styleNote = SpannableStringBuilder("$textNote $textContinue")

        styleNote.setSpan(object : ClickableSpan() {
            // The URL is read from the clicked view's tag, so one span serves both notes and each
            // opens its own URL.
            override fun onClick(widget: View) {
                (widget.tag as? String)?.let { url ->
                    WebViewActivity.start(this@ProfileActivity, getString(R.string.help), url)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@ProfileActivity,
                    R.color.primary_60
                )
                ds.isUnderlineText = true
            }
        }, textNote.length + 1, textNote.length + 1 + textContinue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvZaloPayUnlinkNote.text = styleNote
        binding.tvZaloPayUnlinkNote.movementMethod = LinkMovementMethod.getInstance()
        // A zero highlight color removes the tap highlight that LinkMovementMethod would otherwise
        // draw.
        binding.tvZaloPayUnlinkNote.highlightColor = 0
        // The tag must hold a String. Any other type makes the click do nothing.
        binding.tvZaloPayUnlinkNote.tag = WebViewActivity.getZaloPayUnlinkUrl()

        binding.tvShopeePayUnlinkNote.text = styleNote
        binding.tvShopeePayUnlinkNote.movementMethod = LinkMovementMethod.getInstance()
        binding.tvShopeePayUnlinkNote.highlightColor = 0
        binding.tvShopeePayUnlinkNote.tag = WebViewActivity.getShopeePayUnlinkUrl()
    }

    /**
     * Tracks verify_now after starting the verification flow.
     */
    fun onVerifyNowClicked() {
        startVerification()
        AnalyticsTracker.trackEvent("Profile", "verify_now", null)
    }

    /**
     * Routing: a user who can upgrade goes to screen 6 with is_upgrade_account set. An unverified
     * user with an empty verifyStatus goes to screen 2. Everyone else goes to screen 6 without the
     * extra. For example, a rejected user with a non-empty status lands on screen 6.
     */
    fun startVerification() {
        val user = viewModel.getUserLiveData().value
        val canUpgrade = user?.canUpgradeAccount() == true
        if (canUpgrade) {
            AppCore.getInstance().openScreen(this, 6) {
                it.putExtra("is_upgrade_account", canUpgrade)
                startActivity(it)
            }
        } else {
            // Not verified and no verification started yet
            if (viewModel.getUserLiveData().value?.isVerified != true &&
                viewModel.getUserLiveData().value?.verifyStatus.isNullOrEmpty()
            ) {
                AppCore.getInstance().openScreen(this, 2) {
                    startActivity(it)
                }
                return
            }
            AppCore.getInstance().openScreen(this, 6) {
                startActivity(it)
            }
        }
    }

    fun openSavedPlaces() {
        AppCore.getInstance().openScreen(this, 3) {
            // Opens that screen with extra_mode 1 and tracks the event with the user analytics
            // bundle.
            it.putExtra("extra_mode", 1)
            startActivity(it)
        }
        AnalyticsTracker.trackEventWithExtras("Profile", "saved_places", null, AnalyticsParams.buildUserBundle())
    }

    fun openEmployeeSelect() {
        AppCore.getInstance().openScreen(this, 4) {
            startActivity(it)
        }
        AnalyticsTracker.trackEvent("Profile", "select_employee", null)
    }

    fun openEditProfile() {
        val intent = Intent(this, EditProfileActivity::class.java).apply {
            // Passes the current user, or null if none is loaded yet, under EditProfileActivity's
            // key.
            putExtra(EditProfileActivity.EXTRA_USER_KEY, viewModel.getUserLiveData().value as Parcelable?)
        }
        startActivity(intent)
        AnalyticsTracker.trackEvent("Profile", "edit_profile", null)
    }

    fun openLanguageSelect() {
        // Does nothing until a user is loaded. Choosing the language already in use does nothing
        // either.
        val curUser = viewModel.getUserLiveData().value ?: return
        SelectLanguageDialog.show(supportFragmentManager, curUser.language) { language ->
            if (language.code != curUser.language) {
                // Change language
                DialogUtils.showConfirmDialog(
                    this,
                    getString(R.string.change_language),
                    getString(R.string.change_language_message),
                    getString(R.string.confirm),
                    getString(R.string.cancel),
                    object : MaterialDialog.ButtonCallback() {
                        override fun onPositive(dialog: MaterialDialog?) {
                            super.onPositive(dialog)
                            dialog?.dismiss()
                            // Uses an empty token when none is stored. Everything inside this
                            // block runs only when the view model invokes the success callback.
                            viewModel.updateLanguage(PreferenceUtils.getAccessToken().orEmpty(), language.code) {
                                val bundle = Bundle().apply { putString("choosen_language", language.code) }
                                AnalyticsTracker.trackEventWithExtras("Profile", "language_edit", null, bundle)
                                // Update current user

                                viewModel.getUserLiveData().value?.apply {
                                    this.language = language.code
                                }
                                AppCore.getInstance().applyLanguage()

                                // Restarts at screen 5 in a cleared task, so every screen is
                                // recreated with the newly applied language.
                                AppCore.getInstance().openScreen(this@ProfileActivity, 5) {
                                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    finish()
                                    startActivity(it)
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    fun openCategorySelect() {
        val curUser = viewModel.getUserLiveData().value

        curUser?.let {
            // A user who has updated categories before and has any verification state gets
            // select-only mode with the current type preset. Everyone else gets the full
            // type-and-category picker.
            val isChangeProfile: Boolean = !it.firstUpdateCategories() && (it.isVerifySubmitted || it.isVerifyCompleted || it.isVerifyRejected)
            if (isChangeProfile) {
                navigateToCategories(curUser, true, curUser.userType)
            } else {
                navigateToCategories(curUser, isSelectCategoryOnly = false)
            }
            // Tracked only when a user is loaded, since the whole block is skipped otherwise.
            AnalyticsTracker.trackEvent("Profile", "select_category", null)
        }
    }

    private fun navigateToCategories(user: User?, isSelectCategoryOnly: Boolean, selectedType: String? = null) {
        val intent = Intent(this, UserCategoryActivity::class.java).apply {
            user?.let {
                putExtra("current_type", it.userType)
                // The current type and categories are passed only when a user exists.
                // selected_type and the mode flag are always put, even when null or false.
                putExtra("current_categories", it.categories?.let { categories -> toCategoryArrayList(categories) })
            }
            putExtra("selected_type", selectedType)
            putExtra("is_select_category_only", isSelectCategoryOnly)
        }
        // The result comes back through onActivityResult with REQUEST_CODE_PROFILE.
        startActivityForResult(intent, REQUEST_CODE_PROFILE)
    }

    fun openPasscodeSetup() {
        val user = viewModel.getUserLiveData().value ?: return
        AppCore.getInstance().openScreen(this, 18) {
            // An enabled passcode leads to "update", anything else to "create". The analytics
            // state below follows the same test ("updated" or "created").
            val action = if (user.enablePasscode == true) "update" else null
            it.putExtra("password_action", action ?: "create")
            // The result is handled by biometricLauncher, the same callback used when enabling
            // biometrics.
            biometricLauncher.launch(it)
        }
        val state = if (user.enablePasscode == true) "updated" else "created"
        AnalyticsTracker.trackEventWithParams("Profile", "passcode", bundleOf("for" to state))
    }

    fun confirmLogout() {
        // Cancel tracks sign_out_cancel. Sign out tracks sign_out_confirm with user and city ids,
        // then asks the view model to log out and calls logout() from its callback.
        UserDialogUtils.showDialog(
            this@ProfileActivity,
            null,
            getString(R.string.log_out_confirmation),
            R.string.cancel,
            R.string.sign_out,
            object : MaterialDialog.ButtonCallback() {
                override fun onNegative(dialog: MaterialDialog?) {
                    super.onNegative(dialog)
                    AnalyticsTracker.trackEventWithExtras("Profile", "sign_out_cancel", null, null)
                }

                override fun onPositive(dialog: MaterialDialog) {
                    super.onPositive(dialog)
                    val bundle = Bundle().apply {
                        putString("user_id", AppCore.getInstance().getUserId())
                        putStringArrayList("city_id", AppCore.getInstance().getCityIds() as ArrayList<String>?)
                    }
                    AnalyticsTracker.trackEventWithExtras("Profile", "sign_out_confirm", null, bundle)

                    viewModel.logout {
                        logout()
                    }
                }
            }
        )
        // Fires when the dialog is shown, before the user chooses.
        AnalyticsTracker.trackEvent("Profile", "sign_out", null)
    }

    override fun logout() {
        // Clearing the session runs on the disk executor, and the UI-bound steps are then posted
        // to the main thread.
        AppCore.getInstance().appExecutors?.diskIO()?.execute { onLogoutMain() }
    }

    private fun onLogoutMain() {
        AppCore.getInstance().clearSession()
        AppCore.getInstance().appExecutors?.mainThread()?.execute(::logoutTask)
    }

    /**
     * Resets app state, logs out of the Facebook SDK, opens screen 7 as a new task that clears the
     * back stack, then disconnects chat.
     */
    private fun logoutTask() {
        AppCore.getInstance().resetState("logout")
        LoginManager.getInstance()?.logOut()
        AppCore.getInstance().openScreen(this, 7) {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(it)
        }
        ChatManager.disconnect()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the category picker is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PROFILE) {
            val categories = data?.getParcelableArrayListExtra<UserCategories>("categories")
            val type = data?.getStringExtra("type")
            // Nothing is saved without a type. The categories list may still be null and is passed
            // as is.
            type?.let {
                viewModel.saveUserCategories(it, categories)
                val bundle = Bundle().apply {
                    putString("user_id", AppCore.getInstance().getUserId())
                    putStringArrayList("city_id", AppCore.getInstance().getCityIds() as ArrayList<String>?)
                    putString("user_type", it)
                }
                AnalyticsTracker.trackEventWithExtras(
                    "Profile", "category_select_business_type",
                    null,
                    bundle
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts as back, and the superclass result is still returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits made on other screens show when returning.
        viewModel.loadProfile()

        // The cipher is checked before the biometric variables are rebound, so a token cleared by
        // setupCipher is already gone when the binding re-reads PreferenceUtils.
        setupCipher()
        // Update biometric UI
        binding.preferenceUtil = PreferenceUtils
        binding.biometricHelper = BiometricHelper
    }
}
