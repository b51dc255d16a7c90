package com.garrefen.user.searchaddress

import androidx.lifecycle.Observer
import androidx.room.Room
import app.api.model.SavePlaceBody
import app.gateway.UserApi
import app.repository.DataLayerTest
import app.repository.UserRepository
import app.task.AppExecutors
import app.task.RequestCallback
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.SavePlace
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A place is saved and renamed as the add-place screen sends it, and the saved places list follows (backend stand-in; deleting: SavedPlacesScreenTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class SavedPlacesTest {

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

    private fun SearchAddressViewModel.names(): List<String?> {
        var answered = false
        val observer = Observer<List<SavePlace>> { answered = true }
        savedPlaces.observeForever(observer)
        answered = false
        loadSavedPlaces()
        DataLayerTest.idleWhile { !answered }
        savedPlaces.removeObserver(observer)
        return savedPlaces.value.orEmpty().map { it.addressName }
    }

    @Test
    fun aPlaceIsSavedAndRenamed() {
        val api = DataLayerTest.signedIn("0903000053").create(UserApi::class.java)
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val users = UserRepository(api, FavoriteDriverCache(cache), cache, AppExecutors())
        val list = SearchAddressViewModel(users)

        val saved = call<SavePlace> { users.saveSavedPlace(SavePlaceBody(name = "Home", address = "12 Le Loi, District 1",
            contact_name = "An", contact_number = "0903000053", location = listOf(106.70, 10.77)), it) } as SavePlace
        assertEquals(listOf("Home"), list.names())
        call<SavePlace> { users.saveSavedPlace(SavePlaceBody(code = saved.code, name = "Parents", address = "12 Le Loi, District 1",
            location = listOf(106.70, 10.77)), it) }
        assertEquals(listOf("Parents"), list.names())
    }
}
