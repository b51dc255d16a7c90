/*
 * Hosts the multi-step account verification flow in a navigation host, moving between the eKYC,
 * business information, category-mismatch and confirmation destinations. On create it routes from
 * the cached user, then fetches the user again and routes on that result. A user who is
 * eKYC-approved is sent to Destination.AccountVerify and this screen finishes; any other user
 * starts at action 0. Child fragments drive later steps through performAction, which drops a
 * repeat of the last action, then navigates or calls into the eKYC fragment, then redraws the
 * toolbar title and the three progress indicators. Back presses and activity results are handed to
 * the fragments in the nav host.
 */
package com.garrefen.userprofile.verification

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.garrefen.library.model.User
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.userprofile.R
import com.garrefen.userprofile.verification.confirmation.VerifyStatusFragment
import com.garrefen.userprofile.verification.ekyc.AVFragment
import dagger.hilt.android.AndroidEntryPoint
import app.userprofile.binding.ActivityAccountVerificationBinding
import app.gateway.DataGateway
import javax.inject.Inject
import app.util2.startActivity
import app.repository.UserRepository
import app.task.RequestCallback
import app.client.util.isEkycApproved

@AndroidEntryPoint
class AccountVerificationActivity : BaseAccountVerificationActivity(), VerificationActionHandler {

    companion object

    @Inject
    lateinit var apiController: DataGateway

    @Inject
    lateinit var verificationRepository: UserRepository

    private lateinit var binding: ActivityAccountVerificationBinding

    /**
     * Read from the "preferred_services" intent extra in onCreate. It stays null when the extra is
     * absent, and only action 7 passes it on.
     */
    private var preferredServices: List<String>? = null

    /**
     * Holds the last action performAction accepted, and a call with the same value is dropped.
     * Because of this, routing from the cached user and again from the fetched user navigates to
     * eKYC only once.
     */
    private var lastAction: Int? = null

    private fun fetchUser() {
        // Only onSuccess routes; onRequest does nothing, and no other callback is overridden here.
        apiController.fetchUserWithProgress(false, object : RequestCallback<User>() {
            override fun onRequest() {
            }

            override fun onSuccess(result: User) {
                routeByUser(result)
            }
        })
    }

    // Finds the eKYC fragment among the nav host's child fragments
    private fun findEkycFragment(): AVFragment? {
        val navHostFragment = findNavHostFragment()
        // Returns the first match, or null when the nav host is missing or the fragment is not
        // among its children, in which case callers skip their call.
        return navHostFragment?.childFragmentManager?.fragments?.firstOrNull { it is AVFragment } as? AVFragment
    }

    private fun findVerifyStatusFragment(): VerifyStatusFragment? {
        val navHostFragment = findNavHostFragment()
        return navHostFragment?.childFragmentManager?.fragments?.firstOrNull { it is VerifyStatusFragment } as? VerifyStatusFragment
    }

