package app.home

import androidx.room.Room
import app.gateway.UserApi
import app.injection.NetworkModule
import app.injection.SavedPlacesAdapter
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

/** The report-a-location screen lists the categories a place can be reported under (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class LocationViewModelTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @Test
    fun categoriesComeFromTheMasterData() {
        val api = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(DataLayerTest.app()), it.provideGson(), "GarreFen_User", "1") }
            .create(UserApi::class.java)
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val viewModel = LocationViewModel(UserRepository(api, FavoriteDriverCache(cache), cache, AppExecutors()))

        viewModel.loadCategories()
        DataLayerTest.idleWhile { viewModel.categories.value.isEmpty() }
        assertEquals(listOf("WRONG_LOCATION", "MISSING_PLACE", "CLOSED"), viewModel.categories.value.map { it.code })
        assertEquals("Other", viewModel.categories.value.first().categories!!.single().nameEnUs)
    }
}
