package com.garrefen.user

import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.usercore.api.request.UserRegisterRequest
import org.robolectric.RuntimeEnvironment

/**
 * Test helper: a new account registered and activated under App (the manifest's application) on
 * App's own injected API, with the code the backend stand-in "sent by SMS"; the session is kept
 * in App as the code screen's activation keeps it (push token first, then name, phone, Firebase token, token, refresh token).
 */
object Session {

    fun signIn(phone: String, name: String = "Sender"): App {
        val app = RuntimeEnvironment.getApplication() as App
        // The preferences store is one per process: no service booked in an earlier test is this device's last.
        app.saveLastBookedServiceId("")
        val api = app.userApiService
        api.registerUser(UserRegisterRequest(email = "", name = name, mobile = phone, country_code = "VN",
            facebook_id = null, google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        val push = "push-$phone"
        app.storePushToken(push)
        val session = api.activateUser("vi", UserActivateRequest(StandInServer.sentCode(phone)!!, true, "imei", phone, push))
            .execute().body()!!
        app.setUserName(session.userInfo?.name)
        app.setPhone(session.userInfo?.phone)
        app.firebaseToken = session.firebase_token
        app.setToken(session.token)
        app.setRefreshToken(session.refreshToken)
        return app
    }

    /**
     * Forgets what signIn stored: the app's preferences (SecurePreferences, one store per process)
     * outlive the test, and later tests' applications would read this session from them.
     */
    fun signOut() {
        val app = RuntimeEnvironment.getApplication() as App
        app.storePushToken(null)
        app.setUserName(null)
        app.setPhone(null)
        app.firebaseToken = null
        app.setToken(null)
        app.setRefreshToken(null)
    }

    /** Signs out after the main screen's loads still in flight have landed, so they don't land in the next test's application. */
    fun signOutAfterLoads() {
        val end = System.currentTimeMillis() + 1_500
        DataLayerTest.idleWhile { System.currentTimeMillis() < end }
        signOut()
    }

    /** The stand-in's account of [phone]. */
    fun account(phone: String) = synchronized(StandInServer.store) { StandInServer.store.users[StandInServer.store.phoneKey(phone)]!! }
}
