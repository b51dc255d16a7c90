/*
 * Shows a Compose screen that explains the account deletion rules and offers a keep-account button
 * and a delete button. Tapping delete opens a confirmation dialog, and confirming starts observing
 * the view model's userUpdateResult, which drives the loading state, the success path and the
 * error toast. On success, work moves from the disk executor, which clears the session, to the
 * main executor, which logs out and opens the authenticate destination in a new task. The
 * requirementNotMet flag is written by the error path and read when the user leaves, to choose the
 * analytics action.
 */
package com.garrefen.userprofile.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material.Text
import androidx.fragment.app.viewModels
import com.garrefen.library.chat.ChatRepository
import app.exception.NotAcceptableException
import com.garrefen.library.widget_v1.AhaNavigationBar
import com.garrefen.usercore.model.Destination
import com.garrefen.userprofile.R
import com.garrefen.userwidget.AppTheme
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.facebook.login.LoginManager
import app.analytics.AnalyticsManager
import app.util.ToastHelper
import livedata.repository.Status
import app.util2.createIntent
import app.ui2.AhaColors
import app.ui2.ShimmerTheme
import com.garrefen.usercore.UserBaseApp

class DeleteUserAccountFragment : DeleteAccountFragmentBase() {
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Set to true only when the server answers with the code COD_NOT_EMPTY, and never set back to
     * false, so every later return logs the not-satisfy action.
     */
    private var requirementNotMet = false

    private fun showDeleteConfirmDialog() {
        // Returns early when the fragment is detached, because requireContext and getString below
        // would throw without a context.
        if (context == null) return
        AnalyticsManager.logAction("Profile", "del_account_del")
        UserDialogUtils.showDialog(
            requireContext(),
            getString(R.string.delete_confirm_title),
            getString(R.string.delete_confirm_des),
            R.string.cancel,
            R.string.confirm,
            {
                // Observation is bound to viewLifecycleOwner, so updates stop when the fragment's
                // view is destroyed.
                observeDeleteState()
                AnalyticsManager.logAction("Profile", "del_account_del_warning_confirm")
            },
            { AnalyticsManager.logAction("Profile", "del_account_del_warning_cancel") })
        // Logged right after the dialog is requested, separate from the confirm and cancel events
        // logged by the two callbacks.
        AnalyticsManager.logAction("Profile", "del_account_del_warning")
    }

