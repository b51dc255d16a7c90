/*
 * Hosts the password screens: it reads an action and two tokens from the launching intent, chooses
 * the navigation graph's start screen from the action, and hands all three to that screen as graph
 * arguments. Fragments can register a callback that runs before default back handling, and can
 * request logout, which clears the session on a background executor, then opens authentication in
 * a fresh task.
 */
package com.garrefen.userauth.password

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.garrefen.library.chat.ChatRepository
import com.garrefen.userauth.R
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.facebook.login.LoginManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.PasswordBinding
import app.util2.createIntent

@AndroidEntryPoint
class PasswordActivity : Hilt_PasswordActivity() {
    private lateinit var binding: PasswordBinding

    private var resetPasswordToken: String? = null
    private var verifyOtpToken: String? = null
    /**
     * Holds a single callback; registering again replaces the previous one.
     */
    private var onBackPressedCallback: (() -> Unit)? = null
    private var passwordAction: String = "create"

    fun setOnBackPressedCallback(callback: () -> Unit) {
        onBackPressedCallback = callback
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras must be read first, because setupNavGraph uses them for the start screen and the
        // arguments.
        readIntentExtras()
        setupNavGraph()
    }

    private fun setupNavGraph() {
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment)?.let {
            val navGraph = it.navController.navInflater.inflate(R.navigation.password_navigation)
            // "create" and "update" open the same screen, and any unknown action falls back to the
            // login password screen; a missing extra counts as "create".
            navGraph.setStartDestination(
                when (passwordAction) {
                    "create" -> R.id.newPasswordFragment
                    "update" -> R.id.newPasswordFragment
                    "reset" -> R.id.resetPasswordFragment
                    "enable_biometric" -> R.id.enableBiometricFragment
                    "request_link" -> R.id.requestPasswordLinkFragment
                    else -> R.id.loginPasswordFragment
                }
            )
            // The token arguments are null when the matching extras were not sent.
            it.navController.setGraph(
                navGraph,
                bundleOf(
                    "token" to verifyOtpToken,
                    "forgotPasswordToken" to resetPasswordToken,
                    "passwordAction" to passwordAction
                )
            )
        }
    }

    private fun readIntentExtras() {
        passwordAction =
            intent?.getStringExtra("password_action") ?: "create"
        verifyOtpToken = intent?.getStringExtra("verify_otp_token")
        resetPasswordToken = intent?.getStringExtra("reset_password_token")

    }

    override fun onBackPressed() {
        // The callback runs before super, so its effects happen before the activity goes back.
        onBackPressedCallback?.invoke()
        super.onBackPressed()
    }

    // Public method to trigger logout from fragments
    fun logoutUser() {
        logout()
    }

    override fun logout() {
        // The session is cleared on the disk IO executor, then navigation moves to the main
        // thread. If the executors are null, nothing happens.
        UserBaseApp.getInstance().getExecutors()?.diskIO?.execute {
            UserBaseApp.getInstance().clearSession()

            UserBaseApp.getInstance().getExecutors()?.mainThread
                ?.execute {
                    clearSessionAndRestart(this@PasswordActivity)
                }
        }
    }

    companion object {
        /**
         * Finishes logout on the main thread and opens the authentication screen.
         */
        private fun clearSessionAndRestart(activity: PasswordActivity) {
            // Broadcasts the logout, ends the Facebook SDK login session and clears chat data
            // before navigating.
            UserBaseApp.getInstance().notifyEvent("logout")
            LoginManager.getInstance().logOut()
            ChatRepository.clear()

            // Navigate to auth screen
            activity.createIntent(Destination.Authenticate)?.let {
                // NEW_TASK with CLEAR_TASK removes existing activities, so Back cannot return to
                // the password screens; if no intent is created, nothing starts.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(it)
            }
        }
    }
}
