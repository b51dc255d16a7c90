/*
 * Confirms and carries out deletion of the signed-in account, then signs the user out. A click on
 * the delete button opens a confirm dialog, and confirming observes the view model's delete
 * result, whose loading, success and error states drive the spinner, the logout or an error
 * message. Logout clears user data on a background executor, then moves to the main thread to end
 * sessions and open login in a fresh task. codWarningShown is written by the error path and read
 * by the keep-account button to pick its analytics event.
 */
package com.garrefen.userprofile

import app.analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.AppContainer
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.chat.ChatManager
import com.garrefen.userprofile.viewmodel.ProfileViewModel
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.facebook.login.LoginManager
import databinding.DeleteAccountBinding
import exceptions.NotAcceptableException
import state.Resource
import state.Status
import util.MessageUtils

class DeleteUserAccountActivity : BaseDeleteUserAccountActivity(), View.OnClickListener {
    /**
     * Becomes true only when a delete attempt fails with the COD_NOT_EMPTY code, and stays true
     * for the life of this activity.
     */
    private var codWarningShown: Boolean = false
    private lateinit var binding: DeleteAccountBinding
    private val viewModelDelegate: ProfileViewModel by viewModels()

    override fun onClick(view: View?) {
        // A null view or any id other than the three buttons registered in onCreate falls through
        // and does nothing.
        when (view?.id) {
            R.id.btnDeleteAccount -> showDeleteConfirmDialog()
            R.id.btnBack -> onBackPressed()
            R.id.btnKeepAccount -> onKeepAccountClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        listOf<View>(binding.btnKeepAccount, binding.btnBack, binding.btnDeleteAccount).forEach { view ->
            view.setOnClickListener(this)
        }
    }

    private fun showDeleteConfirmDialog() {
        AnalyticsManager.trackEvent("Profile", "del_account_del")

        UserDialogUtils.showDialog(
            this,
            getString(R.string.delete_confirm_title),
            getString(R.string.delete_confirm_des),
            R.string.cancel,
            R.string.confirm,
            object : MaterialDialog.ButtonCallback() {
                override fun onNegative(dialog: MaterialDialog?) {
                    super.onNegative(dialog)
                    AnalyticsManager.trackEvent("Profile", "del_account_del_warning_cancel")
                }

                override fun onPositive(dialog: MaterialDialog) {
                    super.onPositive(dialog)
                    requestAccountDeletion(this@DeleteUserAccountActivity)
                    AnalyticsManager.trackEvent("Profile", "del_account_del_warning_confirm")
                }
            })
        // Logged once the dialog has been requested, so this warning event comes before any cancel
        // or confirm event from its buttons.
        AnalyticsManager.trackEvent("Profile", "del_account_del_warning")
    }

    private fun requestAccountDeletion(activity: DeleteUserAccountActivity) {
        activity.observeDeleteState()
    }

    private fun observeDeleteState() {
        // Each confirm subscribes, tied to this activity's lifecycle, to the LiveData that
        // deleteAccount returns, and every emitted resource goes to handleDeleteState.
        viewModelDelegate.deleteAccount().observe(this) { resource ->
            handleDeleteState(this, resource)
        }
    }

    private fun handleDeleteState(activity: DeleteUserAccountActivity, resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> activity.showLoading()
            Status.SUCCESS -> {
                activity.hideLoading()
                activity.logout()
            }

            Status.ERROR -> {
                activity.hideLoading()
                // Starts from the exception message, or empty when there is no error or no
                // message.
                var error: String = resource.error?.message ?: ""
                resource.error?.let {
                    // The server explains why the account cannot be deleted yet
                    if (it is NotAcceptableException) {
                        // For this exception the mapped text replaces the message entirely, and an
                        // unknown code yields an empty string that falls through to the generic
                        // text below. Example: errorCode COD_NOT_EMPTY logs the not-satisfy event,
                        // sets codWarningShown and shows the COD message.
                        error = when (it.errorCode) {
                            "ORDER_STILL_EXISTED" ->
                                activity.getString(R.string.delete_profile_order_error)

                            "ORDER_STORE_STILL_EXISTED" ->
                                activity.getString(R.string.delete_profile_store_order_error)

                            "COD_NOT_EMPTY" -> {
                                AnalyticsManager.trackEvent("Profile", "del_account_del_not_satisfy")
                                activity.codWarningShown = true
                                activity.getString(R.string.delete_profile_cod_error)
                            }

                            else -> ""
                        }
                    }
                }
                // Covers a missing message and any unmapped NotAcceptableException code.
                if (error.isEmpty()) {
                    error = activity.getString(R.string.something_went_wrong)
                }
                MessageUtils.show(activity, error)
            }

            else -> {}
        }
    }

    private fun onKeepAccountClicked() {
        // After a COD failure, leaving this screen records the not-satisfy return event instead of
        // the plain return event.
        val screenEvent =
            if (this.codWarningShown)
                "del_account_del_not_satisfy_return"
            else
                "del_account_return"
        AnalyticsManager.trackEvent("Profile", screenEvent)
        onBackPressed()
    }

    override fun logout() {
        // If the container has no executors or no background executor, the safe calls skip the
        // work and the user stays signed in.
        AppContainer.getInstance().executors
            ?.background()?.execute(Runnable { runLogoutOnExecutor(this@DeleteUserAccountActivity) })
    }

    companion object {
        // Clears the user data off the main thread, then finishes the logout on the main thread
        private fun runLogoutOnExecutor(activity: DeleteUserAccountActivity) {
            AppContainer.getInstance().clearUserData()

            AppContainer.getInstance().executors
                ?.mainThread()?.execute(Runnable { performLogout(activity) })
        }

        private fun performLogout(activity: DeleteUserAccountActivity) {
            AppContainer.getInstance().notifyEvent("logout")
            LoginManager.getInstance()?.logOut()
            // The new-task and clear-task flags replace this activity and the rest of its task
            // with the login screen, so back does not return here.
            AppContainer.getInstance().createLoginIntent(activity, 7) { intent: Intent ->
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
            }

            // The chat connection is closed last, after the login intent has been requested.
            ChatManager.disconnect()
        }
    }
}
