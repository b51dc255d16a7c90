package com.garrefen.userauth.password

import androidx.lifecycle.LiveData
import app.exception.ServerErrorWithCode
import app.exception.ServerException
import app.repository.UserRepository
import androidx.room.Room
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import app.util.ErrorMessages
import app.util2.parseFirstInt
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.userauth.AuthTestApp
import livedata.repository.Resource
import livedata.repository.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Passcodes through UserRepository, the class the passcode screens call: set a passcode, check it,
 * forget it (a code by SMS, its check, a new passcode), and the refusals the screens act on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthTestApp::class)
class PasscodeTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private val app get() = AuthTestApp.app
    private val repository by lazy {
        val cache = Room.inMemoryDatabaseBuilder(app, CacheManager::class.java).allowMainThreadQueries().build()
        UserRepository(app.userApi, FavoriteDriverCache(cache), cache, AppExecutors())
    }

    /** The final answer (success or error) of a repository call. */
    private fun <T> LiveData<Resource<T>>.answer(): Resource<T> {
        var last: Resource<T>? = null
        observeForever { last = it }
        AuthTestApp.idleUntil { last != null && last!!.status != Status.LOADING }
        return last!!
    }

    @Test
    fun passcodeIsSetCheckedAndResetWithTheSmsCode() {
        app.signUp("0907000021", "Minh")
        assertEquals(Status.SUCCESS, repository.setPasscode("123456").answer().status)
        assertEquals(Status.SUCCESS, repository.setPassword("123456").answer().status)

        // Forgotten: a code goes to the phone; its check gives the token that sets a new passcode.
        assertEquals(true, repository.getResetPasswordLink().answer().data?.isSent)
        val token = repository.verifyOtp(StandInServer.sentCode("0907000021")!!).answer().data?.token!!
        assertEquals(Status.SUCCESS, repository.resetPassword("654321", token).answer().status)
        assertEquals(Status.SUCCESS, repository.setPassword("654321").answer().status)
        assertEquals(Status.SUCCESS, repository.changePassword("111222", "654321").answer().status)
        assertEquals(Status.SUCCESS, repository.setPassword("111222").answer().status)
    }

    @Test
    fun wrongCodesAreRefusedAsTheScreensExpect() {
        app.signUp("0907000022", "Hoa")
        repository.setPasscode("123456").answer()

        // A wrong passcode: the passcode screen shows the message and reads the tries left from it.
        val wrong = repository.setPassword("000000").answer().message
        assertTrue(wrong is ServerException && wrong.code == "WRONG_PASSCODE")
        assertEquals(4, ErrorMessages.getErrorDescription(wrong).parseFirstInt())

        // A wrong SMS code gives no reset token.
        repository.getResetPasswordLink().answer()
        val badCode = repository.verifyOtp("0000").answer()
        assertEquals(Status.ERROR, badCode.status)

        // The fifth wrong passcode locks the account: the screens offer the reset link instead.
        repeat(3) { repository.setPassword("000000").answer() }
        val locked = repository.setPassword("000000").answer().message
        assertTrue(locked is ServerErrorWithCode && locked.code == "DEACTIVATED_USER_WRONG_PASSCODE")
    }
}
