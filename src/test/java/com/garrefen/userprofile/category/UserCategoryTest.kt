package com.garrefen.userprofile.category

import androidx.room.Room
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.userauth.AuthTestApp
import com.garrefen.library.model.user.UserCategories
import com.garrefen.usercore.model.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The category screens' view model lists the business categories the backend offers,
 * the "other" category (where the user types a new one) last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthTestApp::class)
class UserCategoryTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private fun viewModel(): UserCategoryViewModel {
        val app = AuthTestApp.app
        val cache = Room.inMemoryDatabaseBuilder(app, CacheManager::class.java).allowMainThreadQueries().build()
        return UserCategoryViewModel(UserRepository(app.userApi, FavoriteDriverCache(cache), cache, AppExecutors()))
    }

    @Test
    fun categoriesAreListedWithOtherLast() {
        val viewModel = viewModel()

        viewModel.loadCategories()
        AuthTestApp.idleUntil { viewModel.allCategories.value != null }
        val categories = viewModel.allCategories.value!!
        assertEquals("OTHER", categories.last().code)
        assertEquals(14, categories.size) // the backend's flat list: 7 for each of its two business user types
    }

    @Test
    fun aSavedSubCategoryOfOtherLeavesOtherSelected() {
        val viewModel = viewModel()
        viewModel.selectedType = "SMEs"
        viewModel.currentType = "SMEs"
        viewModel.userCategories = arrayListOf(UserCategories("OTHER", arrayListOf("OTHER_SHOP")))
        viewModel.filterCategories(listOf(Category(code = "FOOD", level = 1, type = "SMEs"), Category(code = "OTHER", level = 1, type = "SMEs"),
            Category(code = "OTHER_SHOP", level = 2, type = "SMEs", parentCode = "OTHER")))
        val other = viewModel.filteredCategories.value!!.first { it.code == "OTHER" }
        // Its saved sub-category is checked, so its tab is selected with it.
        assertTrue(other.subCategories!!.single().checked)
        assertTrue(other.selected)
    }
}
