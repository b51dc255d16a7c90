/*
 * Shows a prompt that links a Facebook or Google account to the current session. Google sign-in
 * goes through a sign-in intent read back in onActivityResult, and Facebook goes through
 * btnFacebook, whose results arrive via callbackManager in onSuccess, onError and onCancel. Both
 * paths send a token to linkAccount. A successful link calls refreshProfile, which copies the
 * fetched user into UserBaseApp and logs success. analyticsBundle, built by trackPopUp during
 * onCreate, is shared by most later events, and isFacebookFlow and isConnected carry the link
 * outcome into the refresh callback.
 */
package com.garrefen.userprofile

import app.analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.extensions.applyEnterCoverTransition
import app.extensions.applyExitCoverTransition
import com.garrefen.library.model.User
import com.garrefen.usercore.UserBaseApp
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import app.config3.AppConfig
import app.userprofile.binding.ActivityLinkSocialAccountBinding
import app.gateway.DataGateway
import javax.inject.Inject
import app.client.util.AppPreferences
import app.client.util.RemoteConfigHelper
import app.task.RequestCallback
import app.util.ErrorMessages
import app.util.ToastHelper

/**
 * Activity to link a Facebook or Google account.
 */
class LinkSocialAccountActivity : LinkSocialAccountActivityBase(), FacebookCallback<LoginResult> {

    private lateinit var binding: ActivityLinkSocialAccountBinding
    /**
     * Created in setupUI and registered with btnFacebook; onActivityResult forwards every result
     * to it so the Facebook callbacks below fire.
     */
    private var callbackManager: CallbackManager? = null
    private var googleSignInClient: GoogleSignInClient? = null

    @Inject
    lateinit var apiController: DataGateway

    /**
     * Identifies the Google sign-in result in onActivityResult; Facebook results are routed by
     * callbackManager instead.
     */
    private val signInRequestCode = 101

    /**
     * Set together with isConnected only when a link succeeds, just before refreshProfile, whose
     * callback reads both.
     */
    private var isFacebookFlow: Boolean = false
    private var isConnected: Boolean = false

    /**
     * Null until trackPopUp runs in onCreate; it is shared and changed by later events, so keys
     * added to it persist unless removed.
     */
    private var analyticsBundle: Bundle? = null

    override fun isTranslucentMode(): Boolean {
        return false
    }

