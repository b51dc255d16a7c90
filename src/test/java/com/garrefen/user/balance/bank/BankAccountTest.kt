package com.garrefen.user.balance.bank

import androidx.lifecycle.Observer
import app.booking.viewmodel.IntercityOrderTest
import app.gateway.UserApi
import app.injection.NetworkModule
import app.injection.SavedPlacesAdapter
import app.repository.DataLayerTest
import app.repository.UserRepository
import app.task.AppExecutors
import app.task.RequestCallback
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.model.User
import com.garrefen.library.model.bank.UserBankAccount
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.UserRegisterRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 42: a bank account added with the code sent by SMS is the one the bank account screen's view model shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IntercityOrderTest.SignedInApp::class)
class BankAccountTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private class Answer<T> : RequestCallback<T>() {
        var value: Any? = null
        override fun onSuccess(result: T) { value = result ?: Unit }
        override fun onRequest() {}
        override fun onError(error: Throwable): Boolean { value = error; return true }
    }

    private fun <T> call(request: (RequestCallback<T>) -> Unit): Any? =
        Answer<T>().also { request(it); DataLayerTest.idleWhile { it.value == null } }.value

    /** The user [load] publishes into [user] (the first value after it runs). */
    private fun published(user: androidx.lifecycle.MutableLiveData<User>, load: () -> Unit): User? {
        var fresh: User? = null
        val observer = Observer<User> { fresh = it }
        user.observeForever(observer)
        fresh = null
        load()
        DataLayerTest.idleWhile { fresh == null }
        user.removeObserver(observer)
        return fresh
    }

    @Test
    fun anAccountAddedWithTheSmsCodeIsShownOnTheBankAccountScreen() {
        val phone = "0903000042"
        val session = UserBaseApp.getInstance() as IntercityOrderTest.SignedInApp
        val retrofit = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(session), it.provideGson(), "GarreFen_User", "1") }
        val api = retrofit.create(UserApi::class.java)
        api.registerUser(UserRegisterRequest(email = "", name = "Sender", mobile = phone, country_code = "VN", facebook_id = null,
            google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        session.sessionToken = api.activateUser("vi", UserActivateRequest(StandInServer.sentCode(phone)!!, true, "imei", phone, "push")).execute().body()!!.token
        val cache = session.localStore.getCacheManager()
        val users = UserRepository(api, FavoriteDriverCache(cache), cache, AppExecutors())
        val screen = BankRefreshViewModel(users)

        // No account yet: the screen offers to add one.
        assertNull(published(screen.user) { screen.loadUser() }!!.walletInfo?.bank)

        // The add form asks for a code by SMS first and sends it with the account.
        call<Unit> { users.requestOtp(it) }
        val account = UserBankAccount(accountId = "0123456789", accountName = "NGUYEN VAN AN", name = "Vietcombank",
            activationCode = StandInServer.sentCode(phone)!!)
        assertEquals(Unit, call<Unit> { users.addBankAccount(account, it) })

        // Once added, the screen reloads the user: it now has the account, and the account card shows it.
        assertEquals("0123456789", published(screen.user) { screen.loadUser() }!!.walletInfo!!.bank!!.accountId)
        val card = BankViewModel(users)
        val bank = published(card.user) { card.refresh() }!!.walletInfo!!.bank!!
        assertEquals("0123456789" to "NGUYEN VAN AN", bank.accountId to bank.accountName)
        assertEquals("Vietcombank", bank.name)
    }
}
