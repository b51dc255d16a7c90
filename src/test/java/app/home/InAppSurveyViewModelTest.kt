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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The in-app survey lists what can be rated from the backend (stand-in); a rating needs a label picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class InAppSurveyViewModelTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @Test
    fun surveysLoadAndARatingNeedsALabel() {
        val api = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(DataLayerTest.app()), it.provideGson(), "GarreFen_User", "1") }
            .create(UserApi::class.java)
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val viewModel = InAppSurveyViewModel(UserRepository(api, FavoriteDriverCache(cache), cache, AppExecutors()))

        viewModel.loadSurveys()
        DataLayerTest.idleWhile { viewModel.surveysFlow.value.isEmpty() }
        assertEquals(listOf("DRIVER", "APP"), viewModel.surveysFlow.value.map { it.code })

        viewModel.selectSurvey(1)
        assertFalse(viewModel.validFlow.value)
        viewModel.toggleChildLabel(1)
        assertEquals(listOf("APP_BAD"), viewModel.selectedCodesFlow.value)
        assertTrue(viewModel.validFlow.value)
        assertEquals(listOf("APP_BAD"), viewModel.buildRatingBody().ratingLabels)
    }
}
