/*
 * Hosts an account verification flow: on create it links the toolbar and bottom navigation to a
 * navigation controller, then fetches the user and picks a starting page from that user's
 * verification fields. Every page change goes through navigateToStep, which takes a step number
 * and an optional Bundle. Steps 0, 1, 2 and 7 navigate, while steps 3 to 5 act on the visible
 * AVFragment. After each step and each destination change, the toolbar and three page indicators
 * are redrawn from the bottom navigation's selected item.
 */
package com.garrefen.user.verification

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.garrefen.library.model.User
import com.garrefen.library.model.UserType
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.verification.ui.ekyc.AVFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import e8.ApiController
import javax.inject.Inject
import x8.FeatureFlags

class AccountVerificationActivity : ViewUtils(), VerificationNavigator {

    /**
     * Used by loadUser and routeByVerification, so it must be injected before onCreate reaches
     * loadUser, or lateinit access throws.
     */
    @Inject
    lateinit var apiController: ApiController

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through onBackPressed so an AVFragment can intercept it; super is
        // still called and its result returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to each fragment inside the navigation host so the page that made the
        // request can handle it; a missing host or child manager ends the chain quietly.
        supportFragmentManager
            .findFragmentById(R.id.navHostFragment)
            ?.childFragmentManager
            ?.fragments
            ?.forEach { it?.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onBackPressed() {
        val currentFragment = findAVFragment()
        // Finishes the activity unless an AVFragment is present and reports that it consumed the
        // press; no back-stack pop is tried here.
        if (currentFragment == null || !currentFragment.handleBackPressed()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_verification)
        setSupportActionBar(findViewById(R.id.toolbar))
        val navController = findNavController(R.id.nav_host_fragment)
        // On these four destinations the action bar shows no Up arrow.
        val topLevelDestinations = setOf(
            R.id.page_1_course,
            R.id.page_2_courses,
            R.id.page_3_courses,
            R.id.verifyPageWrapperFragment
        )
        // Configure ActionBar
        val appBarConfiguration = AppBarConfiguration(topLevelDestinations)
        // Set up the action bar to work with NavController
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Set up the bottom navigation view to work with NavController
        val navView: BottomNavigationView = findViewById(R.id.navView)
        navView.setupWithNavController(navController)
        // Custom behavior when the destination changes
        navController.addOnDestinationChangedListener { _, _, _ ->
            updateToolbarAndIndicators()
        }
        // Runs after navigation setup, because the routing it triggers navigates through the same
        // controller.
        loadUser()
    }

    private fun loadUser() {
        // Errors and a null user are ignored, which leaves the graph's start destination on
        // screen.
        apiController.fetchUser(
            true,
            object : v6.ApiCallback<User>() {
                override fun onError() {}

                override fun onSuccess(user: User?) {
                    user?.let { routeByVerification(it) }
                }
            }
        )
    }

    private inner class UserTypeCallback(
        private val user: User
    ) : v6.ApiCallback<List<UserType>>() {
        /**
         * Picks the type whose code matches the user's, then opens step 2 with a status. The
         * checks run in order, so a user who is both submitted and rejected gets SUBMITTED. A null
         * list, no matching type, or none of the flags set leads to no navigation.
         */
        override fun onTypesLoaded(list: List<UserType>?) {
            if (list == null) return
            val userType = list.firstOrNull { it.code == user.userType } ?: return
            when {
                user.isVerifySubmitted -> openVerifyPage(
                    step = 2,
                    status = "SUBMITTED",
                    userType = userType,
                    user = user
                )
                user.isVerifyRejected -> openVerifyPage(
                    step = 2,
                    status = "REJECT",
                    userType = userType,
                    user = user
                )
                user.isVerifyCompleted || user.isVerified -> openVerifyPage(
                    step = 2,
                    status = "COMPLETED",
                    userType = userType,
                    user = user
                )
            }
        }

        /**
         * Only onTypesLoaded routes; these two do nothing.
         */
        override fun onSuccess(list: List<UserType>?) {}

        override fun onError() {}
    }

    /**
     * The !! throws if the host fragment is missing; otherwise this returns the first AVFragment
     * among its children, or null.
     */
    private fun findAVFragment(): AVFragment? {
        return supportFragmentManager
            .findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager
            .fragments
            .filterIsInstance<AVFragment>()
            .firstOrNull()
    }

    override fun navigateToStep(step: Int, payload: Any?) {
        // Requests that arrive after finishing has started are dropped.
        if (isFinishing) return
        val savedStateAttached = payload is Bundle
        // The caller's Bundle is changed in place, gaining the intent's upgrade flag, which
        // defaults to false.
        if (savedStateAttached) {
            val upgradeFlag = intent.getBooleanExtra("is_upgrade_account", false)
            (payload as Bundle).putBoolean("is_upgrade_account", upgradeFlag)
        }
        when (step) {
            0 -> {
                val args = if (savedStateAttached) payload as Bundle else null
                findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.page_1_course, args)
            }
            1 -> {
                // Step 1 always gets a fresh bundle carrying the flag, with the payload's keys
                // copied over it. In steps 0, 1, 2 and 7, a payload that is not a Bundle is
                // dropped.
                val bundle = Bundle()
                val upgradeFlag = intent.getBooleanExtra("is_upgrade_account", false)
                bundle.putBoolean("is_upgrade_account", upgradeFlag)
                if (savedStateAttached) bundle.putAll(payload as Bundle)
                findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.page_2_courses, bundle)
            }
            2 -> {
                val args = if (savedStateAttached) payload as Bundle else null
                findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.verifyPageWrapperFragment, args)
            }
            3 -> {
                // Steps 3 to 5 have an effect only while an AVFragment is present; the payload
                // reaches it through toString, and null stays null.
                findAVFragment()?.reload()
            }
            4 -> {
                findAVFragment()?.showInfo(payload?.toString())
            }
            5 -> {
                findAVFragment()?.showError(payload?.toString())
            }

