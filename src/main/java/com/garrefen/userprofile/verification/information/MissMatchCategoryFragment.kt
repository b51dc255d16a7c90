/*
 * Shows a screen for a category mismatch, lets the user open a category picker and submits the
 * picked categories through the view model. onCreate copies the fragment arguments into the view
 * model and observes its error and submitting LiveData. The error observer either hands the
 * pending request back to the host activity as action 1, or refreshes the user and then moves the
 * host on as action 2. The picker is launched with request code 99, and its result feeds
 * submitCategories.
 */
package com.garrefen.userprofile.verification.information

import app.analytics.AnalyticsManager
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.SubCategory
import com.garrefen.userprofile.R
import com.garrefen.userprofile.verification.AccountVerificationActivity
import com.garrefen.userprofile.verification.VerifyBusinessFormViewModel
import app.userprofile.binding.LayoutMissMatchCategoryBinding
import app.util.ErrorMessages.showError
import app.util2.createIntent
import app.util2.toArrayList

// Reads a parcelable argument with the API 33 typed overload where available.
private inline fun <reified T : Parcelable> Bundle.parcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        // The typed overload returns T? directly, so no cast is needed here.
        getParcelable(key, T::class.java)
    } else {
        // The older untyped call returns a Parcelable, and the safe cast turns a value of the
        // wrong type into null instead of throwing.
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }

class MissMatchCategoryFragment : BaseFragment() {
    private lateinit var binding: LayoutMissMatchCategoryBinding
    private val viewModel: VerifyBusinessFormViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field becomes null. The keys must match those reused in the
        // bundles built below.
        viewModel.userType = arguments?.parcelableCompat("user_type")
        viewModel.user = arguments?.parcelableCompat("user")
        viewModel.request = arguments?.parcelableCompat("user_new_data")
        viewModel.categoryCodes = arguments?.getStringArrayList("preferred_services")
        // Bound to the fragment's lifecycle rather than the view's, so it is registered once per
        // onCreate.
        viewModel.errorLiveData.observe(this) { error ->
            val handled = if (error != null) {
                // The error message is skipped when the view model reports a contact. The host is
                // still notified below in either case.
                if (!viewModel.hasContact()) {
                    showError(requireContext(), error, R.string.something_went_wrong)
                }
                val verificationActivity = activity as? AccountVerificationActivity
                if (verificationActivity != null) {
                    val bundle = Bundle().apply {
                        putParcelable("user_new_data", viewModel.request)
                    }
                    // Action 1 sends the unsubmitted request back to the host, which ends the flow
                    // as handled.
                    verificationActivity.performAction(1, bundle)
                    true
                } else {
                    false
                }
            } else {
                // A null value counts as success. A non-null error while the host is not
                // AccountVerificationActivity also falls through to the success path.
                false
            }
            if (!handled) {
                // The host is moved on only inside the refresh callback, so the status it receives
                // comes from the reloaded user.
                viewModel.refreshUser(false, true) {
                    (activity as? AccountVerificationActivity)?.let { verificationActivity ->
                        val bundle = Bundle().apply {
                            putParcelable("user_type", viewModel.userType)
                            // Falls back to "SUBMITTED" when either the user or its verifyStatus
                            // is null.
                            putString("status", viewModel.user?.verifyStatus ?: "SUBMITTED")
                        }
                        verificationActivity.performAction(2, bundle)
                    }
                }
                val properties = Bundle().apply {
                    putString("user_id", UserBaseApp.instance.userPhone)
                    putStringArrayList("city_id", UserBaseApp.instance.cityIds as ArrayList<String>?)
                    putString("user_type", viewModel.userType?.code)
                }
                AnalyticsManager.trackEventWithBundle("Profile","category_select_business_type",null, properties)
            }
        }
        viewModel.submittingLiveData.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        // Loads the user only when the arguments supplied none. This uses flag arguments different
        // from the refresh in the success path.
        if (viewModel.user == null) viewModel.refreshUser(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutMissMatchCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnUpdateCategory.setOnClickListener {
            openCategorySelection(it)
        }
    }
    private fun openCategorySelection(view: View) {
        // When the fragment is detached, context is null and the method returns without launching
        // or tracking.
        val param = context?.let { ctx ->
            ctx.createIntent(
                Destination.UserCategory,
                Pair("is_select_category_only", true),
                Pair("selected_type", viewModel.userType?.code),
                Pair("current_type", viewModel.userType?.code),
                Pair("current_categories", viewModel.user?.categories?.toArrayList()),
                Pair("check_category_diff", false),
            )
        } ?: return
        // The request code must match the check in onActivityResult.
        startActivityForResult(param, 99)
        AnalyticsManager.trackEvent("CategoryUnmatched","update_btn",null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results are ignored and log nothing.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            val categories = data?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableArrayListExtra("categories", SubCategory::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayListExtra<SubCategory>("categories")
                }
            }
            val userType = data?.getStringExtra("type")
            // Categories are submitted only when a non-empty "type" extra came back. They may
            // still be null if the "categories" extra is absent.
            if (!userType.isNullOrEmpty()) {
                viewModel.submitCategories(categories)
            }
            // Logged for every OK result, even when nothing was submitted.
            AnalyticsManager.trackEvent("CategoryUpdate","save",null)
        }
    }

    companion object
}
