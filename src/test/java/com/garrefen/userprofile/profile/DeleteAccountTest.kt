package com.garrefen.userprofile.profile

import androidx.lifecycle.LiveData
import androidx.room.Room
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.userauth.AuthTestApp
import livedata.repository.Resource
import livedata.repository.Status
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Deleting the account: the profile's view model asks the backend to delete it (what the
 * delete-account screen observes); afterwards the old session is no longer accepted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthTestApp::class)
class DeleteAccountTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private val app get() = AuthTestApp.app

    private fun <T> LiveData<Resource<T>>.answer(): Resource<T> {
        var last: Resource<T>? = null
        observeForever { last = it }
        AuthTestApp.idleUntil { last != null && last!!.status != Status.LOADING }
        return last!!
    }

    @Test
    fun accountIsDeletedAndItsSessionEnds() {
        app.signUp("0907000031", "Tuan")
        val cache = Room.inMemoryDatabaseBuilder(app, CacheManager::class.java).allowMainThreadQueries().build()
        val viewModel = ProfileViewModel(UserRepository(app.userApi, FavoriteDriverCache(cache), cache, AppExecutors()))

        assertEquals(Status.SUCCESS, viewModel.userUpdateResult.answer().status)
        assertEquals(401, app.userApi.getCurrentUserCall().execute().code())
    }
}
