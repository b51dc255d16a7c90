/*
 * Runs the sign-in screen, which shows either a login or a register fragment in one container and
 * restyles the toolbar arrow and status bar to match. onCreate reads the intent extras, commits
 * the first fragment without a back-stack entry, and wires the toolbar, keyboard and back-stack
 * listeners. switchToLogin and switchToRegister push the other fragment onto the back stack; each
 * push or pop then re-tints the screen through onFragmentChanged. The loginFragment and
 * registerFragment fields are shared by these methods and the companion helpers. navigateToMain
 * ends the flow, and onBackPressed either pops a fragment or leaves the screen.
 */
package com.garrefen.userauth.auth

import app.analytics.AnalyticsManager
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsetsController
import androidx.lifecycle.lifecycleScope
import com.garrefen.userauth.R
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.ReferralDTO
import app.client.util.AppConstants
import app.client.util.AppPreferences
import app.binding3.AuthenticateBinding
import app.util2.startActivity
import androidx.appcompat.content.res.AppCompatResources
import app.util.AppUtil
import app.util.DialogUtils
import app.extensions.addFragment

class AuthenticateActivity : AuthenticateActivityBase() {

    private lateinit var binding: AuthenticateBinding

    /**
     * Holds the last instance created or restored by showInitialFragment or switchToRegister. It
     * is not cleared when the fragment is popped, so it stays non-null once set.
     */
    private var registerFragment: RegisterFragment? = null
    /**
     * Set by showInitialFragment or switchToLogin and null until one of them picks login.
     */
    private var loginFragment: LoginFragment? = null

    private var registerMobile: String? = null

    /**
     * Comes from the intent extra or, failing that, from AppPreferences. navigateToMain forwards
     * it to the main screen.
     */
    var referralInfo: ReferralDTO? = null

    private var loginMobile: String? = null
    /**
     * This is a one-shot flag. readIntentExtras sets it and then strips it from the intent, and
     * showInitialFragment resets it once it has used it.
     */
    private var openRegister: Boolean = false

    companion object {
        private val TAB_TITLES = arrayOf(
            R.string.tab_text_login,
            R.string.tab_text_register
        )

        @JvmStatic
        private fun hideKeyboardOnTouch(activity: AuthenticateActivity, v: View?, event: MotionEvent?): Boolean {
            AppUtil.hideKeyboard(activity)
            return false
        }

        @JvmStatic
        private fun onFragmentChanged(activity: AuthenticateActivity) {
            val currentFragment = activity.supportFragmentManager.findFragmentById(R.id.authenticate_fragment_container)
            when (currentFragment) {
                is LoginFragment -> {
                    activity.updateNavigationIcon(activity.getColor(R.color.white))
                    activity.setStatusBarLightMode(false)
                }
                is RegisterFragment -> {
                    activity.updateNavigationIcon(activity.getColor(R.color.gray_90))
                    activity.setStatusBarLightMode(true)
                }
            }
        }

        @JvmStatic
        private fun onNavigationClick(activity: AuthenticateActivity, v: View?) {
            // Sends the toolbar arrow through the same back logic as the system back key.
            activity.onBackPressed()
        }

        @JvmStatic
        fun getLoginFragment(activity: AuthenticateActivity): LoginFragment? {
            return activity.loginFragment
        }

        @JvmStatic
        fun getRegisterFragment(activity: AuthenticateActivity): RegisterFragment? {
            return activity.registerFragment
        }
    }

