/*
 * Shows a screen that asks the signed-in user to link a Facebook or Google account, sends the
 * result to the server, and then refreshes the stored profile. Facebook results come through the
 * CallbackManager registered on the login button and arrive in onSuccess. Google results come back
 * through onActivityResult and handleGoogleAccount. Both paths lead to linkSocialAccount; on
 * success it calls loadUserInfo, which copies the returned user fields into user preferences, logs
 * the outcome and closes the screen. The fromFacebook, linkSucceeded and logBundle fields carry
 * state between these asynchronous callbacks.
 */
package com.garrefen.user.profile

import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import api.ApiController
import com.garrefen.library.model.User
import com.garrefen.user.App
import com.garrefen.user.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import config.AppConfig
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_link_social_account.*
import network.ApiCallback
import kotlin.Unit
import storage.ConfigStore
import storage.PrefStore
import transition.ActivityTransition
import utils.AlertUtils
import utils.ViewUtils

class LinkSocialAccountActivity : BaseLinkActivity(), FacebookCallback<LoginResult> {

    @Inject
    lateinit var apiController: ApiController

    private var googleSignInClient: GoogleSignInClient? = null
    private var callbackManager: CallbackManager? = null

    /**
     * Marks results from the Google sign-in intent, while Facebook results are handed to
     * callbackManager, which handles its own request codes.
     */
    private val requestCode = 101
    /**
     * Set by linkSocialAccount and read later in loadUserInfo to choose which id and which success
     * event to log.
     */
    private var fromFacebook: Boolean = false
    /**
     * Built once in onCreate and reused by most events. The link error handler adds error_message
     * only for its own event and then removes it.
     */
    private var logBundle: Bundle? = null
    /**
     * Becomes true only when the link call succeeds, and loadUserInfo logs a success event only in
     * that case.
     */
    private var linkSucceeded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTransition.enter(this)
        setContentView(R.layout.activity_link_social_account)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(null)
        supportActionBar?.title = ""

        setupToolbar()
        setupViews()

        // linkFacebookLayout forwards its clicks to this button, so the permissions and callback
        // set here apply to every Facebook attempt, and this activity receives the result.
        linkFacebookBtn.setPermissions("public_profile", "email")
        callbackManager = CallbackManager.Factory.create()
        linkFacebookBtn.registerCallback(callbackManager, this)
        FacebookSdk.sdkInitialize(applicationContext)
        initGoogleSignIn()

        linkGoogleLayout.setOnClickListener {
            startGoogleSignIn()
            AnalyticsTracker.logEvent("LinkSocialAccount", "connect_google_btn", null, logBundle)
        }

        linkFacebookLayout.setOnClickListener {
            linkFacebookBtn.performClick()
            AnalyticsTracker.logEvent("LinkSocialAccount", "connect_facebook_btn", null, logBundle)
        }

        askMeLaterBtn.setOnClickListener {
            AnalyticsTracker.logEvent("LinkSocialAccount", "ask_me_later", null, logBundle)
            finish()
        }

        // When the force_link_social flag is true the skip button is hidden; with back navigation
        // also disabled, the user can only link, unless a failed link shows the button again.
        if (ConfigStore.getBoolean("force_link_social")) {
            askMeLaterBtn.visibility = View.GONE
        } else {
            askMeLaterBtn.visibility = View.VISIBLE
        }

        // Records in both stores that the prompt has been shown, before the user does anything.
        PrefStore.put("ask_link_social", true)
        App.getUserPrefs().setAskedLinkSocial(true)

        // Log data
        AnalyticsTracker.logScreen("LinkSocialAccount")
        // Built after the click listeners are set, but listeners only run after onCreate returns,
        // so the bundle exists when they log.
        logBundle = Bundle().apply {
            putString("user_id", App.getUserPrefs().getUserId())
            App.getUserPrefs().getCityIds()?.let {
                putStringArrayList("city_id", it as ArrayList<String>)
            }
            putBoolean("force", ConfigStore.getBoolean("force_link_social"))
        }

