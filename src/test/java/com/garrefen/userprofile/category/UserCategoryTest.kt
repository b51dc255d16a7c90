package com.garrefen.userprofile.category

import androidx.room.Room
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.userauth.AuthTestApp
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 46: the category screens' view model lists the business categories the backend offers,
 * the "other" category (where the user types a new one) last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthTestApp::class)
class UserCategoryTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @Test
    fun categoriesAreListedWithOtherLast() {
        val app = AuthTestApp.app
        val cache = Room.inMemoryDatabaseBuilder(app, CacheManager::class.java).allowMainThreadQueries().build()
        val viewModel = UserCategoryViewModel(UserRepository(app.userApi, FavoriteDriverCache(cache), cache, AppExecutors()))

        viewModel.loadCategories()
        AuthTestApp.idleUntil { viewModel.allCategories.value != null }
        val categories = viewModel.allCategories.value!!
        assertEquals("OTHER", categories.last().code)
        assertEquals(14, categories.size) // the backend's flat list: 7 for each of its two business user types
    }
}
