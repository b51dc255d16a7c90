/*
 * Reads the user type, status string and upgrade flag from the arguments in onCreate.
 * onViewCreated then styles the header from the status, fills the benefit list from the user type
 * and wires the single action button. onActionClicked picks the close, upgrade or retry path by
 * matching the button's current text against string resources, so bindStatus must set that text
 * before any click. Analytics events carry the status string. Every status except REJECT also sets
 * the app-wide UserBaseApp.instance.isReady flag to true.
 */
package com.garrefen.userprofile.verification.confirmation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsManager
import app.userprofile.binding.VerifyStatusBinding
import app.util.DisplayUtils
import app.util.ViewUtils
import com.garrefen.library.LoadingFragment
import com.garrefen.library.model.UserType
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userprofile.R
import com.garrefen.userprofile.verification.AccountVerificationActivity
import com.garrefen.userwidget.BenefitAdapter
import com.garrefen.userwidget.dialog.UserDialogUtils

/**
 * Shown after the user finished eKYC. The `status` argument picks one of three states:
 *
 *  - **COMPLETED** — success look, benefits shown, "Close" or "Upgrade account" button
 *  - **REJECT**    — failed look, benefits hidden, "Try again" button
 *  - anything else — in-progress look, benefits shown, "Close" button
 *
 * The button's label decides which action a click takes.
 */
internal class VerifyStatusFragment : LoadingFragment() {

    /**
     * Assigned in onCreateView; being lateinit, any access before the view exists throws.
     */
    private lateinit var binding: VerifyStatusBinding
    /**
     * A missing argument leaves this empty, and empty falls into the in-progress branch of
     * bindStatus.
     */
    private var status: String = ""
    /**
     * Null when the arguments hold no UserType; bindBenefits then passes an empty code and leaves
     * the user type views as laid out.
     */
    private var userType: UserType? = null
    /**
     * Read only in the COMPLETED branch, so the upgrade label can appear only for a successful
     * verification.
     */
    private var isUpgradeAccount: Boolean = false

    companion object {
        private const val ARG_USER_TYPE = "user_type"
        private const val ARG_STATUS = "status"
        private const val ARG_IS_UPGRADE_ACCOUNT = "is_upgrade_account"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and up the typed getParcelable is used; older versions use the untyped call
        // and a safe cast, so a parcelable of another type gives null instead of throwing.
        userType = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(ARG_USER_TYPE, UserType::class.java)
            else @Suppress("DEPRECATION") (it.getParcelable<Parcelable>(ARG_USER_TYPE) as? UserType)
        }
        // The elvis covers both missing arguments and a key stored with a null value.
        status = arguments?.getString(ARG_STATUS, "") ?: ""
        isUpgradeAccount = arguments?.getBoolean(ARG_IS_UPGRADE_ACCOUNT, false) ?: false
    }

    /**
     * Logs "back" with the current status and returns true without navigating anywhere.
     */
    override fun handleBackPress(): Boolean {
        logAction("back")
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VerifyStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindStatus(binding)
        bindBenefits(binding)
        // The listener is attached after bindStatus has set the label that onActionClicked
        // switches on.
        binding.btnClose.setOnClickListener { onActionClicked() }
    }

    // region Analytics helpers

    private fun logAction(action: String) {
        // With status "REJECT" and action "back" the bundle is status_verify=REJECT, action=back.
        AnalyticsManager.logEventWithBundle(
            "Ekyc",
            "action",
            bundleOf("status_verify" to status, "action" to action)
        )

    }

    // endregion

    private fun bindStatus(binding: VerifyStatusBinding) {
        when (status) {
            "COMPLETED" -> {
                UserBaseApp.instance.isReady = true
                binding.imvStatus.setImageResource(R.drawable.ic_verify_success)
                binding.vTopBg.setBackgroundResource(R.drawable.bg_gradient_verify_success)
                binding.tvStatus.text = getString(R.string.title_verify_success)
                binding.tvSubStatus.text = getString(R.string.subtitle_verify_success)
                ViewUtils.show(binding.layoutBenefit.root)
                // Only here can the button read "Upgrade account", which is the only way to reach
                // the confirmation dialog.
                if (isUpgradeAccount) {
                    binding.btnClose.text = getString(R.string.upgrade_account)
                } else {
                    binding.btnClose.text = getString(R.string.close_label)
                }
            }
            "REJECT" -> {
                binding.imvStatus.setImageResource(R.drawable.ic_verify_failed)
                binding.vTopBg.setBackgroundResource(R.drawable.bg_gradient_verify_failed)
                binding.tvStatus.text = getString(R.string.title_verify_failed)
                binding.tvSubStatus.text = getString(R.string.subtitle_verify_failed)
                // Benefits are hidden only on rejection; the other two states show them.
                ViewUtils.hide(binding.layoutBenefit.root)
                binding.btnClose.text = getString(R.string.try_again)
            }
            else -> {
                UserBaseApp.instance.isReady = true
                binding.imvStatus.setImageResource(R.drawable.ic_verify_inprogress)
                binding.vTopBg.setBackgroundResource(R.drawable.bg_gradient_verify_inprogress)
                binding.tvStatus.text = getString(R.string.title_verify_in_progress)
                binding.tvSubStatus.text = getString(R.string.subtitle_verify_in_progress)
                ViewUtils.show(binding.layoutBenefit.root)
                binding.btnClose.text = getString(R.string.close_label)
            }
        }
    }

    private fun bindBenefits(binding: VerifyStatusBinding) {
        val adapter = BenefitAdapter(requireContext()).apply {
            // A null user type yields an empty type code for the adapter.
            setType(userType?.code.orEmpty())
        }
        binding.layoutBenefit.rcvBenefit.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Without a user type the name, description and icon views keep their layout defaults.
        userType?.let { type ->
            binding.tvUserType.text = type.localeName
            binding.tvDescription.text = type.localeDescription
            binding.ivUserType.setImageDrawable(
                DisplayUtils.getDrawableInPackage(type.iconName, binding.tvUserType.context.packageName)
            )
        }
    }

    private fun onActionClicked() {
        // Text matching neither the close nor the upgrade label, which includes "Try again", goes
        // to the else branch.
        when (binding.btnClose.text) {
            getString(R.string.close_label) -> {
                // finish does not stop this method, so the two analytics calls below still run.
                activity?.finish()
                AnalyticsManager.logScreenButtonClick(
                    if (status == "COMPLETED") "VerificationSuccessful" else "VerificationProcessing",
                    "close_btn",
                    null
                )
                logAction("close")
            }

            getString(R.string.upgrade_account) -> {
                // Asks for confirmation with an empty title; the positive callback calls
                // performAction(1) only if the host is an AccountVerificationActivity, otherwise
                // nothing happens.
                UserDialogUtils.showYesNoDialog(
                    requireContext(),
                    "",
                    getString(R.string.upgrade_confirm_message),
                    getString(R.string.continue_),
                    getString(R.string.cancel),
                    {
                        ((activity as? AccountVerificationActivity)?.performAction(1))
                    },
                )
            }

            else -> {
                ((activity as? AccountVerificationActivity)?.performAction(1))
                // The failure events use the fixed value "failed" rather than the status string.
                AnalyticsManager.logScreenButtonClick("VerificationFailed", "try_again_btn", null)
                AnalyticsManager.logEventWithBundle(
                    "Ekyc",
                    "action",
                    bundleOf("status_verify" to "failed", "action" to "try again")
                )
            }
        }
    }

}
