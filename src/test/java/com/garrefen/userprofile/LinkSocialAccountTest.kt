package com.garrefen.userprofile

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
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.UserRegisterRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A signed-in user links a Facebook account as the link screen does; that account
 * then signs the user in; another user cannot link the same account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IntercityOrderTest.SignedInApp::class)
class LinkSocialAccountTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private val app get() = UserBaseApp.getInstance() as IntercityOrderTest.SignedInApp

    /** Opens an account for [phone] on the stand-in and keeps its session; the repository as the app builds it. */
    private fun signUp(phone: String): UserRepository {
        val api = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(app), it.provideGson(), "GarreFen_User", "1") }.create(UserApi::class.java)
        api.registerUser(UserRegisterRequest(email = "", name = "An", mobile = phone, country_code = "VN", facebook_id = null,
            google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        app.signedInToken = api.activateUser("vi", UserActivateRequest(StandInServer.sentCode(phone)!!, true, "imei", phone, "push")).execute().body()!!.token
        val cache = Room.inMemoryDatabaseBuilder(app, CacheManager::class.java).allowMainThreadQueries().build()
        return UserRepository(api, FavoriteDriverCache(cache), cache, AppExecutors())
    }

    /** What the request answers: its result, or the error it ends with. */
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
    fun aLinkedFacebookAccountSignsInAndCannotBeLinkedTwice() {
        val first = signUp("0907000091")
        assertEquals(Unit, answer<Unit> { first.linkSocialAccount(true, "fb-user-91", false, it) })

        val session = answer<String> { first.loginWithSocialToken(true, "fb-user-91", "imei", {}, it) }
        assertTrue(session is String && session.isNotEmpty())

        val second = signUp("0907000092")
        val refused = answer<Unit> { second.linkSocialAccount(true, "fb-user-91", false, it) }
        assertEquals("SOCIAL_ACCOUNT_LINKED", (refused as ApiException).code)
    }
}
