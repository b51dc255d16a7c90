/*
 * Shows the signed-in user's profile and keeps it in sync with ProfileViewModel: onCreate
 * registers observers on the view model's LiveData, and each user emission rebinds name, avatar,
 * verification state, linked wallets, user type, categories, employee row and language. The
 * user-type and category lists arrive separately, so each bind uses whatever list is already
 * cached, and the list observers bind again when a list lands. Clicks open other screens, and the
 * category picker's result comes back through onActivityResult with request code 2. Sign-out
 * clears data on the disk IO executor, then finishes on the main thread. A language change
 * restarts the app's main task.
 */
package com.garrefen.user.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.User
import com.garrefen.library.model.UserType
import com.garrefen.library.model.user.Category
import com.garrefen.library.model.user.UserCategories
import com.garrefen.library.widget.CircleImageView
import com.garrefen.user.App
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.R
import com.garrefen.user.auth.AuthenticateActivity
import com.garrefen.user.general.EmployeeManagerActivity
import com.garrefen.user.profile.viewmodel.ProfileViewModel
import com.garrefen.user.searchaddress.SavedPlacesActivity
import com.garrefen.user.verification.AccountVerificationActivity
import com.facebook.login.LoginManager
import com.squareup.picasso.Picasso

import dialog.RewardInfoDialog

import analytics.AnalyticsTracker

import common.AnalyticsParams
import common.DialogUtils
import common.NumberFormatUtils
import common.ViewUtils
import common.gone
import common.visible

import locale.LanguageManager

import util.AlertDialogHelper
import util.ImageUtils
import util.RemoteConfigUtils
import util.SessionUtils

class ProfileActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any observer or click listener is set up; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var profileViewModel: ProfileViewModel
    /**
     * Filled in by bindUser on its first call and reused on later rebinds, so the default avatar
     * drawable is not rebuilt for every user emission.
     */
    private var avatarPlaceholder: Drawable? = null

    /**
     * Routes to one of three screens in priority order. A user who can upgrade gets the
     * verification screen in upgrade mode, even if already verified. Otherwise a verified user, or
     * one with any non-empty verifyStatus, gets the plain verification screen. Everyone else,
     * including a null user that is not yet loaded, gets AskingVerifyCODActivity.
     */
    private fun openVerificationScreen() {
        // isCOD holds the current User (possibly null), not a boolean.
        val isCOD = profileViewModel.userLiveData.value
        if (isCOD?.canUpgradeAccount() == true) {
            val intent = Intent(this, AccountVerificationActivity::class.java)
            intent.putExtra("is_upgrade_account", true)
            startActivity(intent)
        } else if (profileViewModel.userLiveData.value?.isVerified() == true || profileViewModel.userLiveData.value?.verifyStatus?.isNotEmpty() == true) {
            startActivity(Intent(this, AccountVerificationActivity::class.java))
        } else {
            val intent = Intent(this, AskingVerifyCODActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Must run after setContentView; before that findViewById returns null and these calls would
     * throw.
     */
    private fun bindClickListeners() {
        findViewById<RelativeLayout>(R.id.layoutUserInfo).setOnClickListener { openEditProfile(it) }

        findViewById<TextView>(R.id.tvLogout).setOnClickListener { showSignOutDialog(it) }

        findViewById<LinearLayout>(R.id.layoutSavedPlaces).setOnClickListener { openSavedPlaces(it) }

        findViewById<LinearLayout>(R.id.layoutVerificationStatus).setOnClickListener { onVerificationStatusClicked(it) }

        findViewById<AppCompatTextView>(R.id.tvVerifyNow).setOnClickListener { onVerifyNowClicked(it) }

        findViewById<ConstraintLayout>(R.id.layoutUserType).setOnClickListener { onUserTypeClicked(it) }

        findViewById<LinearLayout>(R.id.layoutEmployee).setOnClickListener { openEmployeeManager(it) }

        findViewById<LinearLayout>(R.id.layoutLanguage).setOnClickListener { showLanguagePicker(it) }
    }

    /**
     * The "sign_out" event is logged as soon as the dialog is shown. The confirm and cancel
     * buttons each log their own follow-up event.
     */
    private fun showSignOutDialog(view: View) {
        AlertDialogHelper.showConfirmDialog(this, null, getString(R.string.msg_remove_logout), R.string.cancel, R.string.action_confirm_sign_out, object : MaterialDialog.ButtonCallback() {
            override fun onPositive(dialog: MaterialDialog) {
                super.onPositive(dialog)
                val data = Bundle()
                data.putString("user_id", App.getInstance().getUserId())
                data.putStringArrayList("city_id", App.getInstance().getCityIds() as ArrayList<String>?)
                AnalyticsTracker.logEvent("Profile", "sign_out_confirm", null, data)
                // logout() runs only from the completion callback given to signOut, so local data
                // is cleared after the view model's sign-out step reports back.
                profileViewModel.signOut {
                    logout()
                }
            }

            override fun onNegative(dialog: MaterialDialog?) {
                super.onNegative(dialog)
                AnalyticsTracker.logEvent("Profile", "sign_out_cancel", null, null)
            }
        })

        AnalyticsTracker.logEvent("Profile", "sign_out", null)
    }

    private fun openSavedPlaces(view: View) {
        val intent = Intent(this, SavedPlacesActivity::class.java)
        intent.putExtra("extra_mode", 1)
        startActivity(intent)
        AnalyticsTracker.logEvent("Profile", "saved_places", null, AnalyticsParams.defaultParams())
    }

    private fun onVerificationStatusClicked(view: View) {
        openVerificationScreen()
    }

    /**
     * Unlike the status-row click, this path also logs a "verify_now" event.
     */
    private fun onVerifyNowClicked(view: View) {
        openVerificationScreen()
        AnalyticsTracker.logEvent("Profile", "verify_now", null)
    }

    /**
     * Does nothing until a user has been loaded. A user past the first category update with a
     * submitted, completed or rejected verification gets the categories-only picker with their
     * current type preselected. Example: firstUpdateCategories false and isVerifySubmitted true
     * gives openCategoryPicker(user, true, userType). Everyone else gets the full picker.
     */
    private fun onUserTypeClicked(view: View) {
        val user = profileViewModel.userLiveData.value ?: return
        if (!user.firstUpdateCategories() && (user.isVerifySubmitted() || user.isVerifyCompleted() || user.isVerifyRejected())
        ) {
            openCategoryPicker(user, true, user.userType)
        } else {
            openCategoryPicker(user)
        }
        AnalyticsTracker.logEvent("Profile", "select_category", null)
    }

    private fun openEmployeeManager(view: View) {
        val employeeIntent = Intent(this, EmployeeManagerActivity::class.java)
        startActivity(employeeIntent)
        AnalyticsTracker.logEvent("Profile", "select_employee", null)
    }

    /**
     * Choosing the language already set does nothing; any other code asks for confirmation first.
     * The request sends the session token, or an empty string when there is none. Only the success
     * callback updates local state and restarts the app.
     */
    private fun showLanguagePicker(view: View) {
        val user = profileViewModel.userLiveData.value ?: return
        LanguageBottomSheet.show(supportFragmentManager, user.language) { language ->
            if (language.code != user.language) {
                DialogUtils.showDialog(this, this.getString(R.string.language_change_dialog_title), this.getString(R.string.language_change_dialog_message), this.getString(R.string.dialog_button_confirm), this.getString(R.string.cancel), object : MaterialDialog.ButtonCallback() {
                    override fun onPositive(dialog: MaterialDialog?) {
                        super.onPositive(dialog)
                        dialog?.dismiss()
                        profileViewModel.updateLanguage(SessionUtils.getToken() ?: "", language.code) {
                            val data = Bundle()
                            data.putString("choosen_language", language.code)
                            AnalyticsTracker.logEvent("Profile", "language_edit", null, data)
                            // Changes the User held by the LiveData in place. Setting a property
                            // does not call setValue, so observers are not notified; the activity
                            // finishes right after anyway.
                            profileViewModel.userLiveData.value?.language = language.code
                            App.getInstance().refreshLocale()

                            val intent = Intent(this@ProfileActivity, ClientMainActivity::class.java)
                            // NEW_TASK with CLEAR_TASK removes every activity in the task, so no
                            // open screen keeps the old locale's strings.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                            finish()
                        }
                    }
                })
            }
        }
    }

    /**
     * Passes the current user, which may be null if none has loaded yet.
     */
    private fun openEditProfile(view: View) {
        startActivity(Intent(this, EditProfileActivity::class.java)
                .also {
                    it.putExtra(EditProfileActivity.EXTRA_USER,
                            profileViewModel.userLiveData.value)
                })
        AnalyticsTracker.logEvent("Profile", "edit_profile", null)
    }

    /**
     * Builds "description + space + label", where only the label is a link. The same ClickableSpan
     * serves both wallet TextViews. At click time it reads the URL from the tag of the view that
     * was tapped, so each view opens its own guide.
     */
    private fun setupWalletLinks() {
        val description = getString(R.string.unlink_wallet_description)
        val guideLabel = getString(R.string.here)
        val linkText = getString(R.string.unlink_wallet_description) + " " + guideLabel

        val span = SpannableStringBuilder(linkText)
        // Only the trailing label after the description and the space is clickable
        val startIndex = description.length + 1
        val endIndex = startIndex + guideLabel.length
        span.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // The guide URL is stored in the tag of the clicked TextView
                (view.tag as? String)?.let {
                    WebViewActivity.open(
                            this@ProfileActivity, getString(R.string.ecwallet_guide_label), it)
                }
            }

            // Draws the link in the secondary app color with an underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_app_secondary)
                ds.isUnderlineText = true
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        findViewById<AppCompatTextView>(R.id.tvZaloPayDescription).apply {
            text = span
            // LinkMovementMethod is required for the ClickableSpan to receive taps. The
            // transparent highlight removes the pressed-state background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            tag = WebViewActivity.zaloPayGuideUrl()
        }


        findViewById<AppCompatTextView>(R.id.tvShopeeDescription).apply {
            text = span
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            tag = WebViewActivity.shopeePayGuideUrl()
        }
    }

    /**
     * Runs on every userLiveData emission through onUserChanged. Views that an earlier bind may
     * have shown, such as tvVerificationDescription and tvLinkedServices, are hidden first and
     * shown again only if this user still qualifies. This keeps a previous state from lingering.
     */
    private fun bindUser(user: User) {
        findViewById<AppCompatTextView>(R.id.tvUserName).text = user.name
        findViewById<AppCompatTextView>(R.id.tvUserPhone).text = user.phone
        // A null email becomes empty text, and the view is hidden below in both the null and empty
        // cases.
        findViewById<AppCompatTextView>(R.id.tvUserEmail).text = user.email ?: ""
        if (user.email.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvUserEmail).gone()
        } else {
            findViewById<AppCompatTextView>(R.id.tvUserEmail).visible()
        }
        if (avatarPlaceholder == null) {
            avatarPlaceholder = ImageUtils.defaultAvatar(applicationContext)
        }
        // The avatar URL comes from App, not from the User being bound. With no URL, the
        // placeholder is set directly.
        App.getInstance().getAvatarUrl()?.run {
            Picasso.get().load(this).placeholder(avatarPlaceholder!!).into(findViewById<CircleImageView>(R.id.imvAvatar))
        } ?: run {
            findViewById<CircleImageView>(R.id.imvAvatar).setImageDrawable(avatarPlaceholder)
        }

        // Hidden by default; only the verified branch below can show it again.
        findViewById<AppCompatTextView>(R.id.tvVerificationDescription).gone()

        if (user.isVerified()) {
            findViewById<AppCompatImageView>(R.id.imvVerified).visible()
        } else {
            findViewById<AppCompatImageView>(R.id.imvVerified).gone()
        }
        // The branches are checked in priority order: rejected, verified, submitted, then the
        // verification prompt, and otherwise both blocks are hidden. The rejected and not-verified
        // branches show the call-to-action card. The verified and submitted branches show the
        // status row instead. Example: a user reporting both verified and rejected takes the
        // rejected branch.
        if (user.isVerifyRejected()) {
            findViewById<AppCompatTextView>(R.id.tvVerification).text = getString(R.string.verification_rejected)
            findViewById<AppCompatTextView>(R.id.tvVerificationDes).text = getString(R.string.verification_rejected_des)
            findViewById<AppCompatTextView>(R.id.tvVerifyNow).text = getString(R.string.verify_failed_button_dismiss)
            findViewById<AppCompatImageView>(R.id.imvVerifyIcon).setImageResource(R.drawable.ic_verification_rejected)
            findViewById<AppCompatTextView>(R.id.tvVerification).setTextColor(resources.getColor(R.color.color_app_tertiary))
            findViewById<CardView>(R.id.layoutVerification).visible()
            findViewById<LinearLayout>(R.id.layoutVerificationStatus).gone()
        } else if (user.isVerified()) {
            findViewById<AppCompatTextView>(R.id.tvVerificationStatus).text = getString(R.string.validated_label)
            findViewById<AppCompatTextView>(R.id.tvVerificationStatus).setBackgroundResource(R.drawable.bg_round_corner_light_green)
            findViewById<AppCompatTextView>(R.id.tvVerificationStatus).setTextColor(resources.getColor(R.color.color_app_tertiary_variant))
            if (profileViewModel.userLiveData.value?.canUpgradeAccount() == true) {
                findViewById<AppCompatTextView>(R.id.tvVerificationDescription).visible()
                findViewById<AppCompatTextView>(R.id.tvVerificationDescription).text = getString(R.string.message_verify_advance)
            }
            // If the user can upgrade and is also submitted, the submitted message wins because it
            // is written last.
            if (user.isVerifySubmitted()) {
                findViewById<AppCompatTextView>(R.id.tvVerificationDescription).visible()
                findViewById<AppCompatTextView>(R.id.tvVerificationDescription).text = getString(R.string.message_verify_submitted)
            }

            findViewById<CardView>(R.id.layoutVerification).gone()
            findViewById<LinearLayout>(R.id.layoutVerificationStatus).visible()
        } else if (user.isVerifySubmitted()) {
            findViewById<AppCompatTextView>(R.id.tvVerificationStatus).text = getString(R.string.verification_pending)
            findViewById<AppCompatTextView>(R.id.tvVerificationStatus).setBackgroundResource(R.drawable.bg_round_corner_light_yellow)
            findViewById<AppCompatTextView>(R.id.tvVerificationStatus).setTextColor(resources.getColor(R.color.light_yellow))
            findViewById<CardView>(R.id.layoutVerification).gone()
            findViewById<LinearLayout>(R.id.layoutVerificationStatus).visible()
        } else if (App.getInstance().shouldShowVerification()) {
            findViewById<AppCompatTextView>(R.id.tvVerification).text = getString(R.string.verification_not_verified_title)
            findViewById<AppCompatTextView>(R.id.tvVerificationDes).text = getString(R.string.verification_not_verified_des)
            findViewById<AppCompatTextView>(R.id.tvVerifyNow).text = getString(R.string.verification_not_verified_action)
            findViewById<AppCompatImageView>(R.id.imvVerifyIcon).setImageResource(R.drawable.ic_verification_not_verified)
            findViewById<AppCompatTextView>(R.id.tvVerification).setTextColor(resources.getColor(R.color.color_app_primary_variant))
            findViewById<CardView>(R.id.layoutVerification).visible()
            findViewById<LinearLayout>(R.id.layoutVerificationStatus).gone()
        } else {
            findViewById<CardView>(R.id.layoutVerification).gone()
            findViewById<LinearLayout>(R.id.layoutVerificationStatus).gone()
        }

        // Acts as a header: hidden first, then shown if at least one wallet is linked.
        findViewById<AppCompatTextView>(R.id.tvLinkedServices).gone()
        // Rebuilds the wallet link text on every bind.
        setupWalletLinks()
        if (user.isLinkedZaloPay()) {
            findViewById<ConstraintLayout>(R.id.layoutLinkedZaloPay).visible()
            findViewById<AppCompatTextView>(R.id.tvLinkedServices).visible()
        } else {
            findViewById<ConstraintLayout>(R.id.layoutLinkedZaloPay).gone()
        }

        if (user.isLinkedShopeePay()) {
            findViewById<ConstraintLayout>(R.id.layoutLinkedShopeePay).visible()
            findViewById<AppCompatTextView>(R.id.tvLinkedServices).visible()
        } else {
            findViewById<ConstraintLayout>(R.id.layoutLinkedShopeePay).gone()
        }

        // Uses the lists only if they are already cached. If they are not, onUserTypesLoaded and
        // onCategoriesLoaded bind them later, so the order in which user and lists arrive does not
        // matter.
        profileViewModel.userTypesLiveData.value?.let { bindUserType(user, it) }

        profileViewModel.categoriesLiveData.value?.let { bindCategories(user, it) }

        // Only partners see the employee row. A non-empty parentId shows the employee label with
        // the formatted parentId, and the row is disabled with its arrow hidden, so taps do not
        // open the manager. Otherwise the row is the clickable manager entry.
        if (user.isPartner()) {
            findViewById<LinearLayout>(R.id.layoutEmployee).visible()
            findViewById<AppCompatTextView>(R.id.tvEmployee).visible()
            if (user.parentId?.isNotEmpty() == true) {
                findViewById<AppCompatTextView>(R.id.tvEmployee).setText(R.string.employee_label)
                findViewById<AppCompatTextView>(R.id.tvEmployeeTitle).text = NumberFormatUtils.format(
                        this, user.parentId)
                findViewById<AppCompatTextView>(R.id.tvEmployeeTitle).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_employee_grey, 0, 0, 0)
                findViewById<LinearLayout>(R.id.layoutEmployee).run {
                    isEnabled = false
                }
                findViewById<AppCompatImageView>(R.id.imvEmployeeArrow).gone()
            } else {
                findViewById<AppCompatTextView>(R.id.tvEmployee).setText(R.string.manager_label)
                findViewById<AppCompatTextView>(R.id.tvEmployeeTitle).text = getString(R.string.employee_manager_label)
                findViewById<AppCompatTextView>(R.id.tvEmployeeTitle).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_employee_green, 0, 0, 0)
                findViewById<LinearLayout>(R.id.layoutEmployee).isEnabled = true
                findViewById<AppCompatImageView>(R.id.imvEmployeeArrow).visible()
                // The extra is removed before the click so that later rebinds, such as after a
                // refresh in onResume, do not open the employee manager again.
                if (intent.getBooleanExtra("open_add_employee", false)) {
                    intent.removeExtra("open_add_employee")
                    findViewById<LinearLayout>(R.id.layoutEmployee).performClick()
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.layoutEmployee).gone()
            findViewById<AppCompatTextView>(R.id.tvEmployee).gone()
        }

        // Falls back to "vi" when the user has no language. If no known language matches the code,
        // the label keeps its previous text.
        val language = user.language ?: "vi"
        LanguageManager.getLanguages(this).find { it.code == language }?.let {
            findViewById<AppCompatTextView>(R.id.tvLanguageSelected).text = it.displayName
        }
    }

    /**
     * Joins the names of the user's categories with " - ", in the user's order, skipping codes not
     * found in the loaded list. Example: user codes [A, X, B] with A "Food" and B "Retail" in the
     * list give "Food - Retail". With no user categories, the text is empty.
     */
    private fun bindCategories(user: User, categories: List<Category>) {
        var categoriesText = ""
        user.categories?.forEach { uc ->
            categories.find { it.code == uc.code }?.let { category ->
                if (categoriesText.isNotEmpty()) {
                    categoriesText += " - "
                }
                categoriesText += category.name?.name
            }
        }
        findViewById<AppCompatTextView>(R.id.tvUserTypeDescription).text = categoriesText
    }

    /**
     * Falls back to oldUserType when userType is null. If no type matches the code, the previous
     * label text is kept. The reward text shows the point count from remote config.
     */
    private fun bindUserType(user: User, userTypes: List<UserType>) {
        val userTypeCode = user.userType ?: user.oldUserType
        val userTypeName = userTypes.find { it.code == userTypeCode }?.localeName
        if (userTypeName != null) {
            findViewById<AppCompatTextView>(R.id.tvUserType).text = userTypeName
        }
        findViewById<AppCompatTextView>(R.id.tvNumberReward).text = getString(
                R.string.category_reward,
                RemoteConfigUtils.getLong("user_update_category_reward_point").toString())

        // This toggles the same tvUserTypeDescription whose text bindCategories sets. Before the
        // first category update, the reward banner takes its place.
        if (user.firstUpdateCategories()) {
            findViewById<LinearLayout>(R.id.layoutReward).visible()
            findViewById<AppCompatTextView>(R.id.tvUserTypeDescription).gone()
        } else {
            findViewById<LinearLayout>(R.id.layoutReward).gone()
            findViewById<AppCompatTextView>(R.id.tvUserTypeDescription).visible()
        }
    }

    /**
     * Runs on the disk IO executor, called from logout(), so clearing user data stays off the main
     * thread. The screen changes are then posted to the main thread.
     */
    private fun logoutInBackground(activity: ProfileActivity) {
        val session = App.getInstance()
        session.clearUserData()
        session.appExecutors?.mainThread()?.execute {
            performLogout(activity)
        }
    }

    /**
     * Resets the session, logs out of Facebook, and then opens the auth screen. NEW_TASK with
     * CLEAR_TASK removes this activity and the rest of the task. Chat is disconnected last.
     */
    private fun performLogout(activity: ProfileActivity) {
        App.getInstance().resetSession("logout")

        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut()
        }

        val intent = Intent(activity, AuthenticateActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        com.garrefen.library.chat.ChatManager.disconnect()
    }

    /**
     * Fetches fresh categories and user types on each emission, then binds at once with whatever
     * lists are already cached.
     */
    private fun onUserChanged(activity: ProfileActivity, user: User) {
        activity.profileViewModel.fetchCategories()
        activity.profileViewModel.fetchUserTypes()
        activity.bindUser(user)
    }

    private fun onLoadingChanged(activity: ProfileActivity, isLoading: Boolean) {
        if (isLoading) {
            activity.showLoading()
        } else {
            activity.hideLoading()
        }
    }

    private fun showError(activity: ProfileActivity, throwable: Throwable) {
        ViewUtils.showError(activity, throwable, R.string.message_error)
    }

    /**
     * Only a true emission shows the dialog; false is ignored.
     */
    private fun onRewardInfoChanged(activity: ProfileActivity, pointsAvailable: Boolean) {
        if (!pointsAvailable) return

        RewardInfoDialog.newInstance(RemoteConfigUtils.getLong("user_update_category_reward_point"))
                .show(activity.supportFragmentManager, "RewardInfoDialog")
    }

    /**
     * Reads the user from this activity's view model; every call in the code passes this, so both
     * refer to the same instance. Nothing is bound until a user exists.
     */
    private fun onUserTypesLoaded(activity: ProfileActivity, userTypes: List<UserType>) {
        val user = profileViewModel.userLiveData.value ?: return
        activity.bindUserType(user, userTypes)
    }

    private fun onCategoriesLoaded(activity: ProfileActivity, categories: List<Category>) {
        val user = profileViewModel.userLiveData.value ?: return
        activity.bindCategories(user, categories)
    }

    /**
     * With a null user, only selected_type and is_select_category_only are sent. Request code 2 is
     * what onActivityResult matches on to apply the result.
     */
    private fun openCategoryPicker(user: User?, forceSelectCategories: Boolean = false, selectType: String? = null) {
        val intent = Intent(this, UserCategoryActivity::class.java)
        user?.let {
            intent.putExtra("current_type", it.userType)
            intent.putExtra("is_first_update", it.firstUpdateCategories())
            it.categories?.let { categories ->
                intent.putParcelableArrayListExtra("current_categories", categories as ArrayList<UserCategories>)
            }
        }
        intent.putExtra("selected_type", selectType)
        intent.putExtra("is_select_category_only", forceSelectCategories)
        startActivityForResult(intent, 2)
    }

    /**
     * Hands the work to the disk IO executor; logoutInBackground then switches back to the main
     * thread.
     */
    override fun logout() {
        App.getInstance().appExecutors?.diskIO()?.execute {
            logoutInBackground(this)
        }
    }

    /**
     * Only a RESULT_OK reply to request code 2 is handled. Without a "type" extra nothing is
     * updated or logged. The categories list is passed on even when it is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            val categories = data?.getParcelableArrayListExtra<Parcelable>("categories")
            val type: String? = data?.getStringExtra("type")
            if (type != null) {
                profileViewModel.updateCategories(type, categories)
                val dataTracking = Bundle()
                dataTracking.putString("user_id", App.getInstance().getUserId())
                dataTracking.putStringArrayList("city_id", App.getInstance().getCityIds() as ArrayList<String>?)
                dataTracking.putString("user_type", type)
                AnalyticsTracker.logEvent("Profile", "category_select_business_type", null, dataTracking)
            }
        }
    }

    /**
     * finish() only schedules the activity to close; the rest of onCreate still runs, so the
     * layout and observers are set up either way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (App.getInstance().getCurrentUser() == null) {
            finish()
        } else {
            AnalyticsTracker.logScreen("Profile")
        }

        setContentView(R.layout.activity_profile)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.label_button_profile)

        // The view model is scoped to this activity and survives configuration changes, so cached
        // LiveData values are re-delivered to the new observers.
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)

        // Observers use this activity as lifecycle owner. They fire only while it is started and
        // are removed when it is destroyed.
        profileViewModel.userLiveData.observe(this) { t: User -> onUserChanged(this, t) }
        profileViewModel.loadingLiveData.observe(this) { t: Boolean -> onLoadingChanged(this, t) }
        profileViewModel.errorLiveData.observe(this) { t: Throwable -> showError(this, t) }
        profileViewModel.categoryPromptLiveData.observe(this) { t: Boolean ->
            onRewardInfoChanged(this,
                    t)
        }
        profileViewModel.userTypesLiveData.observe(this) { t: List<UserType> ->
            onUserTypesLoaded(this,
                    t)
        }
        profileViewModel.categoriesLiveData.observe(this) { t: List<Category> ->
            onCategoriesLoaded(this,
                    t)
        }
        bindClickListeners()
        // A "user" extra is handed to userLiveData.m. The update_category flag opens the picker at
        // startup, even when no user extra was sent.
        intent?.run {
            val user = getParcelableExtra<User>("user")
            if (user != null) {
                profileViewModel.userLiveData.m(user)
            }

            if (getBooleanExtra("update_category", false)) {
                openCategoryPicker(user)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks the view model for a fresh user each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        profileViewModel.refreshUser()
    }
}