    override fun isTranslucentMode(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the binding and set the content view
        binding = AuthenticateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setActivity(this)

        // Initialize the root view
        setRootView(findViewById(android.R.id.content))

        // Setup UI components
        setupToolbar()
        // This must run before showInitialFragment, because the choice of first fragment depends
        // on registerMobile and openRegister.
        readIntentExtras()
        showInitialFragment()
        setupKeyboardListener()

        // When isPriorityShown(1) is false, a force-update check runs, and its callback closes
        // this screen.
        if (!UserBaseApp.instance.isPriorityShown(1)) {
            // The callback finishes this activity.
            UserBaseApp.instance.checkForceUpdate(this) {
                finish()
            }
        }

        // Check if refresh token failed
        checkRefreshTokenFailed()

        // Make status bar transparent
        window.statusBarColor = Color.TRANSPARENT
        // These layout flags let content draw under the transparent status bar.
        // setStatusBarLightMode keeps them when it rewrites systemUiVisibility on older APIs.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Update toolbar and status bar when the back stack changes
        supportFragmentManager.addOnBackStackChangedListener {
            // This fires on every push and pop, including pops done by onBackPressed.
            onFragmentChanged(this)
        }
    }

    private fun checkRefreshTokenFailed() {
        val refreshTokenFailed = intent.getBooleanExtra("extra_refresh_token_failed", false)
        if (refreshTokenFailed) {
            // Shows the logout dialog only when the caller set this extra to true. If the extra is
            // absent it defaults to false.
            DialogUtils.showLogoutDialog(this, null)
        }
    }