    // -------------------------------------------------------------------------
    // Lifecycle Methods
    // -------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEnterCoverTransition()
        // The binding must be inflated before the setup calls below, which all read views from it.
        binding = ActivityLinkSocialAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupUI()
        initGoogleSignIn()
        setupListeners()
        updateUIFromRemoteConfig()
        // Written on every creation, whether or not the user goes on to link an account.
        AppPreferences.saveBoolean("ask_link_social", true)
        UserBaseApp.getInstance().isSessionActive = true
        trackPopUp()
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, however the screen was closed.
        UserBaseApp.getInstance().markPriorityShown(3)
    }

    private fun setupToolbar() {
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(null)
        supportActionBar?.setTitle("")
        removeToolbarElevation()
    }

    private fun setupUI() {
        updateSystemUI()
        binding.btnFacebook.setPermissions("public_profile", "email")
        callbackManager = CallbackManager.Factory.create()
        // Registers this activity as the FacebookCallback, so the onSuccess, onError and onCancel
        // overrides receive the button's login results.
        callbackManager?.let { binding.btnFacebook.registerCallback(it, this) }
        FacebookSdk.sdkInitialize(applicationContext)
    }

    private fun initGoogleSignIn() {
        // The ID token is what handleGoogleAccount sends; an account without one is dropped
        // without linking.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(AppConfig.getInstance().googleClientId())
            .requestEmail()
            .build()
        googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this, gso)
    }

    // -------------------------------------------------------------------------
    // Interaction Handling
    // -------------------------------------------------------------------------

    private fun setupListeners() {
        binding.layoutContent.setOnClickListener { onConnectGoogleClicked() }
        binding.layoutRoot.setOnClickListener { onConnectFacebookClicked() }
        // tvTitle acts as the "ask me later" control, which just closes the screen.
        binding.tvTitle.setOnClickListener { onAskLaterClicked() }
    }

    private fun updateUIFromRemoteConfig() {
        // When the flag is on, the ask-later control is hidden, and with back disabled the user
        // cannot dismiss the prompt until a link fails.
        if (RemoteConfigHelper.getBooleanFlag("force_link_social")) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
        }
    }

    private fun trackPopUp() {
        AnalyticsManager.trackScreen("LinkSocialAccount")
        analyticsBundle = Bundle().apply {
            putString("user_id", UserBaseApp.getInstance().firebaseToken)
            // The city list is added only when cityIds is non-null.
            UserBaseApp.getInstance().cityIds?.let { putStringArrayList("city_id", it as ArrayList<String>) }
            putBoolean("force", RemoteConfigHelper.getBooleanFlag("force_link_social"))
        }
        AnalyticsManager.logEvent("LinkSocialAccount", "pop_up", null, analyticsBundle)
    }


    private fun onConnectGoogleClicked() {
        launchGoogleSignIn()
        AnalyticsManager.logEvent("LinkSocialAccount", "connect_google_btn", null, analyticsBundle)
    }

    private fun onConnectFacebookClicked() {
        // btnFacebook is clicked programmatically; the login result comes back through
        // callbackManager into onSuccess below.
        binding.btnFacebook.performClick()
        AnalyticsManager.logEvent("LinkSocialAccount", "connect_facebook_btn", null, analyticsBundle)
    }

    private fun onAskLaterClicked() {
        AnalyticsManager.logEvent("LinkSocialAccount", "ask_me_later", null, analyticsBundle)
        finish()
    }

    // -------------------------------------------------------------------------
    // Social Login Logic
    // -------------------------------------------------------------------------

    private fun launchGoogleSignIn() {
        // If the client or intent is null, nothing launches, though the click is still logged.
        googleSignInClient?.signInIntent?.let {
            startActivityForResult(it, signInRequestCode)
        }
    }

    private fun handleGoogleAccount(account: GoogleSignInAccount?) {
        // A null account or missing token returns quietly: no toast, no event.
        val idToken = account?.idToken ?: return
        linkAccount(isFacebook = false, token = idToken)
    }

    private fun linkAccount(isFacebook: Boolean, token: String) {
        // Paired with hideLoading in onRequest.
        showLoading()
        apiController.linkSocialAccount(isFacebook, token, false, object : RequestCallback<Unit>() {

            override fun onRequest() {
                // Facebook sessions are logged out here because only the token was needed for the
                // link.
                if (isFacebook) LoginManager.getInstance().logOut()
                hideLoading()
            }

            override fun onSuccess(result: Unit) {
                ToastHelper.showSuccessToast(this@LinkSocialAccountActivity, getString(R.string.link_social_succes))
                // These flags must be set before refreshProfile, since its callback checks them.
                isFacebookFlow = isFacebook
                isConnected = true
                refreshProfile()
            }

            override fun onError(error: Throwable): Boolean {
                ErrorMessages.showError(this@LinkSocialAccountActivity, error, R.string.something_went_wrong)
                // The message is added only for this event and removed right after, so events
                // sharing the bundle don't carry a stale error.
                analyticsBundle?.putString("error_message", error.message)
                AnalyticsManager.logEvent("LinkSocialAccount", if (isFacebook) "connect_facebook_failed" else "connect_google_failed", null, analyticsBundle)
                analyticsBundle?.remove("error_message")
                // Logs out of Facebook even when the failed link was a Google one.
                LoginManager.getInstance().logOut()
                // Shows the ask-later control again even if the force flag hid it, so the user can
                // leave after a failure.
                binding.tvTitle.visibility = View.VISIBLE
                return super.onError(error)
            }
        })
    }

    private fun refreshProfile() {
        // Without a session id nothing is fetched, so the screen stays open after the success
        // toast.
        if (UserBaseApp.getInstance().sessionId != null) {
            apiController.fetchUserWithProgress(true, object : RequestCallback<User>(this) {
                override fun onRequest() {
                    // Closes the screen in onRequest, while onSuccess still updates UserBaseApp
                    // and logs analytics.
                    finish()
                }

                override fun onSuccess(result: User) {
                    UserBaseApp.getInstance().setUserName(result?.name)
                    UserBaseApp.getInstance().setPhone(result?.phone)
                    UserBaseApp.getInstance().email = result?.email
                    UserBaseApp.getInstance().facebookId = result?.facebookId
                    UserBaseApp.getInstance().googleId = result?.googleId

                    // Success is logged only after a link set isConnected, with the id matching
                    // the flow, e.g. google_id for a Google link.
                    if (isConnected) {
                        if (isFacebookFlow) {
                            analyticsBundle?.putString("facebook_id", result?.facebookId)
                        } else {
                            analyticsBundle?.putString("google_id", result?.googleId)
                        }
                        AnalyticsManager.logEvent("LinkSocialAccount", if (isFacebookFlow) "connect_facebook_successfully" else "connect_google_successfully", null, analyticsBundle)
                    }

                }
            })
        }
    }

    override fun onError(error: FacebookException) {
        // Uses a fresh bundle rather than analyticsBundle; the message falls back to
        // error.toString() when empty.
        val bundle = Bundle().apply {
            putString("user_id", UserBaseApp.getInstance().firebaseToken)
            UserBaseApp.getInstance().cityIds?.let { putStringArrayList("city_id", it as ArrayList<String>) }
            putBoolean("force", RemoteConfigHelper.getBooleanFlag("force_link_social"))
            putString("error_message", if (error.message.isNullOrEmpty()) error.toString() else error.message)
        }
        AnalyticsManager.logEvent("LinkSocialAccount", "connect_facebook_failed", null, bundle)
    }

    /**
     * Cancelling the Facebook login logs nothing and leaves the screen unchanged.
     */
    override fun onCancel() {}

    // -------------------------------------------------------------------------
    // onActivityResult
    // -------------------------------------------------------------------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded for every request code, so the Facebook button receives its own results.
        callbackManager?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == signInRequestCode) {
            try {
                val task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data)
                // getResult throws ApiException when sign-in fails, which leads to the catch block
                // below.
                val account = task.getResult(ApiException::class.java)
                handleGoogleAccount(account)
            } catch (e: ApiException) {
                ToastHelper.showErrorToast(this, getString(R.string.login_gg_fail))
                val bundle = Bundle().apply {
                    putString("user_id", UserBaseApp.getInstance().firebaseToken)
                    UserBaseApp.getInstance().cityIds?.let { putStringArrayList("city_id", it as ArrayList<String>) }
                    putBoolean("force", RemoteConfigHelper.getBooleanFlag("force_link_social"))
                    // Falls back to the localized failure text when the exception has no message.
                    putString("error_message", if (e.message.isNullOrEmpty()) getString(R.string.login_gg_fail) else e.message)
                }
                AnalyticsManager.logEvent("LinkSocialAccount", "connect_google_failed", null, bundle)
            }
        }
    }

    override fun onSuccess(result: LoginResult) {
        // The Facebook access token string is sent as the link token.
        linkAccount(isFacebook = true, token = result.accessToken.token)
    }

    override fun finish() {
        super.finish()
        // Applied after every finish, whether from ask-later or the profile refresh.
        applyExitCoverTransition()
    }
}
