/*
 * Offers Google and Facebook sign-in and exchanges the provider's token for an app token through
 * DataGateway.fetchSocialToken. A provider result is first handed to a shared
 * PhonePermissionFragment, which runs the login lambda or a sign-out lambda. On a new app token,
 * the fragment stores it, relaunches the app and finishes the activity. If the token comes back as
 * "no account", the provider's name and email go into UserBaseApp and the host switches to
 * registration. Server error codes open account-locked, temporary-lock or account-deleted popups,
 * and a successful call also queues a unique UploadAndroidIdWorker job.
 */
package com.garrefen.userauth.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics.AnalyticsManager
import app.binding3.SocialNetworkSignInFragmentBinding
import app.config3.AppConfig
import app.exception.ApiError
import app.exception.AuthException
import app.exception.ServerErrorWithCode
import app.gateway.DataGateway
import app.task.RequestCallback
import app.util.ErrorMessages
import app.util.Logger
import app.util.ToastHelper
import app.util2.showFragmentToast
import com.garrefen.library.BaseApplication
import com.garrefen.userauth.R
import com.garrefen.userauth.UploadAndroidIdWorker
import com.garrefen.userauth.password.PasswordActivity
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userwidget.databinding.PopupOneButtonBinding
import com.garrefen.userwidget.dialog.PopupDialog
import com.garrefen.userwidget.dialog.TemporaryLockAccountPopup
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import imagepicker.PhonePermissionFragment
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SocialNetworkSignInFragment :
    SocialNetworkSignInFragmentBase(),
    FacebookCallback<LoginResult>,
    GoogleApiClient.OnConnectionFailedListener {
    private lateinit var binding: SocialNetworkSignInFragmentBinding
    private var googleSignInClient: GoogleSignInClient? = null
    private var facebookCallbackManager: CallbackManager? = null
    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the fragment is created. A failed Google result throws ApiException from getResult
     * and only shows a toast. A good account goes through the permission fragment; if that
     * fragment is still null, neither lambda runs and nothing happens.
     */
    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        try {
            val account = task.getResult(ApiException::class.java)
            telephonyFragment?.runWhenPermitted(
                {
                    loginWithGoogle(account)
                },
                {
                    googleSignInClient?.signOut()
                })
        } catch (e: ApiException) {
            e.printStackTrace()
            showFragmentToast(R.string.login_gg_fail)
        }
    }

    /**
     * The ID token request is what fills account.idToken; loginWithGoogle does nothing without it.
     * This needs an attached activity, so it runs from onCreateView.
     */
    private fun configureGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(AppConfig.getInstance().googleClientId())
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
    }

    /**
     * Called when the backend returns the Facebook token itself instead of an app token. It asks
     * the Graph API for only the email and name fields, copies them into UserBaseApp with null
     * fallbacks, and moves the host to registration with an "account not found" toast.
     */
    private fun requestFacebookProfile(accessToken: AccessToken?) {
        val request = GraphRequest.newMeRequest(accessToken) { obj, response ->
            UserBaseApp.instance.setUserName(obj?.optString("name", null))
            UserBaseApp.instance.email = obj?.optString("email", null)
            activity?.let {
                if (it is AuthenticateActivity) it.switchToRegister()
                showFragmentToast(R.string.unable_find_account)
            }
        }
        val parameters = Bundle()
        parameters.putString("fields", "email,name")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * The first flag passed to fetchSocialToken is true for Facebook and false for Google; the
     * Facebook access token string is sent with the stored phone. An AuthException thrown while
     * starting the call is only logged.
     */
    private fun loginWithFacebook(loginResult: LoginResult) {
        try {
            val phone = UserBaseApp.instance.userPhone
            apiController.fetchSocialToken(
                true,
                loginResult.accessToken.token,
                phone,
                {
                    // REPLACE on a single unique name means repeated logins keep at most one
                    // pending upload job, and a newer request cancels the older one.
                    context?.let {
                        val request = OneTimeWorkRequest.Builder(
                            UploadAndroidIdWorker::class.java
                        ).build()
                        WorkManager.getInstance(requireContext())
                            .enqueueUniqueWork(
                                "UploadAndroidIdWorker",
                                ExistingWorkPolicy.REPLACE,
                                request
                            )
                    }
                },
                object :
                    RequestCallback<String>(this) {
                    // Only three server codes get a popup. Any other ServerErrorWithCode shows
                    // nothing, while non-server errors get a toast. In every case the Facebook
                    // session is logged out so the next attempt starts from a fresh login.
                    override fun onError(error: Throwable): Boolean {
                        if (error is ServerErrorWithCode) {
                            when (error.getErrorCode()) {
                                "DEACTIVATED_USER_WRONG_PASSCODE" -> {
                                    showAccountLockedPopup(error.getExtra("user_id") as String?)
                                }
                                "BANNED_USER" -> {
                                    showTemporaryLockPopup(error)
                                }
                                "USER_DEACTIVATED_FROM_APP" -> {
                                    showAccountDeletedPopup()
                                }
                            }
                        } else {
                            activity?.let {
                                ErrorMessages.showError(
                                    it.applicationContext,
                                    error,
                                    R.string.login_fb_fail
                                )
                            }
                        }
                        LoginManager.getInstance().logOut()
                        return true
                    }

                    // Logs out of Facebook as soon as the request starts; the access token has
                    // already been captured in loginResult.
                    override fun onRequest() {
                        LoginManager.getInstance().logOut()
                    }

                    override fun onSuccess(result: String) {
                        // The result is compared with the Facebook token. A different string is a
                        // new app token. For example, sending token "abc" and getting "abc" back
                        // means no account exists, so the profile is fetched for registration.
                        if (loginResult.accessToken.token != result) {
                            UserBaseApp.instance.setToken(result)
                            activity?.let {
                                BaseApplication.getInstance().onLaunch(activity, Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity?.finish()
                            }

                            val bundle = bundleOf(
                                "fb_url" to "https://www.facebook.com/profile.php?id=${UserBaseApp.instance.facebookId}"
                            )
                            AnalyticsManager.trackEventWithParams(
                                "login",
                                "fb_login_btn",
                                "success",
                                bundle
                            )
                        } else {
                            requestFacebookProfile(loginResult.accessToken)
                        }
                    }
                }
            )
        } catch (e: AuthException) {
            Logger.log("IMEI", "null")
        }
    }

    /**
     * Does nothing when the account or its ID token is null. Otherwise it uses the same token
     * exchange as Facebook, with the Google ID token.
     */
    private fun loginWithGoogle(account: GoogleSignInAccount?) {
        if (account != null && account.idToken != null) {
            try {
                val phone = UserBaseApp.instance.userPhone
                apiController.fetchSocialToken(
                    false,
                    account.idToken,
                    phone,
                    {
                        context?.let {
                            val request = OneTimeWorkRequest.Builder(
                                UploadAndroidIdWorker::class.java
                            ).build()
                            WorkManager.getInstance(requireContext())
                                .enqueueUniqueWork(
                                    "UploadAndroidIdWorker",
                                    ExistingWorkPolicy.REPLACE,
                                    request
                                )
                        }
                    },
                    object :
                        RequestCallback<String>(this) {
                        // Mirrors the Facebook error handling, including the Facebook logout, but
                        // with the Google failure message as the fallback.
                        override fun onError(error: Throwable): Boolean {
                            if (error is ServerErrorWithCode) {
                                when (error.getErrorCode()) {
                                    "DEACTIVATED_USER_WRONG_PASSCODE" -> {
                                        showAccountLockedPopup(error.getExtra("user_id") as String?)
                                    }
                                    "BANNED_USER" -> {
                                        showTemporaryLockPopup(error)
                                    }
                                    "USER_DEACTIVATED_FROM_APP" -> {
                                        showAccountDeletedPopup()
                                    }
                                }
                            } else {
                                activity?.let {
                                    ErrorMessages.showError(
                                        it.applicationContext,
                                        error,
                                        R.string.login_gg_fail
                                    )
                                }
                            }
                            LoginManager.getInstance().logOut()
                            return true
                        }

                        override fun onRequest() {}

                        override fun onSuccess(result: String) {
                            // Unlike the Facebook path, this compares the result with the stored
                            // googleId. A missing googleId, or a result equal to it, means
                            // registration. Only a different string is stored as the app token.
                            if (UserBaseApp.instance.googleId == null || UserBaseApp.instance.googleId == result) {
                                UserBaseApp.instance.setUserName(account.displayName)
                                UserBaseApp.instance.email = account.email
                                val authenticateActivity = activity
                                if (authenticateActivity is AuthenticateActivity) {
                                    authenticateActivity.switchToRegister()
                                }
                                activity?.let {
                                    Toast.makeText(
                                        it.applicationContext,
                                        R.string.unable_find_account,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                // Signing out of Google lets the account chooser appear again on
                                // the next tap instead of reusing this account.
                                googleSignInClient?.signOut()
                            } else {
                                UserBaseApp.instance.setToken(result)
                                activity?.let {
                                    BaseApplication.getInstance().onLaunch(it, Intent.FLAG_ACTIVITY_NEW_TASK)
                                    it.finish()
                                }
                            }
                        }
                    }
                )
            } catch (e: AuthException) {
                Logger.log("IMEI", "null")
            }
        }
    }

    /**
     * Required by the OnConnectionFailedListener interface; no action is taken.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    /**
     * Facebook login success enters the same permission gate as Google. If the gate declines, the
     * Facebook session is logged out.
     */
    override fun onSuccess(loginResult: LoginResult) {
        telephonyFragment?.runWhenPermitted(
            {
                loginWithFacebook(loginResult)
            },
            {
                LoginManager.getInstance()?.logOut()
            })
    }

    override fun onCancel() {
        AnalyticsManager.trackEvent(
            "login",
            "fb_login_btn",
            "cancel",
            null
        )
    }

    /**
     * Shows a generic toast and records an "error" event. requireContext throws if the fragment is
     * detached when the SDK reports the error.
     */
    override fun onError(error: FacebookException) {
        error.printStackTrace()
        ToastHelper.showToast(requireContext(), getString(R.string.something_went_wrong))
        AnalyticsManager.trackEvent(
            "login",
            "fb_login_btn",
            "error",
            null
        )
    }

    /**
     * Used by both login paths. Because it is lateinit, a login before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiController: DataGateway
    /**
     * Wires the visible login buttons. The Facebook button requests profile and email, reports to
     * this fragment, and sends its results to the CallbackManager. Google sign-in is configured
     * last.
     */
    private fun setupLoginButtons(binding: SocialNetworkSignInFragmentBinding) {
        binding.tvGoogleLogin.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_google,
            0,
            0,
            0
        )
        binding.btnFacebookLogin.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_facebook_white,
            0, 0, 0
        )
        // Email must be granted here for the Graph request in requestFacebookProfile to return it.
        binding.btnFacebookLogin.setPermissions("public_profile", "email")

        binding.btnFacebookLogin.setFragment(this)
        // The manager is kept in a field because onActivityResult must forward results to it;
        // without that, none of the FacebookCallback methods would fire.
        facebookCallbackManager = CallbackManager.Factory.create()?.also {
            binding.btnFacebookLogin.registerCallback(it, this)
        }

        // Initializes the Facebook SDK with the application context.
        FacebookSdk.sdkInitialize(requireActivity().applicationContext)
        configureGoogleSignIn()
    }

    /**
     * Forwards the Facebook login result to the CallbackManager before the default handling, since
     * the Facebook button was bound to this fragment with setFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both branches send a click event tagged with screen "login". Google launches its own sign-in
     * intent through signInLauncher. The custom Facebook view forwards to the configured Facebook
     * button with performClick, so permissions and callbacks come from setupLoginButtons.
     */
    fun onClick(v: View) {
        val id = v.id
        val bundle = bundleOf("screen" to "login")
        if (id == R.id.gg_sign_in_button) {
            signInLauncher.launch(googleSignInClient?.signInIntent)
            AnalyticsManager.sendEvent(
                "login",
                "by_google_click",
                null,
                bundle,
                AnalyticsManager.EventGroup.BasicGroup
            )
        } else if (id == R.id.fb_login_custom_btn) {
            AnalyticsManager.sendEvent(
                "login",
                "by_facebook_click",
                null,
                bundle,
                AnalyticsManager.EventGroup.BasicGroup
            )
            binding.btnFacebookLogin.performClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's layoutInflater rather than the inflater parameter. The
        // binding is kept in a lateinit field because onClick uses it later.
        binding = SocialNetworkSignInFragmentBinding.inflate(
            layoutInflater,
            container,
            false
        )
        // Gives the layout binding this fragment. Buttons are then configured before the root view
        // is returned.
        binding.setFragment(this)
        setupLoginButtons(binding)
        return binding.root
    }

    private fun logPasscodeCheckPhoneClose() {
        AnalyticsManager.trackAction(
            "login",
            "passcode_check_phone_close"
        )
    }

    private fun logPasscodeCheckPhone() {
        AnalyticsManager.trackAction(
            "login",
            "passcode_check_phone"
        )
    }

    /**
     * Shows a one-button popup in the child fragment manager. Its only action closes it.
     */
    private fun showAccountDeletedPopup() {
        val dialog = PopupDialog.newInstance(R.layout.popup_one_button)
        dialog.setOnViewCreated {
            (it as? PopupOneButtonBinding)?.run {
                setTitle(dialog.getString(R.string.account_deleted))
                setBody(dialog.getString(R.string.account_deleted_des))
                setButtonLabel(dialog.getString(R.string.close_label))
                btnAction.setOnClickListener { dialog.dismiss() }
            }
        }
        dialog.show(
            childFragmentManager,
            PopupDialog::class.java.simpleName
        )
    }

    /**
     * Records the check before showing the popup; closing it records a separate event. The action
     * button works only with a non-empty userId. It stores that id as the phone, then opens
     * PasswordActivity in request-link mode. An empty id leaves the button doing nothing and the
     * popup open.
     */
    private fun showAccountLockedPopup(userId: String?) {
        logPasscodeCheckPhone()
        val dialog = PopupDialog.newInstance(R.layout.popup_one_button)
        dialog.setOnViewCreated {
            (it as? PopupOneButtonBinding)?.run {
                setTitle(dialog.getString(R.string.account_locked_error))
                setBody(dialog.getString(R.string.account_locked_error_des))
                setButtonLabel(dialog.getString(R.string.get_password_reset_link))
                btnClose.visibility = View.VISIBLE
                this.btnClose.setOnClickListener {
                    logPasscodeCheckPhoneClose()
                    dialog.dismiss()
                }
                btnAction.setOnClickListener {
                    if (!userId.isNullOrEmpty()) {
                        UserBaseApp.instance.setPhone(userId)
                        dialog.context?.let {
                            Intent(it, PasswordActivity::class.java).apply {
                                putExtras(bundleOf("password_action" to "request_link"))
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            }.also { intent -> it.startActivity(intent) }
                        }
                    }
                }
            }
        }
        dialog.show(
            childFragmentManager,
            PopupDialog::class.java.simpleName
        )
    }

    /**
     * The countdown extra must be an Int. If it is missing, null or zero, nothing is shown. For
     * example, 120 opens a lock popup counting 120 seconds with the error's description.
     */
    private fun showTemporaryLockPopup(error: ApiError) {
        val message = ErrorMessages.getErrorDescription(error)
        val countingTime = error.getExtra("countdown_in_second") as Int? ?: return

        if (countingTime == 0) return
        val popup = TemporaryLockAccountPopup.newInstance(message, countingTime)
        popup.show(childFragmentManager, popup::class.java.simpleName)
    }


    companion object {
    }

    /**
     * Null until the coroutine in onAttach has run. While it is null, both login entry points skip
     * the login silently.
     */
    private var telephonyFragment: PhonePermissionFragment? = null
    /**
     * One PhonePermissionFragment is shared per activity by looking it up under a fixed tag. This
     * fragment reuses an existing instance instead of adding a second.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaches the shared telephony fragment once the host activity is created
        activity?.let { hostActivity ->
            hostActivity.lifecycleScope.launch {
                // Waits until the host activity reaches CREATED so its fragment manager can accept
                // the transaction.
                hostActivity.whenCreated {
                    val fm = activity!!.supportFragmentManager

                    val transaction = fm.beginTransaction()
                    if (fm.findFragmentByTag("TelephonyManagerFragment") == null) {
                        telephonyFragment = PhonePermissionFragment()
                        transaction.add(telephonyFragment!!, "TelephonyManagerFragment").commit()
                    } else {
                        telephonyFragment =
                            fm.findFragmentByTag("TelephonyManagerFragment") as PhonePermissionFragment?
                    }
                    // Cancels the coroutine after a single lookup or add, so the block does not
                    // run again.
                    this@launch.cancel()
                }
            }
        }
    }
}
