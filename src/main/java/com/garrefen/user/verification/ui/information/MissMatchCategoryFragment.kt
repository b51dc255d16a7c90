/*
 * Shows the screen for a category mismatch found during account verification, lets the user pick
 * new categories, and moves the verification flow on from the outcome. Arguments seed the view
 * model, and the picker result goes to `submitCategories`. That call reports back through
 * `errorLiveData`: a null value means success and a throwable means failure. The observer here
 * turns that value into a step change on `AccountVerificationActivity`, while `loadingLiveData`
 * drives the progress indicator.
 */
package com.garrefen.user.verification.ui.information

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import base.BaseFragment
import com.garrefen.library.model.user.SubCategory
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.profile.UserCategoryActivity
import com.garrefen.user.verification.AccountVerificationActivity
import utils.ViewUtils

class MissMatchCategoryFragment : BaseFragment() {
    private lateinit var viewModel: MissMatchCategoryViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_miss_match_category, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(MissMatchCategoryViewModel::class.java)
        // Arguments come first so that the `viewModel.user == null` check further down can skip
        // the fetch when a user was passed in.
        viewModel.selectedUserType = arguments?.getParcelable("user_type")
        viewModel.user = arguments?.getParcelable("user")
        viewModel.newUserData = arguments?.getParcelable("user_new_data")
        // `errorLiveData` is only set by `submitCategories`, so this runs once per submit result:
        // null after a successful update, non-null on an error or when the server's response is
        // not marked successful.
        viewModel.errorLiveData.observe(this) { throwable ->
            var handled = false
            if (throwable != null) {
                // No error message when the user already entered new data
                if (!viewModel.hasNewUserData()) {
                    ViewUtils.showError(requireContext(), throwable, R.string.title_error_cannot_verify_account)
                }
                // The failure is only marked handled inside `AccountVerificationActivity`; in any
                // other host, the code falls through to the refresh-and-log branch below.
                val verificationActivity = activity as? AccountVerificationActivity
                if (verificationActivity != null) {
                    // Step 1 is given the pending `newUserData`, so the user's entered details
                    // carry over.
                    verificationActivity.navigateTo(
                        1,
                        Bundle().apply {
                            putParcelable("user_new_data", viewModel.newUserData)
                        },
                    )
                    handled = true
                }
            }
            if (!handled) {
                // `force = true` makes the refreshed user get saved through the repository before
                // the callback moves the flow to step 2.
                viewModel.loadUser(clearCache = false, force = true) {
                    (activity as? AccountVerificationActivity)?.run {
                        val data =
                            Bundle().apply {
                                putParcelable("user_type", viewModel.selectedUserType)
                                putString(
                                    "status",
                                    viewModel.user?.verifyStatus ?: "SUBMITTED",
                                )
                            }
                        navigateTo(2, data)
                    }
                }
                App.prefs.run {
                    val data =
                        Bundle().apply {
                            putString("user_id", userId)
                            // Assumes the stored `cityIds` is an `ArrayList`, or null.
                            putStringArrayList("city_id", cityIds as ArrayList<String>?)
                            putString("user_type", viewModel.selectedUserType?.code)
                        }

                    Analytics.logEventWithData("Profile", "category_select_business_type", null, data)
                }
            }
        }
        viewModel.loadingLiveData.observe(this) { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Only fetches when no user came in the arguments; `clearCache = true` with the default
        // `force = false` means the result is not saved back.
        if (viewModel.user == null) {
            viewModel.loadUser(true)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.btnUpdateCategory).setOnClickListener {
            val intent =
                Intent(requireContext(), UserCategoryActivity::class.java).apply {
                    // Opens the category picker in selection-only mode, preselecting the current
                    // type, under request code 99, which `onActivityResult` matches.
                    putExtra("is_select_category_only", true)
                    putExtra("selected_type", viewModel.selectedUserType?.code)
                }

            startActivityForResult(intent, 99)
            Analytics.logEvent("CategoryUnmatched", "update_btn", null)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            val selectedCategories = data?.getParcelableArrayListExtra<SubCategory>("categories")

            // Categories are submitted only when the picker also returns a "type" extra, but the
            // save event is logged in either case.
            data?.getStringExtra("type")?.run {
                viewModel.submitCategories(selectedCategories)
            }

            Analytics.logEvent("CategoryUpdate", "save", null)
        }
    }
}