    // Helper method to get NavHostFragment
    private fun findNavHostFragment(): NavHostFragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        return navHostFragment as? NavHostFragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val navHostFragment = findNavHostFragment()
        if (navHostFragment != null) {
            // Every child fragment receives the result, whichever one started the request.
            for (fragment in navHostFragment.childFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // Priority 1: Let VerifyStatusFragment handle back press first (always)
        val verifyStatusFragment = findVerifyStatusFragment()
        // The return value of handleBackPress is not checked, so handling always continues to the
        // eKYC fragment and possibly to finish().
        if (verifyStatusFragment != null) {
            verifyStatusFragment.handleBackPress()
        }
        
        // Priority 2: Let eKYC fragment consume the back press, otherwise close the screen
        val ekycFragment = findEkycFragment()
        if (ekycFragment?.handleBackPress() == true) {
            return
        }
        
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountVerificationBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)

        preferredServices = intent?.getStringArrayListExtra("preferred_services")

        // These four destinations are top-level, so the action bar shows no Up arrow on any of
        // them.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_ekyc, R.id.navigation_information, R.id.navigation_information_miss_match_category, R.id.navigation_confirm
            )
        )

        findNavHostFragment()?.navController?.apply {
            setupActionBarWithNavController(this, appBarConfiguration)
            binding.navView.setupWithNavController(this)
            // Recomputes the title and indicators after every destination change, including
            // changes that performAction did not start.
            addOnDestinationChangedListener { _, _, _ ->
                updateProgress(binding)
            }
        }

        // The cached user, if there is one, routes at once. fetchUser then routes again with the
        // fresh user, and the lastAction check absorbs the duplicate action 0.
        UserBaseApp.instance.user?.let {
            routeByUser(it)
        }

        fetchUser()

        // The custom back button goes through the same back chain as the system back.
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, whether the screen closed through approval, a back press or the
        // end of the flow.
        UserBaseApp.instance.markPriorityShown(2)
    }

    private fun routeByUser(user: User) {
        if (user.isEkycApproved()) {
            startActivity(Destination.AccountVerify)
            finish()
        } else {
            performAction(0)
        }
    }

    private fun updateProgress(binding: ActivityAccountVerificationBinding) {
        // Both information destinations map to step 1. Any other selected item, for example
        // navigation_confirm, maps to step 2, which marks the first two indicators passed and the
        // third as current.
        val step = when (binding.navView.selectedItemId) {
            R.id.navigation_ekyc -> {
                0
            }
            R.id.navigation_information -> {
                1
            }
            R.id.navigation_information_miss_match_category -> {
                1
            }
            else -> {
                2
            }
        }

        when (step) {
            0 -> {
                binding.tvToolbarTitle.setText(R.string.title_activity_account_verification)
                binding.page1Indicator.setImageResource(R.drawable.progress_first_item)
                binding.page2Indicator.setImageResource(R.drawable.progress_item_not_passed)
                binding.page3Indicator.setImageResource(R.drawable.progress_item_not_passed)
            }
            1 -> {
                binding.tvToolbarTitle.setText(R.string.business_information)
                binding.page1Indicator.setImageResource(R.drawable.progress_first_item_passed)
                binding.page2Indicator.setImageResource(R.drawable.progress_current_item)
                binding.page3Indicator.setImageResource(R.drawable.progress_item_not_passed)
            }
            else -> {
                binding.tvToolbarTitle.setText(R.string.verify_account)
                binding.page1Indicator.setImageResource(R.drawable.progress_first_item_passed)
                binding.page2Indicator.setImageResource(R.drawable.progress_item_passed)
                binding.page3Indicator.setImageResource(R.drawable.progress_current_item)
            }
        }
    }

    override fun performAction(action: Int, data: Any?) {
        // Actions that arrive after finish() has started are ignored and leave lastAction
        // unchanged.
        if (isFinishing) return
        // Example: performAction(1) then performAction(1) navigates once, while performAction(1),
        // performAction(2), performAction(1) navigates three times. A value with no branch below
        // still replaces lastAction and refreshes progress.
        if (lastAction == null || action != lastAction) {
            lastAction = action
            val bundle = data as? Bundle
            // The cast does not copy, so this flag is written into the caller's own Bundle. When
            // data is null or not a Bundle, bundle is null and nothing is written.
            bundle?.putBoolean("is_upgrade_account", intent.getBooleanExtra(
                "is_upgrade_account", false))
            when (action) {
                // eKYC step
                0 -> {
                    findNavHostFragment()?.findNavController()?.navigate(R.id.navigation_ekyc, bundle)
                }
                // Business information step
                1 -> {
                    // A new Bundle always carries the flag, and the caller's keys are then copied
                    // over it.
                    findNavHostFragment()?.findNavController()?.navigate(R.id.navigation_information, Bundle().apply {
                        putBoolean("is_upgrade_account", intent.getBooleanExtra(
                            "is_upgrade_account", false))
                        bundle?.let { putAll(it) }
                    })
                }
                // Confirmation step
                2 -> {
                    findNavHostFragment()?.findNavController()?.navigate(R.id.navigation_confirm, bundle)
                }
                // Actions 3 to 5 change the eKYC fragment's own screen instead of navigating, and
                // do nothing if that fragment is not present. Actions 4 and 5 pass data to it as
                // text.
                3 -> {
                    findEkycFragment()?.showAccountExistScreen()
                }
                4 -> {
                    findEkycFragment()?.showVerificationFailedScreen(data?.toString())
                }
                5 -> {
                    findEkycFragment()?.showRequiredPhotoScreen(data?.toString())
                }
                // Category mismatch step
                7 -> {
                    // Keys from the caller's Bundle are put after preferred_services, so a caller
                    // key with the same name replaces the list.
                    val bundle = bundleOf("preferred_services" to preferredServices)
                    (data as? Bundle)?.let { bundle.putAll(it) }
                    findNavHostFragment()?.findNavController()?.navigate(R.id.navigation_information_miss_match_category, bundle)
                }
            }
            updateProgress(binding)
        }
    }
}