        AnalyticsTracker.logEvent("LinkSocialAccount", "pop_up", null, logBundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes popup entry 4 from user prefs whenever the screen is destroyed, whether the user
        // linked or skipped.
        App.getUserPrefs().removePopup(4)
    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    override fun finish() {
        super.finish()
        ActivityTransition.exit(this)
    }

    private fun initGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.x)
                .d(AppConfig.getInstance().getGoogleClientId())
                .b().build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    private fun startGoogleSignIn() {
        val intent = googleSignInClient?.signInIntent
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Runs for every result so the Facebook SDK can handle its own; Google results are picked
        // out only by matching requestCode.
        callbackManager?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails. The catch shows an error and
                // logs with a fresh bundle whose error_message falls back to the localized text
                // when the exception message is null or empty.
                val account = task.getResult(ApiException::class.java)
                handleGoogleAccount(account)
            } catch (e: ApiException) {
                val errorMessage = getString(R.string.login_gg_fail)
                AlertUtils.showError(this, errorMessage)
                // Log data
                AnalyticsTracker.logEvent("LinkSocialAccount", "connect_google_failed", null, Bundle().apply {
                    putString("user_id", App.getUserPrefs().getUserId())
                    App.getUserPrefs().getCityIds()?.let {
                        putStringArrayList("city_id", it as ArrayList<String>)
                    }
                    putBoolean("force", ConfigStore.getBoolean("force_link_social"))
                    putString("error_message", e.message.takeIf { m -> m?.isNotEmpty() == true } ?: getString(R.string.login_gg_fail))
                })
            }

        }
    }

    private fun handleGoogleAccount(account: GoogleSignInAccount?) {
        account?.let {
            val googleId = it.i0()
            // A null account or a null id ends the flow quietly, with no message and no server
            // call.
            googleId?.let { id -> linkSocialAccount(false, id) }
        }
    }

    override fun onSuccess(loginResult: LoginResult?) {
        // A null at any step in this chain does nothing; otherwise the string is sent with
        // isFacebook true.
        loginResult?.a()?.v()?.let { linkSocialAccount(true, it) }
    }

    /**
     * Both providers end here. The third argument, false, is passed to linkSocial unchanged.
     */
    private fun linkSocialAccount(isFacebook: Boolean, accessToken: String) {
        this.fromFacebook = isFacebook
        showLoading()
        apiController.linkSocial(isFacebook, accessToken, false, object : ApiCallback<Unit>() {
            override fun onSuccess(result: Unit?) {
                // Display succeeded text.
                AlertUtils.showSuccess(this@LinkSocialAccountActivity, getString(R.string.link_social_succes))
                linkSucceeded = true

                // Loading stays visible until onComplete; loadUserInfo later finishes the screen
                // once the profile fetch ends.
                loadUserInfo()
            }

            override fun onError(error: Throwable): Boolean {
                ViewUtils.handleError(this@LinkSocialAccountActivity, error, R.string.link_social_error_text)
                // Log data
                val socialType = if (isFacebook) {
                    "connect_facebook_failed"
                } else {
                    "connect_google_failed"
                }

                // Adding the key and removing it right after keeps error_message out of the later
                // success and retry events that share this bundle.
                logBundle?.putString("error_message", error.message)
                AnalyticsTracker.logEvent(
                    "LinkSocialAccount",
                    socialType,
                    null,
                    logBundle
                )
                logBundle?.remove("error_message")
                // Logs out of Facebook even after a Google failure; for Facebook attempts,
                // onComplete repeats this.
                LoginManager.getInstance().logOut() // Sign out of Facebook.

                // Show button.
                askMeLaterBtn.visibility = View.VISIBLE

                return super.onError(error)
            }

            override fun onComplete() {
                // Clears the Facebook session after every Facebook attempt, so the next tap starts
                // a fresh login.
                if (isFacebook) {
                    LoginManager.getInstance().logOut(); // Sign out of Facebook.
                }

                hideLoading()
            }
        })
    }

    private fun loadUserInfo() {
        // Without a stored token nothing is requested, and the screen stays open.
        App.getUserPrefs().getToken()?.let {
            apiController.getUserInfo(true, object : ApiCallback<User>(this) {
            // Copies the server's values into the stored profile as they are, passing nulls
            // whenever user is null.
            override fun onSuccess(user: User?) {
                // Set user social info.
                App.getUserPrefs().setName(user?.name)
                App.getUserPrefs().setPhone(user?.phone)
                App.getUserPrefs().setEmail(user?.email)
                App.getUserPrefs().setFacebookId(user?.facebookId)
                App.getUserPrefs().setGoogleId(user?.googleId)

                // Log data
                if (linkSucceeded) {

                    if (fromFacebook) {
                        // Logs the id the server returns after linking, not the credential that
                        // was sent.
                        logBundle?.putString("facebook_id", user?.facebookId)
                    } else {
                        logBundle?.putString("google_id", user?.googleId)
                    }

                    AnalyticsTracker.logEvent(
                        "LinkSocialAccount",
                        if (fromFacebook) "connect_facebook_successfully" else "connect_google_successfully",
                        null,
                        logBundle
                    )
                }
            }

            override fun onError(error: Throwable): Boolean {
                return super.onError(error)
            }

            override fun onComplete() {
                // Runs after both success and error, so the screen closes once the profile fetch
                // ends either way.
                finish()
            }
        })
        }
    }

    override fun onError(error: FacebookException?) {

        // Log data
        AnalyticsTracker.logEvent("LinkSocialAccount", "connect_google_failed", null, Bundle().apply {
            putString("user_id", App.getUserPrefs().getUserId())
            App.getUserPrefs().getCityIds()?.let {
                putStringArrayList("city_id", it as ArrayList<String>)
            }
            putBoolean("force", ConfigStore.getBoolean("force_link_social"))
            // Uses its own bundle rather than logBundle, and falls back to error.toString() when
            // the message is null or empty.
            putString("error_message", error?.message.takeIf { m -> m?.isNotEmpty() == true } ?: error.toString())
        })
    }

    override fun onCancel() {}
}