    private fun readIntentExtras() {
        val intent = intent ?: return
        loginMobile = intent.getStringExtra("login_mobile")
        registerMobile = intent.getStringExtra("register_mobile")
        // API 33 and up uses the typed lookup. Older versions use a safe cast, so an extra of
        // another type yields null. A null from either path falls back to the stored referral.
        referralInfo = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "referral_info",
                ReferralDTO::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>("referral_info") as? ReferralDTO
        }) ?: AppPreferences.getReferralInfo()
        openRegister = intent.getBooleanExtra("open_register", false)
        // Removing the extra means any later read of this same intent sees the default false.
        intent.removeExtra("open_register")
    }

    private fun showInitialFragment() {
        // A non-blank registerMobile or a true openRegister opens register. For example, a null or
        // blank number with no flag opens login. The replace has no back-stack entry, so this
        // fragment is the root and back from it takes the else branch of onBackPressed.
        if (!registerMobile.isNullOrBlank() || openRegister) {
            openRegister = false
            registerFragment = RegisterFragment()
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.authenticate_fragment_container,
                    registerFragment!!,
                    RegisterFragment::class.java.name
                )
                .commit()
        } else {
            loginFragment = LoginFragment()
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.authenticate_fragment_container,
                    loginFragment!!,
                    LoginFragment::class.java.name
                )
                .commit()
        }
    }

    /**
     * A non-null color is applied as given. A null color picks gray while register is shown and
     * white otherwise. A missing drawable gives a null icon.
     */
    private fun updateNavigationIcon(toolbarColor: Int?) {
        val icon = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_back_new)

        if (toolbarColor != null && icon != null) {
            icon.setTint(toolbarColor)
        } else {
            if (supportFragmentManager.findFragmentById(R.id.authenticate_fragment_container) is RegisterFragment) {
                icon?.setTint(getColor(R.color.gray_90))
            } else {
                icon?.setTint(Color.WHITE)
            }
        }

        binding.toolbar.navigationIcon = icon
    }

    private fun setStatusBarLightMode(isLightStatusBar: Boolean) {
        if (isLightStatusBar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Passing the light flag as both value and mask sets only that bit and leaves the
                // other appearance bits alone.
                window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A value of 0 under the light-status mask clears only that bit.
                window.insetsController?.setSystemBarsAppearance(
                    0, // Clear the light status bar flag
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    private fun setupToolbar() {
        // setupToolbar runs before any fragment is committed, so its updateNavigationIcon(null)
        // call finds no register fragment and tints the arrow white.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle("")

        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick(this, it)
        }

        updateNavigationIcon(null)
    }

    private fun setupKeyboardListener() {
        // Hide the keyboard when these views are touched
        arrayOf(
            binding.appbarLayout,
            binding.authenticateFragmentContainer,
            binding.appbarLayout
        ).forEach { view ->
            view.setOnTouchListener { v, event ->
                hideKeyboardOnTouch(this, v, event)
            }
        }

        // Set up keyboard visibility listener
        addSoftKeyboardListener { isVisible ->
            getLoginFragment(this)?.animateContentVisibility(isVisible)
            // Each fragment the activity still holds is told about the keyboard, whether or not it
            // is the one on screen.
            getRegisterFragment(this)?.onKeyboardVisibilityChanged(isVisible)
        }
    }

    fun navigateToMain() {
        // Clears the onboarding flag before leaving, so later launches skip onboarding.
        AppPreferences.setOnboarding(false)
        // The referral is forwarded only when it converts to a non-null request. For example, a
        // stored referral whose toReferralRequest() returns null opens main with just the auth
        // source flag.
        if (referralInfo?.toReferralRequest() == null) {
            startActivity(Destination.ClientMain, AppConstants.authSource to true)
        } else {
            startActivity(Destination.ClientMain,
                "referral_info" to referralInfo,
                AppConstants.authSource to true)
        }

        AnalyticsManager.startSession()
        // RESULT_OK is set before finish so a caller waiting for a result sees a completed
        // sign-in.
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun switchToLogin(mobile: String?) {
        // This does nothing when login is already showing. Otherwise it reuses a login fragment
        // found under its class-name tag, or builds a new one through its no-arg constructor.
        if (supportFragmentManager.findFragmentById(R.id.authenticate_fragment_container) !is LoginFragment) {
            loginFragment = supportFragmentManager
                .findFragmentByTag(LoginFragment::class.java.name) as? LoginFragment
                ?: LoginFragment::class.java.getConstructor().newInstance()

            supportFragmentManager.addFragment(
                fragment = loginFragment!!,
                container = R.id.authenticate_fragment_container,
                allowAddToBackStack = true
            )

            // The fill waits until the fragment reaches STARTED, so its views exist before the
            // number is written. A null or empty mobile skips the fill.
            loginFragment?.lifecycleScope?.launchWhenStarted {
                if (!mobile.isNullOrEmpty()) {
                    getLoginFragment(this@AuthenticateActivity)?.fillMobileNumber(mobile)
                }
            }
        }
    }

    fun switchToRegister(mobile: String? = null) {
        // A non-null mobile, even an empty one, clears the stored email and user name before
        // registering.
        if (mobile != null) {
            UserBaseApp.instance.apply {
                email = null
                setUserName(null)
            }
        }

        val currentFragment = supportFragmentManager.findFragmentById(R.id.authenticate_fragment_container)

        // Try to restore the previous RegisterFragment if it exists
        registerFragment = supportFragmentManager
            .findFragmentByTag(RegisterFragment::class.java.name) as? RegisterFragment
            ?: RegisterFragment::class.java.getConstructor().newInstance()

        if (currentFragment !is RegisterFragment) {
            supportFragmentManager.addFragment(
                fragment = registerFragment!!,
                container = R.id.authenticate_fragment_container,
                allowAddToBackStack = true
            )

            // Fill in the mobile number on the register screen
            registerFragment?.lifecycleScope?.launchWhenStarted {
                if (!mobile.isNullOrEmpty()) {
                    getRegisterFragment(this@AuthenticateActivity)?.setMobileNumber(mobile)
                }
                // This prefill runs whether or not a mobile number was passed.
                getRegisterFragment(this@AuthenticateActivity)?.prefillFromSession()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        // With one or more entries, it tells any held register fragment and pops. With none, it
        // tracks the close, opens onboarding when this is the task's only activity, and finishes.
        if (backStackCount >= 1) {
            registerFragment?.onCloseClick()
            @Suppress("DEPRECATION")
            super.onBackPressed()
        } else {
            loginFragment?.trackCloseIconClick()
            if (isTaskRoot) startActivity(Destination.OnBoarding)
            finish()
        }
    }
}
