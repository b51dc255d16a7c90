/*
 * Shows the outcome of an account verification, based on the "status" argument, and turns the
 * single bottom button into the next action for that outcome. onCreate reads the arguments.
 * onViewCreated fills the status views and the user-type header with its benefit list, then wires
 * the button. The button's label is the state shared between binding and clicking: bindStatusViews
 * picks a label per status, and onCloseButtonClick matches that label against the same string
 * resources. The match decides between finishing the activity, offering the business upgrade, or
 * going back through AccountVerificationActivity.navigate(1).
 */
package com.garrefen.user.verification.ui.confirmation

import adapter.BenefitAdapter
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.model.UserType
import com.garrefen.user.R
import com.garrefen.user.verification.AccountVerificationActivity
import com.google.android.material.button.MaterialButton
import util.AlertDialogHelper
import util.AppLocale
import util.ViewUtils

class VerifyStatusFragment : BaseFragment() {
    private var userType: UserType? = null
    private var upgradeAccount = false
    private var status: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave userType null, status empty and upgradeAccount false; an empty
        // status later falls into the processing branch of bindStatusViews.
        userType = arguments?.getParcelable("user_type")
        status = arguments?.getString("status", "") ?: ""
        upgradeAccount = arguments?.getBoolean("is_upgrade_account", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_verification_status, parent,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handler reads the label that bindStatusViews sets, so any label that matches
        // neither known string is handled as the retry case.
        bindStatusViews()
        bindUserType()
        requireView().findViewById<MaterialButton>(R.id.btnClose).apply {
            setOnClickListener { onCloseButtonClick(it) }
        }
    }

    private fun onCloseButtonClick(view: View) {
        // Branches on the button's current label rather than on status, so changing a label in
        // bindStatusViews without changing the matching branch here sends the click to the else
        // case. view is the clicked button itself, and findViewById on a view returns that view
        // when its own id matches.
        when (view.findViewById<MaterialButton>(R.id.btnClose).text) {
            getString(R.string.garrefen_general_close) -> {
                activity?.finish()

                // The event name follows status: COMPLETED logs VerificationSuccessful, and any
                // other status that shows the close label, which is the processing case, logs
                // VerificationProcessing.
                val value = if (status == "COMPLETED") "VerificationSuccessful" else "VerificationProcessing"
                AnalyticsTracker.trackEvent(value, "close_btn", null)
            }
            getString(R.string.garrefen_verification_status_upgrade_to_business) -> {
                // This label only appears after a COMPLETED status with is_upgrade_account set;
                // navigation happens only when the user confirms, and cancel leaves this screen as
                // it is.
                AlertDialogHelper.showConfirmDialog(
                        requireContext(),
                        "",
                        getString(R.string.garrefen_verification_status_upgrade_description),
                        getString(R.string.garrefen_upgrade),
                        getString(R.string.garrefen_general_cancel),
                        object : MaterialDialog.ButtonCallback() {
                            override fun onPositive(dialog: MaterialDialog) {
                                super.onPositive(dialog)
                                (activity as? AccountVerificationActivity)?.navigate(1)
                            }
                        }
                )
            }
            else -> {
                (activity as? AccountVerificationActivity)?.navigate(1)
                // Reached with the re-verify label of a REJECT status; the analytics event is sent
                // after navigate(1) has been requested.
                AnalyticsTracker.trackEvent("VerificationFailed", "try_again_btn", null)
            }
        }
    }

    private fun bindStatusViews() {
        // Only COMPLETED and REJECT are recognised; every other value, including the empty
        // default, shows the processing state with the benefit section and a close button.
        when (status) {
            "COMPLETED" -> {
                requireView().apply {
                    findViewById<AppCompatImageView>(R.id.imvStatus).setImageResource(R.drawable.ic_verify_successful)
                    findViewById<AppCompatTextView>(R.id.tvStatus).text = getString(R.string.garrefen_verification_status_verified)
                    findViewById<AppCompatTextView>(R.id.tvSubStatus).text = getString(R.string.garrefen_verification_status_congratulation)
                    ViewUtils.show(findViewById(R.id.layoutBenefit))
                    // upgradeAccount only changes the button label here, and that label selects
                    // the upgrade dialog branch of onCloseButtonClick.
                    if (upgradeAccount) {
                        findViewById<MaterialButton>(R.id.btnClose).text = getString(R.string.garrefen_verification_status_upgrade_to_business)
                    } else findViewById<MaterialButton>(R.id.btnClose).text = getString(R.string.garrefen_general_close)
                }

            }

            "REJECT" -> {
                requireView().apply {
                    findViewById<AppCompatImageView>(R.id.imvStatus).setImageResource(R.drawable.ic_verify_fail)
                    findViewById<AppCompatTextView>(R.id.tvStatus).text = getString(R.string.garrefen_verification_status_failed)
                    findViewById<AppCompatTextView>(R.id.tvSubStatus).text = getString(R.string.garrefen_verification_status_failed_description)
                    // A rejected verification hides the benefit section, and the re-verify label
                    // routes the click to the else branch of onCloseButtonClick.
                    ViewUtils.hide(findViewById(R.id.layoutBenefit))
                    findViewById<MaterialButton>(R.id.btnClose).text = getString(R.string.garrefen_verification_status_re_verify)
                }
            }

            else -> {
                requireView().apply {
                    findViewById<AppCompatImageView>(R.id.imvStatus).setImageResource(R.drawable.ic_verify_processing)
                    findViewById<AppCompatTextView>(R.id.tvStatus).text = getString(R.string.garrefen_verification_status_processing)
                    findViewById<AppCompatTextView>(R.id.tvSubStatus).text = getString(R.string.garrefen_verification_status_processing_description)
                    ViewUtils.show(findViewById(R.id.layoutBenefit))
                    findViewById<MaterialButton>(R.id.btnClose).text = getString(R.string.garrefen_general_close)
                }

            }
        }
    }

    private fun bindUserType() {
        val context = requireContext()
        // The adapter gets the user type code, or an empty code when no user type was passed;
        // without a user type, the tvUserType text and icon keep whatever the layout defines.
        val adapter = BenefitAdapter(context).apply { setUserTypeCode(userType?.code ?: "") }
        requireView().apply {
            findViewById<RecyclerView>(R.id.rcvBenefit).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.rcvBenefit).adapter = adapter
            userType?.apply {
                findViewById<AppCompatTextView>(R.id.tvUserType).text = this.localeName
                // The icon is looked up by name through AppLocale and placed before the text, in
                // the left compound drawable slot.
                findViewById<AppCompatTextView>(R.id.tvUserType).setCompoundDrawablesWithIntrinsicBounds(AppLocale.getIconDrawable(iconName), null, null, null)
            }
        }
    }

    companion object {}
}
