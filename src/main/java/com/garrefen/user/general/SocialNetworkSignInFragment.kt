/*
 * Lets a user sign in with Facebook or Google and sends the resulting token, with the device id,
 * to apiController.signIn. For Facebook, the visible button clicks the SDK LoginButton, the SDK
 * reports back through onActivityResult and callbackManager into onSuccess, and
 * FacebookLoginCallback handles the server reply. For Google, startGoogleSignIn launches the
 * Google intent, and its RC_SIGN_IN result yields an account for loginWithGoogle. Both sign-ins
 * run through TelephonyFragment.execute, so onActivityCreated must attach it first, and
 * onCreateView must run to create callbackManager and googleSignInClient before any result
 * arrives.
 */
package com.garrefen.user.general

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.auth.AuthenticateActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.garrefen.library.Navigator
import telephony.TelephonyFragment
import api.ApiController
import analytics.Analytics
import exceptions.AppException
import callback.ApiCallback
import utils.ErrorHandler
import utils.Logger
import config.RemoteConfig
import javax.inject.Inject

class SocialNetworkSignInFragment : ViewUtils(), View.OnClickListener,
    FacebookCallback<LoginResult>, GoogleApiClient.OnConnectionFailedListener {

    /**
     * SDK button that onClick clicks on the user's behalf when the custom Facebook button is
     * pressed.
     */
    private var loginButton: LoginButton? = null
    /**
     * Created in initViews; onActivityResult dereferences it with !!, so a result arriving before
     * the view exists would throw.
     */
    private var callbackManager: CallbackManager? = null
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Found or added by tag in onActivityCreated; onSuccess and the Google result branch use it
     * with !!.
     */
    private var telephonyFragment: TelephonyFragment? = null

    @Inject
    lateinit var apiController: ApiController

    /**
     * Sends the Facebook access token string and the device id as a Facebook sign-in (first
     * argument true). The whole LoginResult goes to the callback so it can compare the reply with
     * the token or request the profile.
     */
    private fun loginWithFacebook(loginResult: LoginResult) {
        try {
            val mIMEI = App.instance.deviceId
            val accessToken = loginResult.accessToken.token
            apiController.signIn(
                true,
                accessToken,
                mIMEI,
                FacebookLoginCallback(loginResult, this)
            )

        } catch (t: AppException) {
            // An AppException is only logged under the IMEI tag, and the user gets no message.
            Logger.log("IMEI", "null")
        }


    }


    /**
     * A null account or a missing ID token does nothing, so the user gets no feedback.
     */
    private fun loginWithGoogle(acct: GoogleSignInAccount?) {
        if (acct != null && acct.idToken != null) {
            try {
                val mIMEI = App.instance.deviceId
                val accessToken = acct.idToken
                // The argument false marks a Google sign-in; the reply is handled by an anonymous
                // ApiCallback tied to this fragment.
                apiController.signIn(false, accessToken, mIMEI, object : ApiCallback<String>(this) {
                    override fun onError(t: Throwable): Boolean {
                        super.onError(t)
                        run { if (activity != null) run { ErrorHandler.showError(activity!!.applicationContext, t,
                            R.string.msg_internet_not_connected
                        ) } }
                        if (LoginManager.getInstance() != null) {
                            LoginManager.getInstance().logOut()
                        }
                        return true
                    }

                    override fun onFinish() {}

                    override fun onSuccess(s: String) {

                        // The app is entered only when a Facebook id is already stored and differs
                        // from the reply. With no stored id, every reply falls through to the
                        // registration branch.
                        if (App.instance.facebookId != null && App.instance.facebookId != s) {
                            App.instance.facebookId = s
                            run { if (activity != null) run { Navigator.get().navigate(activity!!, Intent.FLAG_ACTIVITY_NEW_TASK); activity!!.finish() } }
                        } else {
                            // The Google name and email are kept on App.instance for the register
                            // step. The host switches to registration if it is an
                            // AuthenticateActivity, and the unable-to-find-account message is
                            // shown.
                            App.instance.setName(acct.displayName)
                            App.instance.setEmail(acct.email)
                            run { if (activity != null) if (activity is AuthenticateActivity) (activity as AuthenticateActivity).switchToRegister() }
                            run { if (activity != null) Toast.makeText(activity!!.applicationContext, R.string.unable_find_account, Toast.LENGTH_LONG).show() }
                            googleSignInClient?.signOut()
                        }
                    }
                })
            } catch (t: AppException) {
                Logger.log("IMEI", "null")
            }

        }
    }


    /**
     * Wires both buttons and the Facebook SDK. It is called from onCreateView, so callbackManager
     * and googleSignInClient exist only after the view is created.
     */
    private fun initViews(view: View) {
        (view.findViewById<View>(R.id.text_sign_in_social) as TextView).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_fb_login, 0, 0, 0
        )
        view.findViewById<View>(R.id.button_login_with_facebook).setOnClickListener(this)

        view.findViewById<View>(R.id.button_login_with_google).setOnClickListener(this)

        loginButton = view.findViewById(R.id.facebookLoginButton)
        loginButton?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fb_lb, 0, 0, 0)
        // These permissions cover the name and email fields that requestFacebookProfile asks for.
        loginButton?.setPermissions("public_profile", "email")
        // Setting the fragment makes the SDK start its login from this fragment, so the result
        // returns to this fragment's onActivityResult.
        loginButton?.fragment = this
        callbackManager = CallbackManager.Factory.create()
        loginButton?.registerCallback(
            callbackManager,
            this
        )

        FacebookSdk.sdkInitialize(requireActivity().applicationContext)

        setupGoogleSignIn()

    }


    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }


    /**
     * Called by the SDK after a successful Facebook login. The server sign-in runs through the
     * TelephonyFragment, whose second lambda logs out of Facebook.
     */
    override fun onSuccess(loginResult: LoginResult) {
        telephonyFragment!!.execute({ loginWithFacebook(loginResult) }, {
            if (LoginManager.getInstance() != null) {
                LoginManager.getInstance().logOut()
            }

        })
    }

    /**
     * Facebook SDK errors are only logged to analytics; no message is shown.
     */
    override fun onError(error: FacebookException) {
        Analytics.tracker.logEvent("Login", "fb_login_btn", "error")

    }

    /**
     * Attaches a TelephonyFragment without a view. Looking it up by tag reuses the instance the
     * fragment manager restores after recreation, so a second one is not added.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val fm = fragmentManager
        val tft = fm!!.beginTransaction()
        if (fm.findFragmentByTag("TelephonyManagerFragment") == null) {
            telephonyFragment = TelephonyFragment()
            tft.add(telephonyFragment!!, "TelephonyManagerFragment").commit()
        } else {
            telephonyFragment =
                    fm.findFragmentByTag("TelephonyManagerFragment") as TelephonyFragment?
        }
    }

    /**
     * Every result is first passed to the Facebook SDK, then checked for the 2346 code and for the
     * Google sign-in code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Pass the activity result back to the Facebook SDK
        callbackManager!!.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 2346 && resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        } else if (requestCode == RC_SIGN_IN && activity != null) {
            // getResult throws ApiException when Google sign-in fails or is cancelled, and the
            // catch shows the not-connected message for all such cases.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                telephonyFragment!!.execute(
                    { loginWithGoogle(account) },
                    { googleSignInClient?.signOut() }
                )
            } catch (e: ApiException) {
                Toast.makeText(requireActivity(), R.string.msg_internet_not_connected, Toast.LENGTH_LONG).show()
            }

        }
    }

    companion object {
        /**
         * Request code for the Google sign-in intent, matched in onActivityResult.
         */
        private const val RC_SIGN_IN = 101
    }

    override fun onCancel() {
        Analytics.tracker.logEvent("Login", "fb_login_btn", "cancel")
    }

    /**
     * A Facebook click goes to the SDK LoginButton; a Google click launches the Google intent
     * before it is logged.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_login_with_facebook -> {
                Analytics.tracker.logEventWithBundle(
                    "Login", "fb_login_btn", null, null
                )
                // performClick starts the SDK login with the permissions and fragment set in
                // initViews. loginButton is null until onCreateView has run.
                loginButton!!.performClick()
            }
            R.id.button_login_with_google -> {
                startGoogleSignIn()
                Analytics.tracker.logEvent("Login", "google_login_btn", null)
            }
       }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_social_login, container, false)
        initViews(view)
        return view
    }

    // Lets FacebookLoginCallback start the profile request
    fun requestProfile(fragment: SocialNetworkSignInFragment, accessToken: AccessToken) {
        // Works on the fragment passed in rather than on this instance; FacebookLoginCallback
        // passes the fragment it was built with.
        fragment.requestFacebookProfile(accessToken)
    }

    /**
     * Requests an ID token for the web client id from RemoteConfig, which loginWithGoogle sends to
     * the server, plus the email that is stored for registration.
     */
    private fun setupGoogleSignIn() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(RemoteConfig.get().webClientId)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), options)
    }

    private fun requestFacebookProfile(accessToken: AccessToken) {
        // obj is null when the Graph request fails, and optString returns null for a missing
        // field, so the stored name and email may be null.
        val request = GraphRequest.newMeRequest(accessToken) { obj, _ ->
            App.instance.setName(obj?.optString("name", null))
            App.instance.setEmail(obj?.optString("email", null))
            // Name and email are stored even when the fragment is detached; only the register
            // switch and the message need the activity.
            if (activity != null) {
                if (activity is AuthenticateActivity) {
                    (activity as AuthenticateActivity).switchToRegister()
                }
                Toast.makeText(requireActivity().applicationContext, R.string.unable_find_account, Toast.LENGTH_LONG).show()
            }
        }
        val parameters = Bundle()
        // Limits the response to the two fields read in the callback.
        parameters.putString("fields", "email,name")
        request.parameters = parameters
        request.executeAsync()
    }

    private fun startGoogleSignIn() {
        // Needs setupGoogleSignIn to have run in initViews, or the !! throws.
        val signInIntent: Intent = googleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }
}
