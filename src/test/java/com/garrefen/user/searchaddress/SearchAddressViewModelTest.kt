package com.garrefen.user.searchaddress

import androidx.room.Room
import app.api.model.SavePlaceBody
import app.gateway.UserApi
import app.repository.DataLayerTest
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The address search screen offers the places the user saved (from the backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class SearchAddressViewModelTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @Test
    fun savedPlacesComeFromTheUsersAccount() {
        val api = DataLayerTest.signedIn("0903000013").create(UserApi::class.java)
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val viewModel = SearchAddressViewModel(UserRepository(api, FavoriteDriverCache(cache), cache, AppExecutors()))

        // No place saved yet: the screen gets an empty list, not nothing.
        assertEquals(emptyList<Any>(), viewModel.load())

        api.createSavedPlace(SavePlaceBody(name = "Home", address = "12 Le Loi, District 1", location = listOf(106.70, 10.77))).execute()
        api.createSavedPlace(SavePlaceBody(name = "Office", address = "5 Nguyen Hue, District 1", location = listOf(106.71, 10.78))).execute()
        assertEquals(listOf("12 Le Loi, District 1", "5 Nguyen Hue, District 1"), viewModel.load()!!.map { it.address })
    }

    private fun SearchAddressViewModel.load(): List<com.garrefen.library.model.SavePlace>? {
        var answered = false
        val observer = androidx.lifecycle.Observer<List<com.garrefen.library.model.SavePlace>> { answered = true }
        savedPlaces.observeForever(observer)
        answered = false
        loadSavedPlaces()
        DataLayerTest.idleWhile { !answered }
        savedPlaces.removeObserver(observer)
        return savedPlaces.value
    }
}