    private fun observeDeleteState() {
        viewModel.userUpdateResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    onDeleteSucceeded()
                }
                Status.ERROR -> {
                    hideLoading()
                    // Starts with the exception's own message, or an empty string if there is
                    // none.
                    var errorMsg = it.message?.message ?: ""
                    if (it.message is NotAcceptableException) {
                        val notAcceptableException = it.message as NotAcceptableException
                        // For a NotAcceptableException, the code alone picks the text and the
                        // exception's message is discarded. For example, code ORDER_STILL_EXISTED
                        // gives delete_profile_order_error, while an unknown code gives "" and
                        // falls through to the generic text below.
                        errorMsg = when(notAcceptableException.code) {
                            "COD_NOT_EMPTY" -> {
                                AnalyticsManager.logAction("Profile", "del_account_del_not_satisfy")
                                requirementNotMet = true
                                getString(R.string.delete_profile_cod_error)
                            }
                            "ORDER_STILL_EXISTED" -> {
                                getString(R.string.delete_profile_order_error)
                            }
                            "ORDER_STORE_STILL_EXISTED" -> {
                                getString(R.string.delete_profile_store_order_error)
                            }
                            else -> ""
                        }
                    }
                    // Covers a missing exception message as well as an unmapped
                    // NotAcceptableException code.
                    if (errorMsg.isEmpty()) {
                        errorMsg = getString(R.string.something_went_wrong)
                    }
                    ToastHelper.show(context, errorMsg)
                }
            }
        }
    }

    // Clears the session in the background, then logs out on the main thread.
    private fun onDeleteSucceeded() {
        // If the executors are null, nothing runs: the session is not cleared and no logout or
        // navigation happens.
        UserBaseApp.instance.getExecutors()?.diskIO?.execute {
            clearUserData()
        }
    }

    /**
     * Runs on the diskIO executor, so clearSession does not block the UI thread.
     */
    private fun clearUserData() {
        UserBaseApp.instance.clearSession()
        // The main-thread task is posted only after clearSession has returned, so logout and
        // navigation happen after the session is cleared.
        UserBaseApp.instance.getExecutors()?.mainThread?.execute {
            logoutAndNavigateToAuth()
        }
    }

    @Suppress("DEPRECATION")
    private fun logoutAndNavigateToAuth() {
        // Logout is done on three sides in turn: the app event, the Facebook LoginManager, and the
        // chat repository.
        UserBaseApp.instance.notifyEvent("logout")
        LoginManager.getInstance().logOut()
        ChatRepository.logout()
        // If the fragment has been detached by the time this task runs, it returns without
        // navigating, but the three logout calls above have already run.
        val intent = context?.createIntent(Destination.Authenticate) ?: return
        // NEW_TASK together with CLEAR_TASK removes the existing activity stack, so pressing back
        // from the authenticate screen cannot return to signed-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Uses the same activity back handling as the navigation bar's back button, but first logs
     * which return event applies.
     */
    private fun returnToPreviousScreen() {
        AnalyticsManager.logAction(
            "Profile",
            if(requirementNotMet) "del_account_del_not_satisfy_return" else "del_account_return")
        activity?.onBackPressed()
    }

    @Composable
    fun BuildMainUI() {
        Column(
            modifier = Modifier
                .background(AhaColors.background)
        ) {
            // Hosts the view-based AhaNavigationBar inside Compose, and the factory lambda
            // configures it once when the view is created.
            AndroidView(modifier = Modifier.fillMaxWidth(), factory = {
                AhaNavigationBar(it).apply {
                    setBackButtonIcon(R.drawable.ic_arrow_back_new)
                    setTitle(getString(R.string.delete_account))
                    setOnBackButtonClickListener { activity?.onBackPressed() }
                }
            })
            // Vertical scrolling keeps both buttons reachable when the text is taller than the
            // screen.
            Column(modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)) {
                Image(
                    painter = painterResource(id = R.drawable.img_delete_user_account),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                Text(
                    text = getString(R.string.delete_account_title),
                    style = ShimmerTheme.headlineMedium,
                    modifier = Modifier.padding(top = 24.dp)
                )
                Text(
                    text = getString(R.string.delete_account_note),
                    style = ShimmerTheme.bodySmall.copy(color = AhaColors.textPrimary),
                    modifier = Modifier.padding(top = 16.dp)
                )
                Text(
                    text = getString(R.string.delete_account_requirement1),
                    style = ShimmerTheme.bodySmall.copy(color = AhaColors.textSecondary),
                    modifier = Modifier.padding(top = 16.dp)
                )
                Text(
                    text = getString(R.string.delete_account_requirement2),
                    style = ShimmerTheme.bodySmall.copy(fontWeight = FontWeight.Bold),
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp)
                )
                Text(
                    text = getString(R.string.delete_account_requirement3),
                    style = ShimmerTheme.bodySmall.copy(color = AhaColors.textSecondary),
                    modifier = Modifier.padding(top = 16.dp)
                )
                // Modifier order matters: the top padding comes before the background and so sits
                // outside the colored area, while the final vertical padding lies inside both the
                // background and the clickable area.
                Text(
                    text = getString(R.string.keep_my_account),
                    style = ShimmerTheme.titleSmall.copy(color = AhaColors.background),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                        .background(AhaColors.primary, RoundedCornerShape(4.dp))
                        .clickable {
                            returnToPreviousScreen()
                        }
                        .padding(vertical = 12.dp)
                )
                // Configured like the keep button above, but with the error color, and tapping it
                // only opens the confirmation dialog.
                Text(
                    text = getString(R.string.delete_account),
                    style = ShimmerTheme.titleSmall.copy(color = AhaColors.textPrimary),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .background(AhaColors.error, RoundedCornerShape(4.dp))
                        .clickable {
                            showDeleteConfirmDialog()
                        }
                        .padding(vertical = 12.dp)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole view is a ComposeView, and AppTheme wraps BuildMainUI so the theme values are
        // provided to the screen's composables.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    BuildMainUI()
                }
            }
        }
    }
}
