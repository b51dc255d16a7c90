/*
 * Switches one container between three steps: the photo capture step tagged required_photo, the
 * failure screen with an optional message, and the account-exist screen. Each switch is a replace
 * without a back stack entry, so the previous step is dropped. handleBackPress relies on the
 * required_photo tag to decide whether back should return to the photo step.
 */
package com.garrefen.userprofile.verification.ekyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.ekyc.AccountExistFragment
import app.ekyc.EKYCFragment
import app.userprofile.binding.FragmentAvBinding
import com.garrefen.library.LoadingFragment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userprofile.R

// Hosts the account verification steps as child fragments in R.id.containerLayout.
// onViewCreated commits a fresh EKYCFragment as the first step when no step is shown yet.
class AVFragment : LoadingFragment() {

    private lateinit var binding: FragmentAvBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A child step restored after recreation is kept.
        if (childFragmentManager.findFragmentById(R.id.containerLayout) == null) {
            // The required_photo tag is what handleBackPress looks up.
            childFragmentManager.beginTransaction()
               .replace(R.id.containerLayout, EKYCFragment(), "required_photo")
               .commit()
        }
    }

    /**
     * The null or non-null message is passed through to the failure screen, which decides whether
     * to show a reason.
     */
    fun showVerificationFailedScreen(errorMessage: String?) {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.containerLayout,
                PhotoVerificationFailedFragment.newInstance(errorMessage),
                "verification_failed"
            )
            .commit()
    }

    fun showAccountExistScreen() {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.containerLayout,
                AccountExistFragment(),
                "verification_account_exist"
            )
            .commit()
    }

    /**
     * commitNow applies the swap before returning, so a later findFragmentByTag("required_photo")
     * already sees the new step.
     */
    fun showRequiredPhotoScreen(onClickTrigger: String?) {
        childFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, EKYCFragment(), "required_photo")
            .commitNow()
        // A null trigger, which is the back-press path, logs nothing; otherwise a retry event
        // records the trigger and the Firebase token as user_id.
        onClickTrigger?.let { trigger ->
            AnalyticsManager.logEvent2(
                "Ekyc",
                "retry",
                null,
                bundleOf(
                    "case"    to trigger,
                    "user_id" to UserBaseApp.instance.firebaseToken
                )
            )
        }
    }

    override fun handleBackPress(): Boolean {
        // Back returns to the required photo step unless that step is already shown
        return if (childFragmentManager.findFragmentByTag("required_photo") != null) {
            // When the photo step is already shown, nothing changes and false is returned.
            false
        } else {
            showRequiredPhotoScreen(null)
            true
        }
    }

    companion object
}
