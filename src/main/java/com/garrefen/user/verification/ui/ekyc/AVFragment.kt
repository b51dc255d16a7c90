/*
 * Hosts the eKYC steps in the flContainer child container, starting with PhotoFragment and
 * swapping in the account-exists, failure or photo-retry screen when its show method is called.
 * Each screen is registered under a tag, and onBackPressed uses the "required_photo" tag to tell
 * whether the photo step is the one currently shown.
 */
package com.garrefen.user.verification.ui.ekyc

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bundle.BundleUtils
import com.garrefen.user.App
import com.garrefen.user.R
import verify.AccountExistFragment
import verify.BackHandlingFragment
import verify.VerificationFailedFragment

class AVFragment : BackHandlingFragment() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ekyc, parent,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The container is only filled when empty, so a child restored by the fragment manager
        // after recreation is kept instead of being replaced by a fresh PhotoFragment.
        if (childFragmentManager.findFragmentById(R.id.flContainer) == null) {
            childFragmentManager.m().s(R.id.flContainer, PhotoFragment(), "required_photo").j()
        }
    }

    fun showAccountExistFragment() {
        childFragmentManager.m().s(R.id.flContainer, AccountExistFragment(), "verification_account_exist").j()
    }

    fun showVerificationFailed(reason: String?) {
        childFragmentManager.m().s(R.id.flContainer, VerificationFailedFragment.newInstance(reason), "verification_failed").j()
    }

    fun showPhotoRetry(reason: String?) {
        childFragmentManager.m().s(R.id.flContainer, PhotoFragment(), "required_photo").l()
        // A retry is only logged when a reason is given; the back-press path passes null and logs
        // nothing.
        reason?.let {
            val param = BundleUtils.bundleOf(
                "case" to reason,
                "user_id" to App.instance.phone
            )
            AnalyticsTracker.trackEventWithParams("Ekyc", "retry", null, param)
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns true and goes back to the photo step when another screen occupies the container;
        // returns false when the photo step is already showing.
        return (childFragmentManager.findFragmentByTag("required_photo") == null).also { back ->
            if(back) {
                showPhotoRetry(null)
            }
        }
    }

    companion object
}
