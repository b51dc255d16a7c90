package com.garrefen.user.invite

import app.api.LocationRepository
import app.api.MapApi
import app.booking.viewmodel.IntercityOrderTest
import app.exception.ApiException2
import app.gateway.UserApi
import app.injection.NetworkModule
import app.injection.SavedPlacesAdapter
import app.repository.DataLayerTest
import app.repository.OrderFacade
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.UserRegisterRequest
import flow.DefaultDispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** Job 55: the invite screen shows the user's referral code and changes it, through InviteFriendsPresenter (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = IntercityOrderTest.SignedInApp::class)
class InviteFriendsPresenterTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    /** The invite screen as the presenter sees it. */
    private class Screen : InviteFriendsView {
        var code: String? = null
        var lengthError = false
        var updateError: Throwable? = null
        override fun updateSignInState(visible: Boolean) {}
        override fun showReferralCode(code: String?) { this.code = code }
        override fun showDescription(description: String?) {}
        override fun shareInvite(code: String, userId: String, userName: String) {}
        override fun openRegister() {}
        override fun showProgress(visible: Boolean) {}
        override fun showEditCodeDialog(code: String?) {}
        override fun openSignIn() {}
        override fun onLoadFailed(error: Throwable) {}
        override fun copyCode(code: String?) {}
        override fun showCodeLengthError() { lengthError = true }
        override fun openPolicy() {}
        override fun dismissEditCodeDialog() {}
        override fun showUpdateCodeError(error: Throwable) { updateError = error }
    }

    private fun signIn(retrofit: Retrofit, phone: String): String? {
        val api = retrofit.create(UserApi::class.java)
        api.registerUser(UserRegisterRequest(email = "", name = "Sender", mobile = phone, country_code = "VN", facebook_id = null,
            google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        return api.activateUser("vi", UserActivateRequest(StandInServer.sentCode(phone)!!, true, "imei", phone, "push")).execute().body()!!.token
    }

    @Test
    fun theReferralCodeIsShownAndChanged() {
        val session = UserBaseApp.getInstance() as IntercityOrderTest.SignedInApp
        val retrofit = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(session), it.provideGson(), "GarreFen_User", "1") }
        signIn(retrofit, "0903000550")
        session.sessionToken = signIn(retrofit, "0903000055")
        val cache = session.localStore.getCacheManager()
        val executors = AppExecutors()
        val facade = OrderFacade(UserRepository(retrofit.create(UserApi::class.java), FavoriteDriverCache(cache), cache, executors),
            LocationRepository(retrofit.create(MapApi::class.java), executors, cache, NetworkModule().provideGson()),
            UserOrderRepository(retrofit.create(app.api.OrderService::class.java), retrofit.create(app.gateway.OrderService::class.java),
                executors, cache, DefaultDispatcherProvider()))
        val screen = Screen()
        val presenter = InviteFriendsPresenter(screen, facade)

        presenter.updateScreen(true, false)
        DataLayerTest.idleWhile { screen.code == null }
        val ownCode = screen.code!!
        presenter.onCodeSubmitted("AB")
        assertTrue(screen.lengthError)
        // Another account's code is taken.
        presenter.onCodeSubmitted("R000550")
        DataLayerTest.idleWhile { screen.updateError == null }
        assertTrue(screen.updateError is ApiException2)
        presenter.onCodeSubmitted("GARREFEN55")
        DataLayerTest.idleWhile { screen.code == ownCode }
        assertEquals("GARREFEN55", screen.code)
    }
}