            7 -> {
                val args = if (savedStateAttached) payload as Bundle else null
                findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.page_3_courses, args)
            }
        }
        // Any other step number, such as 6, only refreshes the toolbar.
        updateToolbarAndIndicators()
    }

    private fun routeByVerification(user: User) {
        // An unverified user with no status goes to step 1 if the ekyc flag is off and documents
        // are full, or if all documents are approved. For example, with the flag on and full but
        // unapproved documents, the user goes to step 0.
        if (!user.isVerified && user.verifyStatus.isNullOrEmpty()) {
            if ((FeatureFlags.isEnabled("user_use_ekyc").not() &&
                    user.hasFullDocuments()) ||
                user.hasFullApprovedDocuments()
            ) {
                navigateToStep(1, null)
                return
            }
            navigateToStep(0, null)
            return
        }
        // Only users who are verified or have a status reach this point; an approved or in-preview
        // ID skips the type lookup.
        if (user.isApprovedId || user.isInPreviewId) {
            navigateToStep(1, null)
            return
        }
        // In every other case, the type lookup together with the user's flags decides, and it may
        // leave the page unchanged.
        apiController.fetchUserTypes(UserTypeCallback(user))
    }

    private fun openVerifyPage(
        step: Int,
        status: String,
        userType: UserType,
        user: User
    ) {
        // Receivers read these under the keys "status", "user_type" and "user".
        val bundle = Bundle()
        bundle.putString("status", status)
        bundle.putParcelable("user_type", userType)
        bundle.putParcelable("user", user)
        navigateToStep(step, bundle)
    }

    private fun updateToolbarAndIndicators() {
        supportActionBar?.v(true)
        supportActionBar?.x(true)

        val navView: BottomNavigationView = findViewById(R.id.navView)
        // The branch depends on the bottom navigation's selected item, not the controller's
        // current destination; any unlisted item falls to the last branch.
        when (navView.selectedItemId) {
            R.id.page_1_course -> {
                supportActionBar?.B(R.drawable.ic_arrow_back_round)
                supportActionBar?.F(getString(R.string.id_card_front_side))
                findViewById<AppCompatImageView>(R.id.page1Indicator).setImageResource(R.drawable.ic_page_indicator_under)
                findViewById<AppCompatImageView>(R.id.page2Indicator).setImageResource(R.drawable.ic_page_indicator_next)
                findViewById<AppCompatImageView>(R.id.page3Indicator).setImageResource(R.drawable.ic_page_indicator_next)
            }
            R.id.page_2_courses, R.id.page_3_courses -> {
                supportActionBar?.B(R.drawable.ic_arrow_back_round)

                supportActionBar?.F(
                    getString(R.string.ekyc_portrait_label)
                )

                findViewById<AppCompatImageView>(R.id.page1Indicator).setImageResource(R.drawable.ic_page_indicator_underload)
                findViewById<AppCompatImageView>(R.id.page2Indicator).setImageResource(R.drawable.ic_page_indicator_next_load)
                findViewById<AppCompatImageView>(R.id.page3Indicator).setImageResource(R.drawable.ic_page_indicator_next)
            }
            else -> {
                supportActionBar?.B(R.drawable.ic_baseline_clear_24)

                supportActionBar?.F(
                    getString(R.string.assistant_settings)
                )

                findViewById<AppCompatImageView>(R.id.page1Indicator).setImageResource(R.drawable.ic_page_indicator_underload)
                findViewById<AppCompatImageView>(R.id.page2Indicator).setImageResource(R.drawable.ic_page_indicator_next_underload)
                findViewById<AppCompatImageView>(R.id.page3Indicator).setImageResource(R.drawable.ic_page_indicator_next_load)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Notifies the application object with a fixed code after the base teardown.
        App
            .getInstance()
            .onScreenClosed(3)
    }
}
