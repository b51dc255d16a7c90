package com.garrefen.userauth.verification

import androidx.room.Room
import app.booking.viewmodel.IntercityOrderTest
import app.exception.ApiException
import app.gateway.UserApi
import app.injection.NetworkModule
import app.injection.SavedPlacesAdapter
import app.repository.DataLayerTest
import app.repository.UserRepository
import app.task.AppExecutors
import app.task.RequestCallback
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.LoginInfo
import com.garrefen.library.model.User
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.UserRegisterRequest
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signing in with a phone number asks the backend for a code by SMS (the sign-in
 * screen's requestOtp), and the code screen's verifyMobileLogin with that code signs the user in;
 * a wrong code is refused as WRONG_OTP.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IntercityOrderTest.SignedInApp::class)
class PhoneSignInTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private val app get() = UserBaseApp.getInstance() as IntercityOrderTest.SignedInApp

    /** An account for [phone] opened on the stand-in; the repository as the app builds it, signed out (Firebase started as at the app's start). */
    private fun account(phone: String): UserRepository {
        FirebaseApp.initializeApp(app)
        val api = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(app), it.provideGson(), "GarreFen_User", "1") }.create(UserApi::class.java)
        api.registerUser(UserRegisterRequest(email = "", name = "An", mobile = phone, country_code = "VN", facebook_id = null,
            google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        api.activateUser("vi", UserActivateRequest(StandInServer.sentCode(phone)!!, true, "imei", phone, "push")).execute()
        val cache = Room.inMemoryDatabaseBuilder(app, CacheManager::class.java).allowMainThreadQueries().build()
        return UserRepository(api, FavoriteDriverCache(cache), cache, AppExecutors())
    }

    private fun <T> answer(request: (RequestCallback<T>) -> Unit): Any? {
        var answer: Any? = null
        request(object : RequestCallback<T>() {
            override fun onRequest() {}
            override fun onSuccess(result: T) { answer = result ?: Unit }
            override fun onError(error: Throwable): Boolean { answer = error; return true }
        })
        DataLayerTest.idleWhile { answer == null }
        return answer
    }

    @Test
    fun theCodeSentBySmsSignsInAndAWrongOneIsRefused() {
        val phone = "0907000093"
        val users = account(phone)
        val info = answer<LoginInfo> { users.requestLoginOtp(phone, "VN", false, null, it) }
        assertEquals(LoginInfo::class.java, info!!.javaClass)
        val code = StandInServer.sentCode(phone)!!
        val wrong = "%04d".format((code.toInt() + 1) % 10000)

        val refused = answer<User> { users.loginWithOtp(phone, wrong, "imei", false, null, {}, it) }
        assertEquals("WRONG_OTP", (refused as ApiException).code)
        val user = answer<User> { users.loginWithOtp(phone, code, "imei", false, null, {}, it) }
        assertEquals("84907000093", (user as User).phone)
    }
}
