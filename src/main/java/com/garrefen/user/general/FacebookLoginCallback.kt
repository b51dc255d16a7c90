/*
 * Handles the server's reply to a Facebook sign-in sent by SocialNetworkSignInFragment and chooses
 * between entering the app and collecting profile data for registration. Errors show a sign-in
 * message, and both errors and onFinish log out of the Facebook SDK.
 */
package com.garrefen.user.general

import android.content.Intent
import android.os.Bundle
import com.garrefen.library.Navigator
import com.garrefen.user.App
import com.garrefen.user.R
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import analytics.Analytics
import callback.ApiCallback
import utils.ErrorHandler

class FacebookLoginCallback(private val loginResult: LoginResult, private val fragment: SocialNetworkSignInFragment) : ApiCallback<String>(fragment) {

    override fun onError(t: Throwable): Boolean {
        if (fragment.activity != null) {
            ErrorHandler.showError(fragment.activity!!.applicationContext, t,
                R.string.txt_error_sign_in_socoal
            )
            if (LoginManager.getInstance() != null) {
                LoginManager.getInstance().logOut()
            }
        }
        return true
    }

    override fun onFinish() {
        LoginManager.getInstance().logOut()
    }

    override fun onSuccess(s: String) {
        // A reply equal to the Facebook access token takes the else branch, which fetches name and
        // email for registration. Any other string is stored as the Facebook id and opens the next
        // screen.
        if (loginResult.accessToken.token!= s) {
            App.instance.facebookId = s
            run { if (fragment.activity != null) run { Navigator.get().navigate(fragment.activity!!, Intent.FLAG_ACTIVITY_NEW_TASK); fragment.activity!!.finish() } }
            val bundle = Bundle()
            bundle.putString("fb_url", "https://www.facebook.com/profile.php?id=" + App.instance.userId)
            Analytics.tracker.logEventWithBundle("Login", "fb_login_btn", "success", bundle)
        } else {
            val accessToken = loginResult.accessToken
            fragment.requestProfile(fragment, accessToken)
        }
    }
}
